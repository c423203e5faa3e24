/*
 * Asks DbQuery for the selected test's questions, then fills the title, test id, question count,
 * best score and time from the shared lists. The start button is wired only inside the success
 * callback, so until the questions arrive, or if loading fails, tapping it does nothing. Starting
 * opens QuestionActivity and closes this screen.
 */
package com.brivovel.assesment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brivovel.assesment.Models.TestModel;

/**
 * Loads the selected test's questions and shows what the test is before it starts.
 */
public class StartTest extends AppCompatActivity {

    TextView title, test_no, total_question, best_score, time;
    Button start_test_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_test);
        title = findViewById(R.id.st_title);
        test_no = findViewById(R.id.st_test_no);
        total_question = findViewById(R.id.st_total_question);
        best_score = findViewById(R.id.st_best_score);
        time = findViewById(R.id.st_time);
        start_test_btn = findViewById(R.id.start_test_btn);

        DbQuery.loadquestions(new MyCompleteListener() {
            @Override
            public void onSuccess() {
                // Also opened by re-attempt without a "test_no" extra, so the test is read from
                // the selected one.
                TestModel test = DbQuery.g_testList.get(DbQuery.g_selected_test_index);
                title.setText(DbQuery.g_subjectlist.get(DbQuery.g_selected_cat_index).getCat_name());
                test_no.setText(test.getTestID());
                // The count is only known now, after loadquestions has replaced g_queslist.
                total_question.setText("Questions: " + DbQuery.g_queslist.size());
                // The best score is whatever loadMyScores or saveResult last set on this test;
                // nothing is read from the store for it here.
                best_score.setText("Best score: " + test.getTopScore() + " %");
                time.setText("Time: " + test.getTime() + " min");

                start_test_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty test stays on this screen with a message instead of opening the
                        // questions.
                        if (DbQuery.g_queslist.isEmpty()) {
                            Toast.makeText(StartTest.this, "This test has no questions yet.", Toast.LENGTH_SHORT).show();
                        } else {
                            startActivity(new Intent(StartTest.this, QuestionActivity.class));
                            // Closing this screen means going back from the test does not return
                            // here.
                            finish();
                        }
                    }
                });
            }

            @Override
            public void onFaliure() {
                Toast.makeText(StartTest.this, "something went wrong.", Toast.LENGTH_SHORT).show();
            }
        });
    }
}

/*
 * Shows the result of a finished test, working from the shared question list in DbQuery. onCreate
 * binds the views, scores the questions, syncs bookmarks, reloads the user's scores and then saves
 * the computed percentage. loaddata classes each question as unattempted, correct or wrong using
 * isAttempted and calculate_result, and turns the marks into a percentage of 6 marks per scored
 * question. finalScore is set by loaddata and read by saveResult, so loaddata must run first. The
 * buttons lead to the answers screen, a cleared reattempt, or the dashboard.
 */
package com.brivovel.assesment;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brivovel.assesment.Models.QuestionModel;

import java.util.concurrent.TimeUnit;

public class ScoreActivity extends AppCompatActivity {

    private TextView scoreTv, timeTv, correctQTV, wrongQTV, unattemptedQTV, TotalQTV;
    Button leaderB, reattemptB, viewAnsB;

    /**
     * Percentage score set in loaddata; it stays 0 until loaddata runs, and saveResult sends
     * whatever value it holds.
     */
    private int finalScore;
    /**
     * Elapsed test time in milliseconds, read from the TIME_TAKEN extra; it is 0 when the extra is
     * absent.
     */
    private long timeTaken;
    Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);

        // init must run before loaddata, because loaddata writes into the views that init looks
        // up.
        init();
        loaddata();
        setBookmarks();
        // Reloads the user's scores, then the total for the subject at g_selected_cat_index in
        // g_subjectlist; the callbacks do nothing on either success or failure.
        DbQuery.loadMyScores(new MyCompleteListener() {
            @Override
            public void onSuccess() {
                DbQuery.totalmark(DbQuery.g_subjectlist.get(DbQuery.g_selected_cat_index).getCat_name(), new MyCompleteListener() {
                    @Override
                    public void onSuccess() {


                    }

                    @Override
                    public void onFaliure() {

                    }
                });
            }

            @Override
            public void onFaliure() {

            }
        });
        // The up arrow enabled here is handled in onOptionsItemSelected.
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewAnsB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(ScoreActivity.this,AnswersActivity.class);
                startActivity(intent);
            }
        });
        reattemptB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reAttempt();
            }
        });
        leaderB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent leaderboard = new Intent(ScoreActivity.this,Dashboard.class);
                // Dashboard receives the "msg" extra with value "2"; what it shows for that value
                // is decided there.
                leaderboard.putExtra("msg","2");
                startActivity(leaderboard);
            }
        });
        // Runs after loaddata, so finalScore already holds the computed percentage.
        saveResult();
    }

    private void init() {

        scoreTv = findViewById(R.id.score);
        timeTv = findViewById(R.id.time);
        TotalQTV = findViewById(R.id.totalQ);
        correctQTV = findViewById(R.id.correctQ);
        wrongQTV = findViewById(R.id.wrongQ);
        unattemptedQTV = findViewById(R.id.un_attemptedQ);
        leaderB = findViewById(R.id.leaderboardB);
        reattemptB = findViewById(R.id.reattemptB);
        viewAnsB = findViewById(R.id.view_answerB);
    }

    /**
     * A multi-choice question counts as attempted when at least one option is picked. A
     * single-choice one counts when its selection is not -1, the unset value that reAttempt
     * restores.
     */
    private boolean isAttempted(QuestionModel questionModel) {
        if (questionModel.isMultiChoice()) {
            return !questionModel.getSelectedAnswers().isEmpty();

        } else {
            return questionModel.getSelectedAns() != -1;
        }
    }

    // Each question is worth 6 marks; multi-choice questions split them across the correct options.
    private int calculate_result(QuestionModel questionModel) {
        int marks = 0;
        if (questionModel.isMultiChoice()) {
            // With no correct options the question scores 0, which also keeps the division below
            // from using a zero size.
            if (questionModel.getCorrectAnswerList().isEmpty()) {
                return marks;

            } else if (questionModel.getCorrectAnswerList().size() < questionModel.getSelectedAnswers().size()) {
                return marks;
            } else {
                // Each right pick earns 6, divided once by the number of correct options and
                // truncated. With 3 correct options each is worth 2; 3 of 4 give 18 / 4 = 4.
                for (int i = 0; i < questionModel.getSelectedAnswers().size(); i++) {
                    if (questionModel.getCorrectAnswerList().contains(questionModel.getSelectedAnswers().get(i))) {
                        marks = marks + 6;
                    }
                }
                marks = marks / questionModel.getCorrectAnswerList().size();
            }
        } else {
            // A single-choice question earns all 6 marks on an exact match and 0 otherwise.
            if (questionModel.getSelectedAns() == questionModel.getCorrectAns()) {
                marks = 6;
            }
        }
        return marks;
    }

    // Only the first 50 questions are scored.
    private void loaddata() {

        int correctQ = 0, wrongQ = 0, unattemptedQ = 0, totalscore = 0;
        // Lists of up to 50 questions are scored in full; longer lists are scored only at indexes
        // 0 to 49.
        if (DbQuery.g_queslist.size() <= 50) {
            for (int i = 0; i < DbQuery.g_queslist.size(); i++) {
                if (!isAttempted(DbQuery.g_queslist.get(i))) {
                    unattemptedQ++;
                } else {
                    int marks = calculate_result(DbQuery.g_queslist.get(i));
                    // Any nonzero mark counts the question as correct. So 1 right pick out of 3
                    // correct options (6 / 3 = 2) is correct, while a result truncated to 0 counts
                    // as wrong.
                    if (marks != 0) {
                        correctQ++;
                        totalscore = totalscore + marks;
                    } else {
                        wrongQ++;
                    }
                }
            }
        } else {
            for (int i = 0; i < 50; i++) {
                if (!isAttempted(DbQuery.g_queslist.get(i))) {
                    unattemptedQ++;
                } else {
                    int marks = calculate_result(DbQuery.g_queslist.get(i));
                    if (marks != 0) {
                        correctQ++;
                        totalscore = totalscore + marks;
                    } else {
                        wrongQ++;
                    }
                }
            }
        }

        correctQTV.setText(String.valueOf(correctQ));
        wrongQTV.setText(String.valueOf(wrongQ));
        unattemptedQTV.setText(String.valueOf(unattemptedQ));
        if (DbQuery.g_queslist.size() <= 50) {
            TotalQTV.setText(String.valueOf(DbQuery.g_queslist.size()));
            // The percentage uses integer division of the marks by the 6-mark maximum per
            // question: 10 questions with 40 marks give 4000 / 60 = 66.
            finalScore = (totalscore * 100) / (DbQuery.g_queslist.size() * 6);
        } else {
            TotalQTV.setText("50");
            // 300 is the maximum for 50 scored questions at 6 marks each.
            finalScore = (totalscore * 100) / (300);
        }
        scoreTv.setText(String.valueOf(finalScore));
        timeTaken = getIntent().getLongExtra("TIME_TAKEN", 0);
        // Prints minutes and the seconds left over: 125000 ms gives 2 minutes and 125 - 120 = 5
        // seconds, shown as "02:05 min".
        String time = String.format("%02d:%02d min",
                TimeUnit.MILLISECONDS.toMinutes(timeTaken),
                TimeUnit.MILLISECONDS.toSeconds(timeTaken) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeTaken)));
        timeTv.setText(time);

    }

    private void reAttempt() {

        for (int i = 0; i < DbQuery.g_queslist.size(); i++) {
            // Clears the choices and status of every question, not only the 50 scored, before
            // the test starts again.
            DbQuery.g_queslist.get(i).setSelectedAns(-1);
            DbQuery.g_queslist.get(i).getSelectedAnswers().clear();
            DbQuery.g_queslist.get(i).setStatus(0);
        }
        // StartTest is opened and this screen is finished, so the score screen does not stay on
        // the back stack.
        Intent intent = new Intent(ScoreActivity.this, StartTest.class);
        startActivity(intent);
        finish();
    }

    private void saveResult() {

        // Sends finalScore; only a failure is reported to the user, as a short toast.
        DbQuery.saveResult(finalScore, new MyCompleteListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFaliure() {
                Toast.makeText(ScoreActivity.this, "Something went wrong please try later.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Brings the shared bookmark id list in line with each question's bookmark flag, adding
     * flagged ids and removing unflagged ones. The contains checks stop an id from being added
     * twice, and the profile's bookmark count is reset to the list size after each change.
     */
    private void setBookmarks() {

        for (int i = 0; i < DbQuery.g_queslist.size(); i++) {
            QuestionModel question = DbQuery.g_queslist.get(i);
            if (question.isBookmarked()) {
                if (!DbQuery.g_bmIdList.contains(question.getqId())) {
                    DbQuery.g_bmIdList.add(question.getqId());
                    DbQuery.myProfile.setBookmarksCount(DbQuery.g_bmIdList.size());
                }
            } else {
                if (DbQuery.g_bmIdList.contains(question.getqId())) {
                    DbQuery.g_bmIdList.remove(question.getqId());
                    DbQuery.myProfile.setBookmarksCount(DbQuery.g_bmIdList.size());
                }
            }
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item){

        int id = item.getItemId();
        // The toolbar up arrow opens TestActivity and closes this screen, instead of going back
        // normally.
        if (id == android.R.id.home){
            Intent intent = new Intent(ScoreActivity.this, TestActivity.class);
            startActivity(intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // Back navigation is disabled on the score screen.
    @Override
    public void onBackPressed() {

    }
}

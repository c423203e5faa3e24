/*
 * Admin form that takes a question, four option texts, an answer number and a type from text
 * fields, and hands them to DbQuery.Admin_set_question when Add is tapped. The answer text is
 * turned into an int before the call, and a completed save shows a short toast. Back closes the
 * screen.
 */
package com.brivovel.assesment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class AddQuestionActivity extends AppCompatActivity {
    /**
     * Input fields bound in onCreate from the activity_add_question layout. Each is read again on
     * every Add tap, so edits made between taps are picked up.
     */
    EditText question, optionA, optionB, optionC, optionD, answer, type;
    Button add;
    Button back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_question);
        question = findViewById(R.id.get_question);
        optionA = findViewById(R.id.get_a);
        optionB = findViewById(R.id.get_b);
        optionC = findViewById(R.id.get_c);
        optionD = findViewById(R.id.get_d);
        answer = findViewById(R.id.get_answer);
        type = findViewById(R.id.get_type);
        add = findViewById(R.id.q_add);
        back=findViewById(R.id.q_back);

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String que = question.getText().toString();
                String a = optionA.getText().toString();
                String b = optionB.getText().toString();
                String c = optionC.getText().toString();
                String d = optionD.getText().toString();
                String t = type.getText().toString();

                // The answer field must hold a whole number. Empty or non-numeric text is refused
                // with a message before any query is sent. The other fields go through as typed,
                // including empty ones.
                int ans;
                try {
                    ans = Integer.parseInt(answer.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(AddQuestionActivity.this, "Enter the answer as a number, e.g. 13.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The parsed answer goes sixth, between option D and the type text. The fields are
                // not cleared afterwards, so a second tap reads and sends the same values again.
                DbQuery.Admin_set_question(que, a, b, c, d,ans, t, new MyCompleteListener() {
                    @Override
                    public void onSuccess() {
                        Toast.makeText(AddQuestionActivity.this, "Success.", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFaliure() {
                    }
                });


            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this activity is finished, so the screen below it on the back stack shows
                // again.
                finish();
            }
        });

    }

}

/*
 * Admin screen for subjects: a list built from the shared DbQuery.g_subjectlist, and an entry box
 * that can replace it. No load is made here, so the list shows whatever that shared list held when
 * the screen opened. Adding a subject sends its name and test count to DbQuery.Admin_addsubject.
 * The id field is bound but kept hidden in both toggle states.
 */
package com.brivovel.assesment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivovel.assesment.Adapters.Admin_subject_adapter;

public class DataEnterActivity extends AppCompatActivity {
    EditText sub_id, sub_name, sub_no_of_tests;
    Button add, back, add_subject_btn;
    LinearLayout show_box;
    RecyclerView recyclerView;
    LinearLayoutManager linearLayoutManager;
    Admin_subject_adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_enter);
        sub_id = findViewById(R.id.sub_id);
        sub_name = findViewById(R.id.sub_name);
        add = findViewById(R.id.sub_add_btn);
        back = findViewById(R.id.sub_back_btn);
        sub_no_of_tests = findViewById(R.id.sub_no_of_tests);
        add_subject_btn = findViewById(R.id.adds_btn);
        show_box = findViewById(R.id.show_box);
        show_box.setVisibility(View.GONE);
        recyclerView = findViewById(R.id.subject_recycler);

        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter wraps the list as last filled elsewhere. Nothing here rebuilds it after an
        // add, so a new subject does not appear until the screen is built again.
        adapter = new Admin_subject_adapter(DbQuery.g_subjectlist);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        // Opening the box hides the list, the add button and the id field.
        add_subject_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                add_subject_btn.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                show_box.setVisibility(View.VISIBLE);
                sub_id.setVisibility(View.GONE);
            }
        });
        // Back restores the list and the add button but leaves the id field hidden. It does not
        // finish the activity.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                add_subject_btn.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                show_box.setVisibility(View.GONE);
                sub_id.setVisibility(View.GONE);
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The test count must be a whole number. Empty or non-numeric text is refused with
                // a message before the query is sent. A success leaves the form open.
                int tests;
                try {
                    tests = Integer.parseInt(sub_no_of_tests.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(DataEnterActivity.this, "Enter the number of tests as a number.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The name is sent as typed, even when empty, because only the test count is
                // checked. The empty failure callback means a failed add shows no message.
                DbQuery.Admin_addsubject(sub_name.getText().toString(), tests, new MyCompleteListener() {
                    @Override
                    public void onSuccess() {
                        Toast.makeText(DataEnterActivity.this, "success", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFaliure() {
                    }
                });
            }
        });
    }
}

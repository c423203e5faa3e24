/*
 * Admin screen that lists tests and lets a new one be added. On create it loads test data and then
 * scores through DbQuery, with the second call made inside the first one's success. Only after
 * both succeed does it build an Admin_test_adapter over the shared DbQuery.g_testList. A toggle
 * swaps the list for an entry box. Adding a test sends its name and minutes, then repeats the same
 * two loads and rebuilds the adapter so the list includes the new test.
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

import com.brivovel.assesment.Adapters.Admin_test_adapter;

public class Admin_test_activity extends AppCompatActivity {
    Button add_test_btn, add, back;
    /**
     * Entry box holding the name and time fields. It starts hidden and is shown in place of the
     * list and the add button.
     */
    LinearLayout show_box;
    EditText sub_no_of_tests, testname, testtime;
    RecyclerView recyclerView;
    LinearLayoutManager linearLayoutManager;
    Admin_test_adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_test);
        add_test_btn = findViewById(R.id.addt_btn);
        show_box = findViewById(R.id.test_box);
        show_box.setVisibility(View.GONE);
        recyclerView = findViewById(R.id.test_recycler);
        add = findViewById(R.id.test_add_btn);
        back = findViewById(R.id.test_back_btn);
        testname = findViewById(R.id.test_name);
        testtime = findViewById(R.id.test_time);


        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is made only when both loads succeed. A failure at either step shows a toast
        // and leaves the recycler with no adapter, so the list stays empty.
        DbQuery.loadtestdata(new MyCompleteListener() {
            @Override
            public void onSuccess() {

                DbQuery.loadMyScores(new MyCompleteListener() {
                    @Override
                    public void onSuccess() {
                        // The adapter is handed DbQuery.g_testList as it stands once both loads
                        // have completed.
                        adapter = new Admin_test_adapter(DbQuery.g_testList);
                        recyclerView.setAdapter(adapter);
                    }

                    @Override
                    public void onFaliure() {
                        Toast.makeText(Admin_test_activity.this, "something went wrong.", Toast.LENGTH_SHORT).show();
                    }
                });

            }

            @Override
            public void onFaliure() {
                Toast.makeText(Admin_test_activity.this, "something went wrong.", Toast.LENGTH_SHORT).show();
            }
        });
        // Three views switch together: the box shows while the list and the add button hide. The
        // back handler below reverses all three.
        add_test_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_box.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                add_test_btn.setVisibility(View.GONE);
            }
        });

        // This back button only closes the entry box. It does not finish the activity.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_box.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                add_test_btn.setVisibility(View.VISIBLE);
            }
        });

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Test time must be a whole number. Empty or non-numeric text is refused with a
                // message before the query is sent.
                int time;
                try {
                    time = Integer.parseInt(testtime.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(Admin_test_activity.this, "Enter the test time in minutes.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The name is sent as typed, even when empty, because only the time is checked.
                // The empty failure callback means a failed add gives no message and leaves the
                // box open.
                DbQuery.Admin_addtest(testname.getText().toString(), time, new MyCompleteListener() {
                    @Override
                    public void onSuccess() {
                        Toast.makeText(Admin_test_activity.this, "success.", Toast.LENGTH_SHORT).show();
                        // The box hides at once, but the list and add button stay hidden until the
                        // reload below finishes or fails, so the screen shows neither in between.
                        show_box.setVisibility(View.GONE);
                        DbQuery.loadtestdata(new MyCompleteListener() {
                            @Override
                            public void onSuccess() {
                                DbQuery.loadMyScores(new MyCompleteListener() {
                                    @Override
                                    public void onSuccess() {
                                        show_box.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        add_test_btn.setVisibility(View.VISIBLE);
                                        // A fresh adapter replaces the old one so the reloaded
                                        // list is shown, and the notify call then runs on the new
                                        // adapter.
                                        adapter = new Admin_test_adapter(DbQuery.g_testList);
                                        recyclerView.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onFaliure() {
                                        // After a failed reload the list and button come back,
                                        // still holding whatever adapter was set before.
                                        recyclerView.setVisibility(View.VISIBLE);
                                        add_test_btn.setVisibility(View.VISIBLE);
                                        Toast.makeText(Admin_test_activity.this, "something went wrong.", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void onFaliure() {
                                recyclerView.setVisibility(View.VISIBLE);
                                add_test_btn.setVisibility(View.VISIBLE);
                                Toast.makeText(Admin_test_activity.this, "something went wrong.", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onFaliure() {
                    }
                });
            }
        });






    }
}

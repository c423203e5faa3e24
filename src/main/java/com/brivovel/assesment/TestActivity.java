/*
 * Shows a toolbar titled with the selected subject, then loads that subject's tests and the user's
 * best scores in sequence before attaching the list adapter. Either load failing shows a toast and
 * leaves the list empty.
 */
package com.brivovel.assesment;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivovel.assesment.Adapters.GTestAdapter;

/**
 * Lists the tests of the selected subject with the user's best score in each.
 */
public class TestActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    /**
     * Created only after both loads finish, so the list never shows tests without their scores.
     */
    GTestAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Also opened from ScoreActivity without a "title" extra, so the title is the selected
        // subject's name.
        getSupportActionBar().setTitle(DbQuery.g_subjectlist.get(DbQuery.g_selected_cat_index).getCat_name());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.test_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        DbQuery.loadtestdata(new MyCompleteListener() {
            @Override
            public void onSuccess() {
                // Runs only after loadtestdata succeeds because it walks g_testList; started in
                // parallel it could score the old list, whose entries loadtestdata then replaces
                // with new ones at 0.
                DbQuery.loadMyScores(new MyCompleteListener() {
                    @Override
                    public void onSuccess() {
                        // The adapter gets DbQuery's shared list itself rather than a copy.
                        adapter = new GTestAdapter(DbQuery.g_testList);
                        recyclerView.setAdapter(adapter);
                    }

                    @Override
                    public void onFaliure() {
                        Toast.makeText(TestActivity.this, "something went wrong.", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onFaliure() {
                Toast.makeText(TestActivity.this, "something went wrong.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes this screen and returns to whichever one opened it.
            TestActivity.this.finish();
        }
        return super.onOptionsItemSelected(item);
    }
}

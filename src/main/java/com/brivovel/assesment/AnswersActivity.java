/*
 * Sets up a toolbar with an up arrow and a vertical list whose adapter reads the shared question
 * list straight from DbQuery, so it shows whatever that list holds, including the picks made
 * during the test.
 */
package com.brivovel.assesment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivovel.assesment.Adapters.AnswersAdapter;

/**
 * Shows every question of the test just taken with the user's answer and the correct one.
 */
public class AnswersActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answers);

        Toolbar toolbar = findViewById(R.id.aa_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Answers");
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        RecyclerView answersView = findViewById(R.id.aa_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        answersView.setLayoutManager(linearLayoutManager);
        // Nothing is reloaded here: the questions and their picks are the ones left in g_queslist
        // when this screen opens.
        answersView.setAdapter(new AnswersAdapter(DbQuery.g_queslist));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes this screen; the call still falls through to super.
            AnswersActivity.this.finish();
        }
        return super.onOptionsItemSelected(item);
    }
}

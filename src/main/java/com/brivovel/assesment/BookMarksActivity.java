/*
 * Shows bookmarked questions in a vertical list. A loading dialog is raised first, and then
 * DbQuery.LoadBookmarks fetches the entries. Its callback chooses between the list, backed by the
 * shared DbQuery.g_bookmarksList, and an empty-state animation with text. The toolbar's up arrow
 * closes the screen.
 */
package com.brivovel.assesment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.brivovel.assesment.Adapters.BookmarkAdapter;

public class BookMarksActivity extends AppCompatActivity {

    private RecyclerView questionsview;
    LottieAnimationView empty_anim;
    TextView empty_text;

    AlertScreen alertScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_marks);

        // The dialog is raised before the load starts. Each of the three callback paths hides it
        // again: items found, no items, or failure.
        alertScreen = new AlertScreen(BookMarksActivity.this);
        alertScreen.startLoadingDialog();

        empty_anim = findViewById(R.id.anim_empty);
        empty_text = findViewById(R.id.empty_text);

        Toolbar toolbar = findViewById(R.id.ba_toolbar);
        questionsview = findViewById(R.id.ba_recyclerview);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Bookmarks");
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        questionsview.setLayoutManager(linearLayoutManager);

        // The list is read only inside the success callback, after the load has completed, not
        // straight after this call returns.
        DbQuery.LoadBookmarks(new MyCompleteListener() {
            @Override
            public void onSuccess() {


                // A non-empty list shows the recycler and hides the empty-state views. Zero items
                // do the reverse.
                if(DbQuery.g_bookmarksList.size() > 0)
                {
                    empty_anim.setVisibility(View.GONE);
                    empty_text.setVisibility(View.GONE);
                    questionsview.setVisibility(View.VISIBLE);
                    BookmarkAdapter adapter = new BookmarkAdapter(DbQuery.g_bookmarksList);
                    questionsview.setAdapter(adapter);

                    alertScreen.hideLoadingDialog();

                }
                else
                {
                    questionsview.setVisibility(View.GONE);
                    empty_anim.setVisibility(View.VISIBLE);
                    empty_text.setVisibility(View.VISIBLE);

                    alertScreen.hideLoadingDialog();
                }
            }

            @Override
            public void onFaliure() {

                // On failure only the dialog is hidden, so the views keep the visibility set in
                // the layout and no message is shown.
                alertScreen.hideLoadingDialog();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate. Every item, including that one,
        // is still passed on to the superclass.
        if(item.getItemId() == android.R.id.home)
        {
            BookMarksActivity.this.finish();
        }
        return super.onOptionsItemSelected(item);
    }
}

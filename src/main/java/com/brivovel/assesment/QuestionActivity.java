/*
 * Runs a timed test over the shared DbQuery.g_queslist. A horizontal RecyclerView with a
 * PagerSnapHelper shows one question at a time, and a grid in an end-side drawer shows question
 * statuses. The scroll listener keeps quesID on the snapped question; the clear, review, bookmark
 * and arrow buttons all act on that index. In the code here, status 0 becomes 1 when a question is
 * shown, and 3 marks it for review. A confirmed submit and the countdown's end both open
 * ScoreActivity with TIME_TAKEN and finish this screen, while back presses are refused.
 */
package com.brivovel.assesment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.brivovel.assesment.Adapters.QuestionAdapter;
import com.brivovel.assesment.Adapters.QuestionGridAdapter;

import java.util.concurrent.TimeUnit;

public class QuestionActivity extends AppCompatActivity {

    private RecyclerView questionView;
    private GridView quesListgv;
    private DrawerLayout drawerLayout;
    private QuestionGridAdapter gridAdapter;
    /**
     * Index of the question currently snapped into view; it starts at 0 and changes only in the
     * scroll listener.
     */
    private int quesID;
    TextView question_no,time_v,exam_title;
    ImageButton left,right;
     Button submit,mark_review,clearselection;
    ImageView bookmark,status_btn;
    private ImageButton drawer_close_btn;
    private CountDownTimer timer;
    /**
     * Remaining milliseconds from the latest timer tick, used to work out TIME_TAKEN.
     */
    private long time_left;
    QuestionAdapter questionAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.questions_list_layout);
        question_no = findViewById(R.id.question_no);
        time_v = findViewById(R.id.exam_time);
        submit = findViewById(R.id.btn_submit);
        mark_review= findViewById(R.id.mark_review);
        clearselection = findViewById(R.id.clear_selection);
        left = findViewById(R.id.go_left);
        right = findViewById(R.id.go_right);
        bookmark = findViewById(R.id.bookmark);
        status_btn=findViewById(R.id.show_status);
        questionView = findViewById(R.id.questionview);
        exam_title = findViewById(R.id.exam_title);

        drawerLayout = findViewById(R.id.drawer_layout);
        drawer_close_btn = findViewById(R.id.drawer_close);

        quesListgv = findViewById(R.id.question_list_gridview);

        quesID = 0;

        // The counter's total is capped at 50: with 30 questions it reads "1/30", and with 80 it
        // reads "1/50".
        if(DbQuery.g_queslist.size()<=50) {
            question_no.setText("1/" + String.valueOf(DbQuery.g_queslist.size()));
        }
        else{
            question_no.setText("1/"+ (50));
        }
        exam_title.setText(DbQuery.g_subjectlist.get(DbQuery.g_selected_cat_index).getCat_name());
        // The first question is marked as seen here because the scroll listener only runs after a
        // scroll.
        DbQuery.g_queslist.get(0).setStatus(1);
        // This replaces the category name set just before, so the title shows the selected test's
        // ID.
        exam_title.setText(DbQuery.g_testList.get(DbQuery.g_selected_test_index).getTestID());
         questionAdapter=new QuestionAdapter(DbQuery.g_queslist);
        questionView.setAdapter(questionAdapter);

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        questionView.setLayoutManager(linearLayoutManager);

        // The grid gets the same cap of 50 cells as the counter.
        if(DbQuery.g_queslist.size() <= 50) {
            gridAdapter = new QuestionGridAdapter(this, DbQuery.g_queslist.size());
            quesListgv.setAdapter(gridAdapter);
        }
        else{
            gridAdapter = new QuestionGridAdapter(this, 50);
            quesListgv.setAdapter(gridAdapter);
        }
        setSnapHelper();

        startTimer();

        // The icon is set for question 0 here; after that the scroll listener keeps it matched to
        // the current question.
        if(DbQuery.g_queslist.get(0).isBookmarked()){
            bookmark.setImageResource(R.drawable.bookmark_selected);
        }else{
            bookmark.setImageResource(R.drawable.ic_bookmark);
        }

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitTest();
            }
        });
        clearselection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both the single answer (-1) and the multi-answer list, then puts the
                // question back to seen (status 1) and out of review.
                DbQuery.g_queslist.get(quesID).setSelectedAns(-1);
                DbQuery.g_queslist.get(quesID).getSelectedAnswers().clear();
                DbQuery.g_queslist.get(quesID).setStatus(1);
                mark_review.setText("MARK FOR REVIEW");
                questionAdapter.notifyDataSetChanged();
            }
        });

        mark_review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles review. Leaving review gives status 2 if a single answer is set or the
                // answer list is not empty, and status 1 otherwise.
                if(DbQuery.g_queslist.get(quesID).getStatus() != 3) {
                    mark_review.setText("REMOVE FROM REVIEW");
                    DbQuery.g_queslist.get(quesID).setStatus(3);
                }
                else{
                    mark_review.setText("MARK FOR REVIEW");
                    if(DbQuery.g_queslist.get(quesID).getSelectedAns() != -1 || !DbQuery.g_queslist.get(quesID).getSelectedAnswers().isEmpty()){
                        DbQuery.g_queslist.get(quesID).setStatus(2);
                    }
                    else {
                        DbQuery.g_queslist.get(quesID).setStatus(1);
                    }
                }
            }
        });

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrows only start a scroll; quesID follows once the scroll listener sees the
                // new snapped view.
                if (quesID > 0) {
                    questionView.smoothScrollToPosition(quesID - 1);
                }
            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (quesID < DbQuery.g_queslist.size() - 1) {
                    questionView.smoothScrollToPosition(quesID + 1);
                }
            }
        });

        bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addToBookmark();
            }
        });

        status_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The grid is refreshed before opening so its cells reflect statuses changed since
                // it was last shown.
                if(!drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    gridAdapter.notifyDataSetChanged();
                    drawerLayout.openDrawer(GravityCompat.END);
                }
            }
        });

        drawer_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 if(drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    drawerLayout.closeDrawer(GravityCompat.END);
                }
            }
        });
    }

    /**
     * Asks for confirmation in a custom dialog. The cancel button only dismisses it; the confirm
     * button stops the timer and hands over to the score screen.
     */
    private void submitTest() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);

        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.alert_dialog_layout, null);

        Button no = view.findViewById(R.id.cancelB);
        Button yes = view.findViewById(R.id.confirmB);

        builder.setView(view);
        final AlertDialog alertDialog = builder.create();



        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timer.cancel();
                alertDialog.dismiss();

                Intent intent = new Intent( QuestionActivity.this, ScoreActivity.class);
                // The test time is in minutes: a 10-minute test gives 600000 ms, and with
                // time_left at 240000 ms the time taken is 360000 ms.
                long total=(DbQuery.g_testList.get(DbQuery.g_selected_test_index).getTime()*60*1000);
                intent.putExtra("TIME_TAKEN",total -time_left);
                startActivity(intent);
                finish();
            }
        });

        alertDialog.show();

    }
    /**
     * Public so other code can jump to a question; it scrolls and closes the drawer, and quesID
     * updates through the scroll listener.
     */
    public void goToQuestion(int position){
        questionView.smoothScrollToPosition(position);
        if(drawerLayout.isDrawerOpen(GravityCompat.END))
            drawerLayout.closeDrawer(GravityCompat.END);
    }

    private void startTimer(){

        long totalTime = DbQuery.g_testList.get(DbQuery.g_selected_test_index).getTime()*60*1000;
        // Runs one second longer than the test time, ticking every 1000 ms; a 10-minute test
        // starts from 601000 ms, which shows as "10:01 min".
        timer = new CountDownTimer(totalTime+1000,1000){
            @Override
            public void onTick(long millisUntilFinished) {
                time_left = millisUntilFinished;
                // Whole minutes, then seconds with those minutes removed: 125000 ms gives 2 and
                // 125 - 120 = 5, shown as "02:05 min".
                String time =String.format("%02d:%02d min",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                time_v.setText(time);
            }

            @Override
            public void onFinish() {
                // Uses the same TIME_TAKEN formula as submit, with time_left holding the value
                // from the last tick.
                Intent intent = new Intent( QuestionActivity.this, ScoreActivity.class);
                long total=(DbQuery.g_testList.get(DbQuery.g_selected_test_index).getTime()*60*1000);
                intent.putExtra("TIME_TAKEN",total -time_left);
                startActivity(intent);
                finish();
            }
        };
        timer.start();
    }

    /** A screen that goes before the test ends, as on rotation, leaves no timer behind. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

   private void setSnapHelper(){

        // Snapping leaves one question centred per page, so findSnapView below can name the
        // current one.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(questionView);
       questionView.addOnScrollListener(new RecyclerView.OnScrollListener() {
           @Override
           public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
               super.onScrollStateChanged(recyclerView, newState);
               View view = snapHelper.findSnapView(recyclerView.getLayoutManager());
               // Recomputed on every scroll-state change, including the idle state after a snap
               // settles.
               quesID = recyclerView.getLayoutManager().getPosition(view);

               // Only an unseen question (status 0) moves to seen; answered or review statuses are
               // left as they are.
               if(DbQuery.g_queslist.get(quesID).getStatus() == 0) {
                   DbQuery.g_queslist.get(quesID).setStatus(1);
               }

               if(DbQuery.g_queslist.get(quesID).getStatus() == 3) {
                   mark_review.setText("Remove From Review");
               }
               else{
                   mark_review.setText("Mark For Review");
               }
               // Uses the same 50 cap on the total as the initial counter.
               if(DbQuery.g_queslist.size() <= 50) {
                   question_no.setText(String.valueOf(quesID + 1) + "/" + String.valueOf(DbQuery.g_queslist.size()));
               }
               else{
                   question_no.setText(String.valueOf(quesID + 1) + "/" + String.valueOf(50));
               }
               if(DbQuery.g_queslist.get(quesID).isBookmarked()){
                   bookmark.setImageResource(R.drawable.bookmark_selected);
               }else{
                   bookmark.setImageResource(R.drawable.ic_bookmark);
               }
           }

           @Override
           public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
               super.onScrolled(recyclerView, dx, dy);

           }
       });
    }

    @Override
    public void onBackPressed() {
         // super is not called, so back never leaves this screen; only submit or the timer's end
         // does.
         Toast.makeText(this, "You can't go back.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Flips the current question's bookmark flag and swaps the icon to match.
     */
    private void addToBookmark(){
        if(DbQuery.g_queslist.get(quesID).isBookmarked()){
            DbQuery.g_queslist.get(quesID).setBookmarked(false);
            bookmark.setImageResource(R.drawable.ic_bookmark);
        }else{
            DbQuery.g_queslist.get(quesID).setBookmarked(true);
            bookmark.setImageResource(R.drawable.bookmark_selected);
        }
    }
}

/*
 * Shows the signed-in user's progress as a bar chart plus a list, or a lock animation when there
 * is nothing to show yet. On view creation it reads the user's document from the Firestore USERS
 * collection and sets the static lockState: a nonzero TOTAL_SCORE unlocks, while a zero score or a
 * missing document locks. When unlocked, the static showTests flag picks which chart to draw. A
 * value of 1 builds bars and a list from DbQuery.g_testList at once; otherwise
 * DbQuery.subject_info is awaited and bars come from DbQuery.allsubs with a list from
 * DbQuery.g_subjectlist. showTests is reset to 0 after each update, so a test view lasts for one
 * update only.
 */
package com.brivovel.assesment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.brivovel.assesment.Adapters.GTestAdapter;
import com.brivovel.assesment.Adapters.GraphSAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.ArrayList;

public class Progress extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * 1 means locked and 0 means unlocked; it is written only by the user-document success
     * callback and read by updateUIBasedOnLockState.
     */
    public static int lockState;
    private String mParam1;
    private String mParam2;
    /**
     * Public and static, so other code can set it; a value of 1 selects the test chart on the next
     * update, and any other value selects the subject chart.
     */
    public static int showTests = 0;
    ArrayList<BarEntry> barEntries;
    BarChart barChart;
    GraphSAdapter graphSAdapter;
    GTestAdapter testAdapter;
    RecyclerView recyclerView;
    LinearLayoutManager linearLayoutManager;
    AlertScreen alertScreen;
    public Progress() {
        // Required empty public constructor
    }

   
    /**
     * The two strings travel in the arguments bundle so they survive recreation; onCreate reads
     * them back into mParam1 and mParam2.
     */
    public static Progress newInstance(String param1, String param2) {
        Progress fragment = new Progress();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_progress, container, false);
        // Emptying the shared list here means the subject chart only reads entries added to
        // DbQuery.allsubs after this point.
        DbQuery.allsubs.clear();
        alertScreen = new AlertScreen(getActivity());

        recyclerView = view.findViewById(R.id.g_recycler);
        LottieAnimationView lottieAnimationView = view.findViewById(R.id.anim_lock);
        // Both lock views start hidden and stay hidden until the user document arrives and
        // updateUIBasedOnLockState picks a state.
        lottieAnimationView.setVisibility(View.GONE);
        TextView lock_text = view.findViewById(R.id.lock_text);
        lock_text.setVisibility(View.GONE);
        barChart = view.findViewById(R.id.bar_chat);
        // The read is asynchronous, so the view is returned before lockState is known and the
        // listeners run later against this view.
        DbQuery.g_firestore.collection("USERS")
                .document(FirebaseAuth.getInstance().getUid())
                .get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        if (documentSnapshot.exists()) {
                            int total_score = documentSnapshot.getLong("TOTAL_SCORE").intValue();
                            // For example, a TOTAL_SCORE of 45 gives lockState 0 (unlocked), while
                            // 0 gives lockState 1 (locked).
                            if (total_score != 0) {
                                lockState = 0;

                            }
                            else{
                                lockState =1;
                            }
                        } else {
                            // A user with no document yet is treated like one with a zero score.
                            lockState = 1;
                        }
                        updateUIBasedOnLockState(lottieAnimationView, lock_text, view);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    // On failure lockState keeps its previous value and the UI is not updated, so
                    // the lock views stay hidden and a toast says so.
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Toast.makeText(view.getContext(), "Something went wrong please try later.", Toast.LENGTH_SHORT).show();
                    }

                });
        return view;
    }


    /**
     * Switches between the lock view and the chart for the current lockState. In the unlocked case
     * it draws tests or subjects depending on showTests.
     */
    private void updateUIBasedOnLockState(LottieAnimationView lottieAnimationView, TextView lock_text, View view) {
        if (lockState == 1) {
            barChart.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);

            lottieAnimationView.setVisibility(View.VISIBLE);
            lock_text.setVisibility(View.VISIBLE);
        } else {
            // In the subject branch the setup only starts an asynchronous fetch, so the dialog is
            // hidden before that chart's data arrives.
            alertScreen.startLoadingDialog();
            barChart.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            lottieAnimationView.cancelAnimation();
            lottieAnimationView.setVisibility(View.GONE);
            lock_text.setVisibility(View.GONE);
            if(showTests == 1){
                setupTestAdapter(view);
            }
            else {
                setupSubjectAdapter(view);
            }
            alertScreen.hideLoadingDialog();
        }
        // This runs on both branches, so a locked update also uses up a pending test request.
        if(showTests == 1){
            showTests = 0;
        }
    }

    /**
     * Fills the list and chart straight from DbQuery.g_testList with no fetch, using one bar per
     * test: x is the list index and height is the top score. For example, tests T1 scoring 8 and
     * T2 scoring 5 give bars (0,8) and (1,5) labelled "T1" and "T2".
     */
    private void setupTestAdapter(View view) {
            recyclerView = view.findViewById(R.id.g_recycler);
            linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            testAdapter = new GTestAdapter(DbQuery.g_testList);
            recyclerView.setAdapter(testAdapter);
            testAdapter.notifyDataSetChanged();

            barEntries = new ArrayList<>();
            // The label array has one slot per bar index, so IndexAxisValueFormatter can map each
            // whole-number x value to its test ID; granularity 1 keeps the axis on whole indices.
            String[] label = new String[DbQuery.g_testList.size()];
            for (int i = 0; i < DbQuery.g_testList.size(); i++) {
                barEntries.add(new BarEntry(i, DbQuery.g_testList.get(i).getTopScore()));
                label[i] = DbQuery.g_testList.get(i).getTestID();
            }
            BarDataSet barDataSet = new BarDataSet(barEntries, "Tests");
            barDataSet.setColors(ColorTemplate.COLORFUL_COLORS);
            barDataSet.setDrawValues(true);

            XAxis xAxis = barChart.getXAxis();
            xAxis.setValueFormatter(new IndexAxisValueFormatter(label));
            xAxis.setCenterAxisLabels(false);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setGranularity(1f); // Set the granularity to 1f for uniform spacing
            xAxis.setGranularityEnabled(true);

            BarData barData = new BarData(barDataSet);
            barChart.setData(barData);
            barChart.animateY(5000);
            barChart.getDescription().setText("C programming");
            barChart.getDescription().setTextColor(Color.WHITE);
            barChart.setDragEnabled(true);
            // Shows at most five bars at once, and dragging reveals the rest; it is set after
            // setData, so the range applies to the data just loaded.
            barChart.setVisibleXRangeMaximum(5);

    }

    /**
     * Waits for DbQuery.subject_info and builds everything inside its success callback. The bars
     * use DbQuery.allsubs (total mark and subject name), while the list below uses
     * DbQuery.g_subjectlist.
     */
    private void setupSubjectAdapter(View view) {
        DbQuery.subject_info(new MyCompleteListener() {
            @Override
            public void onSuccess() {
                barEntries = new ArrayList<>();
                String[] label = new String[DbQuery.allsubs.size()];
                for (int i = 0; i < DbQuery.allsubs.size(); i++) {
                    barEntries.add(new BarEntry(i, DbQuery.allsubs.get(i).getTotal_mark()));
                    label[i] = DbQuery.allsubs.get(i).getSubject_name();
                }
                BarDataSet barDataSet = new BarDataSet(barEntries, "Attended Subjects");
                barDataSet.setColors(ColorTemplate.COLORFUL_COLORS);
                barDataSet.setDrawValues(true);

                XAxis xAxis = barChart.getXAxis();
                xAxis.setValueFormatter(new IndexAxisValueFormatter(label));
                xAxis.setCenterAxisLabels(false);
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setGranularity(1f); // Set the granularity to 1f for uniform spacing
                xAxis.setGranularityEnabled(true);

                BarData barData = new BarData(barDataSet);
                barChart.setData(barData);
                barChart.animateY(5000);
                barChart.getDescription().setText("All Subjects");
                barChart.getDescription().setTextColor(Color.WHITE);
                barChart.setDragEnabled(true);
                barChart.setVisibleXRangeMaximum(5);

                recyclerView = view.findViewById(R.id.g_recycler);
                linearLayoutManager = new LinearLayoutManager(getContext());
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                graphSAdapter = new GraphSAdapter(DbQuery.g_subjectlist);
                recyclerView.setAdapter(graphSAdapter);
                graphSAdapter.notifyDataSetChanged();

            }

            // On failure nothing is drawn, so the chart and list keep whatever they showed before.
            @Override
            public void onFaliure() {

            }
        });


    }

}

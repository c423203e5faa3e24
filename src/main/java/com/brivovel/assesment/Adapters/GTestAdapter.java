/*
 * Lists the tests of a subject for taking, one g_test_layout row per TestModel, each showing the
 * test ID, the top score as a percentage and a progress bar. Binding passes the position and top
 * score to setdata, which reads the ID from the shared DbQuery.g_testList at that index. A click
 * stores the position in DbQuery.g_selected_test_index and opens StartTest with the shown ID as
 * "test_no".
 */
package com.brivovel.assesment.Adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivovel.assesment.DbQuery;
import com.brivovel.assesment.Models.TestModel;
import com.brivovel.assesment.R;
import com.brivovel.assesment.StartTest;

import java.util.List;

public class GTestAdapter extends RecyclerView.Adapter<GTestAdapter.ViewHolder> {

    /**
     * The adapter keeps a reference to the caller's list, not a copy.
     */
    private List<TestModel> testlist;

    public GTestAdapter(List<TestModel> testlist) {
        this.testlist = testlist;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.g_test_layout,parent,false);
        return new ViewHolder(view);



    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Only the position and score are passed; setdata looks up the test ID by position.
        holder.setdata(position,testlist.get(position).getTopScore());
    }

    @Override
    public int getItemCount() {
        return testlist.size();
    }

    public  class ViewHolder extends RecyclerView.ViewHolder{


        private TextView testno,topscore;
        private ProgressBar progressBar;


        public ViewHolder(View view) {
            super(view);

            testno=view.findViewById(R.id.testNo);
            topscore=view.findViewById(R.id.scoretext);
            progressBar=view.findViewById(R.id.testProgressbar);


        }



        /**
         * The pos parameter is final so the click listener below can capture it.
         */
        private void setdata(final int pos, int score)
        {

            // DbQuery.g_testList must line up with testlist index for index, or the row shows
            // another test's ID or get throws.
            testno.setText(DbQuery.g_testList.get(pos).getTestID());
            // For example, a score of 40 shows as "40 %", and the bar is set to 40, clamped by
            // ProgressBar to its range.
            topscore.setText(String.valueOf(score)+" %");
            progressBar.setProgress(score);

            // The listener is replaced on each bind, so a recycled row starts the test it
            // currently displays.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                            // The index is stored before the activity starts, so the shared field
                            // holds this row's test at launch.
                            DbQuery.g_selected_test_index=pos;
                            Intent intent = new Intent(itemView.getContext(), StartTest.class);
                            intent.putExtra("test_no",testno.getText().toString());
                            itemView.getContext().startActivity(intent);


                        }
            });

        }

    }
}

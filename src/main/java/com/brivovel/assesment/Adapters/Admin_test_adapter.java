/*
 * Lists the tests of the selected subject for the admin, one test_item_layout row per TestModel,
 * showing the test ID, the top score as a percentage and a progress bar. Binding passes the row
 * position and the item's top score to setdata. The displayed ID is read from the shared
 * DbQuery.g_testList rather than from this adapter's own list. A click stores the position in
 * DbQuery.g_selected_test_index and opens AddQuestionActivity with the shown ID as "test_no".
 */
package com.brivovel.assesment.Adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivovel.assesment.AddQuestionActivity;
import com.brivovel.assesment.DbQuery;
import com.brivovel.assesment.Models.TestModel;
import com.brivovel.assesment.R;

import java.util.List;

public class Admin_test_adapter extends RecyclerView.Adapter<Admin_test_adapter.ViewHolder> {

    private List<TestModel> testlist;

    public Admin_test_adapter(List<TestModel> testlist) {
        this.testlist = testlist;
    }




    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.test_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Only the position and score are passed; the test ID is looked up by position inside
        // setdata.
        holder.setdata(position,testlist.get(position).getTopScore());


    }

    @Override
    public int getItemCount() {
        return testlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView testno,topscore;
        private ProgressBar progressBar;

        public ViewHolder(View view) {
            super(view);
            testno=view.findViewById(R.id.testNo);
            topscore=view.findViewById(R.id.scoretext);
            progressBar=view.findViewById(R.id.testProgressbar);

        }

        /**
         * The pos parameter is final so the click listener created below can capture it.
         */
        private void setdata(final int pos, int score)
        {
            // g_testList must hold at least as many entries as testlist, in the same order, or the
            // wrong ID shows or get throws.
            testno.setText(DbQuery.g_testList.get(pos).getTestID());
            // A score of 75 shows as "75 %".
            topscore.setText(String.valueOf(score)+" %");
            // The same score drives the bar; values beyond the bar's range are clamped by
            // ProgressBar.
            progressBar.setProgress(score);

            // A new listener is set on every bind, replacing the old one, so a recycled row always
            // opens the test it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    DbQuery.g_selected_test_index=pos;
                    Intent intent = new Intent(itemView.getContext(), AddQuestionActivity.class);
                    intent.putExtra("test_no", testno.getText().toString());
                    itemView.getContext().startActivity(intent);


                }
            });

        }
    }
}

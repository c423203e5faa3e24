/*
 * Shows one row per subject from a list of ModelClass items, using the home_content layout for
 * each row. onCreateViewHolder builds a ViewHolder that finds its two text views and attaches a
 * click handler once. onBindViewHolder passes the item's test count and category name to setdata.
 * A click opens TestActivity with the shown name as the "title" extra and stores the row's
 * position in the shared static DbQuery.g_selected_cat_index.
 */
package com.brivovel.assesment.Adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivovel.assesment.DbQuery;
import com.brivovel.assesment.Models.ModelClass;
import com.brivovel.assesment.R;
import com.brivovel.assesment.TestActivity;

import java.util.List;

public class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

    /**
     * The adapter keeps a reference to the caller's list, so the row count and bound data follow
     * whatever the list holds when RecyclerView asks.
     */
    private List<ModelClass> sujectlist;

    public Adapter(List<ModelClass> sujectlist) {
        this.sujectlist = sujectlist;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.home_content,parent,false);
        return new ViewHolder(view);



    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The position indexes the list directly, so it must stay below getItemCount().
        holder.setdata(sujectlist.get(position).getNo_of_tests(),sujectlist.get(position).getCat_name());
    }

    @Override
    public int getItemCount() {
        return sujectlist.size();
    }

    public  class ViewHolder extends RecyclerView.ViewHolder{


        private TextView no_of_tests,sub_name;


        public ViewHolder(View itemView) {
            super(itemView);

            no_of_tests = itemView.findViewById(R.id.no_of_test);

            sub_name= itemView.findViewById(R.id.tx1);

            // The listener is attached once per holder rather than on each bind, so it reads the
            // name and position at click time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The title is taken from the text view, so it is whatever setdata last wrote
                    // into this recycled row.
                    Intent intent= new Intent(itemView.getContext(), TestActivity.class);
                    intent.putExtra("title",sub_name.getText().toString());
                    itemView.getContext().startActivity(intent);

                    // getAdapterPosition returns the row's current index in the adapter, or
                    // RecyclerView.NO_POSITION (-1) while the row is being removed.
                    DbQuery.g_selected_cat_index=getAdapterPosition();

                }
            });
        }



        public void setdata(int no,String title)
        {

            // String.valueOf is needed because setText(int) would treat the number as a string
            // resource ID.
            no_of_tests.setText(String.valueOf(no));
            sub_name.setText(title);

        }
    }
}

/*
 * Shows the admin's subject list with the same home_content row layout and the same binding as the
 * user-facing subject list. Each ViewHolder finds its count and name views once and attaches two
 * listeners. A click stores the row's position in the shared static DbQuery.g_selected_cat_index
 * and then opens Admin_test_activity, passing the shown name as "title". A long press also stores
 * the position and shows a short toast.
 */
package com.brivovel.assesment.Adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.brivovel.assesment.Admin_test_activity;
import com.brivovel.assesment.DbQuery;
import com.brivovel.assesment.Models.ModelClass;
import com.brivovel.assesment.R;

import java.util.List;

public class Admin_subject_adapter extends RecyclerView.Adapter<Admin_subject_adapter.ViewHolder> {

    /**
     * The adapter keeps a reference to the caller's list, not a copy, so changes to it show up
     * after the next notify or rebind.
     */
    private List<ModelClass> sujectlist;

    public Admin_subject_adapter(List<ModelClass> sujectlist) {
        this.sujectlist = sujectlist;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.home_content,parent,false);
        return new ViewHolder(view);



    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The count and name are read from the same list entry and bound in one call through
        // setdata.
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

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent= new Intent(itemView.getContext(), Admin_test_activity.class);
                    // The title comes from the text view, so it matches what the row currently
                    // displays.
                    intent.putExtra("title",sub_name.getText().toString());
                    // The index is written before startActivity. The shared field therefore holds
                    // this row's position by the time the new screen is launched.
                    DbQuery.g_selected_cat_index=getAdapterPosition();
                    itemView.getContext().startActivity(intent);

                }
            });

            // Returning true consumes the long press, so the click listener does not also fire and
            // Admin_test_activity is not opened.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {


                @Override
                public boolean onLongClick(View view) {
                    // getAdapterPosition reads the row's live position. It gives
                    // RecyclerView.NO_POSITION (-1) if the row is being removed.
                    DbQuery.g_selected_cat_index=getAdapterPosition();

                    Toast.makeText(itemView.getContext(), "Long press", Toast.LENGTH_SHORT).show();
                    return true;

                }
            });
        }



        public void setdata(int no,String title)
        {

            // setText(int) would look up a string resource, so the count is turned into text
            // first.
            no_of_tests.setText(String.valueOf(no));
            sub_name.setText(title);

        }
    }
}

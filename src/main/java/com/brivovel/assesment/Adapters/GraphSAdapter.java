/*
 * Shows subjects as graph_content rows for picking which subject's results to view, reusing the
 * subject row binding but restyling each row on bind. onBindViewHolder hides the test-count card,
 * sets the row background and shrinks the name text before calling setdata. A click shows the
 * subject name in a toast and stores the row's position in DbQuery.g_selected_cat_index. It then
 * calls DbQuery.loadtestdata and, on success, DbQuery.loadMyScores, and opens Dashboard with "msg"
 * set to "3" once both have succeeded.
 */
package com.brivovel.assesment.Adapters;

import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.brivovel.assesment.Dashboard;
import com.brivovel.assesment.DbQuery;
import com.brivovel.assesment.Models.ModelClass;
import com.brivovel.assesment.MyCompleteListener;
import com.brivovel.assesment.R;

import java.util.List;

public class GraphSAdapter extends RecyclerView.Adapter<GraphSAdapter.ViewHolder> {

    /**
     * The adapter keeps a reference to the caller's list, so rows follow its current contents.
     */
    private List<ModelClass> sujectlist;

    public GraphSAdapter(List<ModelClass> sujectlist) {
        this.sujectlist = sujectlist;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.graph_content,parent,false);
        return new ViewHolder(view);



    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        int no_of_test=sujectlist.get(position).getNo_of_tests();
        String cat_name= sujectlist.get(position).getCat_name();

        // The styling is reapplied on every bind, so a recycled row always gets the same look
        // whatever its layout state was.
        CardView cardView= holder.itemView.findViewById(R.id.nooftests);
        cardView.setVisibility(View.GONE);

        RelativeLayout relativeLayout= holder.itemView.findViewById(R.id.sizex);
        // Color.parseColor reads "#AARRGGBB" strings, so the first two hex digits set the alpha.
        relativeLayout.setBackgroundColor(Color.parseColor("#C8299617"));

        TextView name = holder.itemView.findViewById(R.id.tx1);
        // The size is set in dip units, so it scales with screen density.
        name.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);



    // setdata still writes the count into the text view, even though its card was just hidden.
    holder.setdata(no_of_test,cat_name);
    }

    @Override
    public int getItemCount() {
        return sujectlist.size();
    }

    public  class ViewHolder extends RecyclerView.ViewHolder{


        private TextView no_of_tests,sub_name;


        /**
         * Both listeners and view lookups are set up once per holder, so click handling reads the
         * name and position live.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            no_of_tests = itemView.findViewById(R.id.no_of_test);

            sub_name= itemView.findViewById(R.id.tx1);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The toast text is taken from the text view, so it shows the name last bound
                    // to this row.
                    Toast.makeText(itemView.getContext(), sub_name.getText().toString(), Toast.LENGTH_SHORT).show();
                    // The index is stored before the loads start, so the shared field holds this
                    // row's position while they run.
                    DbQuery.g_selected_cat_index=getAdapterPosition();

                    // The loads run one after the other, and Dashboard opens only when both
                    // succeed. A failure in either shows a toast.
                    DbQuery.loadtestdata(new MyCompleteListener() {
                        @Override
                        public void onSuccess() {
                            DbQuery.loadMyScores(new MyCompleteListener() {
                                @Override
                                public void onSuccess() {


                                    Intent intent= new Intent(itemView.getContext(), Dashboard.class);
                                    // The "msg" extra is passed to Dashboard as the string "3",
                                    // not an int.
                                    intent.putExtra("msg","3");
                                    itemView.getContext().startActivity(intent);

                                }

                                @Override
                                public void onFaliure() {
                                    // A failure in the second load means the first load's data is
                                    // already in place, but Dashboard is not opened.
                                    Toast.makeText(itemView.getContext(), "something went wrong.", Toast.LENGTH_SHORT).show();
                                }
                            });

                        }

                        @Override
                        public void onFaliure() {
                            Toast.makeText(itemView.getContext(), "something went wrong.", Toast.LENGTH_SHORT).show();
                        }
                    });


                }
            });
        }



        public void setdata(int no,String title)
        {

            // String.valueOf stops setText(int) from treating the count as a resource ID.
            no_of_tests.setText(String.valueOf(no));
            sub_name.setText(title);

        }
    }
}

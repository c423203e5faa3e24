/*
 * Builds the numbered grid of question cells, one per question up to the count given, each
 * coloured by the status stored for that position in DbQuery.g_queslist. Tapping a cell asks the
 * hosting QuestionActivity to jump to that question when the context is one.
 */
package com.brivovel.assesment.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivovel.assesment.DbQuery;
import com.brivovel.assesment.QuestionActivity;
import com.brivovel.assesment.R;

public class QuestionGridAdapter extends BaseAdapter {

    private int numofQues;
    private Context context;

    public QuestionGridAdapter(Context context,int numofQues) {
        this.numofQues = numofQues;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count comes from the constructor, not the list, so it must not exceed
        // DbQuery.g_queslist's size or the status lookup fails.
        return numofQues;
    }

    @Override
    public Object getItem(int position) {
        // No item objects are served; each cell reads its state by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View myview;
        // Reuses a recycled cell when offered, otherwise inflates a new one.
        if(convertView == null) {
            myview = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_grid_item, parent, false);
        }
        else {
            myview = convertView;
        }
        // The listener is set on every call because a recycled cell may now stand for a different
        // position.
        myview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context instanceof QuestionActivity) {
                    ((QuestionActivity) context).goToQuestion(position);
                }
            }
        });

        TextView ques_no = myview.findViewById(R.id.question_no);
        // Positions start at 0, so position 0 shows "1".
        ques_no.setText(String.valueOf(position+1));

        // Status 0 is grey, 1 red, 2 green and 3 blue; any other value leaves whatever tint a
        // recycled cell already had.
        switch (DbQuery.g_queslist.get(position).getStatus()) {
            case 0:
                ques_no.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(myview.getContext(),R.color.grey)));
                break;
            case 1:
                ques_no.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(myview.getContext(),R.color.red)));
                break;
            case 2:
                ques_no.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(myview.getContext(),R.color.green)));
                break;
            case 3:
                ques_no.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(myview.getContext(),R.color.blue)));
                break;
            default:
                break;
        }
        return myview;
    }
}

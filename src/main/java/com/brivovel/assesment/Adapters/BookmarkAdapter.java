/*
 * Lists bookmarked questions for review, one answer_item_layout row per QuestionModel. It reuses
 * the answer review layout but shows only the question, its four options and the correct answer's
 * text. onBindViewHolder passes each question's text, options and correct index to setData, which
 * fills the views. This adapter sets no click handling and no colours.
 */
package com.brivovel.assesment.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivovel.assesment.Models.QuestionModel;
import com.brivovel.assesment.R;

import java.util.List;

public class BookmarkAdapter extends  RecyclerView.Adapter<BookmarkAdapter.ViewHolder>{

    /**
     * The adapter keeps a reference to the caller's list, so getItemCount and binding follow its
     * current contents.
     */
    private List<QuestionModel> queslist;

    public BookmarkAdapter(List<QuestionModel> queslist) {
        this.queslist = queslist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.answer_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the correct index is passed; any stored selection is not shown in this list.
        holder.setData(position, queslist.get(position).getQuestion(),queslist.get(position).getOptionA(),queslist.get(position).getOptionB(),queslist.get(position).getOptionC(),queslist.get(position).getOptionD(),queslist.get(position).getCorrectAns());
    }

    @Override
    public int getItemCount() {
        return queslist.size();
    }

    public class ViewHolder extends  RecyclerView.ViewHolder{

        private TextView quesno,question,optionA,optionB,optionC,optionD,result;

        public ViewHolder(View view) {
            super(view);
            quesno= view.findViewById(R.id.quesNo);
            question= view.findViewById(R.id.question);
            optionA= view.findViewById(R.id.optionA);
            optionB= view.findViewById(R.id.optionB);
            optionC= view.findViewById(R.id.optionC);
            optionD= view.findViewById(R.id.optionD);
            result= view.findViewById(R.id.result);

        }

        private void setData(int position,String ques,String optA,String optB,String optC,String optD,int correctAns)
        {
            // The position is zero-based, so the first row reads "Question No : 1".
            quesno.setText("Question No : " + String.valueOf(position+1));
            // Each "$#l" marker in the question text becomes a line break.
            question.setText(ques.replace("$#l", System.getProperty("line.separator")));
            optionA.setText("A. "+optA);
            optionB.setText("B. "+optB);
            optionC.setText("C. "+optC);
            optionD.setText("D. "+optD);

            // The correct index maps 1→A, 2→B, 3→C, 4→D, and the result shows that option's text.
            // For example, 2 with optB "Paris" shows "ANSWER Paris". Values outside 1–4 leave the
            // result text untouched.
            if(correctAns == 1)
            {

                result.setText("ANSWER : "+ optA);

            }
            else if(correctAns == 2)
            {

                result.setText("ANSWER "+ optB);

            }
            else if(correctAns == 3)
            {

                result.setText("ANSWER "+ optC);

            }
            else if(correctAns == 4)
            {

                result.setText("ANSWER "+ optD);

            }
        }

    }
}

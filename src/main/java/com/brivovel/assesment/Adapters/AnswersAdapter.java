/*
 * Shows a review of answered questions, one answer_item_layout row per QuestionModel, capped at 50
 * rows. onBindViewHolder unpacks each question into setData. setData writes the number, text and
 * options A–D, then sets a verdict label and colours the option texts. Single-choice questions
 * compare one selected index with one correct index through setOptionColor. Multi-choice questions
 * compare two index lists through setMultiOptionColor. Options are numbered 1 for A through 4 for
 * D in both modes. Each colouring pass first resets all four options to black, so colours from a
 * recycled row do not carry over.
 */
package com.brivovel.assesment.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivovel.assesment.Models.QuestionModel;
import com.brivovel.assesment.R;

import java.util.ArrayList;
import java.util.List;

public class AnswersAdapter extends RecyclerView.Adapter<AnswersAdapter.ViewHolder> {

    private List<QuestionModel> queslist;

    public AnswersAdapter(List<QuestionModel> queslist) {
        this.queslist = queslist;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.answer_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AnswersAdapter.ViewHolder holder, int position) {
        // Both the single-choice fields and the multi-choice lists are passed; setData uses
        // isMultiChoice to pick which set to read.
        holder.setData(position, queslist.get(position).getQuestion(),queslist.get(position).getOptionA(),queslist.get(position).getOptionB(),queslist.get(position).getOptionC(),queslist.get(position).getOptionD(),queslist.get(position).getSelectedAns(),queslist.get(position).getCorrectAns(),queslist.get(position).getSelectedAnswers(),queslist.get(position).getCorrectAnswerList(),queslist.get(position).isMultiChoice());

    }

    @Override
    public int getItemCount() {

        // Caps the list at 50 rows. For example, a 60-question list shows only questions 1–50,
        // while a 30-question list shows all 30.
        if(queslist.size()>50) {
            return 50;
        }
        else
        {
            return queslist.size();
        }

    }

    public  class  ViewHolder extends RecyclerView.ViewHolder
    {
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

        /**
         * The position is the zero-based adapter index. The option strings and indices come
         * straight from the QuestionModel at that position.
         */
        private void setData(int position,String ques,String optA,String optB,String optC,String optD,int selectedAns,int correctAns,List<Integer> selectedAnswers,List<Integer> correctAnswerList,boolean isMultiChoice)
        {
            // The number shown is one-based, so position 0 shows "Question No : 1".
            quesno.setText("Question No : " + String.valueOf(position+1));
            // Each "$#l" marker in the stored text becomes the platform line separator, so a
            // question can span several lines.
            question.setText(ques.replace("$#l", System.getProperty("line.separator")));
            optionA.setText("A. "+optA);
            optionB.setText("B. "+optB);
            optionC.setText("C. "+optC);
            optionD.setText("D. "+optD);


             //for single  choice
            if(!isMultiChoice)
            {
                // A selectedAns of -1 means no option was picked. -1 is passed on as the
                // selection, so only the correct option is coloured.
                if(selectedAns == -1)
                {
                    result.setText("UN-ANSWERED");
                    result.setTextColor(itemView.getContext().getResources().getColor(R.color.black));
                    setOptionColor(-1, correctAns, R.color.black, R.color.green, R.color.red);
                }
                else {
                    // For example, selectedAns 3 and correctAns 3 give CORRECT, and option C is
                    // drawn green.
                    if (selectedAns == correctAns) {
                        result.setText("CORRECT");
                        result.setTextColor(itemView.getContext().getResources().getColor(R.color.green));
                        setOptionColor(selectedAns, correctAns, R.color.green, R.color.green, R.color.red);
                    } else {
                        result.setText("WRONG");
                        result.setTextColor(itemView.getContext().getResources().getColor(R.color.red));
                        // For example, selectedAns 2 and correctAns 3 give WRONG, option B red and
                        // option C green.
                        setOptionColor(selectedAns, correctAns, R.color.red, R.color.green, R.color.red);
                    }
                }
            }
            else
            {
                // for multichoice
                if(selectedAnswers.isEmpty())
                {
                    result.setText("UN-ANSWERED");
                    result.setTextColor(itemView.getContext().getResources().getColor(R.color.black));
                    // An empty selection with isCorrect true skips the first colouring loop, so
                    // only the correct options turn green.
                    setMultiOptionColor(new ArrayList<>(),correctAnswerList, R.color.black, R.color.green, R.color.red,true);
                }
                else
                {

                    boolean isCorrectAns= false;
                    // Checking containment both ways makes this a set comparison that ignores
                    // order and duplicates. For example, [3,1] matches [1,3], but [1] does not
                    // match [1,3].
                    if(selectedAnswers.containsAll(correctAnswerList) && correctAnswerList.containsAll(selectedAnswers))
                    {
                        isCorrectAns=true;
                    }

                    if(isCorrectAns)
                    {
                        result.setText("CORRECT");
                        result.setTextColor(itemView.getContext().getResources().getColor(R.color.green));
                    }
                    else
                    {
                        // Any mismatch, whether a missing correct option or an extra wrong one,
                        // falls into this one label.
                        result.setText("PARTIALLY CORRECT / WRONG");
                        result.setTextColor(itemView.getContext().getResources().getColor(R.color.red));
                    }
                    // Both the selected colour and the correct colour are green here. Orange and
                    // red come only from setMultiOptionColor's own checks.
                    setMultiOptionColor(selectedAnswers,correctAnswerList, R.color.green, R.color.green, R.color.red,isCorrectAns);
                }
            }


        }

        // for single choice
        private void setOptionColor(int selectedAns,int correctAns,int selectedClr,int correctClr,int wrongClr)
        {

            // All four options are reset to black first, so colours left from a previous binding
            // of this recycled row are cleared.
            optionA.setTextColor(itemView.getContext().getResources().getColor(R.color.black));
            optionB.setTextColor(itemView.getContext().getResources().getColor(R.color.black));
            optionC.setTextColor(itemView.getContext().getResources().getColor(R.color.black));
            optionD.setTextColor(itemView.getContext().getResources().getColor(R.color.black));

            // Indices 1–4 map to A–D; -1 or any other value matches no case and colours nothing
            // here.
            switch (selectedAns)
            {
                case  1:

                    optionA.setTextColor(itemView.getContext().getResources().getColor(selectedClr));
                    break;
                case  2:

                    optionB.setTextColor(itemView.getContext().getResources().getColor(selectedClr));
                    break;
                case  3:

                    optionC.setTextColor(itemView.getContext().getResources().getColor(selectedClr));
                    break;
                case  4:

                    optionD.setTextColor(itemView.getContext().getResources().getColor(selectedClr));
                    break;
            }

            // When the choice was right, the selected option already has its colour. Otherwise the
            // correct option is painted too, so a wrong answer shows both the picked option and
            // the right one.
            if(selectedAns != correctAns)
            {
                switch (correctAns)
                {
                    case  1:

                        optionA.setTextColor(itemView.getContext().getResources().getColor(correctClr));
                        break;
                    case  2:

                        optionB.setTextColor(itemView.getContext().getResources().getColor(correctClr));
                        break;
                    case  3:

                        optionC.setTextColor(itemView.getContext().getResources().getColor(correctClr));
                        break;
                    case  4:

                        optionD.setTextColor(itemView.getContext().getResources().getColor(correctClr));
                        break;
                }

            }
        }

        //for multi choice
        private void setMultiOptionColor(List<Integer> selectedAnswers,List<Integer> correctAnswerList,int selectedClr,int correctClr,int wrongClr,boolean isCorrect)
        {
            optionA.setTextColor(itemView.getContext().getResources().getColor(R.color.black));
            optionB.setTextColor(itemView.getContext().getResources().getColor(R.color.black));
            optionC.setTextColor(itemView.getContext().getResources().getColor(R.color.black));
            optionD.setTextColor(itemView.getContext().getResources().getColor(R.color.black));

            // The color variable is not reset for each option. This carries over only when
            // isCorrect is true, and then every selected option is in the correct list and stays
            // selectedClr.
            int color=selectedClr;
            for(int ans : selectedAnswers)
            {

                // A selected option that is not correct turns wrongClr. A selected option that is
                // correct turns orange when the overall answer is not fully right.
                if(!correctAnswerList.contains(ans))
                {
                   color=wrongClr;
                }
                else if(!isCorrect)
                {
                    color=R.color.orange;
                }

                switch (ans)
                {
                    case  1:

                        optionA.setTextColor(itemView.getContext().getResources().getColor(color));
                        break;
                    case  2:

                        optionB.setTextColor(itemView.getContext().getResources().getColor(color));
                        break;
                    case  3:

                        optionC.setTextColor(itemView.getContext().getResources().getColor(color));
                        break;
                    case  4:

                        optionD.setTextColor(itemView.getContext().getResources().getColor(color));
                        break;
                }
            }




            // The second pass marks correct options the user missed. For example, selected [1,2]
            // and correct [1,3] end with A orange, B red, C green and D black.
            for(int ans : correctAnswerList)
            {

                    if(!selectedAnswers.contains(ans))
                    {
                        switch (ans)
                        {
                            case  1:

                                optionA.setTextColor(itemView.getContext().getResources().getColor(correctClr));
                                break;
                            case  2:

                                optionB.setTextColor(itemView.getContext().getResources().getColor(correctClr));
                                break;
                            case  3:

                                optionC.setTextColor(itemView.getContext().getResources().getColor(correctClr));
                                break;
                            case  4:

                                optionD.setTextColor(itemView.getContext().getResources().getColor(correctClr));
                                break;
                        }
                    }
            }






        }
    }
}

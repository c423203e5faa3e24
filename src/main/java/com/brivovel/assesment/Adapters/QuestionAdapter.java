/*
 * Shows each question as a RecyclerView page with its text and up to four option buttons, and
 * records the user's picks. onBindViewHolder passes the position to ViewHolder.setData, which
 * fills the text and buttons from questionslist, restores earlier picks through setOption, and
 * wires each button to selectOption. Picks and statuses are read and written on DbQuery.g_queslist
 * at the same position, so that list must line up with questionslist. Multi-choice questions take
 * up to three picks through selectOption, shown in blue, while others take one pick shown in
 * green. Each pick or clearing passes a status through changeStatus.
 */
package com.brivovel.assesment.Adapters;

import android.content.res.ColorStateList;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivovel.assesment.DbQuery;
import com.brivovel.assesment.Models.QuestionModel;
import com.brivovel.assesment.R;

import java.util.ArrayList;
import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.ViewHolder> {

    /**
     * Used only for the question text, option labels and multi-choice flag; the adapter never adds
     * or removes entries.
     */
    private List<QuestionModel> questionslist;

    public QuestionAdapter(List<QuestionModel> questionslist) {
        this.questionslist = questionslist;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves adding the view to the RecyclerView, which
        // requires this.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        // Caps the pages at 50: a list of 80 shows positions 0 to 49, and a list of 12 shows all
        // 12.
        if(questionslist.size()<=50) {
            return questionslist.size();
        }
        else {
            return 50;
        }
    }

    /**
     * One holder is reused across positions, so its selection fields describe only the question it
     * was last bound to.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView question;
        private Button optionA;
        private Button optionB;
        private Button optionC;
        private Button optionD;
        /**
         * The single-choice button currently shown as picked, or null when none is.
         */
        private Button prevSelectedBtn;
        private List<Button> prevSelectedBtns; // Track previously selected buttons for multi-choice

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            question = itemView.findViewById(R.id.question_lay);
            optionA = itemView.findViewById(R.id.optionA);
            optionB = itemView.findViewById(R.id.optionB);
            optionC = itemView.findViewById(R.id.optionC);
            optionD = itemView.findViewById(R.id.optionD);
            prevSelectedBtn = null;
            prevSelectedBtns = new ArrayList<>();
        }

        private void setData(final int position) {
            // The holder may have shown another page, so what it remembers as picked is rebuilt
            // from this question's stored answer by setOption.
            prevSelectedBtn = null;
            prevSelectedBtns.clear();
            String str = questionslist.get(position).getQuestion();
            // Each $#l marker in the stored text becomes the platform line separator, so "A$#lB"
            // shows on two lines.
            str = str.replace("$#l", System.getProperty("line.separator"));
            // Lets a long question scroll inside its TextView instead of being cut off.
            question.setMovementMethod(new ScrollingMovementMethod());
            question.setText(str);

            // Set options if they are not empty
            String optionAText = questionslist.get(position).getOptionA();
            String optionBText = questionslist.get(position).getOptionB();
            String optionCText = questionslist.get(position).getOptionC();
            String optionDText = questionslist.get(position).getOptionD();

            if (optionAText != null && !optionAText.isEmpty()) {
                optionA.setText(optionAText);
                optionA.setVisibility(View.VISIBLE);
                // setOption runs before the listener is set, so a tap sees the restored pick, and
                // the new lambda replaces the one left from the holder's previous position.
                setOption(optionA, 1, position);
                optionA.setOnClickListener(view -> selectOption(optionA, 1, position));
            } else {
                optionA.setVisibility(View.GONE);
            }

            if (optionBText != null && !optionBText.isEmpty()) {
                optionB.setText(optionBText);
                optionB.setVisibility(View.VISIBLE);
                setOption(optionB, 2, position);
                optionB.setOnClickListener(view -> selectOption(optionB, 2, position));
            } else {
                optionB.setVisibility(View.GONE);
            }

            if (optionCText != null && !optionCText.isEmpty()) {
                optionC.setText(optionCText);
                optionC.setVisibility(View.VISIBLE);
                setOption(optionC, 3, position);
                optionC.setOnClickListener(view -> selectOption(optionC, 3, position));
            } else {
                optionC.setVisibility(View.GONE);
            }

            if (optionDText != null && !optionDText.isEmpty()) {
                optionD.setText(optionDText);
                optionD.setVisibility(View.VISIBLE);
                setOption(optionD, 4, position);
                optionD.setOnClickListener(view -> selectOption(optionD, 4, position));
            } else {
                optionD.setVisibility(View.GONE);
            }
        }

        private boolean isMultipleAnswer(int position) {
            return questionslist.get(position).isMultiChoice();
        }

        /**
         * Options are numbered 1 to 4 for A to D. Restores a stored pick as selectOption shows it,
         * getSelectedAnswers in blue for multi-choice and getSelectedAns in green otherwise, and
         * remembers it as picked in this holder.
         */
        private void setOption(Button btn, int option, int position) {
            // Stored picks come from DbQuery.g_queslist, not questionslist; selectedAnswers is
            // checked only for multi-choice and selectedAns only otherwise.
            QuestionModel question = DbQuery.g_queslist.get(position);
            if (isMultipleAnswer(position) && question.getSelectedAnswers().contains(option)) {
                btn.setBackgroundResource(R.drawable.selected_btn);
                btn.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(itemView.getContext(), R.color.blue)));
                prevSelectedBtns.add(btn);
            } else if (!isMultipleAnswer(position) && question.getSelectedAns() == option) {
                btn.setBackgroundResource(R.drawable.selected_btn);
                btn.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(itemView.getContext(), R.color.green)));
                prevSelectedBtn = btn;
            } else {
                btn.setBackgroundResource(R.drawable.unselected_btn);
                btn.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(itemView.getContext(), R.color.white)));
            }
        }

        private void selectOption(Button btn, int option, int position) {
            // The flag decides which stored field is updated: the selectedAnswers list alone, or
            // selectedAns mirrored into selectedAnswers.
            boolean multipleAnswer = isMultipleAnswer(position);
            QuestionModel question = DbQuery.g_queslist.get(position);

            if (multipleAnswer) {
                // Handle multiple choice
                if (prevSelectedBtns.contains(btn)) {
                    // If the button is already selected, deselect it
                    btn.setBackgroundResource(R.drawable.unselected_btn);
                    btn.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(itemView.getContext(), R.color.white)));
                    prevSelectedBtns.remove(btn);
                    // Boxing makes List.remove drop the value rather than an index: for option 3
                    // it removes the entry 3, not whatever sits at index 3.
                    question.getSelectedAnswers().remove(Integer.valueOf(option));
                    // Clearing the last pick sets status 1, while removing one of several leaves
                    // the status unchanged.
                    if (question.getSelectedAnswers().isEmpty()) {
                        changeStatus(position, 1);
                    }
                } else {
                    // Ensure only up to 3 options are selected
                    if (prevSelectedBtns.size() < 3) {
                        btn.setBackgroundResource(R.drawable.selected_btn);
                        btn.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(itemView.getContext(), R.color.blue)));
                        prevSelectedBtns.add(btn);
                        question.getSelectedAnswers().add(option);
                        changeStatus(position, 2);
                    } else {
                        Toast.makeText(itemView.getContext(), "You can select up to 3 options.", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // Handle single choice
                if (prevSelectedBtn == null) {
                    // No prior selection, select the current button
                    btn.setBackgroundResource(R.drawable.selected_btn);
                    btn.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(itemView.getContext(), R.color.green)));
                    question.setSelectedAns(option);
                    // selectedAnswers is reset to the single pick so both stored fields agree; for
                    // example, picking B gives selectedAns 2 and selectedAnswers [2].
                    question.getSelectedAnswers().clear();
                    question.getSelectedAnswers().add(option);
                    changeStatus(position, 2);
                    prevSelectedBtn = btn;
                } else {
                    // There is a prior selection
                    if (prevSelectedBtn.getId() == btn.getId()) {
                        // The same button is clicked again, deselect it
                        btn.setBackgroundResource(R.drawable.unselected_btn);
                        btn.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(itemView.getContext(), R.color.white)));
                        // -1 matches none of the option numbers 1 to 4, so setOption restores no
                        // button as picked.
                        question.setSelectedAns(-1);
                        question.getSelectedAnswers().clear();
                        changeStatus(position, 1);
                        prevSelectedBtn = null;
                    } else {
                        // Select a different button, deselect the previous one
                        prevSelectedBtn.setBackgroundResource(R.drawable.unselected_btn);
                        prevSelectedBtn.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(itemView.getContext(), R.color.white)));

                        btn.setBackgroundResource(R.drawable.selected_btn);
                        btn.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(itemView.getContext(), R.color.green)));
                        question.setSelectedAns(option);
                        question.getSelectedAnswers().clear();
                        question.getSelectedAnswers().add(option);
                        changeStatus(position, 2);
                        prevSelectedBtn = btn;
                    }
                }
            }
        }

        /**
         * Writes into DbQuery.g_queslist. For example, with status 3 a pick still leaves 3, while
         * with status 1 a pick sets 2.
         */
        private void changeStatus(int position, int status) {

            // Status 3 is never overwritten here
            if(DbQuery.g_queslist.get(position).getStatus()!= 3)
            {
                DbQuery.g_queslist.get(position).setStatus(status);
            }

        }
    }
}

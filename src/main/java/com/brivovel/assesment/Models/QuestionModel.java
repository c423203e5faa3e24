/*
 * Carries a question's fixed data from its QUESTIONS document along with mutable per-attempt
 * state: the picked option or options, the status code and the bookmark flag. DbQuery builds a
 * fresh instance on each load, so that state lasts only as long as the list holding it.
 */
package com.brivovel.assesment.Models;

import java.util.ArrayList;
import java.util.List;

/**
 * A question with its options numbered 1 to 4, what is correct and what the user has done with it.
 * selectedAns is -1 until a single-choice option is picked; a multi-choice question keeps its
 * picks in getSelectedAnswers. Status: 0 not shown, 1 shown, 2 answered, 3 marked for review.
 */
public class QuestionModel {

    private String qId;
    private String question;
    private String optionA;
    private String optionB;
    private String optionC;
    private String optionD;
    /**
     * The raw ANSWER number; correctAnswerList holds the same value split into digits.
     */
    private int correctAns;
    private boolean multiChoice;
    private List<Integer> correctAnswerList;
    /**
     * Starts empty and is handed out by reference, so callers add and remove picks directly on
     * this list.
     */
    private List<Integer> selectedAnswers = new ArrayList<>();
    private int selectedAns = -1;
    private int status = 0;
    /**
     * Set from DbQuery.g_bmIdList when built; setBookmarked changes only this field, not that list
     * or the store.
     */
    private boolean bookmarked;

    public QuestionModel(String qId, String question, String optionA, String optionB, String optionC, String optionD,
                         int correctAns, boolean multiChoice, List<Integer> correctAnswerList, boolean bookmarked) {
        this.qId = qId;
        this.question = question;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.correctAns = correctAns;
        this.multiChoice = multiChoice;
        this.correctAnswerList = correctAnswerList;
        this.bookmarked = bookmarked;
    }

    public String getqId() {
        return qId;
    }

    public String getQuestion() {
        return question;
    }

    public String getOptionA() {
        return optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public int getCorrectAns() {
        return correctAns;
    }

    public boolean isMultiChoice() {
        return multiChoice;
    }

    /**
     * Returned exactly as passed to the constructor, not copied.
     */
    public List<Integer> getCorrectAnswerList() {
        return correctAnswerList;
    }

    public List<Integer> getSelectedAnswers() {
        return selectedAnswers;
    }

    public int getSelectedAns() {
        return selectedAns;
    }

    public void setSelectedAns(int selectedAns) {
        this.selectedAns = selectedAns;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }
}

/*
 * Holds one test's identifier, top score and time as plain values with getters and setters.
 */
package com.brivovel.assesment.Models;

public class TestModel {

    private String testID;
    private int TopScore;
    private int time;

    /**
     * Arguments are stored as given with no checks, so null or negative values are kept.
     */
    public TestModel(String testID, int topScore, int time) {
        this.testID = testID;
        TopScore = topScore;
        this.time = time;
    }

    public String getTestID() {
        return testID;
    }

    public void setTestID(String testID) {
        this.testID = testID;
    }

    public int getTopScore() {
        return TopScore;
    }

    public void setTopScore(int topScore) {
        TopScore = topScore;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}

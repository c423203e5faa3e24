/*
 * Holds one leaderboard entry; DbQuery fills name with the user document's id and score with
 * TOTAL_SCORE, and only the bookmark count can change after construction.
 */
package com.brivovel.assesment.Models;

/**
 * A user: their id as name, their total score and how many questions they have bookmarked.
 */
public class ProfileModel {

    private String name;
    private int score;
    private int bookmarksCount;

    public ProfileModel(String name, int score) {
        this.name = name;
        this.score = score;
    }

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    public void setBookmarksCount(int bookmarksCount) {
        this.bookmarksCount = bookmarksCount;
    }
}

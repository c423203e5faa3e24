/*
 * Immutable value built by DbQuery.subject_info from one TOTALS document: its id as the subject
 * name and its TOTAL field as the mark.
 */
package com.brivovel.assesment.Models;

/**
 * A subject the user has taken and their total mark in it: the sum of their best scores over its
 * tests.
 */
public class SubjectTotalModel {

    private String subject_name;
    private int total_mark;

    public SubjectTotalModel(String subject_name, int total_mark) {
        this.subject_name = subject_name;
        this.total_mark = total_mark;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public int getTotal_mark() {
        return total_mark;
    }
}

/*
 * Immutable pair of a subject's name and its test count, built from a SUBJECTS document by
 * DbQuery.loadsubject.
 */
package com.brivovel.assesment.Models;

/**
 * A subject: its name and the number of tests entered for it.
 */
public class ModelClass {

    private String cat_name;
    private int no_of_tests;

    public ModelClass(String cat_name, int no_of_tests) {
        this.cat_name = cat_name;
        this.no_of_tests = no_of_tests;
    }

    public String getCat_name() {
        return cat_name;
    }

    public int getNo_of_tests() {
        return no_of_tests;
    }
}

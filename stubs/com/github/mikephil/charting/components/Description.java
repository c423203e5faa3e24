// Stand-in for MPAndroidChart's chart description (see charts.BarChart): keeps its text and colour.
package com.github.mikephil.charting.components;

public class Description {

    private String text;
    private int textColor;

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(int color) {
        textColor = color;
    }
}

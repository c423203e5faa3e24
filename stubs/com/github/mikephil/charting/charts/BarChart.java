// Stand-in for MPAndroidChart's BarChart (com.github.PhilJay:MPAndroidChart, not served by the
// package registry), a chart renderer that is not rebuilt here: a plain view that keeps the data
// and settings it is given, with only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;

public class BarChart extends View {

    private final XAxis xAxis = new XAxis();
    private final Description description = new Description();
    private BarData data;
    private int animationMillis;
    private boolean dragEnabled;
    private float visibleXRangeMaximum;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Description getDescription() {
        return description;
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
    }

    /**
     * Only stores the duration, unlike MPAndroidChart, which animates the bars along the Y axis.
     */
    public void animateY(int durationMillis) {
        animationMillis = durationMillis;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
    }
}

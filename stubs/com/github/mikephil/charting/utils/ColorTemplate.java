// Stand-in for MPAndroidChart's ColorTemplate (see charts.BarChart): a palette for bars.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    /**
     * These colours differ from MPAndroidChart's own COLORFUL_COLORS palette.
     */
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(46, 154, 58), Color.rgb(30, 99, 214), Color.rgb(240, 138, 0),
            Color.rgb(211, 47, 47), Color.rgb(123, 31, 162)
    };
}

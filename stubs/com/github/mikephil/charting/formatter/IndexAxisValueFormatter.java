// Stand-in for MPAndroidChart's IndexAxisValueFormatter (see charts.BarChart): the label of the
// bar at each index.
package com.github.mikephil.charting.formatter;

public class IndexAxisValueFormatter {

    private final String[] values;

    public IndexAxisValueFormatter(String[] values) {
        this.values = values;
    }

    /** The label at index value, or "" where there is none. */
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < values.length ? values[index] : "";
    }
}

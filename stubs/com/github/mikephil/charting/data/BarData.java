// Stand-in for MPAndroidChart's BarData (see charts.BarChart): the data sets a chart shows.
package com.github.mikephil.charting.data;

public class BarData {

    private final BarDataSet[] dataSets;

    public BarData(BarDataSet... dataSets) {
        this.dataSets = dataSets;
    }

    /**
     * Throws on an out-of-range index, where MPAndroidChart returns null.
     */
    public BarDataSet getDataSetByIndex(int index) {
        return dataSets[index];
    }
}

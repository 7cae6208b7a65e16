// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central here):
// the members this app calls. Holds one data set.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

public class BarData {
    private final BarDataSet dataSet;
    private IValueFormatter valueFormatter;

    public BarData(BarDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public BarDataSet getDataSet() { return dataSet; }

    /** Formats the value drawn over each bar; null draws none. */
    public IValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(IValueFormatter formatter) { valueFormatter = formatter; }
}

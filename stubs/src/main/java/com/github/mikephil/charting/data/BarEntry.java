// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central here):
// the members this app calls.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }
}

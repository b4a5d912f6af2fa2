// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), v2 API.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet {
    private final List<BarEntry> yVals;
    private final String label;
    private float barSpacePercent;
    private int[] colors = {0xFF808080};

    /**
     * Only stores the entries and label; the library constructor also computes value ranges and
     * stack counts.
     */
    public BarDataSet(List<BarEntry> yVals, String label) {
        this.yVals = yVals;
        this.label = label;
    }

    public void setBarSpacePercent(float barSpacePercent) {
        this.barSpacePercent = barSpacePercent;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public List<BarEntry> getYVals() {
        return yVals;
    }

    public String getLabel() {
        return label;
    }

    public float getBarSpacePercent() {
        return barSpacePercent;
    }

    public int getColor(int index) {
        return colors[index % colors.length];
    }
}

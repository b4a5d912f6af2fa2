// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), v2 API.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * This stub draws plain bars with value and x labels, without the library's touch handling, grid
 * lines or axis value labels.
 */
public class BarChart extends View {
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private String description = "";

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public void setDescription(String description) {
        this.description = description;
        invalidate();
    }

    /**
     * No animation runs here: the chart is only redrawn, whereas the library animates the bars
     * over the given durations.
     */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        BarDataSet set = data.getDataSet();
        List<String> xVals = data.getXVals();
        List<BarEntry> entries = set.getYVals();
        float textSize = paint.getTextSize();
        int slots = xVals.size();
        float min = 0;
        float max = 0;
        for (BarEntry entry : entries) {
            slots = Math.max(slots, entry.getXIndex() + 1);
            min = Math.min(min, entry.getVal());
            max = Math.max(max, entry.getVal());
        }
        if (slots == 0) {
            return;
        }
        float range = max > min ? max - min : 1;
        float top = textSize * 2.5f;
        float bottom = getHeight() - textSize * 2.5f;
        float zeroY = top + (bottom - top) * max / range;
        float slotWidth = (float) getWidth() / slots;
        float barWidth = slotWidth * (100 - set.getBarSpacePercent()) / 100;

        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < entries.size(); i++) {
            BarEntry entry = entries.get(i);
            float center = slotWidth * (entry.getXIndex() + 0.5f);
            float valueY = top + (bottom - top) * (max - entry.getVal()) / range;
            paint.setColor(set.getColor(i));
            canvas.drawRect(center - barWidth / 2, Math.min(valueY, zeroY), center + barWidth / 2, Math.max(valueY, zeroY), paint);
            paint.setColor(Color.BLACK);
            canvas.drawText(String.valueOf(entry.getVal()), center, Math.min(valueY, zeroY) - textSize / 4, paint);
        }
        for (int i = 0; i < xVals.size(); i++) {
            canvas.drawText(xVals.get(i), slotWidth * (i + 0.5f), bottom + textSize, paint);
        }
        canvas.drawLine(0, zeroY, getWidth(), zeroY, paint);
        // An enabled axis is only a bare line here, with none of the library's value labels.
        if (axisLeft.isEnabled()) {
            canvas.drawLine(0, top, 0, bottom, paint);
        }
        if (axisRight.isEnabled()) {
            canvas.drawLine(getWidth() - 1, top, getWidth() - 1, bottom, paint);
        }
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(set.getLabel(), 0, textSize, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description, getWidth(), getHeight() - textSize / 4, paint);
    }
}

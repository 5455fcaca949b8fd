/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a chart of bars, one per entry, with the
 * chosen bar darker and, if set, each value written above its bar.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends Chart<BarData> {

    /**
     * This starts false here, while MPAndroidChart draws values above bars by default.
     */
    private boolean drawValueAboveBar;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A tap chooses the whole bar under it, which is the only way the stand-in chooses.
     */
    public void setHighlightFullBarEnabled(boolean enabled) {
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
        invalidate();
    }

    @Override
    protected float xPadding() {
        return 0.5f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        // Bars are a fixed 0.8 x-units wide, while MPAndroidChart takes the width from BarData,
        // which is 0.85 unless set.
        float half = Math.abs(toX(0.4f) - toX(0));
        paint.setTextAlign(Paint.Align.CENTER);
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getValues()) {
                if (!isShown(e.getX())) {
                    continue;
                }
                float x = toX(e.getX());
                paint.setColor(set.getColor());
                paint.setAlpha(e == highlighted ? 255 : 200);
                canvas.drawRect(x - half, toY(e.getY()), x + half, toY(0), paint);
                if (drawValueAboveBar) {
                    paint.setAlpha(255);
                    canvas.drawText(String.valueOf(e.getY()), x, toY(e.getY()) - 4, paint);
                }
            }
        }
    }
}

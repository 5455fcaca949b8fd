/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a chart of points joined by straight lines.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends Chart<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float xPadding() {
        return 0;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> values = set.getValues();
            // Line width, circle radii and hole colour are fixed here; the library reads each of
            // them from the data set.
            paint.setStrokeWidth(2 * density);
            paint.setColor(set.getColor());
            for (int i = 1; i < values.size(); i++) {
                canvas.drawLine(toX(values.get(i - 1).getX()), toY(values.get(i - 1).getY()),
                        toX(values.get(i).getX()), toY(values.get(i).getY()), paint);
            }
            for (Entry e : values) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(toX(e.getX()), toY(e.getY()), 4 * density, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(toX(e.getX()), toY(e.getY()), 2 * density, paint);
                }
            }
        }
    }
}

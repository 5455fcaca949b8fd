/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a view that holds chart data and draws it
 * between a value axis on the left and about six x labels below; when only part of the x range fits (setVisibleXRangeMaximum)
 * a drag scrolls it, and a tap tells the listener the nearest entry.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {

    private static final int X_LABEL_COUNT = 6;

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF plot = new RectF();
    protected T data;
    protected Entry highlighted;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private Description description = new Description();
    private String noDataText = "No chart data available.";
    private OnChartValueSelectedListener listener;
    private float minX;
    private float maxX;
    private float maxY;
    private float visibleRange = Float.NaN;
    private float viewStart = Float.NaN;
    private float downX;
    private float lastX;
    private boolean dragged;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * @return how far the drawn x range reaches beyond the first and last entry
     */
    protected abstract float xPadding();

    /**
     * Draws the data sets, placed with toX and toY.
     */
    protected abstract void drawData(Canvas canvas);

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        notifyDataSetChanged();
        invalidate();
    }

    public T getData() {
        return data;
    }

    /**
     * Takes in the ranges of the data after it changed.
     */
    public void notifyDataSetChanged() {
        minX = Float.MAX_VALUE;
        maxX = -Float.MAX_VALUE;
        maxY = 0;
        if (data != null) {
            for (DataSet<? extends Entry> set : data.getDataSets()) {
                for (Entry e : set.getValues()) {
                    minX = Math.min(minX, e.getX());
                    maxX = Math.max(maxX, e.getX());
                    maxY = Math.max(maxY, e.getY());
                }
            }
        }
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * The stand-in has no pinch zoom, so there is nothing to turn off.
     */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleRange = range;
        viewStart = Math.min(Float.isNaN(viewStart) ? firstX() : viewStart, lastStart());
        invalidate();
    }

    /**
     * Scrolls so that x is the first value shown, as far as the data reaches, once the calling code is done (posted to
     * the view), so that a visible range set just after applies.
     */
    public void moveViewToX(float x) {
        post(() -> scrollToX(x));
    }

    private void scrollToX(float x) {
        viewStart = Math.max(firstX(), Math.min(x, lastStart()));
        invalidate();
    }

    public float getLowestVisibleX() {
        return start();
    }

    public float getHighestVisibleX() {
        return start() + shownRange();
    }

    private float firstX() {
        float min = data == null || data.getEntryCount() == 0 ? 0 : minX - xPadding();
        return Float.isNaN(xAxis.getAxisMinimum()) ? min : Math.min(min, xAxis.getAxisMinimum());
    }

    private float span() {
        float end = data == null || data.getEntryCount() == 0 ? 1 : maxX + xPadding();
        return Math.max(end - firstX(), 1e-3f);
    }

    private float shownRange() {
        return Float.isNaN(visibleRange) ? span() : Math.min(visibleRange, span());
    }

    private float lastStart() {
        return firstX() + span() - shownRange();
    }

    private float start() {
        return Float.isNaN(viewStart) ? firstX() : Math.max(firstX(), Math.min(viewStart, lastStart()));
    }

    private float minY() {
        // Without a set minimum the axis starts at 0, even for negative values, while
        // MPAndroidChart fits the axis to the data's lowest value.
        return Float.isNaN(axisLeft.getAxisMinimum()) ? 0 : axisLeft.getAxisMinimum();
    }

    private float maxYShown() {
        return maxY > minY() ? maxY * 1.1f : minY() + 1;
    }

    protected float toX(float x) {
        return plot.left + (x - start()) / shownRange() * plot.width();
    }

    protected float toY(float y) {
        return plot.bottom - (y - minY()) / (maxYShown() - minY()) * plot.height();
    }

    protected boolean isShown(float x) {
        return x >= start() - 1e-3f && x <= start() + shownRange() + 1e-3f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(0xFF888888);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        plot.set(axisLeft.isEnabled() ? 36 * density : 8 * density, 12 * density,
                getWidth() - 8 * density, getHeight() - 20 * density);
        for (int i = 0; i <= 4; i++) {
            float value = minY() + (maxYShown() - minY()) * i / 4;
            float y = toY(value);
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(axisLeft.getGridColor());
                paint.setStrokeWidth(Math.max(1, axisLeft.getGridLineWidth() * density));
                paint.setPathEffect(axisLeft.isGridDashedLineEnabled() ? new DashPathEffect(new float[]{6, 4}, 0) : null);
                canvas.drawLine(plot.left, y, plot.right, y, paint);
                paint.setPathEffect(null);
            }
            if (axisLeft.isEnabled()) {
                paint.setColor(axisLeft.getTextColor());
                paint.setTextAlign(Paint.Align.RIGHT);
                // Values are rounded to one decimal here rather than passed through a value
                // formatter as in MPAndroidChart.
                canvas.drawText(String.valueOf(Math.round(value * 10) / 10f), plot.left - 4 * density, y, paint);
            }
        }
        canvas.save();
        canvas.clipRect(plot.left, 0, plot.right, getHeight());
        drawData(canvas);
        canvas.restore();
        // Labels are always drawn below the plot, while MPAndroidChart puts the x axis on top
        // unless its position is changed.
        paint.setColor(xAxis.getTextColor());
        paint.setTextAlign(Paint.Align.CENTER);
        // the step is the granularity times 1, 2 or 5 times a power of ten, wide enough for about X_LABEL_COUNT labels
        float unit = Math.max(1, xAxis.getGranularity());
        float n = Math.max(1, (float) Math.ceil(shownRange() / (X_LABEL_COUNT * unit) - 1e-3f));
        float power = (float) Math.pow(10, Math.floor(Math.log10(n)));
        float step = unit * (n <= power ? power : n <= 2 * power ? 2 * power : n <= 5 * power ? 5 * power : 10 * power);
        for (float x = (float) Math.ceil(start() / step) * step; x <= start() + shownRange() + 1e-3f; x += step) {
            canvas.drawText(xAxis.getLabel(x), toX(x), plot.bottom + 14 * density, paint);
        }
        if (description.isEnabled() && !description.getText().isEmpty()) {
            paint.setColor(description.getTextColor());
            paint.setTextSize(description.getTextSize() * density);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), Float.isNaN(description.getX()) ? plot.right : description.getX(),
                    Float.isNaN(description.getY()) ? plot.bottom - 4 * density : description.getY(), paint);
            paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || data.getEntryCount() == 0 || plot.width() <= 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragged |= Math.abs(event.getX() - downX) > 8 * getResources().getDisplayMetrics().density;
                if (dragged) {
                    // A drag moves the view by exactly the finger's travel and stops when the
                    // finger lifts, while MPAndroidChart's drag goes on with deceleration.
                    scrollToX(start() - (event.getX() - lastX) / plot.width() * shownRange());
                    lastX = event.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    select(start() + (event.getX() - plot.left) / plot.width() * shownRange());
                }
                return true;
            default:
                return false;
        }
    }

    private void select(float x) {
        Entry best = null;
        int bestSet = -1;
        List<? extends DataSet<? extends Entry>> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            for (Entry e : sets.get(i).getValues()) {
                if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) {
                    best = e;
                    bestSet = i;
                }
            }
        }
        // A second tap on the chosen entry keeps it chosen and reports it again, while
        // MPAndroidChart instead clears the highlight and calls onNothingSelected.
        highlighted = best;
        invalidate();
        if (listener != null) {
            if (best == null) {
                listener.onNothingSelected();
            } else {
                listener.onValueSelected(best, new Highlight(best.getX(), best.getY(), bestSet));
            }
        }
    }
}

/*
 * Draws a track with a filled part and a round thumb for a value from 0 to 500, and writes the
 * description above the thumb. Touches and setValue both clamp the value, redraw, and report to
 * the listener with the same number as left and right value. The track runs from one thumb radius
 * in from the left edge to one radius in from the right, so 0 sits at the left end and 500 at the
 * right.
 */
package com.yx.framework.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenvotec.elecvehicle.R;

/**
 * Slider for a value from 0 to 500 (hundredths of a km) with a description drawn above its thumb. Dragging
 * reports the value to the listener with isFromUser true, setValue with false.
 */
public class RxSeekBar extends View {

    /**
     * Told the value (as both left and right value) whenever it changes.
     */
    public interface OnProgressChangedListener {
        void onProgressChanged(RxSeekBar seekBar, float leftValue, float rightValue, boolean isFromUser);
    }

    /**
     * The top of the range, and also the divisor that maps the value to a track position.
     */
    private static final float MAX = 500;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float value;
    private String description = "";
    private OnProgressChangedListener listener;

    public RxSeekBar(Context context) {
        this(context, null);
    }

    public RxSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 sp text, centred on the x given to drawText.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setValue(float value) {
        // Clamped: -5 becomes 0 and 600 becomes 500. The listener is called even when the value
        // does not change.
        this.value = Math.max(0, Math.min(MAX, value));
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, this.value, this.value, false);
        }
    }

    public void setProgressDescription(String description) {
        this.description = description;
        invalidate();
    }

    public void setOnRangeChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    private float radius() {
        // The thumb radius is a sixth of the height: at the default 60 dp, it is 10 dp.
        return getHeight() / 6f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With the width at or below two radii, the track length used as the divisor below would
        // be zero or negative, so the touch is not taken.
        if (!isEnabled() || getWidth() <= 2 * radius()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float r = radius();
            // Example: width 220, radius 10 and x = 65 give (65 - 10) / 200 = 0.275, times 500 =
            // 137.5, rounded to 138. Touches left or right of the track clamp to 0 or 500.
            value = Math.round(Math.max(0, Math.min(1, (event.getX() - r) / (getWidth() - 2 * r))) * MAX);
            invalidate();
            if (listener != null) {
                listener.onProgressChanged(this, value, value, true);
            }
            return true;
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (60 * getResources().getDisplayMetrics().density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        // The track sits two thirds down, which leaves the upper part for the description.
        float y = getHeight() * 2 / 3f;
        float x = r + (getWidth() - 2 * r) * value / MAX;
        paint.setStrokeWidth(r / 2);
        paint.setColor(getResources().getColor(R.color.framework_switch_off));
        canvas.drawLine(r, y, getWidth() - r, y, paint);
        paint.setColor(getResources().getColor(R.color.framework_switch_on));
        canvas.drawLine(r, y, x, y, paint);
        canvas.drawCircle(x, y, r, paint);
        paint.setColor(getResources().getColor(R.color.framework_text));
        // The text centre is kept at least half its width from the left edge, so small values do
        // not cut it off. The baseline is two radii above the track.
        canvas.drawText(description, Math.max(x, paint.measureText(description) / 2), y - 2 * r, paint);
    }
}

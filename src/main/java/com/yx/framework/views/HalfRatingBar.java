/*
 * Draws five stars for a score held in half steps. setStar clamps and rounds the score and asks
 * for a redraw. onDraw builds one star path sized to the view, then for each star paints it in the
 * off colour, clips it to the filled fraction and paints it again in the on colour.
 */
package com.yx.framework.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.zenvotec.elecvehicle.R;

/**
 * Five stars showing a score from 0 to 5 in half stars.
 */
public class HalfRatingBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float stars;

    public HalfRatingBar(Context context) {
        super(context);
    }

    public HalfRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the score rounded down to a half star.
     */
    public void setStar(float score) {
        // Example: 3.7 becomes floor(7.4) / 2 = 3.5; -1 becomes 0 and 9 becomes 5.
        stars = Math.max(0, Math.min(5, (float) Math.floor(score * 2) / 2));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 16 dp per star, five across and one high, unless the parent fixes the size.
        setMeasuredDimension(resolveSize((int) (5 * 16 * density), widthMeasureSpec),
                resolveSize((int) (16 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The star edge is the smaller of the height and a fifth of the width, so all five stars
        // fit.
        float size = Math.min(getHeight(), getWidth() / 5f);
        star.reset();
        for (int i = 0; i < 10; i++) {
            // Ten points in 36° steps, starting straight up at -90°, alternate between the outer
            // radius size/2 and the inner radius size/5.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? size / 2 : size / 5;
            float px = size / 2 + (float) (r * Math.cos(angle));
            float py = size / 2 + (float) (r * Math.sin(angle));
            if (i == 0) {
                star.moveTo(px, py);
            } else {
                star.lineTo(px, py);
            }
        }
        star.close();
        for (int i = 0; i < 5; i++) {
            // restore undoes both the translate and the clip, so each star starts again from the
            // canvas origin.
            canvas.save();
            canvas.translate(i * size, 0);
            paint.setColor(getResources().getColor(R.color.framework_star_off));
            canvas.drawPath(star, paint);
            // With 3.5 stars, star 3 gets 0.5 and is clipped to its left half, and star 4 gets
            // -0.5 and stays in the off colour only.
            float filled = Math.min(1, stars - i);
            if (filled > 0) {
                canvas.clipRect(0, 0, size * filled, size);
                paint.setColor(getResources().getColor(R.color.framework_star_on));
                canvas.drawPath(star, paint);
            }
            canvas.restore();
        }
    }
}

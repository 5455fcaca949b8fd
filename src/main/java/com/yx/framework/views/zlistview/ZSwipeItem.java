/*
 * Slides its last child with setTranslationX between 0 and minus the width of its first child.
 * onInterceptTouchEvent takes the gesture at once when the row is closed, but when it is open only
 * after a move past touch slop. onTouchEvent then drags, and on release snaps to open or closed at
 * the halfway mark. downX and startOffset are set on ACTION_DOWN and shared by both handlers.
 */
package com.yx.framework.views.zlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.FrameLayout;

/**
 * List row that a swipe to the left opens: its last child (the row) slides aside and shows its first child (the
 * actions, laid out at the right edge) behind it. Swiped more than halfway it stays open until close(). A tap on
 * the closed row is its list's item click.
 */
public class ZSwipeItem extends FrameLayout {

    /**
     * Distance in pixels a finger must move before the gesture counts as a drag rather than a tap.
     */
    private final int touchSlop;
    private float downX;
    private float startOffset;
    private boolean dragging;

    public ZSwipeItem(Context context) {
        this(context, null);
    }

    public ZSwipeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View surface() {
        // The last child is drawn on top, so it is the sliding row.
        return getChildAt(getChildCount() - 1);
    }

    private float menuWidth() {
        // Zero with fewer than two children, so open leaves a lone child in place.
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    public void open() {
        surface().setTranslationX(-menuWidth());
    }

    public void close() {
        if (getChildCount() > 0) {
            surface().setTranslationX(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            startOffset = surface().getTranslationX();
            dragging = false;
            // closed, the actions lie hidden behind the row: the row takes the touch
            return startOffset == 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
            // Stops the list from taking the gesture over as a scroll once the row is being
            // dragged.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // While open, the children keep taps; the gesture is taken only after a move beyond slop.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startOffset = surface().getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The offset follows the finger from where the drag began, kept between minus the
                // menu width and 0. With a 120 px menu, a closed row pulled 50 px left sits at
                // -50, and pulled 200 px left it sits at -120.
                surface().setTranslationX(Math.max(-menuWidth(), Math.min(0, startOffset + ev.getX() - downX)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Movement within touch slop between down and up counts as a tap; ACTION_CANCEL
                // never clicks.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && startOffset == 0
                        && Math.abs(ev.getX() - downX) <= touchSlop && getParent() instanceof AdapterView) {
                    // a tap on a closed row is the list's item click
                    AdapterView<?> list = (AdapterView<?>) getParent();
                    int position = list.getPositionForView(this);
                    list.performItemClick(this, position, list.getItemIdAtPosition(position));
                }
                dragging = false;
                // Snaps at half the menu width: with 120 px, a release at -70 opens and a release
                // at -50 closes.
                if (surface().getTranslationX() < -menuWidth() / 2) {
                    open();
                } else {
                    close();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}

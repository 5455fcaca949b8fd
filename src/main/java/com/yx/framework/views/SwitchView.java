/*
 * Draws a pill-shaped track in the on or off colour with a knob at the matching end. A click goes
 * through performClick: with no listener it flips opened itself; otherwise it only calls
 * toggleToOn or toggleToOff, and the drawn state changes when someone calls setOpened. The
 * listener's defaults pass toggleToOn to onOpened and toggleToOff to onClosed, while
 * OnSwitchListener sends the toggles to onSwitchOn and onSwitchOff instead.
 */
package com.yx.framework.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zenvotec.elecvehicle.R;

/**
 * On/off switch. A click asks the listener to switch on or off (toggleToOn/toggleToOff, which by default hand on
 * to onOpened/onClosed); the switch itself changes only through setOpened, so a listener may refuse. Without a
 * listener a click switches it at once.
 */
public class SwitchView extends View {

    /**
     * Asked to switch the view on or off; its callers implement either pair of methods.
     */
    public interface OnStateChangedListener {
        /**
         * Because of this default, an implementer who overrides only onOpened is still called on a
         * click that switches on.
         */
        default void toggleToOn(SwitchView view) {
            onOpened(view);
        }

        default void toggleToOff(SwitchView view) {
            onClosed(view);
        }

        default void onOpened(SwitchView view) {
        }

        default void onClosed(SwitchView view) {
        }
    }

    /**
     * The same listener under the names onSwitchOn and onSwitchOff.
     */
    public interface OnSwitchListener extends OnStateChangedListener {
        void onSwitchOn(SwitchView view);

        void onSwitchOff(SwitchView view);

        /**
         * With these overrides, an OnSwitchListener's onOpened and onClosed run only if it calls
         * them itself.
         */
        @Override
        default void toggleToOn(SwitchView view) {
            onSwitchOn(view);
        }

        @Override
        default void toggleToOff(SwitchView view) {
            onSwitchOff(view);
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean opened;
    private OnStateChangedListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable, so taps reach performClick.
        setClickable(true);
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        // Calls no listener, so calling it from inside toggleToOn or toggleToOff does not loop.
        this.opened = opened;
        invalidate();
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        if (listener == null) {
            setOpened(!opened);
        } else if (opened) {
            listener.toggleToOff(this);
        } else {
            listener.toggleToOn(this);
        }
        // super.performClick still runs, so a click listener set with setOnClickListener is called
        // too, and its result is returned.
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Defaults to 52 × 30 dp unless the parent fixes the size.
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        rect.set(0, 0, w, h);
        paint.setColor(getResources().getColor(opened ? R.color.framework_switch_on : R.color.framework_switch_off));
        // A disabled switch draws its track half transparent. The next setColor sets alpha again
        // from the colour, so the knob is not faded.
        paint.setAlpha(isEnabled() ? 255 : 128);
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(getResources().getColor(R.color.framework_switch_knob));
        // The knob radius is half the height less 3 px, centred h/2 from the chosen end. For a
        // height of 30 px, that is radius 12 at x = 15 when off, or at w - 15 when on.
        canvas.drawCircle(opened ? w - h / 2 : h / 2, h / 2, h / 2 - 3, paint);
    }
}

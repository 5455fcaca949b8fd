/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, under the shortened names the app imports), which no registry here serves: a layout around one scrolling
 * view. Pulled down while that view is at its top, it refreshes; pulled up at its bottom, it loads more: pulled far
 * enough and let go, the view stays moved aside with a status text in the gap and the listener is told, until
 * h() (refresh) or b() (load more) ends it.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d;

public class SmartRefreshLayout extends FrameLayout implements j {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private final float trigger;
    private d refreshListener;
    private b_2 loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean refreshAllowed = true;
    private boolean loadMoreEnabled = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private int direction;
    private float offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = 60 * getResources().getDisplayMetrics().density;
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(0xFF888888);
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean canScroll(int dir) {
        return content() != null && content().canScrollVertically(dir);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || loading) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            direction = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && refreshEnabled && refreshAllowed && !canScroll(-1)) {
                direction = 1;
            } else if (dy < -touchSlop && loadMoreEnabled && !noMoreData && !canScroll(1)) {
                direction = -1;
            }
        }
        return direction != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (direction == 0 && !onInterceptTouchEvent(ev)) {
                    return true;
                }
                move(direction > 0 ? Math.max(0, (ev.getY() - downY) / 2) : Math.min(0, (ev.getY() - downY) / 2));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (direction > 0 && offset >= trigger) {
                    refreshing = true;
                    move(trigger);
                    if (refreshListener != null) {
                        refreshListener.b(this);
                    }
                } else if (direction < 0 && -offset >= trigger) {
                    loading = true;
                    move(-trigger);
                    if (loadMoreListener != null) {
                        loadMoreListener.a(this);
                    }
                } else {
                    move(0);
                }
                direction = 0;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /**
     * Sets the content's offset at once, so a release, or the end of a refresh or load, snaps it
     * back with no animation; the library animates it back.
     */
    private void move(float y) {
        offset = y;
        if (content() != null) {
            content().setTranslationY(y);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (offset > 0) {
            canvas.drawText(refreshing ? "正在刷新..." : offset >= trigger ? "释放立即刷新" : "下拉可以刷新",
                    getWidth() / 2f, offset / 2, paint);
        } else if (offset < 0) {
            canvas.drawText(loading ? "正在加载..." : -offset >= trigger ? "释放立即加载" : "上拉加载更多",
                    getWidth() / 2f, getHeight() + offset / 2, paint);
        }
    }

    @Override
    public void a(d listener) {
        refreshListener = listener;
    }

    @Override
    public void a(b_2 listener) {
        loadMoreListener = listener;
    }

    @Override
    public void a(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    @Override
    public void b() {
        if (loading) {
            loading = false;
            move(0);
        }
    }

    @Override
    public void h() {
        if (refreshing) {
            refreshing = false;
            move(0);
        }
    }

    @Override
    public void h(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    @Override
    public void s(boolean enabled) {
        refreshEnabled = enabled;
    }

    @Override
    public void r(boolean enabled) {
        refreshAllowed = enabled;
    }
}

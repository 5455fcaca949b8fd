/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, under the shortened names the app imports), which no registry here serves: the refresh layout as its
 * listeners see it (RefreshLayout).
 */
package com.scwang.smartrefresh.layout.a;

import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d;

/**
 * Every method here returns void, whereas the library's RefreshLayout returns the layout itself
 * from these calls so that they can be chained.
 */
public interface j {

    /**
     * Sets the listener told on a pull down (refresh).
     */
    void a(d listener);

    /**
     * Sets the listener told on a pull up (load more).
     */
    void a(b_2 listener);

    /**
     * Sets whether all data is loaded; a pull up then loads nothing more.
     */
    void a(boolean noMoreData);

    /**
     * Ends loading more.
     */
    void b();

    /**
     * Ends refreshing.
     */
    void h();

    /**
     * Turns loading more on or off.
     */
    void h(boolean enabled);

    /**
     * Turns refreshing on or off (together with r).
     */
    void s(boolean enabled);

    /**
     * Turns refreshing on or off (together with s), e.g. only while the list is at its top.
     */
    void r(boolean enabled);
}

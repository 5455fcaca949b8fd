/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, under the shortened names the app imports), which no registry here serves: told when the user pulled up
 * to load more (OnLoadMoreListener.onLoadMore).
 */
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.j;

public interface b_2 {
    void a(j refreshLayout);
}

/*
 * When the refresh layout calls b, this sets the page-message activity's loadingMore flag and then
 * calls loadNotices(false). The flag is set first so loadNotices sees it when it runs.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.d;

class PageMessageRefreshListener implements d {
    final PageMessageActivity activity;

    PageMessageRefreshListener(PageMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(@NonNull j refreshLayout) {

        activity.loadingMore = true;
        activity.loadNotices(false);
    }
}

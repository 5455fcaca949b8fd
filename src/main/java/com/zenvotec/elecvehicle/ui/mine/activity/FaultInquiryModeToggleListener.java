/*
 * Toggles the fault inquiry screen between a month view and an open-ended query view, using the
 * activity's useFullQuery flag as the current mode. Each tap rewrites shared fields on
 * FaultInquiryActivity, clears the loaded faults, scrolls to the top and calls requestFaultList.
 * The fields must therefore be set before that request reads them. Leaving full query also
 * installs a MonthPickerClickListener on the title line.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import com.zenvotec.elecvehicle.R;
import com.yx.framework.views.ViewClickHandler;
import app.util.TimeUtils;

/**
 * Description:  切换月模式和查询模式
 */

class FaultInquiryModeToggleListener extends ViewClickHandler {
    final FaultInquiryActivity activity;
    
    FaultInquiryModeToggleListener(FaultInquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {

        // 月模式
        if(activity.useFullQuery) {
            activity.lineTitle.setClickable(true);
            activity.mTitleDownArrow.setVisibility(View.VISIBLE);
            activity.faultList.clear();
            activity.mRefreshLayout.h( false);// 关闭上拉加载功能
            activity.mRefreshLayout.s(false);// 关闭下拉刷新功能
            activity.useFullQuery = false;
            // The title, pickedTime and currentMonth all come from the first seven characters of
            // the current time string, so they name the same month.
            activity.mTitle.setText(TimeUtils.getCurrentTime().substring(0, 7));
            activity.pickedTime = TimeUtils.parseMonth(TimeUtils.getCurrentTime().substring(0, 7));
            activity.currentMonth = TimeUtils.getCurrentTime().substring(0, 7);
            activity.mListView.setSelection(0);
            // This request reuses startTime and endTime as they stand; only the other branch
            // resets them.
            activity.requestFaultList(activity.startTime,activity.endTime);
            activity.mButtonRight.setBackgroundResource(R.drawable.icon_list_page);
            activity.lineTitle.setOnClickListener(new MonthPickerClickListener(
                    FaultInquiryModeToggleListener.this));
        }
        // 查询模式
        else {
            activity.lineTitle.setClickable(false);
            activity.mTitleDownArrow.setVisibility(View.GONE);
            activity.faultList.clear();
            // Paging restarts at zero, with an empty start time and now as the end, before the
            // request below reads these fields.
            activity.pageIndex = 0;
            activity.startTime = "";
            activity.pullRefresh = false;
            activity.endTime = TimeUtils.getCurrentTime();
            activity.mRefreshLayout.h(true);// 开启上拉加载功能
            activity.mRefreshLayout.s(true);// 开启下拉刷新功能

            activity.useFullQuery = true;
            activity.mTitle.setText("故障查询");
            activity.mButtonRight.setText("");
            activity.mButtonRight.setBackgroundResource(R.drawable.icon_date_month);
            activity.mTitle.setClickable(false);

            activity.mListView.setSelection(0);
            activity.requestFaultList(activity.startTime,activity.endTime);
        }
    }
}

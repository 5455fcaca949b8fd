/*
 * Passes ButterKnife-debounced clicks on a notice setting view to
 * NoticeSettingActivity.onViewClicked.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NoticeSettingSecondClickListener extends DebouncingOnClickListener {
    final NoticeSettingActivity_ViewBinding binding;
    final NoticeSettingActivity activity;
    
    NoticeSettingSecondClickListener(NoticeSettingActivity_ViewBinding binding, NoticeSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked View is handed over so the activity can tell which control was hit.
        activity.onViewClicked(view);
    }
}

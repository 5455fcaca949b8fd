/*
 * Passes a click on the bound view to the search activity's finish handler. The debouncing base
 * class ignores rapid repeat clicks, so one burst gives one call.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FinishClickListener extends DebouncingOnClickListener {
    final POISearchResultActivity_ViewBinding binding;
    final POISearchResultActivity activity;

    FinishClickListener(POISearchResultActivity_ViewBinding binding, POISearchResultActivity activity){
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onFinishClickListener(view);
    }
}

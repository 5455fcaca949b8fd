/*
 * Forwards a debounced click on the bound confirm view to the choose-point activity's
 * onSureTextClickListener, with DebouncingOnClickListener filtering rapid repeat taps.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChoosePointSureClickListener extends DebouncingOnClickListener {
    final ChoosePointMapActivity_ViewBinding binding;
    final ChoosePointMapActivity activity;

    ChoosePointSureClickListener(ChoosePointMapActivity_ViewBinding binding, ChoosePointMapActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onSureTextClickListener();
    }
}

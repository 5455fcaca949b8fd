/*
 * Debounced back handler with two constructors. Given a plain activity it finishes that activity.
 * Given the network-detail binding, it calls that activity's back method instead.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.app.Activity;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Back button: finishes PersonalInfoActivity or VehicleInfoActivity, and calls
 * NetWorksDetailActivity.back() for that screen's binding.
 */
class BackClickListener extends DebouncingOnClickListener {
    final Activity activity;
    final NetWorksDetailActivity target;

    BackClickListener(Activity activity) {
        this.activity = activity;
        this.target = null;
    }

    BackClickListener(NetWorksDetailActivity_ViewBinding binding, NetWorksDetailActivity target) {
        this.activity = target;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // Only the second constructor sets target, so a null target means the plain-finish case.
        if (target != null) {
            target.back();
        } else {
            activity.finish();
        }
    }
}

/*
 * Closes the point-picking map screen when its back view is clicked, by calling finish on the
 * activity given at construction.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.view.View;

import com.yx.framework.views.ViewClickHandler;

class ChoosePointBackClickListener extends ViewClickHandler {
    final ChoosePointMapActivity activity;

    ChoosePointBackClickListener(ChoosePointMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

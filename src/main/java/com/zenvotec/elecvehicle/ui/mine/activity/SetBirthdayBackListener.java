/*
 * Back handler for the birthday screen that closes it by calling finish on the activity it was
 * built with.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ViewClickHandler;

class SetBirthdayBackListener extends ViewClickHandler {
    
    final SetBirthdayActivity activity;
    
    SetBirthdayBackListener(SetBirthdayActivity activity) {
        
        this.activity = activity;
    }
    
    @Override
    public void onViewClick(View view) {
        
        activity.finish();
    }
}

/*
 * Back handler for the SIM change screen that dismisses the soft keyboard for mButtonLeft's window
 * and then finishes the activity.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.yx.framework.views.ViewClickHandler;

class ChangeSimBackListener extends ViewClickHandler {
    
    final ChangeSimActivity activity;
    
    ChangeSimBackListener(ChangeSimActivity activity) {
        
        this.activity = activity;
    }
    
    @Override
    public void onViewClick(View view) {
        
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        
        // HIDE_NOT_ALWAYS hides the keyboard unless it was opened with SHOW_FORCED; this is done
        // before finish so the token's view is still attached.
        imm.hideSoftInputFromWindow(activity.mButtonLeft.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        
        activity.finish();
    }
}

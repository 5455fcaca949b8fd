/*
 * Cancel callback for a confirm dialog on the mine fragment that resumes the host tab activity's
 * current fragment and then calls the fragment's own onResume. fragment.activity must be a
 * MainTabFragementActivity, or the cast throws ClassCastException.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import com.zenvotec.elecvehicle.ui.MainTabFragementActivity;
import com.yx.framework.views.ConfirmDialog;

class MyFragementRefreshCallback implements ConfirmDialog.CancelListener {
    
    final MyFragement fragment;
    
    MyFragementRefreshCallback(MyFragement fragment) {
        
        this.fragment = fragment;
    }
    
    @Override
    public void onCancel() {
        
        ((MainTabFragementActivity) fragment.activity).resumeCurrentFragment();
        fragment.onResume();
    }
}

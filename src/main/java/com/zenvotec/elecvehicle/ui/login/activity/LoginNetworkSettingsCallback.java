/*
 * Confirm listener for a login-screen ConfirmDialog. Confirming opens the system wireless settings
 * from the login activity and then shows the login_loginactivity_please_opennet toast.
 */
package com.zenvotec.elecvehicle.ui.login.activity;

import android.content.Intent;
import android.provider.Settings;

import com.zenvotec.elecvehicle.R;
import com.yx.framework.views.ConfirmDialog;
import com.yx.framework.views.ToastUtil;

class LoginNetworkSettingsCallback implements ConfirmDialog.ConfirmListener{
    final LoginActivity activity;
    LoginNetworkSettingsCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // ACTION_WIRELESS_SETTINGS is the platform action for the system's wireless and network
        // settings screen, started here with the activity as context.
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        activity.startActivity(intent);
        new ToastUtil().show(activity, R.string.login_loginactivity_please_opennet);
    }
}

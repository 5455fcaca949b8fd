/*
 * Shows an update prompt for the VersionBean passed in the update_version_key extra and, if
 * accepted, hands the download to DownloadService. onCreate picks a forced or an optional dialog,
 * and neither can be dismissed by back press or outside touch. startDownload starts and binds the
 * service, then finishes the activity, and onDestroy unbinds it. onActivityResult resumes the flow
 * when request code 1 returns.
 */
package com.zenvotec.elecvehicle.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.model.VersionBean;
import com.zenvotec.elecvehicle.ui.main.presenter.DownloadService;
import com.yx.framework.views.ConfirmDialog;
import com.yx.framework.views.ToastUtil;
import app.util.StatusBarUtil;

public class UpdateVersionActivity extends FragmentActivity {

    VersionBean updateInfo;
    boolean forceUpdate;
    private ConfirmDialog dialog;
    private ServiceConnection serviceConnection = null;
    DownloadService.DownloadBinder binder;

    private void showForceUpdateDialog() {
        // The message is built from the bean's name and version. Confirm goes to
        // UpdateInstallCallback and cancel goes to UpdateExitCallback.
        String msg = "检测到新版本" + updateInfo.getName() + "需要强制升级，是否升级?" + "更新内容为:" + updateInfo.getVersion();
        dialog = new ConfirmDialog(this, new UpdateInstallCallback(this), new UpdateExitCallback(this), msg);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void showUpdateDialog() {
        String msg = "检测到有新版本" + updateInfo.getName() + ",是否升级?" + "更新内容为:" + updateInfo.getVersion();
        // Unlike the forced dialog, confirm goes to InstallPermissionCheck, and the title is set
        // after show.
        dialog = new ConfirmDialog(this, new InstallPermissionCheck(this), new UpdateFinishCallback(this), msg);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setTitleRes(R.string.updateactivity_title);
    }

    final void startDownload() {
        Intent intent = new Intent(UpdateVersionActivity.this, DownloadService.class);
        // From Android O, starting a service from the background needs startForegroundService, and
        // the service must then call startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
        serviceConnection = new DownloadServiceConnection(this);
        // serviceConnection is kept so that onDestroy can unbind after the finish below.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        finish();
    }

    private void initStatusBar() {
        StatusBarUtil.setStatusBarColor(this, R.color.home_statusbar_background_color);
        // setNavigationBarColor exists only from Lollipop, so older devices keep the default bar
        // colour.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.home_statusbar_background_color));
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled. On O and later, the download starts only if installing
        // unknown apps is now allowed; otherwise a toast shows and the activity closes.
        if (requestCode == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (getPackageManager().canRequestPackageInstalls()) {
                    startDownload();
                } else {
                    new ToastUtil().show(this, "安装未知应用权限未开启");
                    finish();
                }
            } else {
                startDownload();
            }
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_update_version);
        initStatusBar();
        updateInfo = (VersionBean) getIntent().getSerializableExtra("update_version_key");
        // Without update info there is nothing to show, so the activity closes at once.
        if (updateInfo == null) {
            finish();
            return;
        }
        // "1" marks a forced update
        if (updateInfo.getDownloadUrl().equals("1")) {
            forceUpdate = true;
            showForceUpdateDialog();
        } else {
            showUpdateDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is null when startDownload never ran, in which case there is nothing to unbind.
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
    }
}

/*
 * Application subclass that does its setup only in the main process. onCreate returns early in
 * push and remote processes, and in any process whose name differs from the package name.
 * Otherwise it runs the enterprise validity checks and Bluetooth setup, then fills the static
 * instance and context. It then calls initPreferences, which records the version and date, starts
 * location, creates the storage folders, loads config and starts VehConditionService.
 * startVehicleService and stopVehicleService start and stop that same service.
 */
package com.zenvotec.elecvehicle;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import app.util.ConfigLoader;
import app.util.Logger;
import app.util.FileCopyUtil;
import app.util.AppInfoUtil;
import app.util.PrefUtils;
import app.util.TimeUtils;
import app.location.LocationHelper;

import com.tencent.bugly.crashreport.CrashReport;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.zenvotec.elecvehicle.config.AppConfig;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;

import java.util.List;

import org.litepal.LitePalApplication;

public class CrmApplication extends LitePalApplication {
    private static final String TAG = CrmApplication.class.getSimpleName();
    /**
     * Both are assigned only on the main-process path of onCreate, so they stay null in other
     * processes and before onCreate runs.
     */
    private static CrmApplication instance;
    private static Context appContext;

    /**
     * Read through isDebugEnabled; VehConditionService.checkEnterpriseValidity does its check only
     * when this is true.
     */
    static boolean debugEnabled = false;

    public static CrmApplication getInstance() { return instance; }
    public static Context getAppContext() { return appContext; }
    public static boolean isDebugEnabled() { return debugEnabled; }

    /**
     * Walks up to 20 running tasks in order and returns the first top-activity class name
     * containing "com.ssi.", or null when the list is null, empty or has no match.
     */
    private String getTopActivityClassName() {
        String topActivity = null;
        ActivityManager activityManager = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfoList = activityManager.getRunningTasks(20);
        if ((runningTaskInfoList != null) && (runningTaskInfoList.size() > 0)) {
            for (int i = 0; i < runningTaskInfoList.size(); i++) {
                topActivity = runningTaskInfoList.get(i).topActivity.getClassName();
                if (topActivity.contains("com.ssi.")) {
                    return topActivity;
                }
            }
        }
        return null;
    }

    /**
     * Relies on appContext, so it needs onCreate to have finished in the main process.
     */
    public void stopConditionService() {
        stopVehicleService(appContext);
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before any class in a secondary dex is loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String processName = getCurrentProcessName(this);
        // Skips all setup in processes whose name has pushservice, remote or pushcore after its
        // first character; for example "pkg:remote" matches because lastIndexOf gives an index
        // above 0.
        if (processName != null && !TextUtils.isEmpty(processName) && (processName.lastIndexOf("pushservice") > 0 || processName.lastIndexOf("remote") > 0
                        || processName.lastIndexOf("pushcore") > 0) ) {
            return;
        } else {
            // Any other process goes on only if its name equals the package name, the default name
            // of the main process.
            if (!isMainProcess(getPackageName())) {
                return;
            }
        }
        YXProtocolAPI.checkEnterpriseValidity("ENTERPRISE_KEY_PLACEHOLDER", this, new NetworkValidityCallback(this));
        // Runs a second validity check through the common vehicle protocol API with no callback,
        // so its result is not observed here.
        com.zenvotec.commonvehicle.api.YXProtocolAPI.checkEnterpriseValidity("ENTERPRISE_KEY_PLACEHOLDER", this, null);
        YXBluetoothManager.init(this);
        // These must be set before initPreferences, which passes appContext to PrefUtils and to
        // startConditionService.
        instance = this;
        appContext = getApplicationContext();
        initPreferences();
        initLibraries();
        initOptionalModules();
        Logger.d(TAG, "CrmApplication Start");

        CrashReport.initCrashReport(getApplicationContext(), "BUGLY_APP_ID_PLACEHOLDER", false);
        // Installs a VM policy built from a fresh builder; any exception is swallowed so startup
        // still completes.
        try {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        } catch(Exception e) { }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Logger.d(TAG, "onLowMemory");
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Logger.d(TAG, "onTerminate");
    }

    /**
     * PrefUtils.init must come first, because every later read and write uses the PrefsSys store
     * it opens. The saved version and date are written only when they differ from the current
     * values. Folder creation and config loading then happen before the service starts.
     */
    private void initPreferences() {
        PrefUtils.init(appContext,"PrefsSys");
        String mCurVersion = PrefUtils.getString("version");

        LocationHelper.getInstance().start(this);
        String mNewVersion = AppConfig.getVersionName();
        if (!mCurVersion.equals(mNewVersion)) {
            PrefUtils.putString("version", mNewVersion);
        }
        String date = TimeUtils.getDate();
        if (!date.equals(PrefUtils.getString("systemdate"))) {
            PrefUtils.putString("systemdate", date);
        }

        initBaseConfig();
        ConfigLoader.getInstance().init(this);

        startConditionService(appContext);
    }

    /**
     * Matches this process's pid against the running processes; returns null when ActivityManager
     * is unavailable or no entry has that pid.
     */
    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    private void initLibraries() {
        AppInfoUtil.init(this);
    }

    public void startConditionService(Context context) {
        startVehicleService(this);
    }

    /**
     * From Android O on, a background start needs startForegroundService, and VehConditionService
     * calls startForeground in onStartCommand to keep that promise. Exceptions from that start are
     * only printed.
     */
    public void startVehicleService(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, VehConditionService.class);
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            try {
                context.startForegroundService(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            context.startService(intent);
        }
    }

    /**
     * The context argument only builds the Intent; the stop request itself goes through this
     * Application.
     */
    public void stopVehicleService(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, VehConditionService.class);
        stopService(intent);
    }

    private void initOptionalModules() {}

    public static void setDebugEnabled(boolean enabled) { debugEnabled = enabled; }


    /**
     * Logs every running process, picks the one with this pid and compares its name with the given
     * one; returns false when there is no manager, no list or no matching pid.
     */
    private boolean isMainProcess(String mainProcessName) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager == null) {return false;}
        ActivityManager.RunningAppProcessInfo myProcess = null;
        List<ActivityManager.RunningAppProcessInfo> runningProcessList = mActivityManager.getRunningAppProcesses();
        if (runningProcessList != null) {
            for (ActivityManager.RunningAppProcessInfo process : runningProcessList) {
                Logger.d("devlog", "process=" + process.processName + " pid=" + process.pid );
                if (process.pid == pid) {
                    myProcess = process;
                    break;
                }
            }
        }
        if (myProcess == null) {
            Logger.d("devlog", "Could not find running process for %d" + pid );
            return false;
        }

        return myProcess.processName.equals(mainProcessName);
    }

    /**
     * Creates the documents, image and crash folders in turn, each followed by a 777 mode change
     * through FileCopyUtil.
     */
    public void initBaseConfig() {
        //创建本地保存文件的文件夹
        FileCopyUtil.createDir(AppConfig.DOCUMENTS_DIR);
        FileCopyUtil.chmod("777",AppConfig.DOCUMENTS_DIR);

        FileCopyUtil.createDir(AppConfig.IMAGE_DIR);
        FileCopyUtil.chmod("777",AppConfig.IMAGE_DIR);

        FileCopyUtil.createDir(AppConfig.CRASH_DIR);
        FileCopyUtil.chmod("777",AppConfig.CRASH_DIR);
    }
}

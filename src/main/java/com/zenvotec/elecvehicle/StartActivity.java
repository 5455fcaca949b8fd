/*
 * Splash screen that colors the system bars and stores the server address in preferences. If the
 * last session was a virtual tourist, it clears that user's session, vehicle and home data and
 * runs a background init task. It then waits one second on a worker thread, opens
 * MainTabFragementActivity and finishes itself.
 */
package com.zenvotec.elecvehicle;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import app.util.Logger;
import app.util.PrefUtils;
import app.util.StatusBarUtil;

import com.zenvotec.elecvehicle.ui.MainTabFragementActivity;

public class StartActivity extends FragmentActivity {

    private static final String TAG = StartActivity.class.getSimpleName();
@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //要实现以下效果，先做一些必备的准备工作，首先设置window的FLAG，让window支持自己说自己的配色
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(getResources().getColor(R.color.home_statusbar_background_color));
            StatusBarUtil.setColor(this, R.color.home_statusbar_background_color);
        }
        setContentView(R.layout.start_activity);
        // The server address is rewritten on every launch, taken from the elecvehicle.server
        // system property when set and from the built-in default otherwise.
        PrefUtils.putString("ip", System.getProperty("elecvehicle.server", "https://203.0.113.1:8083/app/"));
        // After a virtual-tourist session, the login flag, user and vehicle ids, positions, plate
        // and home data are reset to empty or zero. The flag is cleared first, so this happens
        // once, and auto unlock is turned off.
        if(PrefUtils.getBoolean("virtual_tours")){//虚拟游客
            PrefUtils.putBoolean("virtual_tours", false);//不是虚拟游客
            PrefUtils.putLong("userid", 0L);
            PrefUtils.putString("currentlpn", "");
            PrefUtils.putLong("vid", 0L);
            PrefUtils.putInt("vehicle_lat", 0);
            PrefUtils.putInt("vehicle_lon", 0);
            PrefUtils.putBoolean("user_login", false);
            PrefUtils.putString("vehicle_last_time", "");
            PrefUtils.putString("home_address", "");
            PrefUtils.putString("home_lat", "0");
            PrefUtils.putString("home_lon", "0");

            startBackgroundInit();
            PrefUtils.putBoolean("auto_unlock", false);
        }
        startSplashDelay();
    }

    private void startBackgroundInit() {
        new Thread(new StartActivityTask(this)).start();
    }

    private void startSplashDelay() {
        new Thread(new DelayedStartRunnable()).start();
    }

    /**
     * Sleeps 1000 ms off the main thread, then opens the main tab screen and finishes this one. An
     * interrupt is only logged, and the switch happens at once.
     */
    private class DelayedStartRunnable implements Runnable {
        @Override
        public void run() {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                Logger.error(TAG,e.toString());
            }
            Intent intent = new Intent();
            intent.setClass(StartActivity.this, MainTabFragementActivity.class);
            startActivity(intent);
            finish();
            Logger.d(TAG,"StartThread");
        }
    }
}

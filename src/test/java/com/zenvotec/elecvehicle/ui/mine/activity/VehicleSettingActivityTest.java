/*
 * Checks the vehicle-settings screen for the vehicle named in the "vid" preference. The screen
 * loads that vehicle's guard sensor value and auto-unlock switch, the test changes both and
 * submits, and the config helper then reads the stored settings back through VehConfigApi. The
 * first test restores the original values with SetVehConfigApi at the end so that later runs start
 * from the same server state. The second test picks a vehicle the account does not own and expects
 * the submit to be refused.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import app.util.PrefUtils;

import com.yx.framework.common.BaseBean;
import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.data.SetVehConfigApi;
import com.zenvotec.elecvehicle.data.VehConfigApi;
import com.zenvotec.elecvehicle.litepal.FormVehicle;
import com.zenvotec.elecvehicle.model.VehConfigBean;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ServerSupport;

@RunWith(RobolectricTestRunner.class)
public class VehicleSettingActivityTest {

    private static VehConfigBean config(long vid) throws Exception {
        // The subscription runs asynchronously, so the value is held in a reference and polled
        // until it arrives.
        AtomicReference<VehConfigBean> config = new AtomicReference<>();
        VehConfigApi.getInstance().getVehConfig(vid).subscribe(config::set);
        ServerSupport.idleUntil(() -> config.get() != null);
        return config.get();
    }

    @Test
    public void theVehiclesSettingsLoadAndTheChangedOnesAreSubmitted() throws Exception {
        MineSupport.login("13912345678", "123456");
        PrefUtils.putLong("vid", 1003L);
        VehicleSettingActivity activity = Robolectric.buildActivity(VehicleSettingActivity.class).setup().visible().get();
        // 1003: guard sensor 1, auto-unlock on
        ServerSupport.idleUntil(() -> activity.mStAutoUnlocked.isOpened());
        assertEquals(1, activity.guardSensor);

        MineSupport.tap(activity.mStAutoUnlocked);
        assertFalse(activity.mStAutoUnlocked.isOpened());
        long t = SystemClock.uptimeMillis();
        // A single touch-down at the middle of the bar is expected to set guardSensor to 250
        // without any move or up event.
        activity.mSeekbar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN,
                activity.mSeekbar.getWidth() / 2f, activity.mSeekbar.getHeight() / 2f, 0));
        assertEquals(250, activity.guardSensor);

        // The submit button's id is spelled btn_submtit in the layout, so it is looked up by that
        // name.
        MineSupport.tap(activity.findViewById(R.id.btn_submtit));
        ServerSupport.idleUntil(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Read back from the server, so the check covers what was stored and not just the screen
        // state.
        VehConfigBean saved = config(1003L);
        assertEquals(250, saved.getGuardSensor());
        assertEquals(0, saved.getAutoUnlock());

        AtomicReference<BaseBean> restored = new AtomicReference<>();
        // Puts 1003 back to a guard sensor of 1 with auto-unlock on, matching what the test loaded
        // at the start.
        SetVehConfigApi.getInstance().setVehConfig(1003L, 1, 1).subscribe(restored::set);
        ServerSupport.idleUntil(() -> restored.get() != null);
    }

    @Test
    public void anotherVehicleChosenIsTheOneLoadedAndSubmitted() throws Exception {
        MineSupport.login("13912345678", "123456");
        PrefUtils.putLong("vid", 1003L);
        // A second stored vehicle, with only a plate number set, gives the picker an entry and
        // makes the plate row visible.
        FormVehicle other = new FormVehicle();
        other.setVid(1001L);
        other.setLpn("粤B·E1001");
        other.save();
        VehicleSettingActivity activity = Robolectric.buildActivity(VehicleSettingActivity.class).setup().visible().get();
        ServerSupport.idleUntil(() -> activity.mStAutoUnlocked.isOpened());
        assertEquals(View.VISIBLE, activity.mLayoutLpn.getVisibility());

        MineSupport.tap(activity.mTvCurrentCar);
        ListView vehicles = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_vehicle_select_list);
        // The test takes the last entry in the dialog to be the vehicle stored above.
        shadowOf(vehicles).performItemClick(vehicles.getAdapter().getCount() - 1);
        assertEquals("粤B·E1001", activity.mTvCurrentCar.getText().toString());
        // not this account's vehicle: the server refuses to give or take its settings
        MineSupport.tap(activity.findViewById(R.id.btn_submtit));
        ServerSupport.idleUntil(() -> "车辆不存在".equals(ShadowToast.getTextOfLatestToast()));
        // After a refused submit the screen stays open so the user can choose again.
        assertFalse(activity.isFinishing());
    }
}

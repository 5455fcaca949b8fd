/*
 * Checks the screen that shares vehicle 1003 with another user or edits an existing share. open
 * passes TYPE, where 0 with no user is a new share and 1 with a user is an edit, together with the
 * vehicle and the user. submit taps the button, waits for the screen to finish with RESULT_OK and
 * returns the user it hands back. shared looks the share up on the server by mobile number. Each
 * test ends with restore, which deletes or reverts the share so the server state repeats on the
 * next run.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.yx.framework.common.BaseBean;
import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.data.ShareUserApi;
import com.zenvotec.elecvehicle.litepal.FormVehUserInfo;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.responsebean.GetVehicleAckBean;
import com.zenvotec.enterprisevehicle.responsebean.UserInfo;
import com.zenvotec.enterprisevehicle.responsebean.VehicleForm;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.ServerSupport;
import standin.ServerSupport.Reply;

@RunWith(RobolectricTestRunner.class)
public class VehicleShareActivityTest {

    private static VehicleShareActivity open(int type, FormVehUserInfo user) {
        // VID is fixed to 1003, the vehicle whose shares shared() searches.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleShareActivity.class)
                .putExtra("TYPE", type).putExtra("VID", 1003L).putExtra("USERINFO", user);
        return Robolectric.buildActivity(VehicleShareActivity.class, intent).setup().get();
    }

    /** Submits and returns the user the screen hands back. */
    private static FormVehUserInfo submit(VehicleShareActivity activity) throws Exception {
        MineSupport.tap(activity.findViewById(R.id.btn_submit));
        ServerSupport.idleUntil(activity::isFinishing);
        // A successful submit finishes with RESULT_OK, and the result intent carries the user
        // under "userinfo".
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return (FormVehUserInfo) shadowOf(activity).getResultIntent().getSerializableExtra("userinfo");
    }

    private static UserInfo shared(String mobile) throws Exception {
        // Reply collects the callback result, and await returns it once the server answers.
        Reply<GetVehicleAckBean> list = new Reply<>();
        YXProtocolAPI.getAppUserVehicles(3L, list);
        for (VehicleForm vehicle : list.await().getVehicles()) {
            for (UserInfo user : vehicle.getUserInfos()) {
                // Only shares of vehicle 1003 count; the first match by mobile is returned, or
                // null when there is none.
                if (vehicle.getVid() == 1003L && user.getMobile().equals(mobile)) {
                    return user;
                }
            }
        }
        return null;
    }

    /** Puts the server's share back as it was (2 deletes, 3 changes). */
    private static void restore(int operType, String name, String mobile, String expireDate) throws Exception {
        AtomicReference<BaseBean> done = new AtomicReference<>();
        // The three rights are sent as -1 here; only operType, name, mobile and expiry carry
        // values.
        ShareUserApi.getInstance().shareUser(operType, 1003L, -1, -1, -1, name, mobile, expireDate).subscribe(done::set);
        ServerSupport.idleUntil(() -> done.get() != null);
    }

    @Test
    public void theOwnerSharesTheVehicleWithChosenRightsUntilADate() throws Exception {
        MineSupport.login("13912345678", "123456");
        VehicleShareActivity activity = open(0, null);
        activity.mNameEditView.setText("王五");
        activity.mMobileEditView.setText("13600000009");
        // Rights start switched on, so this tap turns trace off while control and location stay
        // on.
        MineSupport.tap(activity.mTraceSwitchView);
        ((RadioButton) activity.findViewById(R.id.radio_set_time)).setChecked(true);
        assertEquals(View.VISIBLE, activity.mTvSetTiem.getVisibility());
        MineSupport.tap(activity.mTvSetTiem);
        // Next year keeps the chosen expiry in the future whenever the test runs.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        MineSupport.pick(activity, year, 6, 30);
        assertEquals(year + "-06-30", activity.mTvSetTiem.getText().toString());

        FormVehUserInfo user = submit(activity);
        assertEquals("王五", user.getName());
        assertEquals(0, user.getTraceRight());
        assertEquals(year + "-06-30", user.getExpireDate());
        UserInfo onServer = shared("13600000009");
        assertEquals("王五", onServer.getName());
        assertEquals(1, onServer.getControlRight());
        assertEquals(0, onServer.getTraceRight());
        assertEquals(1, onServer.getRealLocRight());
        assertEquals(year + "-06-30", onServer.getExpireDate());
        // Deletes the new share so the next run can create it again.
        restore(2, "", "13600000009", "");
    }

    @Test
    public void anEditSendsOnlyWhatChangedAndLongTermClearsTheExpiry() throws Exception {
        MineSupport.login("13912345678", "123456");
        VehicleShareActivity empty = open(0, null);
        // Validation checks the name before the mobile, so each missing field gives its own toast
        // and the screen stays open.
        MineSupport.tap(empty.findViewById(R.id.btn_submit));
        assertEquals("请填写共享人名称", ShadowToast.getTextOfLatestToast());
        empty.mNameEditView.setText("赵六");
        MineSupport.tap(empty.findViewById(R.id.btn_submit));
        assertEquals("请填写共享人手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isFinishing());

        // 13712345678 shares 1003 with control and trace, not location, until 12-31
        FormVehUserInfo user = new FormVehUserInfo();
        user.setMobile("13712345678");
        user.setName("李华");
        user.setControlRight(1);
        user.setTraceRight(1);
        // The current expiry is read from the server so that restore can put it back.
        String expiry = shared("13712345678").getExpireDate();
        user.setExpireDate(expiry);
        VehicleShareActivity edit = open(1, user);
        // The mobile identifies the share being edited, so it cannot be changed.
        assertFalse(edit.mMobileEditView.isEnabled());
        // The passed user has no location right, so that switch opens off.
        assertFalse(edit.mLocationSwitchView.isOpened());
        edit.mNameEditView.setText("李华华");
        ((RadioButton) edit.findViewById(R.id.radio_long_time)).setChecked(true);
        FormVehUserInfo changed = submit(edit);
        assertEquals("", changed.getExpireDate());
        assertEquals(1, changed.getControlRight());
        UserInfo onServer = shared("13712345678");
        assertEquals("李华华", onServer.getName());
        // Rights the edit did not touch keep their earlier values on the server.
        assertEquals(1, onServer.getTraceRight());
        assertEquals(0, onServer.getRealLocRight());
        assertEquals("", onServer.getExpireDate());
        // Reverts the name and expiry so the next run finds the share as it was.
        restore(3, "李华", "13712345678", expiry);
    }
}

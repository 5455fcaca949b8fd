/*
 * Drives the control-password keypad screens against a local server and checks what they leave in
 * prefs and on the server. A keypad started with CONTROLLER_KEY 1 passes the typed digits to the
 * confirm screen, which on a match saves them under controller_veh_pwd and on the server, while
 * keys 0 and 2 compare the typed digits with the stored value. setUp starts the server, logs in
 * and clears the stored password, so every test begins with none. The settings screen's
 * password-free switch is read back through getPersonInfo to see what the server kept, including
 * after the session has been taken over by another login.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.zenvotec.elecvehicle.ui.mine.activity.MineTestSupport.click;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.util.PrefUtils;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.responsebean.GetPersonInfoAckBean;
import com.zenvotec.enterprisevehicle.util.PasswordEncryptor;
import com.yx.framework.views.SwitchView;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.ServerSupport;
import standin.ServerSupport.Reply;

/**
 * The control password: set on one keypad, confirmed on the second and saved on the server;
 * checked locally later; the password-free switch and the way back to the keypad.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlPasswordTest {

    @Before
    public void setUp() throws Exception {
        // The server has to be up first, because the login that follows talks to it.
        ServerSupport.start();
        MineTestSupport.login("13712345678", "123456");
        // An empty stored password makes each test start as an account that has never set one.
        PrefUtils.putString("controller_veh_pwd", "");
    }

    private static void type(Activity keypad, String digits) {
        // The array index equals the digit, so c - '0' turns '0'..'9' into the matching key; any
        // other character would index outside the array and throw.
        int[] keys = {R.id.rlyt_zero, R.id.rlyt_one, R.id.rlyt_two, R.id.rlyt_three, R.id.rlyt_four,
                R.id.rlyt_five, R.id.rlyt_six, R.id.rlyt_seven, R.id.rlyt_eight, R.id.rlyt_nine};
        for (char c : digits.toCharArray()) {
            // The screens act on their own once the last digit of a four-digit entry is clicked,
            // so nothing else needs pressing.
            keypad.findViewById(keys[c - '0']).performClick();
        }
    }

    private static Intent keypad(int key) {
        // The tests use 1 to set a new password, 0 to check it before the settings and 2 to check
        // it before controlling the vehicle.
        return new Intent().putExtra("CONTROLLER_KEY", key);
    }

    @Test
    public void newPasswordIsTypedTwiceAndSaved() throws Exception {
        ControllerVehPwdActivity first = Robolectric.buildActivity(ControllerVehPwdActivity.class,
                keypad(1)).setup().get();
        type(first, "2580");
        // In mode 1 the keypad saves nothing itself: it hands the digits to the confirm screen in
        // CONTROLLER_PWD and finishes.
        Intent again = shadowOf(first).getNextStartedActivity();
        assertEquals(ControllerVehPwdAgainActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("2580", again.getStringExtra("CONTROLLER_PWD"));
        assertTrue(first.isFinishing());

        ControllerVehPwdAgainActivity second = Robolectric.buildActivity(ControllerVehPwdAgainActivity.class, again).setup().get();
        // "2581" differs from "2580" in its last digit, which is enough for the confirm screen to
        // refuse it.
        type(second, "2581");
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        // Retry empties the entry, so the next four digits are compared from the start.
        click(second.findViewById(R.id.tv_retry));
        type(second, "2580");
        // Saving goes through the server asynchronously, so the test waits for the screen to
        // finish instead of checking at once.
        ServerSupport.idleUntil(second::isFinishing);
        assertEquals("控车密码设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2580", PrefUtils.getString("controller_veh_pwd"));
        // the first password leads on to its settings
        assertEquals(ControllerVehPwdChangeActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());

        // Reading the profile back shows that the password reached the server and not only the
        // local prefs.
        Reply<GetPersonInfoAckBean> info = new Reply<>();
        YXProtocolAPI.getPersonInfo(PrefUtils.getLong("userid", 0L), info);
        assertEquals("2580", info.await().getControlPassword());
    }

    @Test
    public void storedPasswordIsCheckedBeforeSettingsOrControl() throws Exception {
        // The stored value alone is what the keypad compares against, so the check needs no server
        // call.
        PrefUtils.putString("controller_veh_pwd", "1357");
        ControllerVehPwdActivity verify = Robolectric.buildActivity(ControllerVehPwdActivity.class, keypad(0)).setup().get();
        type(verify, "1358");
        assertEquals("密码输入错误!", ShadowToast.getTextOfLatestToast());
        // A wrong entry only shows the error toast; the screen stays open for another try.
        assertFalse(verify.isFinishing());
        // Delete drops the last digit of "1358", leaving "135", and typing 7 makes "1357", the
        // stored value.
        click(verify.findViewById(R.id.tv_delete));
        type(verify, "7");
        assertEquals(ControllerVehPwdChangeActivity.class.getName(),
                shadowOf(verify).getNextStartedActivity().getComponent().getClassName());

        ControllerVehPwdActivity control = Robolectric.buildActivity(ControllerVehPwdActivity.class, keypad(2)).setup().get();
        type(control, "1357");
        // In control mode a match returns result code 100 to the caller and closes the keypad
        // rather than opening the settings.
        assertEquals(100, shadowOf(control).getResultCode());
        assertTrue(control.isFinishing());
    }

    @Test
    public void passwordFreeSwitchFollowsTheServer() throws Exception {
        // The switch starts off locally, so one click should turn it on.
        PrefUtils.putBoolean("controller_veh_pwd_with", false);
        ControllerVehPwdChangeActivity settings = Robolectric.buildActivity(ControllerVehPwdChangeActivity.class).setup().get();
        SwitchView free = settings.findViewById(R.id.st_controller_iswithou_pwd);
        free.performClick();
        // The switch opens only after the server has accepted the change, hence the wait on
        // isOpened.
        ServerSupport.idleUntil(free::isOpened);
        assertTrue(PrefUtils.getBoolean("controller_veh_pwd_with"));
        Reply<GetPersonInfoAckBean> info = new Reply<>();
        YXProtocolAPI.getPersonInfo(PrefUtils.getLong("userid", 0L), info);
        // The server keeps the choice as withoutPassword 1.
        assertEquals(1, info.await().getWithoutPassword());

        // a session ended elsewhere: the switch stays as it was
        String body = "{\"userMobile\":\"13712345678\",\"passWord\":\"" + PasswordEncryptor.md5("123456") + "\"}";
        // A second login on the same account from another client, with the password passed through
        // PasswordEncryptor.md5, leaves the app holding a token the server no longer accepts;
        // close() releases the response.
        new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("elecvehicle.server") + "login.do")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute().close();
        free.performClick();
        // Any toast means the rejected request has come back, and by then the switch must not have
        // moved.
        ServerSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(free.isOpened());

        click(settings.findViewById(R.id.btn_change_pwd));
        Intent keypad = shadowOf(settings).getNextStartedActivity();
        assertEquals(ControllerVehPwdActivity.class.getName(), keypad.getComponent().getClassName());
        // The change-password button reopens the keypad in mode 1, the same mode as setting a new
        // password.
        assertEquals(1, keypad.getIntExtra("CONTROLLER_KEY", 0));
    }
}

/*
 * Tests ChangePasswordActivity and the flow from BindPhoneActivity to ChangeSimActivity against
 * ServerSupport, each on a fresh account from MineTestSupport so the changes touch no other test's
 * login. Checks that need no server show their toast at once. Server rejections arrive
 * asynchronously and are awaited with idleUntil. Each success is confirmed by logging in again
 * through YXProtocolAPI with the new password or number and expecting rc 0.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import static com.zenvotec.elecvehicle.ui.mine.activity.MineTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.util.PrefUtils;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.ServerSupport;
import standin.ServerSupport.Reply;
import standin.StandInServer;

/**
 * Changing the login password and the bound phone number, each on an account of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    @Before
    public void setUp() throws Exception {
        // Starts the server before each test, since every screen here talks to it.
        ServerSupport.start();
    }

    /**
     * Sets all three fields and taps submit. Validation that needs no server answers immediately
     * with a toast; otherwise the request goes out and the outcome arrives later.
     */
    private static void fill(ChangePasswordActivity screen, String old, String fresh, String again) {
        ((EditText) screen.findViewById(R.id.edt_original_password)).setText(old);
        ((EditText) screen.findViewById(R.id.edt_chang_password)).setText(fresh);
        ((EditText) screen.findViewById(R.id.edt_chang_password1)).setText(again);
        click(screen.findViewById(R.id.btn_changepassword));
    }

    @Test
    public void passwordChangesOnlyWithTheOldOneAndAMatchingNewOne() throws Exception {
        // freshAccount leaves the session on the new account, which is what these screens act on.
        String mobile = MineTestSupport.freshAccount("first1");
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        fill(screen, "", "second2", "second2");
        assertEquals("原密码不能为空", ShadowToast.getTextOfLatestToast());
        fill(screen, "first1", "second2", "second3");
        assertEquals("密码与确认密码不一致！", ShadowToast.getTextOfLatestToast());
        // Five characters, one fewer than the six the screen requires.
        fill(screen, "first1", "12345", "12345");
        assertEquals("新密码长度不少于6位！", ShadowToast.getTextOfLatestToast());

        // This old password passes every local check and is only rejected by the server, so the
        // screen stays open.
        fill(screen, "wrong1", "second2", "second2");
        ServerSupport.idleUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());

        fill(screen, "first1", "second2", "second2");
        ServerSupport.idleUntil(screen::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        // A successful change also stores the new password in preferences.
        assertEquals("second2", PrefUtils.getString("password"));
        Reply<LoginAckBean> login = new Reply<>();
        YXProtocolAPI.login(mobile, "second2", login);
        assertEquals(0, login.await().getRc());
    }

    @Test
    public void boundPhoneIsChangedWithTheCodeSentToTheNewNumber() throws Exception {
        String old = MineTestSupport.freshAccount("secret1");
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        // The bound number shown is the fresh account's mobile, which confirms its session is the
        // active one.
        assertEquals(old, ((TextView) bind.findViewById(R.id.tv_phone)).getText().toString());
        click(bind.findViewById(R.id.btn_change_phone));
        Intent change = shadowOf(bind).getNextStartedActivity();
        assertEquals(ChangeSimActivity.class.getName(), change.getComponent().getClassName());

        ChangeSimActivity screen = Robolectric.buildActivity(ChangeSimActivity.class, change).setup().get();
        assertEquals("当前手机号：" + old, ((TextView) screen.findViewById(R.id.tv_old_phone)).getText().toString());
        EditText phone = screen.findViewById(R.id.et_new_phone);
        phone.setText("12345");
        click(screen.findViewById(R.id.btn_sms));
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());

        // The last four digits come from nanoTime, so a value ending in 0427 gives 13900000427,
        // and separate runs are unlikely to reuse a number bound earlier.
        String fresh = "1390000" + String.format("%04d", System.nanoTime() % 10000);
        phone.setText(fresh);
        Button sms = screen.findViewById(R.id.btn_sms);
        click(sms);
        // Once the code request succeeds the button becomes unclickable and its countdown starts.
        // After one second it reads 59.
        ServerSupport.idleUntil(() -> !sms.isClickable());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("重新获取(59)", sms.getText().toString());

        EditText code = screen.findViewById(R.id.et_code);
        // Picks a code different from the one the server sent: 000000, or 111111 when 000000 is
        // the real code.
        code.setText(StandInServer.smsCode(fresh).equals("000000") ? "111111" : "000000");
        click(screen.findViewById(R.id.btn_confirm));
        ServerSupport.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // The real code is read from the server for this number, so the change then succeeds and
        // the session's mobile is updated.
        code.setText(StandInServer.smsCode(fresh));
        click(screen.findViewById(R.id.btn_confirm));
        ServerSupport.idleUntil(screen::isFinishing);
        assertEquals("更换手机号成功，请使用新手机号登录！", ShadowToast.getTextOfLatestToast());
        assertEquals(fresh, PrefUtils.getString("usermobile"));
        Reply<LoginAckBean> login = new Reply<>();
        YXProtocolAPI.login(fresh, "secret1", login);
        assertEquals(0, login.await().getRc());
    }
}

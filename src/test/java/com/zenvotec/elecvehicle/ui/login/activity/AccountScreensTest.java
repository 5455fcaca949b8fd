package com.zenvotec.elecvehicle.ui.login.activity;

import static com.zenvotec.elecvehicle.ui.login.Taps.tap;
import static com.zenvotec.elecvehicle.ui.login.Taps.text;
import static com.zenvotec.elecvehicle.ui.login.Taps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.ui.login.Taps;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.ServerSupport;
import standin.StandInServer;

/**
 * Register and reset a forgotten password through their screens against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    private final String mobile = "15" + String.valueOf(System.nanoTime() % 1000000000L + 1000000000L).substring(1);

    @Before
    public void setUp() throws Exception {
        ServerSupport.start();
        Taps.reset();
    }

    private static void awaitToast() throws InterruptedException {
        ServerSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    private static int login(String mobile, String password) throws InterruptedException {
        ServerSupport.Reply<LoginAckBean> reply = new ServerSupport.Reply<>();
        YXProtocolAPI.login(mobile, password, reply);
        return reply.await().getRc();
    }

    @Test
    public void registersWithTheSmsCodeAfterA60SecondCountdown() throws Exception {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        assertEquals("注册", text(screen, R.id.title_content_text));
        type(screen, R.id.edit_regist_phone, mobile);
        tap(screen, R.id.button_regist_send_sms);
        ServerSupport.idleUntil(() -> screen.countdownTimer != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("重新获取(59)", text(screen, R.id.button_regist_send_sms));
        assertFalse(screen.findViewById(R.id.button_regist_send_sms).isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals("获取验证码", text(screen, R.id.button_regist_send_sms));
        assertTrue(screen.findViewById(R.id.button_regist_send_sms).isClickable());

        type(screen, R.id.edit_regist_code, StandInServer.smsCode(mobile));
        type(screen, R.id.edit_regist_pwd, "abc123");
        type(screen, R.id.edit_regist_ensure_pwd, "abc123");
        tap(screen, R.id.button_regist_submit);
        ServerSupport.idleUntil(screen::isFinishing);
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, login(mobile, "abc123"));
    }

    @Test
    public void registerChecksTheFormAndShowsTheServersRefusal() throws Exception {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(screen, R.id.edit_regist_phone, "1391234");
        tap(screen, R.id.button_regist_send_sms);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        tap(screen, R.id.button_regist_submit);
        assertEquals("请将注册信息填写完整", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.edit_regist_code, "123456");
        type(screen, R.id.edit_regist_pwd, "abc12");
        type(screen, R.id.edit_regist_ensure_pwd, "abc12");
        tap(screen, R.id.button_regist_submit);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.edit_regist_phone, "13912345678");
        type(screen, R.id.edit_regist_ensure_pwd, "abc13");
        tap(screen, R.id.button_regist_submit);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.edit_regist_ensure_pwd, "abc12");
        tap(screen, R.id.button_regist_submit);
        assertEquals("密码长度不能少于6位", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        tap(screen, R.id.button_regist_send_sms);
        awaitToast();
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.findViewById(R.id.button_regist_send_sms).isClickable());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void resetsAForgottenPasswordWithTheSmsCode() throws Exception {
        ServerSupport.Reply<BaseAckBean> sms = new ServerSupport.Reply<>();
        YXProtocolAPI.sendSms(mobile, (byte) 1, sms);
        sms.await();
        ServerSupport.Reply<BaseAckBean> reg = new ServerSupport.Reply<>();
        YXProtocolAPI.userReg(mobile, "old123", StandInServer.smsCode(mobile), "REGISTER_KEY_PLACEHOLDER", reg);
        assertEquals(0, reg.await().getRc());

        ForgetPwdActivity screen = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        assertEquals("忘记密码", text(screen, R.id.title_content_text));
        type(screen, R.id.edit_phone, mobile);
        tap(screen, R.id.button_regist_send_sms);
        ServerSupport.idleUntil(() -> screen.countdownTimer != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("重新获取(59)", text(screen, R.id.button_regist_send_sms));

        type(screen, R.id.edit_code, StandInServer.smsCode(mobile));
        type(screen, R.id.edit_forget_pwd, "new123");
        type(screen, R.id.edit_forget_ensure_pwd, "new123");
        tap(screen, R.id.button_forgetpwdactivity_submit);
        ServerSupport.idleUntil(screen::isFinishing);
        assertEquals("重置密码成功，请使用新密码登录！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, login(mobile, "new123"));
        assertEquals(1, login(mobile, "old123"));
    }

    @Test
    public void resetChecksTheFormAndShowsAWrongCode() throws Exception {
        ForgetPwdActivity screen = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        tap(screen, R.id.button_regist_send_sms);
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.edit_phone, "12345678901");
        tap(screen, R.id.button_regist_send_sms);
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        tap(screen, R.id.button_forgetpwdactivity_submit);
        assertEquals("请将信息填写完整", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.edit_code, "000000");
        type(screen, R.id.edit_forget_pwd, "new12");
        type(screen, R.id.edit_forget_ensure_pwd, "new13");
        tap(screen, R.id.button_forgetpwdactivity_submit);
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.edit_phone, "13712345678");
        tap(screen, R.id.button_forgetpwdactivity_submit);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.edit_forget_ensure_pwd, "new12");
        tap(screen, R.id.button_forgetpwdactivity_submit);
        assertEquals("密码长度不能少于6位", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        type(screen, R.id.edit_forget_pwd, "new123");
        type(screen, R.id.edit_forget_ensure_pwd, "new123");
        tap(screen, R.id.button_forgetpwdactivity_submit);
        awaitToast();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(0, login("13712345678", "123456"));
    }

    @Test
    public void backClosesBothScreens() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        tap(register, R.id.button_left);
        assertTrue(register.isFinishing());
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        tap(forget, R.id.button_left);
        assertTrue(forget.isFinishing());
    }
}

/*
 * Drives the login, registration and forgotten-password screens under Robolectric. Fields are
 * typed and buttons tapped through the Taps helpers, and each test then checks toasts, started
 * intents, activity results and stored preferences. Server replies arrive asynchronously, so tests
 * wait with ServerSupport.idleUntil or a Reply's await rather than a single looper idle. Some
 * tests call YXProtocolAPI directly, either to prepare an account before a screen is used or to
 * prove by logging in that a screen's change reached the server. The accounts 13912345678 and
 * 13712345678 with password 123456 are expected to exist there already.
 */
package com.zenvotec.elecvehicle.ui.login.activity;

import static com.zenvotec.elecvehicle.ui.login.Taps.tap;
import static com.zenvotec.elecvehicle.ui.login.Taps.text;
import static com.zenvotec.elecvehicle.ui.login.Taps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;

import app.util.PrefUtils;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.litepal.FormVehUserInfoDao;
import com.zenvotec.elecvehicle.litepal.FormVehicleDao;
import com.zenvotec.elecvehicle.ui.mine.activity.WebUrlActivity;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;

import java.time.Duration;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import standin.ServerSupport;
import standin.StandInServer;

/**
 * Log in, register and reset a forgotten password through their screens against the stand-in
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * An 11-digit number starting with 15, made anew for each test instance. The nanosecond clock
     * modulo one billion is lifted into 1000000000..1999999999 so it always has ten digits, then
     * the leading 1 is dropped to keep nine zero-padded digits. For example a remainder of 42
     * gives 1000000042, then 000000042, then 15000000042. Tests that register use it so the number
     * is unlikely to be taken already.
     */
    private final String mobile = "15" + String.valueOf(System.nanoTime() % 1000000000L + 1000000000L).substring(1);

    /**
     * Called before each test, since every screen here reaches the server through ServerSupport.
     */
    @Before
    public void setUp() throws Exception {
        ServerSupport.start();
    }

    /**
     * Idles until any toast has been shown. A toast left from an earlier step would end the wait
     * at once, so callers first clear toasts with ShadowToast.reset() before the step whose server
     * reply raises one.
     */
    private static void awaitToast() throws InterruptedException {
        ServerSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    /**
     * Logs in through the API without the screen and blocks on the reply for its result code. The
     * tests read 0 as accepted and 1 as a refused password, as in the reset test's check of the
     * old password.
     */
    private static int login(String mobile, String password) throws InterruptedException {
        ServerSupport.Reply<LoginAckBean> reply = new ServerSupport.Reply<>();
        YXProtocolAPI.login(mobile, password, reply);
        return reply.await().getRc();
    }

    /**
     * setup() runs the lifecycle through create, start, resume and visible, so the screen's views
     * can be typed into and tapped at once.
     */
    private static LoginActivity openLogin() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Gives the class name of the next activity the screen started. getNextStartedActivity takes
     * the intent off the queue, so calls in a row see the starts in order.
     */
    private static String started(Activity screen) {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Ticking the remember box before login must make a second login screen fill both fields in
     * again. After the login reply the screen finishes with RESULT_OK and stores the session: user
     * 3 and a non-empty token. It also stores the account's vehicle 1003, whose plate, name and a
     * shared user with control right 1 reach the preferences and the local DAOs.
     */
    @Test
    public void logsInKeepsTheSessionAndVehiclesAndRemembersThePassword() throws Exception {
        LoginActivity screen = openLogin();
        type(screen, R.id.edit_name, "13912345678");
        type(screen, R.id.edit_password, "123456");
        tap(screen, R.id.linearlayout_select);
        tap(screen, R.id.button_inside_2);
        ServerSupport.idleUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(PrefUtils.getBoolean("user_login"));
        assertEquals(3L, PrefUtils.getLong("userid", 0L));
        assertFalse(PrefUtils.getString("authtoken").isEmpty());
        assertEquals(1003L, PrefUtils.getLong("vid", 0L));
        assertEquals("粤B·E1003", PrefUtils.getString("currentlpn"));
        assertEquals("我的小电驴", FormVehicleDao.getInstance().getVehName(1003L));
        assertEquals(1, FormVehUserInfoDao.getInstance().findByMobile(1003L, "13712345678").getControlRight());

        LoginActivity again = openLogin();
        assertEquals("13912345678", text(again, R.id.edit_name));
        assertEquals("123456", text(again, R.id.edit_password));
    }

    /**
     * The screen is destroyed after the login reply is handled but before the vehicle list's reply
     * is. That late reply must then be handled without error and without setting RESULT_OK. The
     * loop sleeps while the looper is empty, because a reply can only arrive from outside the
     * looper.
     */
    @Test
    public void leavingWhileTheVehiclesLoadEndsQuietly() throws Exception {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity screen = controller.get();
        type(screen, R.id.edit_name, "13912345678");
        type(screen, R.id.edit_password, "123456");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        screen.findViewById(R.id.button_inside_2).performClick();
        // one message at a time: the login is handled and the vehicle list asked for, its reply
        // not yet handled
        while (!PrefUtils.getBoolean("user_login")) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(5);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        // The 500 ms sleep gives the vehicle reply time to be posted after destruction, and idle()
        // then runs it against the destroyed screen.
        controller.pause().stop().destroy();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    /**
     * The local checks come before any server call: both fields empty, then only the name empty,
     * then a password of a single space, which counts as empty. Only then does a wrong password
     * reach the server. Toasts are reset first so awaitToast waits for the server's refusal; after
     * it nothing is stored, the user is not logged in and the screen stays open.
     */
    @Test
    public void loginRefusesEmptyFieldsAndAWrongPassword() throws Exception {
        LoginActivity screen = openLogin();
        tap(screen, R.id.button_inside_2);
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.edit_password, "x");
        tap(screen, R.id.button_inside_2);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.edit_name, "13712345678");
        type(screen, R.id.edit_password, " ");
        tap(screen, R.id.button_inside_2);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        type(screen, R.id.edit_password, "wrong1");
        tap(screen, R.id.button_inside_2);
        awaitToast();
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", PrefUtils.getString("password"));
        assertFalse(PrefUtils.getBoolean("user_login"));
        assertFalse(screen.isFinishing());
    }

    /**
     * Each link's target is read from the queue of started intents. The two web pages open in
     * WebUrlActivity with a title and a URL built from the elecvehicle.server system property, and
     * the back button finishes the login screen.
     */
    @Test
    public void loginLinksOpenTheirScreens() {
        LoginActivity screen = openLogin();
        tap(screen, R.id.txt_regist);
        assertEquals(RegisterActivity.class.getName(), started(screen));
        tap(screen, R.id.txt_forget_pwd);
        assertEquals(ForgetPwdActivity.class.getName(), started(screen));
        tap(screen, R.id.tv_privacy_policy);
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebUrlActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("隐私政策", web.getStringExtra("title"));
        assertEquals(System.getProperty("elecvehicle.server") + "article?id=agreementTailing", web.getStringExtra("url"));
        tap(screen, R.id.tv_service_agreement);
        web = shadowOf(screen).getNextStartedActivity();
        assertEquals("服务协议", web.getStringExtra("title"));
        assertEquals(System.getProperty("elecvehicle.server") + "article?id=serviceAgreement", web.getStringExtra("url"));
        tap(screen, R.id.btn_join_back2);
        assertTrue(screen.isFinishing());
    }

    /**
     * With no WeChat package installed the tap only raises a toast. Once the package is installed,
     * the same tap must start an auth request in that package asking for the snsapi_userinfo
     * scope.
     */
    @Test
    public void weChatLoginAsksWeChatForAuthorisation() throws Exception {
        LoginActivity screen = openLogin();
        tap(screen, R.id.iv_wechat);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        // a WeChat signed as the SDK expects (it checks the certificate that it holds itself)
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) certificate.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        tap(screen, R.id.iv_wechat);
        Intent request = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", request.getExtras().getString("_wxapi_sendauth_req_scope"));
    }

    /**
     * Clearing the active network before the screen opens makes it show a dialog at once. Its
     * confirm button must open the wireless settings and raise the toast asking to turn the
     * network on.
     */
    @Test
    public void loginWithoutNetworkOffersTheSettings() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        LoginActivity screen = openLogin();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_confirm_ok).performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
        assertEquals("请打开网络连接", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The countdown timer field is set only after the send-code reply, so the test waits for it
     * before moving the clock. After 1 second the button reads 59 and cannot be clicked; after 59
     * more, 60 in all, its label and clickability return. The code the server issued for the
     * number then completes registration, which finishes the screen and lets the new password log
     * in with rc 0.
     */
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

    /**
     * Traces the order of the form checks. A 7-digit number is refused when sending the code, and
     * a blank form is refused first on submit. With all fields filled, the number is checked
     * before the passwords and their match before their length; 5 characters fall under the 6
     * minimum. Sending a code to the already registered 13912345678 gets the server's refusal, and
     * the button stays clickable since no countdown starts.
     */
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

    /**
     * The account is first registered through the API with the code requested by sendSms type 1,
     * so the screen has a known old password to replace. After the reset the new password logs in
     * with rc 0 and the old one is refused with rc 1.
     */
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

    /**
     * Send-code checks an empty number, then the format of 12345678901. Submit checks
     * completeness, then the number, then the match, then the length. A well-formed form with code
     * 000000 is refused by the server and the screen stays open. 13712345678 still logs in with
     * 123456, so the refused reset changed nothing.
     */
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

    /**
     * The left title button finishes each screen without any other input.
     */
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

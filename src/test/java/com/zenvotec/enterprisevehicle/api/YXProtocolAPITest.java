/*
 * Exercises both protocol APIs, the enterprisevehicle one and the commonvehicle one, against the
 * StandInServer and its seeded data. The areas are login and session, registration by SMS code,
 * vehicles and their users, paged trips, break rules, accidents, guard settings, pass-through
 * bytes, a session taken over by another login, and the licence check at start. Each call passes a
 * Reply and blocks in await, which runs the main looper until the callback fires. Several tests
 * log in first, because their calls need the session that login opens.
 */
package com.zenvotec.enterprisevehicle.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.util.TimeUtils;

import cn.jpush.android.api.JPushInterface;

import com.zenvotec.commonvehicle.responsebean.AccidentForm;
import com.zenvotec.commonvehicle.responsebean.GetAccidentsAckBean;
import com.zenvotec.commonvehicle.responsebean.GetBreakRulesAckBean;
import com.zenvotec.elecvehicle.CrmApplication;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.zenvotec.enterprisevehicle.responsebean.GetPageTripBean;
import com.zenvotec.enterprisevehicle.responsebean.GetVehConditionAckBean;
import com.zenvotec.enterprisevehicle.responsebean.GetVehGuardConfigBean;
import com.zenvotec.enterprisevehicle.responsebean.GetVehicleAckBean;
import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;
import com.zenvotec.enterprisevehicle.responsebean.VehicleForm;
import com.zenvotec.enterprisevehicle.util.AuthSession;
import com.zenvotec.enterprisevehicle.util.PasswordEncryptor;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ServerSupport;
import standin.ServerSupport.Reply;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class YXProtocolAPITest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        // The application context, needed for the push state and the licence check.
        context = ServerSupport.start();
    }

    /**
     * Logs in and waits for the reply; a successful login also opens the session that AuthSession
     * reports.
     */
    private LoginAckBean login(String mobile, String password) throws InterruptedException {
        Reply<LoginAckBean> reply = new Reply<>();
        YXProtocolAPI.login(mobile, password, reply);
        return reply.await();
    }

    @Test
    public void loginChecksThePasswordAndOpensTheSession() throws Exception {
        // A wrong password gets a reply with a non-zero rc and a message, not a failure callback,
        // since await would throw on one.
        LoginAckBean wrong = login("13912345678", "654321");
        assertNotEquals(0, wrong.getRc());
        assertFalse(wrong.getErrMsg().isEmpty());

        LoginAckBean ack = login("13912345678", "123456");
        assertEquals(0, ack.getRc());
        // The seeded account behind this number has uid 3, which later tests pass as the owner id.
        assertEquals(3L, ack.getUid());
        assertEquals(ack.getAuthToken(), AuthSession.getToken());
        assertEquals(3L, AuthSession.getUserId());
        assertTrue(AuthSession.isLoggedIn());
    }

    @Test
    public void registeringNeedsTheCodeSentToThatNumber() throws Exception {
        // The last four digits come from the clock, padded with zeros: a nanoTime ending in 427
        // gives 13500000427. Repeated runs are thus unlikely to reuse a number.
        String mobile = "1350000" + String.format("%04d", System.nanoTime() % 10000);
        Reply<BaseAckBean> sms = new Reply<>();
        YXProtocolAPI.sendSms(mobile, (byte) 1, sms);
        assertEquals(0, sms.await().getRc());
        // The server reports the code it sent to that number.
        String code = StandInServer.smsCode(mobile);

        Reply<BaseAckBean> withoutCode = new Reply<>();
        // A code that surely differs from the sent one: 111111 if the sent code is 000000, else
        // 000000.
        YXProtocolAPI.userReg(mobile, "secret1", code.equals("000000") ? "111111" : "000000", "REGISTER_KEY_PLACEHOLDER", withoutCode);
        assertNotEquals(0, withoutCode.await().getRc());

        Reply<BaseAckBean> registered = new Reply<>();
        YXProtocolAPI.userReg(mobile, "secret1", code, "REGISTER_KEY_PLACEHOLDER", registered);
        assertEquals(0, registered.await().getRc());
        // The new account can log in with the password it registered.
        assertEquals(0, login(mobile, "secret1").getRc());
    }

    @Test
    public void ownerSeesVehiclesWithTheirUsersAndAddsAFreeOneByVin() throws Exception {
        login("13912345678", "123456");
        Reply<BaseAckBean> taken = new Reply<>();
        // VIN 1001 is bound to another owner, so adding it is refused.
        YXProtocolAPI.addVehicleForOwner(3L, "LZVEV000000001001", "别人的车", taken);
        assertNotEquals(0, taken.await().getRc());
        Reply<BaseAckBean> added = new Reply<>();
        YXProtocolAPI.addVehicleForOwner(3L, "LZVEV000000001004", "新车", added);
        assertEquals(0, added.await().getRc());

        Reply<GetVehicleAckBean> list = new Reply<>();
        YXProtocolAPI.getAppUserVehicles(3L, list);
        List<VehicleForm> vehicles = list.await().getVehicles();
        // The owner's seeded vehicle plus the one just added, in that order.
        assertEquals(2, vehicles.size());
        assertEquals(1003L, vehicles.get(0).getVid());
        // The seeded vehicle lists its users; the second of them is another account.
        assertEquals("13712345678", vehicles.get(0).getUserInfos().get(1).getMobile());
        assertEquals("新车", vehicles.get(1).getVehName());
        assertEquals(1, vehicles.get(1).getIsOwner());
    }

    @Test
    public void tripsComeNewestFirstPageByPageWithinTheSpan() throws Exception {
        login("13912345678", "123456");
        // The span ends one day ahead, so every trip up to now lies inside it.
        String end = TimeUtils.formatTime(System.currentTimeMillis() + 86400000L);
        Reply<GetPageTripBean> first = new Reply<>();
        YXProtocolAPI.getPageTrip(1003L, null, end, 0, 3, first);
        GetPageTripBean page = first.await();
        assertTrue(page.isHasMore());
        assertEquals(3, page.getDataLst().size());
        // The newest trip comes first: the first start time sorts after the second.
        assertTrue(page.getDataLst().get(0).getStartTime().compareTo(page.getDataLst().get(1).getStartTime()) > 0);

        Reply<GetPageTripBean> second = new Reply<>();
        // Page 1 of size 3 is the last page, and it starts with T1003-1.
        YXProtocolAPI.getPageTrip(1003L, null, end, 1, 3, second);
        assertFalse(second.await().isHasMore());
        assertEquals("T1003-1", second.bean.getDataLst().get(0).getTripId());

        Reply<GetPageTripBean> sinceYesterday = new Reply<>();
        // LocalDate prints as yyyy-MM-dd, so this reads as midnight yesterday; two trips fall
        // between it and the end.
        String yesterday = java.time.LocalDate.now().minusDays(1) + " 00:00:00";
        YXProtocolAPI.getPageTrip(1003L, yesterday, end, 0, 3, sinceYesterday);
        assertEquals(2, sinceYesterday.await().getDataLst().size());
    }

    @Test
    public void breakRulesOfAVehicleComeByVinAndPage() throws Exception {
        // No login here: break rules are read by VIN alone.
        String end = TimeUtils.formatTime(System.currentTimeMillis() + 86400000L);
        Reply<GetBreakRulesAckBean> reply = new Reply<>();
        // Page 0 of size 1 gets the newer record, B2, with more to come.
        com.zenvotec.commonvehicle.api.YXProtocolAPI.getPageBreakRules("LZVEV000000001001", "", end, 0, 1, reply);
        GetBreakRulesAckBean page = reply.await();
        assertEquals(0, page.rc);
        assertTrue(page.isHasMore());
        assertEquals("B2", page.getDataLst().get(0).getBreakId());
    }

    @Test
    public void accidentsOfAVehicleComeByVinWithTimeAndAddress() throws Exception {
        // Expected accident counts for the VINs ending in 1001, 1002 and 1003.
        int[] expected = {2, 0, 1};
        List<AccidentForm> accidents = null;
        for (int i = 0; i < 3; i++) {
            Reply<GetAccidentsAckBean> reply = new Reply<>();
            // The VIN is built from the loop index, so i from 0 to 2 gives the endings 1001 to
            // 1003, and the list kept after the loop is the last one's.
            com.zenvotec.commonvehicle.api.YXProtocolAPI.getAccidents("LZVEV00000000100" + (i + 1), "", "9999", 0, 10, reply);
            accidents = reply.await().getDataLst();
            assertEquals(expected[i], accidents.size());
        }
        AccidentForm accident = accidents.get(0); // vehicle 1003's
        assertTrue(accident.getTime().endsWith(" 08:45:00")); // seeded times are moved up to today
        assertEquals("后海大道", accident.getAddress());
    }

    @Test
    public void theGuardConfigReadsWhatWasSet() throws Exception {
        login("13912345678", "123456");
        // Setting 1 and then 0 checks that a change in each direction is read back; the vehicle is
        // left with the guard at 0.
        for (int guard : new int[]{1, 0}) {
            Reply<BaseAckBean> set = new Reply<>();
            YXProtocolAPI.setVehGuardConfig(3L, 1003L, guard, set);
            assertEquals(0, set.await().getRc());
            Reply<GetVehGuardConfigBean> config = new Reply<>();
            YXProtocolAPI.getVehGuardConfig(1003L, config);
            assertEquals(guard, config.await().getGuardSensor());
        }
    }

    @Test
    public void passedThroughBytesReachTheServerAsNumbers() throws Exception {
        login("13912345678", "123456");
        Reply<BaseAckBean> sent = new Reply<>();
        // Byte values are signed, so -2 must go out as -2, not 254.
        YXProtocolAPI.transpTransmission(1003L, new Byte[]{1, -2, 3}, sent);
        assertEquals(0, sent.await().getRc());
        // The server records the body it got per endpoint, and the data must appear there as a
        // JSON array of numbers.
        assertTrue(StandInServer.received("transpTransmission.do").contains("\"data\":[1,-2,3]"));
    }

    @Test
    public void aSessionEndedByAnotherLoginStopsPushUntilTheNextLogin() throws Exception {
        login("13912345678", "123456");
        // Push runs once a login has succeeded.
        ServerSupport.idleUntil(() -> !JPushInterface.isPushStopped(context));

        // the same account logs in on another phone
        String body = "{\"userMobile\":\"13912345678\",\"passWord\":\"" + PasswordEncryptor.md5("123456") + "\"}";
        // A raw login sent straight to the server, outside the SDK, opens a new session while
        // AuthSession keeps the old token.
        new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("elecvehicle.server") + "login.do")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute().close();

        Reply<GetVehConditionAckBean> condition = new Reply<>();
        YXProtocolAPI.getVehCondition(1003L, condition);
        // The old token now gets rc -1, after which the app stops push.
        assertEquals(-1, condition.await().getRc());
        ServerSupport.idleUntil(() -> JPushInterface.isPushStopped(context));

        // Logging in again resumes push; it is already running by the time login returns.
        login("13912345678", "123456");
        assertFalse(JPushInterface.isPushStopped(context));
    }

    @Test
    public void theLicenceRefusalAtStartSetsWhatCrmApplicationReads() throws Exception {
        // CrmApplication.onCreate asked both platforms when Robolectric created it for this test
        ServerSupport.idleUntil(CrmApplication::isDebugEnabled);

        // The same check made directly through the commonvehicle API fails with
        // NetworkNotValidity, the refusal the application met at start.
        Reply<com.zenvotec.commonvehicle.responsebean.BaseAckBean> common = new Reply<>();
        com.zenvotec.commonvehicle.api.YXProtocolAPI.checkEnterpriseValidity("ENTERPRISE_KEY_PLACEHOLDER", context, common);
        assertEquals("NetworkNotValidity", common.awaitFailure().getMessage());
    }
}

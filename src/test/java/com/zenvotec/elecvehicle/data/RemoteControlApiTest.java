/*
 * Logs in through YXProtocolAPI, stores the returned token and user id in PrefUtils, then sends
 * two control commands for vehicle 1003. For each command it checks the acknowledgement and then
 * the lock state that the next condition query reports.
 */
package com.zenvotec.elecvehicle.data;

import static org.junit.Assert.assertEquals;

import app.util.PrefUtils;

import com.yx.framework.common.BaseBean;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.responsebean.GetVehConditionAckBean;
import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ServerSupport;
import standin.ServerSupport.Reply;

@RunWith(RobolectricTestRunner.class)
public class RemoteControlApiTest {

    /**
     * Sends command 1 with the given on/off value, idles until the acknowledgement arrives and
     * asserts rc 0, and only then queries the condition. This order makes the returned lock state
     * reflect this command.
     */
    private static int lockStateAfter(int onOff) throws Exception {
        AtomicReference<BaseBean> ack = new AtomicReference<>();
        RemoteControlApi.getInstance().control(1003L, 1, onOff).subscribe(ack::set);
        ServerSupport.idleUntil(() -> ack.get() != null);
        assertEquals(0, ack.get().getRc());
        Reply<GetVehConditionAckBean> condition = new Reply<>();
        YXProtocolAPI.getVehCondition(1003L, condition);
        return condition.await().getLastVehCon().getLockState();
    }

    @Test
    public void aControlCommandChangesTheConditionTheNextQueryReturns() throws Exception {
        ServerSupport.start();
        Reply<LoginAckBean> login = new Reply<>();
        YXProtocolAPI.login("13912345678", "123456", login);
        // as the app's LoginCallback keeps them
        PrefUtils.putString("authtoken", login.await().getAuthToken());
        PrefUtils.putLong("userid", login.bean.getUid());

        // onOff 1 must give lock state 0 and onOff 0 must give 1, so the pair shows the state
        // moving both ways.
        assertEquals(0, lockStateAfter(1)); // 解防
        assertEquals(1, lockStateAfter(0)); // 设防
    }
}

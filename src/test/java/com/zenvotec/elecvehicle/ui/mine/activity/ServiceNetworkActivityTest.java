/*
 * Checks the service-network list and its map detail screen. The user's position comes from the
 * gpslat and gpslon preferences, the list loads from the server into networkList, and row builds
 * row views straight from the adapter. Tapping a row's phone area dials the outlet or shows a
 * toast when it has no number, and tapping a row passes the outlet as a Serializable extra to
 * NetWorksDetailActivity. Its info window offers a button that starts a geo intent.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.util.PrefUtils;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.enterprisevehicle.responsebean.ServiceNetworksForm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.ServerSupport;

@RunWith(RobolectricTestRunner.class)
public class ServiceNetworkActivityTest {

    private static View row(ServiceNetworkActivity activity, int position) {
        // Passing no recycled view makes the adapter inflate a fresh row, so it can be checked
        // without scrolling the ListView.
        return activity.adapter.getView(position, null, activity.mListView);
    }

    @Test
    public void theNearestOutletsListFirstAndOneOpensOnTheMapWithTheWayThere() throws Exception {
        // No login is done; the outlet list is requested without an account.
        ServerSupport.start();
        // 福田, in millionths of a degree
        PrefUtils.putInt("gpslat", 22542000);
        // 114060000 millionths is 114.06 degrees of longitude.
        PrefUtils.putInt("gpslon", 114060000);
        ServiceNetworkActivity activity = Robolectric.buildActivity(ServiceNetworkActivity.class).setup().visible().get();
        ServerSupport.idleUntil(() -> activity.networkList.size() == 3);
        View first = row(activity, 0);
        assertEquals("福田中心服务站", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("（营业中）", ((TextView) first.findViewById(R.id.tv_isService)).getText().toString());
        first.findViewById(R.id.line_tel).performClick();
        // The phone click starts a dial intent with a tel URI built from the outlet's number.
        assertEquals("tel:0755-00000002", shadowOf(activity).getNextStartedActivity().getData().toString());

        activity.mListView.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        ServiceNetworksForm outlet = (ServiceNetworksForm) next.getSerializableExtra("networkInfo");
        assertEquals("福田中心服务站", outlet.getName());
        NetWorksDetailActivity detail = Robolectric.buildActivity(NetWorksDetailActivity.class, next).setup().get();
        // The info window is built directly for the marker the screen selected when it opened.
        View window = detail.getInfoWindow(detail.selectedMarker);
        assertEquals("福田中心服务站", ((TextView) window.findViewById(R.id.tv_network)).getText().toString());
        window.findViewById(R.id.btn_go).performClick();
        Intent way = shadowOf(detail).getNextStartedActivity();
        // The geo URI starts with the outlet's latitude; the URI itself is the failure message, so
        // a mismatch shows what was sent.
        assertTrue(way.getData().toString(), way.getData().toString().startsWith("geo:22.5"));
    }

    @Test
    public void aSearchStartsAgainFromTheFirstPageAndTheLastPageEndsPullingUp() throws Exception {
        ServerSupport.start();
        ServiceNetworkActivity activity = Robolectric.buildActivity(ServiceNetworkActivity.class).setup().visible().get();
        ServerSupport.idleUntil(() -> activity.networkList.size() == 3);
        // The first load already holds every outlet, so pulling up does not move pageIndex
        // forward.
        MineSupport.drag(activity.refreshLayout, -400);
        assertEquals(0, activity.pageIndex);

        ((EditText) activity.findViewById(R.id.et_search)).setText("后海");
        // A search replaces the list instead of appending to it, leaving only the one match.
        MineSupport.tap(activity.relaSearch);
        ServerSupport.idleUntil(() -> activity.networkList.size() == 1);
        assertEquals(1, activity.adapter.getCount());
        View only = row(activity, 0);
        assertEquals("后海维修点", ((TextView) only.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("（休息中）", ((TextView) only.findViewById(R.id.tv_isService)).getText().toString());
        only.findViewById(R.id.line_tel).performClick();
        // An outlet with no number shows a toast instead of starting a dial intent.
        assertEquals("该网点暂无电话号码信息", ShadowToast.getTextOfLatestToast());
    }
}

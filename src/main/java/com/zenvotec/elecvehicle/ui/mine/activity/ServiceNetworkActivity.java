/*
 * Lists service outlets one page at a time. loadNetworks sends the last stored GPS fix, the
 * keyword, pageIndex and PAGE_SIZE to the presenter. showServiceNetworks appends the returned
 * page, starts one asynchronous reverse geocode per new row and posts
 * ServiceNetworkRefreshRunnable. onLoadFailed steps pageIndex back. A search swaps in a fresh list
 * and restarts at page 0.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.ui.message.ServiceNetworkAdapter;
import com.zenvotec.elecvehicle.ui.mine.presenter.ServiceNetworkPresenter;
import com.zenvotec.elecvehicle.ui.mine.view.ServiceNetworkView;
import com.zenvotec.enterprisevehicle.responsebean.ServiceNetworksForm;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

import app.map.GeoPoint;
import app.util.CoordConverter;
import app.util.PrefUtils;

import java.util.ArrayList;

/**
 * 服务网点: the outlets nearest to the last stored GPS fix, a page at a time (pull up for the next
 * one), each with its reverse-geocoded short address; the search row filters by name or address,
 * and a row opens the outlet on the map (NetWorksDetailActivity).
 */
public class ServiceNetworkActivity extends BaseMVPActivity implements ServiceNetworkView {

    /**
     * Number of rows requested per page.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Passed unchanged with every request.
     */
    private static final int SEARCH_TYPE = 0;

    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rela_search)
    View relaSearch;
    @BindView(R.id.et_search)
    EditText mEtSearch;

    ServiceNetworkAdapter adapter;
    /**
     * Replaced, not cleared, on search; the adapter and any pending geocode listeners keep the
     * list object they were given.
     */
    ArrayList<ServiceNetworksForm> networkList = new ArrayList<>();
    /**
     * Zero-based page sent with each request; onLoadFailed steps it back by one, never below 0.
     */
    int pageIndex = 0;
    private String keyword = "";
    private ServiceNetworkPresenter presenter;
    /**
     * Bound to the main looper, so posted runnables run on the UI thread after the current
     * callback returns.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_network);
        ButterKnife.bind(this);
        presenter = new ServiceNetworkPresenter(this);
        mTitle.setText("服务网点");
        // The adapter is given this same list object, which stays shared until a search replaces
        // it.
        adapter = new ServiceNetworkAdapter(this, networkList);
        mListView.setAdapter(adapter);
        mListView.setOnScrollListener(new ServiceNetworkScrollListener(this));
        refreshLayout.s(false);
        refreshLayout.a(new ServiceNetworkRefreshListener(this));
        showLoadingDialog("正在查询");
        loadNetworks();
    }

    /**
     * Loads page pageIndex around the last GPS fix, stored in millionths of a degree.
     */
    final void loadNetworks() {
        // Coordinates are stored as whole millionths of a degree, so 31230416 becomes 31.230416;
        // with no stored value both are 0.0.
        double lat = PrefUtils.getInt("gpslat", 0) / 1e6;
        double lon = PrefUtils.getInt("gpslon", 0) / 1e6;
        presenter.loadServiceNetwork(lat, lon, SEARCH_TYPE, keyword, pageIndex, PAGE_SIZE);
    }

    @OnClick(R.id.button_left)
    final void onButtonLeftClicked() {
        finish();
    }

    /**
     * 搜索: starts again from the first page with the keyword typed, in a new list, so addresses still
     * arriving for the old one land there.
     */
    @OnClick(R.id.rela_search)
    final void onViewClicked() {
        // An empty search box sends an empty keyword.
        keyword = mEtSearch.getText().toString().trim();
        pageIndex = 0;
        networkList = new ArrayList<>();
        adapter.setData(networkList);
        refreshLayout.a(false);
        showLoadingDialog("正在查询");
        loadNetworks();
    }

    @OnItemClick(R.id.listview)
    void onItemClick(int position) {
        Intent intent = new Intent(this, NetWorksDetailActivity.class);
        // The position indexes networkList, the same list the adapter shows, and the chosen row
        // travels to the detail screen as the "networkInfo" extra.
        intent.putExtra("networkInfo", networkList.get(position));
        startActivity(intent);
    }

    @Override
    public void setHasMore(boolean hasMore) {
        refreshLayout.a(!hasMore);
    }

    @Override
    public void showServiceNetworks(ArrayList<ServiceNetworksForm> networks) {
        // Marks where the new rows start, so only they get a geocode: with 10 rows present and 10
        // arriving, indices 10 to 19 are queried.
        int first = networkList.size();
        // A null page adds nothing, but the adapter update and the refresh post still happen.
        if (networks != null) {
            networkList.addAll(networks);
        }
        adapter.setData(networkList);
        for (int i = first; i < networkList.size(); i++) {
            GeoPoint point = CoordConverter.convert(networkList.get(i).getLat(), networkList.get(i).getLon());
            GeocodeSearch geocodeSearch = new GeocodeSearch(this);
            // The listener gets the list and the index rather than the row, so it fills that slot
            // of this list even if a search has since replaced networkList.
            geocodeSearch.setOnGeocodeSearchListener(new ServiceNetworkAddressGeocodeListener(this, networkList, i));
            // Searches within 200 metres of the converted point, given in AMap coordinates.
            geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(point.getLat(), point.getLon()), 200, GeocodeSearch.AMAP));
        }
        // Posted rather than run directly, so it runs on the main looper after this callback
        // returns.
        handler.post(new ServiceNetworkRefreshRunnable(this));
    }

    @Override
    public void onLoadFailed() {
        // The page that failed is asked for again by the next pull-up.
        if (pageIndex > 0) {
            // For example, a failed page 3 leaves pageIndex at 2; a failed first page keeps it at
            // 0.
            pageIndex--;
        }
        handler.post(new ServiceNetworkRefreshRunnable(this));
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }
}

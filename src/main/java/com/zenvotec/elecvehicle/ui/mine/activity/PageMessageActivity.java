/*
 * Shows alarm notices for the vehicle whose id is stored under the "vid" preference, in a list
 * inside a SmartRefreshLayout. onCreate creates the PageNoticePresenter before binding views, then
 * initData labels the current vehicle, wires the listeners and the adapter, and requests page 0.
 * The notices list is shared: the adapter displays it and the presenter receives it with every
 * request, while showNotices, the MessageView callback, only updates flags and views. The paging
 * state lives in package-private fields, so classes in this package can reach it.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.litepal.FormVehicle;
import com.zenvotec.elecvehicle.litepal.FormVehicleDao;
import com.zenvotec.elecvehicle.model.VehicleBean;
import com.zenvotec.elecvehicle.ui.message.AlarmAdapter;
import com.zenvotec.elecvehicle.ui.mine.presenter.PageNoticePresenter;
import com.zenvotec.elecvehicle.ui.mine.view.MessageView;
import com.zenvotec.enterprisevehicle.responsebean.GetPageNoticeBean;
import com.zenvotec.framework.view.VehiclePickerDialog;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.ToastUtil;

import app.util.ClickUtils;
import app.util.PrefUtils;
import app.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class PageMessageActivity extends BaseMVPActivity implements MessageView {

    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.tv_lpn)
    public TextView mTvCurVehicle;
    @BindView(R.id.list_userfeedbackreply)
    public ListView mListView;
    @BindView(R.id.rlyt_no_message)
    public RelativeLayout mNoMessageRlyt;
    @BindView(R.id.llyt_select_lpn)
    LinearLayout mLayoutLpn;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private PageNoticePresenter presenter;
    private AlarmAdapter adapter;
    private ArrayList<FormVehicle> vehicles;
    /**
     * Read from the "vid" preference in initData and sent with every notice request.
     */
    long vehicleId = 0;
    /**
     * Fixed end time for page requests, so changing pageNo pages through the same time window; it
     * is reset to now only when a loadingMore request finds the notices list empty.
     */
    String lastTime = TimeUtils.getCurrentTime();
    int pageNo = 0;
    boolean hasMore = false;
    boolean loadingMore = false;
    List<VehicleBean> notices = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new PageNoticePresenter(this);

        setContentView(R.layout.activity_page_message);
        ButterKnife.bind(this);

        initViews();
        initData();
    }

    private void initViews() {
        mTitle.setText(getResources().getString(R.string.alarm_message));
        mButtonLeft.setOnClickListener(new PageMessageBackListener(this));

    }

    private void initData() {
        mRefreshLayout.h(true);
        mRefreshLayout.s(true);
        vehicleId = PrefUtils.getLong("vid",0L);
        vehicles = FormVehicleDao.getInstance().findAll();
        // With vehicles present, the label uses the stored name for the saved vid and falls back
        // to the getLpn value when that name is empty.
        if (vehicles.size() > 0) {
            long vid = PrefUtils.getLong("vid",0L);
            String vehName = FormVehicleDao.getInstance().getVehName(vid);
            String lpn = FormVehicleDao.getInstance().getLpn(vid);
            if (vehName.isEmpty()) {
                vehName = lpn;
            }
            mTvCurVehicle.setText(vehName);
        }

        // The selector row stays hidden unless there are at least two vehicles.
        if (vehicles.size() <= 1) {
            mLayoutLpn.setVisibility(View.GONE);
        } else {
            mLayoutLpn.setVisibility(View.VISIBLE);
        }
        setRefreshListeners();
        // The adapter wraps the same notices list the presenter is handed, so it must exist before
        // loadNotices(true) makes the first request and showNotices calls notifyDataSetChanged.
        adapter = new AlarmAdapter(this, notices);
        mListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mListView.setOnItemClickListener(new PageMessageItemClickListener(this));
        loadNotices(true);
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @OnClick(R.id.llyt_select_lpn)
    void selectLpn() {
        // Taps that ClickUtils reports as too fast are ignored; with no vehicles the
        // please_addvehicle toast is shown instead of the picker.
        if (ClickUtils.isFastClick(R.id.llyt_select_lpn)) {
            return;
        }
        if (vehicles.size() == 0) {
            new ToastUtil().show(this, R.string.please_addvehicle);
        } else {
            showVehicleDialog();
        }
    }
    private void showVehicleDialog() {
        VehiclePickerDialog.getInstance().show(this,new PageMessageVehicleChangeListener(this),"请选择当前车辆");
    }
    private void setRefreshListeners() {
        mRefreshLayout.a(new PageMessageRefreshListener(this));
        mRefreshLayout.a(new PageMessageRefreshListener2(this));

    }

    @Override
    public void finishRefresh() {
        mRefreshLayout.b();
        mRefreshLayout.h();
    }

    /**
     * Chooses one of three requests, each for up to 50 notices. With loadingMore true and, say, 3
     * notices loaded, the begin time is notices.get(0).getPhone() offset by 1000 and the page is
     * 0. With the list empty, it falls back to a page-0 load ending now and passes false as the
     * loading-more flag. With loadingMore false, it asks for page pageNo ending at lastTime.
     */
    final void loadNotices(boolean showLoading) {
        if (loadingMore) {
            if(notices.size()>0) {
                // Query from just after the newest loaded notice up to now
                String queryBeginTime = TimeUtils.formatWithOffset(TimeUtils.parseTime(notices.get(0).getPhone()), 1000L);
                String queryEndTime = TimeUtils.getCurrentTime();
                presenter.loadPageNotices(notices, loadingMore, showLoading, vehicleId, queryBeginTime, queryEndTime, 0, 50);
            }else{
                lastTime = TimeUtils.getCurrentTime();
                presenter.loadPageNotices(notices, false, showLoading, vehicleId, null, lastTime, 0, 50);
            }
        } else {
            presenter.loadPageNotices(notices, loadingMore, showLoading, vehicleId, null, lastTime, pageNo, 50);
        }

    }


    @Override
    public void showNotices(GetPageNoticeBean getPageNoticeBean, List<VehicleBean> vehicleBeanList) {
        mRefreshLayout.h();
        mRefreshLayout.b();
        // Only a request made with loadingMore false updates hasMore, so a loadingMore response
        // leaves the paging flag as it was.
        if (!loadingMore) {
            hasMore = getPageNoticeBean.isHasMore();
        }

        // a(true) is reached only for a page result that reports no further pages.
        if (!loadingMore && !hasMore) {
            mRefreshLayout.a(true);
        }
        // The empty panel depends on the whole notices list, not only on the batch just delivered.
        if (notices.size() == 0) {
            mNoMessageRlyt.setVisibility(View.VISIBLE);
        } else {
            mNoMessageRlyt.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();

    }

}

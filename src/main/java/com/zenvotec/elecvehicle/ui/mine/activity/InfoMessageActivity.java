/*
 * Lists system messages for the city stored under the cityname preference, fetched 50 at a time by
 * InformationPresenter into the informations list that also backs the adapter. onCreate wires the
 * views and refresh listeners, then triggers a first load. The listeners call back into
 * loadInformation, and the presenter answers through onInformationLoaded or finishRefresh. The
 * loadingMore and hasMore flags decide which query is sent and how a result is read.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenvotec.commonvehicle.responsebean.GetInformationByCityAckBean;
import com.zenvotec.commonvehicle.responsebean.Information;
import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.ui.message.InformationAdapter;
import com.zenvotec.elecvehicle.ui.mine.presenter.InformationPresenter;
import com.zenvotec.elecvehicle.ui.mine.view.InfoMessageView;
import com.zenvotec.framework.view.CornerListView;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import app.util.PrefUtils;
import app.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class InfoMessageActivity extends BaseMVPActivity implements InfoMessageView {


    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.list_userfeedbackreply)
    public CornerListView mListView;
    @BindView(R.id.rlyt_no_message)
    public RelativeLayout mNoMessageRlyt;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Upper bound of the paged window. It is set when the activity is created and replaced only
     * when a loadingMore load finds the list empty.
     */
    private String endTime = TimeUtils.getCurrentTime();

    /**
     * Offset sent with a plain paged query; it starts at zero.
     */
    int pageOffset = 0;
    boolean hasMore = false;
    boolean loadingMore = false;

    private InformationPresenter presenter;
    private InformationAdapter adapter;
    List<Information> informations = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before initList, whose first loadInformation call needs it.
        presenter = new InformationPresenter(this);
        setContentView(R.layout.activity_info_message);
        // Must run before initViews and initList, because the view fields are null until bound.
        ButterKnife.bind(this);
        initViews();
        initList();
    }
    
    private void initViews(){
        mTitle.setText(getResources().getString(R.string.system_message));
        mButtonLeft.setOnClickListener(new InfoMessageBackListener(this));
    }
    

    private void initList() {
        // 处理刷新加载
        mRefreshLayout.s(true);// 开启下拉刷新
        mRefreshLayout.h(true);// 开启上拉刷新
        initRefreshListeners();

        // The adapter is given the same list object that loadInformation hands to the presenter,
        // so both work on one data source.
        adapter = new InformationAdapter(this, informations);
        mListView.setAdapter(adapter);// 为ListView绑定Adapter
        adapter.notifyDataSetChanged();
        mListView.setOnItemClickListener(new InfoMessageItemClickListener(this));
        // The first load has loadingMore still false, so it takes the paged branch with pageOffset
        // 0.
        loadInformation(true);
    }


    /**
     * Chooses one of three queries. If loadingMore is set and items exist, it asks from the first
     * item's timestamp shifted by 1000 ms via TimeUtils.addMillis up to now, at offset 0. If
     * loadingMore is set but the list is empty, it renews endTime and sends an open-start query
     * with the flag passed as false. Otherwise it pages from pageOffset up to the stored endTime.
     */
    final void loadInformation(boolean pullRefresh) {
        if (loadingMore) {
            if (informations.size() > 0) {
                String startTime = TimeUtils.addMillis(TimeUtils.parseTime(informations.get(0).getTimestamp()), 1000L);
                String endTime = TimeUtils.getCurrentTime();
                presenter.queryInformation(informations, loadingMore, pullRefresh, PrefUtils.getString("cityname"), startTime, endTime, 0, 50);
            } else {
                // This assigns the field, not a local, so later paged queries also use the new end
                // time.
                endTime = TimeUtils.getCurrentTime();
                presenter.queryInformation(informations, false, pullRefresh, PrefUtils.getString("cityname"), null, endTime, 0, 50);
            }
        } else {
            presenter.queryInformation(informations, loadingMore, pullRefresh, PrefUtils.getString("cityname"), null, endTime, pageOffset, 50);
        }
    }

    private void initRefreshListeners() {
        // 处理加载更多
        mRefreshLayout.a(new InfoMessageLoadMoreListener(this));
        // 处理刷新
        mRefreshLayout.a(new InfoMessageRefreshListener(this));
    }

    @Override
    public void finishRefresh() {
        mRefreshLayout.h();// 完成刷新
        mRefreshLayout.b();// 完成加载更多
    }

    @Override
    public void onInformationLoaded(GetInformationByCityAckBean bean, List<Information> list) {
        mRefreshLayout.h();// 完成刷新
        mRefreshLayout.b();// 完成加载更多
        // hasMore is read from the response only on non-loadingMore results, so a loadingMore
        // response never changes it.
        if (!loadingMore) {
            hasMore = bean.isHasMore();
        }
        if (!loadingMore && !hasMore) {
            mRefreshLayout.a(true);// 设置没有数据
        }
        // The empty-state layout follows the size of the list the presenter passed in, not the
        // informations field.
        if (list.size() == 0) {
            mNoMessageRlyt.setVisibility(View.VISIBLE);
        } else {
            mNoMessageRlyt.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }
}

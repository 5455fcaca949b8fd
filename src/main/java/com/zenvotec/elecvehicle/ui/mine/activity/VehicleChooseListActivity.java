/*
 * Lists the user's vehicles from the local LitePal table, shows a placeholder when there are none
 * and opens VehicleInfoActivity for a tapped row. Each onResume updates the count, asks
 * VehiclePresenter2 to load vehicles for the stored user id, rereads the local list, sets a
 * default current plate if none is stored and rebuilds the adapter. The presenter reports back
 * through loadVehicles, deleteVehicleAt and deleteVehicleItem, which reread or edit vehicleList
 * and rebuild the adapter.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import app.util.ClickUtils;
import app.util.PrefUtils;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.litepal.FormVehicle;
import com.zenvotec.elecvehicle.litepal.FormVehicleDao;
import com.zenvotec.elecvehicle.ui.message.VehicleListAdapter;
import com.zenvotec.elecvehicle.ui.mine.presenter.VehiclePresenter2;
import com.zenvotec.elecvehicle.ui.mine.view.VehicleView;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

import java.util.ArrayList;

import org.litepal.LitePal;

public class VehicleChooseListActivity extends BaseMVPActivity implements VehicleView {

    /**
     * Rows shown by the adapter. Positions from taps and deletes index this list, so whenever it
     * is replaced or edited, the adapter is rebuilt too.
     */
    private ArrayList<FormVehicle> vehicleList = new ArrayList<>();
    private VehiclePresenter2 presenter;
    @BindView(R.id.listview)
    public ListView mListView;
    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.button_right)
    Button mButtonRight;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.rlyt_no_car)
    public RelativeLayout mRlNocar;
    @BindView(R.id.tv_vehicle_num)
    TextView mTvVehicleNum;

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.query_car_list_activity);
        ButterKnife.bind(this);
        // The presenter is created after binding and before onResume, which calls it.
        presenter = new VehiclePresenter2(this);
        initToolbar();
    }

    private void initToolbar() {
        mTitle.setText(getResources().getString(R.string.vehicle_list));
        mButtonLeft.setOnClickListener(new VehicleChooseListBackListener(this));
        mButtonRight.setBackgroundResource(R.drawable.icon_title_add_vehicle);
        mButtonRight.setOnClickListener(new VehicleChooseListScanListener(this));
    }

    @OnItemClick(R.id.listview)
    void onItemClick(int position) {
        // Fast repeat taps on the list return before any intent is built.
        if (ClickUtils.isFastClick(R.id.listview)) {
            return;
        }
        Intent intent = new Intent(this, VehicleInfoActivity.class);
        Bundle bundle = new Bundle();
        // The whole FormVehicle goes under the key "car", so VehicleInfoActivity receives it as a
        // Serializable extra.
        bundle.putSerializable("car", vehicleList.get(position));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The count comes straight from the table and is read before the list below is reloaded.
        mTvVehicleNum.setText("共" + LitePal.count(FormVehicle.class) + "辆");
        //获取车辆列表
        presenter.loadVehicles(PrefUtils.getLong("userid", 0L));
        //重新加载列表
        vehicleList = FormVehicleDao.getInstance().findAll();
        //设置默认的选中车牌
        if (PrefUtils.getString("currentlpn").isEmpty()) {
            // Defaults are written only when no current plate is stored and the list has rows; the
            // first vehicle's plate and vid become current, and a stored choice is kept as is.
            if (vehicleList.size() > 0) { //给默认的车牌
                PrefUtils.putString("currentlpn", vehicleList.get(0).getLpn());
                PrefUtils.putLong("vid", vehicleList.get(0).getVid());
            }
        }
        //刷新列表
        if (vehicleList.size() == 0) {
            // An empty list shows the placeholder and hides the ListView; refreshList still runs
            // and sets an adapter with no rows.
            mRlNocar.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            mRlNocar.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
        refreshList();
    }

    //刷新车辆信息
    private void refreshList() {
        // A new adapter is built on every refresh, holding the current vehicleList and the
        // presenter.
        VehicleListAdapter adapter = new VehicleListAdapter(this, vehicleList, presenter);
        mListView.setAdapter(adapter);
    }

    @Override
    public void loadVehicles() {
        // Rereads the local table instead of taking data as an argument, so the screen shows
        // whatever the table holds when the presenter calls back.
        vehicleList = FormVehicleDao.getInstance().findAll();
        if (vehicleList.size() == 0) {
            mRlNocar.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            mRlNocar.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
        refreshList();
    }

    // 删除指定位置车辆
    @Override
    public void deleteVehicleAt(int position) {
        // The vid is read from the list entry before that entry is removed, so the table row must
        // be deleted first. A position outside the list throws here.
        LitePal.deleteAll(FormVehicle.class, "vid = ?", String.valueOf(vehicleList.get(position).getVid()));
        vehicleList.remove(position);
        refreshList();
    }

    @Override
    public void deleteVehicleItem(int position) {
        // Same steps as deleteVehicleAt: delete the table row by vid, drop the list entry, then
        // rebuild the adapter.
        LitePal.deleteAll(FormVehicle.class, "vid = ?", String.valueOf(vehicleList.get(position).getVid()));
        vehicleList.remove(position);
        refreshList();
    }

}

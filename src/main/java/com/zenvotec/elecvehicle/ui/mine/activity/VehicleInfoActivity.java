/*
 * Shows one vehicle passed in by the launching Intent under "car", lets the user rename it, and,
 * for the owner only, manages the users it is shared with. onCreate binds views, builds the
 * VehicleEditPresenter and then fills the screen from the vehicle and from the local store of
 * non-owner users. The presenter reports renames and share changes through the VehicleEditView
 * callbacks, which edit userList in place and refresh the adapter. Results from
 * VehicleShareActivity come back through onActivityResult under request code 500. The share
 * callbacks and result handling rely on loadData having filled userList and adapter.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.litepal.FormVehUserInfo;
import com.zenvotec.elecvehicle.litepal.FormVehUserInfoDao;
import com.zenvotec.elecvehicle.litepal.FormVehicle;
import com.zenvotec.elecvehicle.ui.message.UserListAdapter;
import com.zenvotec.elecvehicle.ui.mine.presenter.VehicleEditPresenter;
import com.zenvotec.elecvehicle.ui.mine.view.VehicleEditView;
import com.zenvotec.framework.view.CornerListView;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.ToastUtil;

import app.util.PrefUtils;

import java.util.ArrayList;

public class VehicleInfoActivity extends BaseMVPActivity implements VehicleEditView {
    @BindView(R.id.tv_lpn)
    public TextView tvLpn;
    @BindView(R.id.tv_vin)
    public TextView tvVin;
    @BindView(R.id.tv_sim)
    public TextView tvSim;
    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.tv_vehType)
    TextView tvVehType;

    /**
     * Non-owner users of this vehicle, filled in loadData; it stays null when the user is not the
     * owner, because loadData returns before the query.
     */
    ArrayList<FormVehUserInfo> userList;
    @BindView(R.id.listview)
    CornerListView mListView;
    @BindView(R.id.layout_share)
    RelativeLayout mShareLayout;
    @BindView(R.id.layout_nodata_share)
    RelativeLayout mNoDataLayout;

    @BindView(R.id.tv_vehName)
    EditText mTvVehName;

    private FormVehicle vehicle;
    private VehicleEditPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_basic_info_activity);
        ButterKnife.bind(this);
        // The presenter must exist before loadData, because the list adapter is given it so rows
        // can trigger share actions.
        presenter = new VehicleEditPresenter(this);
        initView();
        loadData();
    }

    private void initView() {
        mTitle.setText("车辆信息");
        mButtonLeft.setOnClickListener(new BackClickListener(this));
    }

    private void loadData() {
        // Each text field below maps both a null value and the literal string "null" to an empty
        // string, so a plate stored as "null" shows blank.
        vehicle = (FormVehicle) getIntent().getSerializableExtra("car");
        mTvVehName.setText(vehicle.getVehName());
        if (vehicle != null) {
            tvLpn.setText((vehicle.getLpn() == null || vehicle.getLpn().equals("null") ? "" : vehicle.getLpn()));
            tvVin.setText((vehicle.getVin() == null || vehicle.getVin().equals("null") ? "" : vehicle.getVin()));
            tvSim.setText((vehicle.getSim() == null || vehicle.getSim().equals("null") ? "" : vehicle.getSim()));
            tvVehType.setText((vehicle.getVehType() == null || vehicle.getVehType().equals("null") ?
                    "" : vehicle.getVehType()));
        }
        // Only the owner sees the list of shared users
        if (vehicle.getIsOwner() != 1) {
            mShareLayout.setVisibility(View.GONE);
            mNoDataLayout.setVisibility(View.GONE);
            return;
        }
        // A null result from the store is replaced by an empty list so the size checks and the
        // adapter always get a list.
        userList = FormVehUserInfoDao.getInstance().findNonOwners(vehicle.getVid());
        if (userList == null) {
            userList = new ArrayList<>();
        }
        // Exactly one of the two layouts is visible: the empty-state layout for zero users, the
        // list otherwise.
        if (userList.size() == 0) {
            mNoDataLayout.setVisibility(View.VISIBLE);
            mShareLayout.setVisibility(View.GONE);
        } else {
            mNoDataLayout.setVisibility(View.GONE);
            mShareLayout.setVisibility(View.VISIBLE);
        }
        adapter = new UserListAdapter(this, userList, presenter);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new ShareUserItemClickListener(this));

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private UserListAdapter adapter;

    @OnClick(R.id.btn_share)
    public void vehicleShare() {
        // The limit is five shared users: with five in the list a tap only shows a toast, with
        // four it opens the share screen. TYPE 0, VID and request code 500 must match what
        // onActivityResult expects.
        if (userList.size() >= 5) {
            toast("车辆最多只能共享五个人");
        } else {
            Intent intent = new Intent();
            intent.putExtra("TYPE", 0);
            intent.setClass(this, VehicleShareActivity.class);
            intent.putExtra("VID", vehicle.getVid());
            startActivityForResult(intent, 500);
        }
    }

    /**
     * Same launch as vehicleShare but without the size check; it is bound to the button on the
     * empty-state layout.
     */
    @OnClick(R.id.btn_nopeason_share)
    public void vehicleNodataShare() {
        Intent intent = new Intent();
        intent.putExtra("TYPE", 0);
        intent.setClass(this, VehicleShareActivity.class);
        intent.putExtra("VID", vehicle.getVid());
        startActivityForResult(intent, 500);

    }

    @OnClick(R.id.btn_set_veh_name)
    public void setVehName() {
        // An empty name only shows a hint; otherwise the presenter is sent the stored user id (0
        // if none is stored), the vid and the new name.
        if (mTvVehName.getText().toString().isEmpty()) {
            ToastUtil toast=new ToastUtil();
            toast.show(this,  getResources().getString(R.string.write_vehicle_name));
        } else {
            presenter.updateVehicleName(PrefUtils.getLong("userid", 0L), vehicle.getVid(), mTvVehName.getText().toString());
        }
    }
    @Override
    public void onVehicleNameWriteSuccess() {
        ToastUtil toast=new ToastUtil();
        toast.show(this, getResources().getString(R.string.write_vehicle_name_success));
    }
    @Override
    public void onShareDeleteSuccess(String mobile) {
        toast("删除成功");
        // Removes the first user whose mobile matches. The break right after removal keeps the
        // for-each from advancing over a modified list, which would throw
        // ConcurrentModificationException.
        for (FormVehUserInfo info : userList) {
            if (info.getMobile().equals(mobile)) {
                userList.remove(info);
                break;
            }
        }
        adapter.setUsers(userList);

        // Removing the last user switches the screen back to the empty-state layout.
        if (userList.size() == 0) {
            mShareLayout.setVisibility(View.GONE);
            mNoDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onShareOpenSuccess(String mobile, String expireDate) {
        toast("车辆共享开启成功");
        // Opening sets state 0 and the new expiry date on the matching user object in place;
        // blocking below sets state 1.
        for (FormVehUserInfo info : userList) {
            if (info.getMobile().equals(mobile)) {
                info.setState(0);
                info.setExpireDate(expireDate);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onShareBlockSuccess(String mobile) {
        toast("车辆共享屏蔽成功");
        for (FormVehUserInfo info : userList) {
            if (info.getMobile().equals(mobile)) {
                info.setState(1);
                break;
            }
        }
        adapter.setUsers(userList);
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A null result returns early, so super.onActivityResult is also skipped in that case.
        if (null == data) {
            return;
        }
        // Request 500 with RESULT_OK adds the returned user through the adapter and shows the
        // list. Any other result replaces the entry in userList that has the same mobile with the
        // returned copy.
        if (requestCode == 500 && resultCode == RESULT_OK) {
            FormVehUserInfo userInfo = (FormVehUserInfo) data.getSerializableExtra("userinfo");
            if (userInfo == null) {
                return;
            }
            adapter.addUser(userInfo);
            mShareLayout.setVisibility(View.VISIBLE);
            mNoDataLayout.setVisibility(View.GONE);
        } else {
            FormVehUserInfo userInfo = (FormVehUserInfo) data.getSerializableExtra("userinfo");
            if (userInfo == null) {
                return;
            }
            for (int i = 0; i < userList.size(); i++) {
                if (userList.get(i).getMobile().equals(userInfo.getMobile())) {
                    userList.set(i, userInfo);
                    break;
                }
            }

            adapter.setUsers(userList);
        }


        super.onActivityResult(requestCode, resultCode, data);
    }
}

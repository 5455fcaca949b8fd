/*
 * Edits the back-home reminder: whether it is on and the distance that triggers it. onCreate binds
 * the views, wires the back button and switch listeners, then asks VehiclePresenter to refresh.
 * The presenter answers through showDetail, which fills the switch, the distance field and the
 * notice text, or through showNoData, which closes the screen. Submit sends the switch value held
 * in alarmSwitch and the typed distance back to the presenter.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.ClickUtils;
import app.util.NumberUtils;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.model.HomeAlarmBean;
import com.zenvotec.elecvehicle.ui.presenter.VehiclePresenter;
import com.zenvotec.elecvehicle.ui.trip.VehicleView;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.SwitchView;

public class BackAlarmSettingActivity extends BaseMVPActivity implements VehicleView {

    @BindView(R.id.edit_distance)
    EditText meditDistance;

    @BindView(R.id.switchview)
    SwitchView mSwitchBackToHome;

    @BindView(R.id.tv_distance_notice)
    TextView mTvDistanceNotice;

    @BindView(R.id.button_left)
    Button mButtonLeft;

    @BindView(R.id.title_content_text)
    TextView mTitle;
    private VehiclePresenter presenter;
    /**
     * 0 means off; showDetail stores whatever value the loaded record carries.
     */
    int alarmSwitch=0;

    private void initToolbar() {
        mTitle.setText("归来提醒设置");
        mButtonLeft.setOnClickListener(new BackAlarmBackListener(this));
    }

    private void initSwitchListener() {
        mSwitchBackToHome.setOnStateChangedListener(new BackAlarmSwitchListener(this));
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and presenter are set before super.onCreate, so bindPresenter returns a
        // non-null presenter from then on.
        setContentView(R.layout.activity_more_backalarmsetting);
        presenter = new VehiclePresenter(this);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initToolbar();
        initSwitchListener();
        presenter.refresh();
    }

    @OnClick(R.id.button_submit)
    void onSubmitClickListener() {
        // ClickUtils reports a quick repeat tap on this button id, and that tap is ignored.
        if (ClickUtils.isFastClick(R.id.button_submit))
            return;
        String distance = meditDistance.getText().toString();
        // A distance that parses to 0 is refused with a toast; the raw text, not the parsed
        // number, is what gets sent.
        if(NumberUtils.parseFloatSafe(distance)==0){
            toast("归家提醒距离不能为0");
            return;
        }
        presenter.onResult(alarmSwitch,distance);
    }


    @Override
    public void showNoData() {
        finish();
    }

    @Override
    public void showDetail(HomeAlarmBean homeAlarmBean) {
        int alarm = homeAlarmBean.getAlarm();
        // Any nonzero value, not just 1, turns the switch on.
        if (alarm==0){
            mSwitchBackToHome.setOpened(false);
        }else{
            mSwitchBackToHome.setOpened(true);
        }
        String distance = homeAlarmBean.getAlarmDistance();
        alarmSwitch = alarm;
        meditDistance.setText(distance);
        // Reads the distance back from the field just filled, so the notice shows exactly the
        // loaded text.
        mTvDistanceNotice.setText("设置提醒距离，当车辆距离家" + meditDistance.getText().toString() + "公里时进行提醒");
    }
}

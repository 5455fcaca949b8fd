/*
 * Shows a contact screen with a general service line, a service line for the user's vehicle and a
 * link to online feedback. On create, loadServiceInfo reads the selected vehicle id from
 * preferences, loads its FormVehicle record and matches the brand text against a fixed list to
 * fill servicePhone and the hours label. servicePhone is then shared between loading and the
 * vehicle-line click handler, which dials only when it is non-empty. Every tap handler first drops
 * fast repeat clicks through ClickUtils.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.ClickUtils;
import app.util.PrefUtils;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.litepal.FormVehicle;
import com.zenvotec.elecvehicle.litepal.FormVehicleDao;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

public class ContactServiceActivity extends BaseMVPActivity {

    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.tv_time)
    TextView mTvVehicleTime;
    @BindView(R.id.tv_vehicle_tel)
    TextView mTvVehicleTel;
    @BindView(R.id.layout_vehicle)
    View mLayoutVechile;

    /**
     * Stays empty until loadServiceInfo finds a matching brand; both the section's visibility and
     * the vehicle dial handler test its length.
     */
    private String servicePhone = "";   //根据车辆的不同显示不同的号码

    private void initView() {
        mTitle.setText(getResources().getString(R.string.contace_service));
        mButtonLeft.setOnClickListener(new ContactServiceBackListener(this));
    }

    private void loadServiceInfo() {
        // A vid of 0, which is the default when nothing is stored, or any negative vid hides the
        // vehicle section.
        long vid = PrefUtils.getLong("vid", 0L);
        if(vid > 0) {
            FormVehicle formVehicle = FormVehicleDao.getInstance().findByVid(vid);
            String time = "";
            if (formVehicle != null){
                // The hours label defaults to the brand name plus weekday hours. A brand
                // containing one of the listed substrings replaces both the label and the number,
                // and the first match in the listed order wins.
                String brand = formVehicle.getBrand();
                time = brand + " 工作日 8:00-17:30";
                if(formVehicle.getBrand().contains("台铃")) {
                    servicePhone = "400-000-0001";
                    time = "品牌一: 工作日 8:00-17:30";
                } else if(formVehicle.getBrand().contains("雅迪")) {
                    servicePhone = "400-000-0002";
                    time = "品牌二: 周一到周日 8:00-21:00";
                } else if(formVehicle.getBrand().contains("爱玛")) {
                    servicePhone = "400-000-0003";
                    time = "品牌三: 周一到周日 8:00-21:00";
                } else if(formVehicle.getBrand().contains("绿源")) {
                    servicePhone = "400-000-0004";
                    time = "品牌四: 周一到周日 8:00-20:00";
                } else if(formVehicle.getBrand().contains("新日")) {
                    servicePhone = "400-000-0005";
                    time = "品牌五: 周一到周日 8:00-20:00";
                } else if(formVehicle.getBrand().contains("立马")) {
                    servicePhone = "400-000-0006";
                    time = "品牌六: 周一到周日 8:00-20:00";
                } else if(formVehicle.getBrand().contains("小刀")) {
                    servicePhone = "400-000-0007";
                    time = "品牌七: 周一到周日 8:00-20:00";
                } else if(formVehicle.getBrand().contains("新蕾")) {
                    servicePhone = "400-000-0008";
                    time = "品牌八: 周一到周日 8:00-20:00";
                } else if(formVehicle.getBrand().contains("小牛")) {
                    servicePhone = "400-000-0009";
                    time = "品牌九: 周一到周日 8:00-20:00";
                } else if(formVehicle.getBrand().contains("比德文")) {
                    servicePhone = "400-000-0010";
                    time = "品牌十: 周一到周日 8:00-20:00";
                }

                // These run for any vehicle record that was found, so an unmatched brand writes an
                // empty number next to the default hours text.
                mTvVehicleTel.setText(servicePhone);
                mTvVehicleTime.setText(time);
            }

            // The section is shown only when a number was set; with a positive vid but no record
            // or no match, its visibility stays as the layout declares it.
            if(servicePhone.length() > 0) {
                mLayoutVechile.setVisibility(View.VISIBLE);
            }
        } else {
            mLayoutVechile.setVisibility(View.GONE);
        }

    }

    @Override
    protected BasePresenter bindPresenter() {
        // There is no presenter, because this screen reads only local data.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_service);
        ButterKnife.bind(this);
        initView();
        loadServiceInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.tv_tel)
    public void onTelClicked() {
        if (ClickUtils.isFastClick(R.id.tv_tel)) {
            return;
        }

        // Opens the dialer with the fixed general service number filled in; ACTION_DIAL needs no
        // call permission, since the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.tv_vehicle_tel)
    public void onTailClicked() {
        if (ClickUtils.isFastClick(R.id.tv_vehicle_tel)) {
            return;
        }

        // Ignores the tap when no brand matched, so the dialer is never opened with an empty
        // number.
        if(null != servicePhone && servicePhone.length() > 0) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + servicePhone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_online_feedback)
    public void onFeedbackClicked() {
        if (ClickUtils.isFastClick(R.id.tv_online_feedback)) {
            return;
        }
        // Opens OnlineFeedbackActivity on top of this screen.
        startActivity(new Intent(this, OnlineFeedbackActivity.class));
    }
}

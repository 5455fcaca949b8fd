/*
 * Shows the bound phone number from the "usermobile" preference, and opens ChangeSimActivity from
 * the change button. There is no presenter. The change button reaches onViewClicked through the
 * view binding.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.util.ClickUtils;
import app.util.PrefUtils;

import com.zenvotec.elecvehicle.R;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

/**
 * 绑定手机: the number the account is bound to, and the way to change it.
 */
public class BindPhoneActivity extends BaseMVPActivity {
    Button mButtonLeft;
    TextView mTitle;
    TextView mTvPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        mTitle.setText("绑定手机");
        mButtonLeft.setOnClickListener(new BindPhoneBackListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on return, so a number changed on ChangeSimActivity shows at once.
        mTvPhone.setText(PrefUtils.getString("usermobile"));
    }

    @Override
    protected BasePresenter bindPresenter() {
        // Returns null because this screen starts no requests.
        return null;
    }

    /**
     * 更换手机号
     */
    void onViewClicked() {
        // A repeat that ClickUtils judges too fast for this id is ignored.
        if (ClickUtils.isFastClick(R.id.btn_change_phone)) {
            return;
        }
        startActivity(new Intent(this, ChangeSimActivity.class));
    }
}

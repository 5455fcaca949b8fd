/*
 * Shows the second entry of the vehicle control password, using the same keypad layout and
 * indicator behaviour as the first entry screen. A PasswordPresenter is created in onCreate and
 * returned from bindPresenter, and digit keys get ControllerVehPwdAgainKeyListener objects
 * carrying this activity and the digit. When onPasswordSaved is called, the current password
 * string is written to the controller_veh_pwd preference. On the first save the screen also opens
 * the password change screen before finishing.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.ui.mine.presenter.PasswordPresenter;
import com.zenvotec.elecvehicle.ui.mine.view.PasswordView;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.ToastUtil;
import app.util.PrefUtils;

public class ControllerVehPwdAgainActivity extends BaseMVPActivity implements PasswordView {
    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    /**
     * Digits entered on this screen; this is the value persisted by onPasswordSaved.
     */
    String password = "";
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.iv_input_one)
    ImageView mIvInputOne;
    @BindView(R.id.iv_input_two)
    ImageView mIvInputTwo;
    @BindView(R.id.iv_input_three)
    ImageView mIvInputThree;
    @BindView(R.id.iv_input_four)
    ImageView mIvInputFour;
    @BindView(R.id.rlyt_one)
    RelativeLayout mRlytOne;
    @BindView(R.id.rlyt_two)
    RelativeLayout mRlytTwo;
    @BindView(R.id.rlyt_three)
    RelativeLayout mRlytThree;
    @BindView(R.id.rlyt_four)
    RelativeLayout mRlytFour;
    @BindView(R.id.rlyt_five)
    RelativeLayout mRlytFive;
    @BindView(R.id.rlyt_six)
    RelativeLayout mRlytSix;
    @BindView(R.id.rlyt_seven)
    RelativeLayout mRlytSeven;
    @BindView(R.id.rlyt_eight)
    RelativeLayout mRlytEight;
    @BindView(R.id.rlyt_nine)
    RelativeLayout mRlytNine;
    @BindView(R.id.rlyt_zero)
    RelativeLayout mRlytZero;
    PasswordPresenter presenter;

    private void initViews() {
        mTitle.setText("控车密码");
        // Only the notice text differs from the first entry screen, since both inflate the same
        // layout.
        mTvNotice.setText("请再次输入密码");
        mButtonLeft.setOnClickListener(new ControllerVehPwdAgainBackListener(this));
    }

    private void initKeypad() {
        bindKey(mRlytZero, 0);
        bindKey(mRlytOne, 1);
        bindKey(mRlytTwo, 2);
        bindKey(mRlytThree, 3);
        bindKey(mRlytFour, 4);
        bindKey(mRlytFive, 5);
        bindKey(mRlytSix, 6);
        bindKey(mRlytSeven, 7);
        bindKey(mRlytEight, 8);
        bindKey(mRlytNine, 9);
    }

    @Override
    protected BasePresenter bindPresenter() {
        // Returns whatever the presenter field holds at the time of the call; it is null until
        // onCreate assigns it.
        return presenter;
    }

    @OnClick(R.id.tv_delete)
    void delete() {
        // Same trimming as the first screen: nothing happens on an empty entry, and "12" resets
        // the second indicator and becomes "1".
        if (password.length() != 0) {
            if (password.length() == 4) {
                mIvInputFour.setBackgroundResource(R.drawable.icon_controller_veh_no);
            } else if (password.length() == 3) {
                mIvInputThree.setBackgroundResource(R.drawable.icon_controller_veh_no);
            } else if (password.length() == 2) {
                mIvInputTwo.setBackgroundResource(R.drawable.icon_controller_veh_no);
            } else if (password.length() == 1) {
                mIvInputOne.setBackgroundResource(R.drawable.icon_controller_veh_no);
            }
            password = password.substring(0, password.length() - 1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_controller_pwd);
        ButterKnife.bind(this);
        // Created after the views are bound and before the keypad listeners are attached.
        presenter = new PasswordPresenter(this);

        initViews();
        initKeypad();

    }

    @OnClick(R.id.tv_retry)
    void reTry() {
        password = "";
        mIvInputOne.setBackgroundResource(R.drawable.icon_controller_veh_no);
        mIvInputTwo.setBackgroundResource(R.drawable.icon_controller_veh_no);
        mIvInputThree.setBackgroundResource(R.drawable.icon_controller_veh_no);
        mIvInputFour.setBackgroundResource(R.drawable.icon_controller_veh_no);
    }

    @Override
    public void onPasswordSaved() {
        new ToastUtil().show(this, "控车密码设置成功");
        // The emptiness test must run before either write, because once putString stores the
        // password the preference is no longer empty and the first-time branch would not be
        // recognised. Both branches store the same value, so only the navigation differs.
        if(PrefUtils.getString("controller_veh_pwd").isEmpty()){
            PrefUtils.putString("controller_veh_pwd",password);
            //如果是首次设置密码，设置成功后进入密码更改界面
            startActivity(new Intent(this,ControllerVehPwdChangeActivity.class));
        }else{
            PrefUtils.putString("controller_veh_pwd",password);
        }
        // Runs on both paths, so this screen always closes, with the change screen already started
        // on the first save.
        finish();
    }

    private void bindKey(RelativeLayout layout, final int key) {
        layout.setOnClickListener(new ControllerVehPwdAgainKeyListener(this,key));
    }
}

/*
 * Shows a four-position PIN entry screen with a ten-key pad for the vehicle control password.
 * Digits live in the password string, and four indicator images mirror its length. delete removes
 * the last digit and resets the matching indicator, while reTry clears all four. Each pad key gets
 * a ControllerVehPwdKeyListener carrying this activity and its digit. The integer extra
 * CONTROLLER_KEY is read into controllerKey at creation and defaults to 0 when absent.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvotec.elecvehicle.R;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

public class ControllerVehPwdActivity extends BaseMVPActivity {
    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    /**
     * Digits entered so far; its length picks which indicator delete resets, and delete only
     * handles lengths 1 to 4.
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
    //区分 是用于设置 还是修改控制密码的标志
    int controllerKey;

    private void initViews() {
        mTitle.setText("控车密码");
        mTvNotice.setText("请输入密码");
        mButtonLeft.setOnClickListener(new ControllerVehPwdBackListener(this));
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
        // No presenter drives this screen, so the base class receives null.
        return null;
    }

    @OnClick(R.id.tv_delete)
    void delete() {
        // The empty check prevents substring(0, -1) from throwing. Example: password "123" resets
        // the third indicator and becomes "12".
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
        // Binding must follow setContentView so the views exist, and must precede initViews and
        // initKeypad, which dereference the bound fields.
        ButterKnife.bind(this);
        // The change screen sends 1 here; any launch without the extra gets 0.
        controllerKey = getIntent().getIntExtra("CONTROLLER_KEY", 0);
        initViews();
        initKeypad();

    }

    @OnClick(R.id.tv_retry)
    void reTry() {
        // Clears the entry in one step rather than by repeated deletes, resetting all four
        // indicators regardless of how many were lit.
        password = "";
        mIvInputOne.setBackgroundResource(R.drawable.icon_controller_veh_no);
        mIvInputTwo.setBackgroundResource(R.drawable.icon_controller_veh_no);
        mIvInputThree.setBackgroundResource(R.drawable.icon_controller_veh_no);
        mIvInputFour.setBackgroundResource(R.drawable.icon_controller_veh_no);
    }

    private void bindKey(RelativeLayout layout, final int key) {
        layout.setOnClickListener(new ControllerVehPwdKeyListener(this,key));
    }
}

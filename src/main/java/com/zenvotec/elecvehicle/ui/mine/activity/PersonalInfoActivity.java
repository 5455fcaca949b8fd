/*
 * Shows the user's profile values and opens one editing screen per row. onResume reloads every
 * value from PrefUtils each time the screen comes to the front, so the text views and the cached
 * fields stay in step with what is stored. Click handlers first call ClickUtils.isFastClick with
 * their own view id and return when it reports true. The nick name, real name, sex and birthday
 * rows then pass the cached value as an extra, while the sim row opens BindPhoneActivity with
 * none. No presenter is used, because bindPresenter returns null.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvotec.elecvehicle.R;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

import app.util.ClickUtils;
import app.util.PrefUtils;

public class PersonalInfoActivity extends BaseMVPActivity {

    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.ll_head)
    LinearLayout llHead;

    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.ll_nick_name)
    LinearLayout llNickName;

    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.ll_real_name)
    LinearLayout llRealName;


    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;

    @BindView(R.id.tv_bir)
    TextView tvBir;
    @BindView(R.id.ll_bir)
    LinearLayout llBir;

    @BindView(R.id.tv_sim)
    TextView tvSim;
    @BindView(R.id.ll_sim)
    LinearLayout llSim;

    /**
     * These copies are filled in onResume and read by the click handlers; before the first
     * onResume they hold 0 and empty strings.
     */
    private int sex = 0;
    private String nickName = "";
    private String realName = "";
    private String birthday = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_personal_info);
        ButterKnife.bind(this);
        initViews();


    }

    private void initViews() {
        mTitle.setText("个人信息");
        mButtonLeft.setOnClickListener(new BackClickListener(this));

    }

    @OnClick(R.id.ll_head)
    public void onLlHeadClicked() {
        if (ClickUtils.isFastClick(R.id.ll_head)) {
            return;
        }

    }

    /**
     * Passes the nick name loaded at the last onResume, so the editor starts from the stored
     * value.
     */
    @OnClick(R.id.ll_nick_name)
    public void onLlNameClicked() {
        if (ClickUtils.isFastClick(R.id.ll_nick_name)) {
            return;
        }
        Intent intent1 = new Intent();
        intent1.putExtra("PERSON_INFO_NICK_NAME", nickName);
        intent1.setClass(this, SetNickNameActivity.class);
        startActivity(intent1);
    }

    @OnClick(R.id.ll_real_name)
    public void onLlRealNameClicked() {
        if (ClickUtils.isFastClick(R.id.ll_real_name)) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("PERSON_INFO_NAME", realName);
        intent.setClass(this, SetNameActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_sex)
    public void onLlSexClicked() {
        if (ClickUtils.isFastClick(R.id.ll_sex)) {
            return;
        }
        Intent intent = new Intent();
        // sex is sent as an int extra, unlike the string extras of the name and birthday rows.
        intent.putExtra("PERSON_INFO_SEX", sex);
        intent.setClass(this, SetSexActivity.class);
        startActivity(intent);

    }

    @OnClick(R.id.ll_bir)
    public void onLlBirClicked() {
        if (ClickUtils.isFastClick(R.id.ll_bir)) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("PERSON_INFO_BIR", birthday);
        intent.setClass(this, SetBirthdayActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_sim)
    public void onLlSimClicked() {
        if (ClickUtils.isFastClick(R.id.ll_sim)) {
            return;
        }
        Intent intent = new Intent(this,BindPhoneActivity.class);
        startActivity(intent);

    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading here rather than in onCreate means that values changed while an editor screen
        // was open appear when this screen returns.
        sex = PrefUtils.getInt("sex",0);
        nickName = PrefUtils.getString("nickname");
        realName = PrefUtils.getString("realname");
        birthday = PrefUtils.getString("birthday");
        // The mobile number is only displayed and not cached, since the sim row passes no extra.
        String simId = PrefUtils.getString("usermobile");

        // Sex 0 gets the first label, and every other stored value, not only 1, gets the second.
        if (sex == 0) {
            tvSex.setText("男");
        } else {
            tvSex.setText("女");
        }
        tvNickName.setText(nickName);
        tvRealName.setText(realName);
        tvBir.setText(birthday);
        tvSim.setText(simId);
    }

}

/*
 * Screen for choosing the user's sex. The stored value is read from preferences and shown by
 * highlighting one of two icons. Tapping either row changes the in-memory choice, and submit sends
 * it through PersonInfoPresenter. close, required by the PersonInfoView2 contract, finishes the
 * screen.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.ClickUtils;
import app.util.PrefUtils;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.ui.mine.presenter.PersonInfoPresenter;
import com.zenvotec.elecvehicle.ui.mine.view.PersonInfoView2;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

public class SetSexActivity extends BaseMVPActivity implements PersonInfoView2 {

    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.rl_man)
    RelativeLayout rlMan;
    @BindView(R.id.iv_man)
    ImageView ivMan;
    @BindView(R.id.rl_woman)
    RelativeLayout rlWoman;
    @BindView(R.id.iv_woman)
    ImageView ivWoman;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Current choice: 0 for the man row and 1 for the woman row. Taps only ever set 0 or 1.
     */
    private int sex;
    private PersonInfoPresenter presenter;

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_sext);
        ButterKnife.bind(this);
        // initData must run after ButterKnife.bind, because updateSexView writes to the bound
        // image views.
        initData();
        initView();
    }

    private void initData() {
        presenter = new PersonInfoPresenter(this);
        // A missing preference defaults to 0, so the man row starts highlighted.
        sex = PrefUtils.getInt("sex",0);
        updateSexView(sex);
    }

    private void initView() {
        mTitle.setText("设置性别");
        mButtonLeft.setOnClickListener(new SetSexBackListener(this));
    }

    /**
     * Any value other than 0 or 1 matches neither branch and leaves both icons as the layout set
     * them.
     */
    private void updateSexView(int sex) {
        if (sex==0){
            ivMan.setImageResource(R.drawable.person_sex_pressed);
            ivWoman.setImageResource(R.drawable.person_sex);
        }
        if (sex==1){
            ivMan.setImageResource(R.drawable.person_sex);
            ivWoman.setImageResource(R.drawable.person_sex_pressed);
        }
    }

    @OnClick({R.id.rl_man, R.id.rl_woman, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_man:
                // A fast repeat tap on the same row breaks out before the choice or the icons
                // change.
                if (ClickUtils.isFastClick(R.id.rl_man)) {
                    break;
                }
                sex = 0;
                ivMan.setImageResource(R.drawable.person_sex_pressed);
                ivWoman.setImageResource(R.drawable.person_sex);
                break;
            case R.id.rl_woman:
                if (ClickUtils.isFastClick(R.id.rl_woman)) {
                    break;
                }
                sex = 1;
                ivMan.setImageResource(R.drawable.person_sex);
                ivWoman.setImageResource(R.drawable.person_sex_pressed);
                break;
            case R.id.btn_submit:
                if (ClickUtils.isFastClick(R.id.btn_submit)) {
                    break;
                }
                // Sends the in-memory choice, which is still the stored value if no row was
                // tapped.
                presenter.changeSex(sex);
                break;
        }
    }

    /**
     * Finishing here closes the screen; the activity itself writes nothing to preferences.
     */
    @Override
    public void close(){
       finish();
    }
}

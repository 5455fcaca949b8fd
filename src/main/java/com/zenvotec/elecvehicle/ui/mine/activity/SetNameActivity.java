/*
 * Edits the user's name and sends it to the server. onCreate fills the text field from the
 * PERSON_INFO_NAME extra. On submit the text is trimmed; an empty result only shows a toast, and
 * any other result goes to PersonInfoPresenter.changeName. The presenter reports back through
 * PersonInfoView2, where close() finishes the screen.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.ui.mine.presenter.PersonInfoPresenter;
import com.zenvotec.elecvehicle.ui.mine.view.PersonInfoView2;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

/**
 * 设置姓名: the field starts from the value PersonalInfoActivity shows (extra PERSON_INFO_NAME)
 * and is saved through PersonInfoPresenter; the screen closes once the server took it.
 */
public class SetNameActivity extends BaseMVPActivity implements PersonInfoView2 {

    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.et_name)
    EditText mEtName;

    private PersonInfoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_name);
        ButterKnife.bind(this);
        presenter = new PersonInfoPresenter(this);
        mTitle.setText("设置姓名");
        mButtonLeft.setOnClickListener(new SetNameBackListener(this));
        mEtName.setText(getIntent().getStringExtra("PERSON_INFO_NAME"));
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Trimming first makes input of only spaces, such as "   ", count as empty so it is never
        // sent; " ab " goes out as "ab".
        String value = mEtName.getText().toString().trim();
        if (value.isEmpty()) {
            toast("请输入姓名");
            return;
        }
        presenter.changeName(value);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    protected BasePresenter bindPresenter() {
        // Returns the presenter made in onCreate; before that assignment it would be null.
        return presenter;
    }
}

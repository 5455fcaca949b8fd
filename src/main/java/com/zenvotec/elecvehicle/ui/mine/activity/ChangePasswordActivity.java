/*
 * Lets a signed-in user change their password. ButterKnife binds the three LimitEditText fields in
 * onCreate, the submit click checks them locally, and only a form that passes every check reaches
 * ChangePasswordPresenter.changePassword. The presenter answers through the ChangePasswordView
 * callback onChangePasswordResult, which closes the screen on a zero result code and otherwise
 * shows the server message. onCreate must bind before initView, because initView writes to bound
 * views; the presenter is created last.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.ClickUtils;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.ui.module.presenter.ChangePasswordPresenter;
import com.zenvotec.elecvehicle.ui.mine.view.ChangePasswordView;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.LimitEditText;

public class ChangePasswordActivity extends BaseMVPActivity implements ChangePasswordView {

    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.edt_original_password)
    LimitEditText mPassword;
    @BindView(R.id.edt_chang_password)
    LimitEditText mNewPassword;
    @BindView(R.id.edt_chang_password1)
    LimitEditText mConfirmPassword;
    @BindView(R.id.btn_changepassword)
    Button mBtnSubmit;

    private ChangePasswordPresenter presenter;


    private void initView() {
        mTitle.setText("修改密码");
        mButtonLeft.setOnClickListener(new ChangePasswordBackListener(this));
    }

    @Override
    protected BasePresenter bindPresenter() {
        // Hands the base class the field that is assigned at the end of onCreate.
        return presenter;
    }

    @Override
    public void onChangePasswordResult(BaseAckBean baseAckBean) {
        // A result code of 0 means success, so the screen finishes and toasts a confirmation; any
        // other code shows the server's error text instead.
        if (baseAckBean.getRc() == 0) {
            finish();
            toast("修改密码成功");
        } else {
            toast(baseAckBean.getErrMsg());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_password);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        presenter = new ChangePasswordPresenter(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @OnClick(R.id.btn_changepassword)
    public void onViewClicked() {
        // Repeated taps on submit inside the ClickUtils fast-click window are dropped before any
        // field is read.
        if (ClickUtils.isFastClick(R.id.btn_changepassword)) {
            return;
        }

        // All three inputs are trimmed, so surrounding spaces count toward neither the length
        // check nor the equality check.
        String password = mPassword.getText().toString().trim();
        String newPassword = mNewPassword.getText().toString().trim();
        String confirmPassword = mConfirmPassword.getText().toString().trim();

        // Checks run in order and only the first failure is toasted; e.g. new "abc12" with confirm
        // "abc123" reports the mismatch, while "abc12" typed twice passes equality and fails the
        // length check because 5 < 6.
        if (TextUtils.isEmpty(password)){
            toast("原密码不能为空");
        } else if (TextUtils.isEmpty(newPassword)){
            toast("新密码不能为空");
        } else if (TextUtils.isEmpty(confirmPassword)) {
            toast("确认密码不能为空");
        } else if (!newPassword.equals(confirmPassword)) {
            toast("密码与确认密码不一致！");
        } else if (newPassword.length() < 6) {
            toast("新密码长度不少于6位！");
        } else {
            presenter.changePassword(password,newPassword);
        }
    }
}

/*
 * Screen that binds a scanned vehicle code to the current user. onCreate reads the code from the
 * intent and creates AddVehiclePresenter. The binding wires the name suggestions to chooseName and
 * the add button to submit. The presenter reports back through onAddSuccess, which toasts and
 * closes the screen.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.util.ClickUtils;
import app.util.PrefUtils;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.config.AppConfig;
import com.zenvotec.elecvehicle.litepal.FormVehicleDao;
import com.zenvotec.elecvehicle.ui.mine.presenter.AddVehiclePresenter;
import com.zenvotec.elecvehicle.ui.mine.view.AddVehicleView;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

/**
 * 添加车辆: the code scanned on CaptureActivity (extra AppConfig.SCAN_CODE_KEY) is bound to the
 * user under the name typed or picked here.
 */
public class AddVehicleActivity extends BaseMVPActivity implements AddVehicleView {
    Button mButtonLeft;
    TextView mTitle;
    TextView mTvCode;
    EditText mEtName;

    /**
     * This is null if the intent has no code extra. It then shows as "null" in the label and is
     * sent as null.
     */
    private String code;
    private AddVehiclePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_vehicle);
        ButterKnife.bind(this);
        mTitle.setText("添加车辆");
        mButtonLeft.setOnClickListener(v -> finish());
        code = getIntent().getStringExtra(AppConfig.SCAN_CODE_KEY);
        mTvCode.setText("车辆编号：" + code);
        // bindPresenter returns this field, so it is null if asked for before this line.
        presenter = new AddVehiclePresenter(this);
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    /**
     * 选择推荐的车辆名称
     */
    void chooseName(TextView name) {
        mEtName.setText(name.getText());
        // Moves the cursor to the end of the copied name.
        mEtName.setSelection(mEtName.length());
    }

    /**
     * 提交添加
     */
    void submit() {
        // A fast repeat on the add button is ignored.
        if (ClickUtils.isFastClick(R.id.btn_add)) {
            return;
        }
        String name = mEtName.getText().toString().trim();
        // The name is trimmed first, so a name of only spaces counts as empty.
        if (name.isEmpty()) {
            toast(R.string.write_vehicle_name);
        } else if (FormVehicleDao.getInstance().existsByVehName(name)) {
            toast("该车辆名称已存在");
        } else {
            // With no stored user, the id sent is 0.
            presenter.addVehicle(PrefUtils.getLong("userid", 0L), code, name);
        }
    }

    @Override
    public void onAddSuccess() {
        toast("添加车辆成功");
        finish();
    }
}

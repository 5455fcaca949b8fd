/*
 * Collects a feedback message and sends it. The vehicle type and the problem type are each picked
 * from a dialog, and selection listener classes write the choice back into the form.
 * toSubmitClicked checks vehicle type, then problem type, then content, and shows a toast for the
 * first one missing. Once all three are present it hands everything to FeedbackPresenter, and
 * onFeedbackSubmitted closes the screen.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.util.ClickUtils;
import app.util.PrefUtils;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.litepal.FormVehicle;
import com.zenvotec.elecvehicle.litepal.FormVehicleDao;
import com.zenvotec.elecvehicle.ui.mine.presenter.FeedbackPresenter;
import com.zenvotec.elecvehicle.ui.mine.view.FeedbackView;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

import java.util.ArrayList;

/**
 * 在线反馈: vehicle type, problem type, name, contact and the message, sent to the server.
 */
public class OnlineFeedbackActivity extends BaseMVPActivity implements FeedbackView {
    /**
     * The dialog passes the picked index together with its label from this array, so the order of
     * the entries matters to ProblemTypeSelectListener.
     */
    private static final String[] PROBLEM_TYPES = {"车辆故障", "电池问题", "APP使用", "售后服务", "其他"};

    TextView mTitle;
    TextView mTvVehicleType;
    TextView mTvProblemType;
    EditText mEtName;
    EditText mEtContact;
    EditText mEtContent;
    /**
     * 问题类型 1-5, set by ProblemTypeSelectListener; 0 until one is picked.
     */
    int problemType = 0;
    private FeedbackPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_feedback);
        ButterKnife.bind(this);
        mTitle.setText("在线反馈");
        presenter = new FeedbackPresenter(this);
    }

    @Override
    protected BasePresenter bindPresenter() {
        return presenter;
    }

    void toBackClicked() {
        finish();
    }

    /**
     * 选择车型：用户车辆的车型
     */
    void selectVehicleType() {
        // Collects distinct non-null vehicle types in first-seen order; vehicles typed A, B, A,
        // null give ["A", "B"].
        ArrayList<String> types = new ArrayList<>();
        for (FormVehicle vehicle : FormVehicleDao.getInstance().findAll()) {
            if (vehicle.getVehType() != null && !types.contains(vehicle.getVehType())) {
                types.add(vehicle.getVehType());
            }
        }
        // With no typed vehicle stored, only a toast is shown and no dialog opens.
        if (types.isEmpty()) {
            toast(R.string.please_addvehicle);
            return;
        }
        // The array is final so the dialog lambda can look up the label of the picked index.
        final String[] items = types.toArray(new String[0]);
        new AlertDialog.Builder(this).setTitle("选择车型")
                .setItems(items, (dialog, which) -> new VehicleTypeSelectListener(this).onSelect(which, items[which]))
                .show();
    }

    /**
     * 选择问题类型
     */
    void selectProblemType() {
        new AlertDialog.Builder(this).setTitle("选择问题类型")
                .setItems(PROBLEM_TYPES, (dialog, which) -> new ProblemTypeSelectListener(this).onItemPicked(which, PROBLEM_TYPES[which]))
                .show();
    }

    void toSubmitClicked() {
        if (ClickUtils.isFastClick(R.id.btn_submit)) {
            return;
        }
        // The vehicle type is read back from the text view, so empty text counts as not chosen.
        String vehType = mTvVehicleType.getText().toString();
        String content = mEtContent.getText().toString().trim();
        if (vehType.isEmpty()) {
            toast("请选择车型");
        } else if (problemType == 0) {
            toast("请选择问题类型");
        } else if (content.isEmpty()) {
            toast("请输入反馈内容");
        } else {
            // The user id comes from preferences (0 if absent), and the chosen type text is mapped
            // back to a code through FormVehicleDao. Name and contact may be empty; they are sent
            // trimmed.
            presenter.submitFeedback(PrefUtils.getLong("userid", 0L), FormVehicleDao.getInstance().getVehTypeCode(vehType),
                    problemType, mEtName.getText().toString().trim(), mEtContact.getText().toString().trim(), content);
        }
    }

    @Override
    public void onFeedbackSubmitted() {
        // Called by the presenter after a successful submit; the form simply closes.
        finish();
    }
}

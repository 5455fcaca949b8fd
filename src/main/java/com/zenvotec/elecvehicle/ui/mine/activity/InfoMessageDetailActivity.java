/*
 * Shows a single system message taken from the launching Intent's extras, and records it as read
 * when the screen opens. There is no presenter, so bindPresenter returns null.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.litepal.FormMessageDao;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import app.util.PrefUtils;

public class InfoMessageDetailActivity extends BaseMVPActivity {

    @BindView(R.id.button_left)
    Button mButtonLeft;
    @BindView(R.id.title_content_text)
    TextView mTitle;
    @BindView(R.id.tv_timestamp)
    TextView mTvTimestamp;
    @BindView(R.id.tv_alarm_type)
    TextView mTvMessageType;
    @BindView(R.id.tv_alarm_detail)
    TextView mTvMessageDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_message_detail);
        // Binding must come before initViews and showDetail, which both write to the bound views.
        ButterKnife.bind(this);
        initViews();
        showDetail();
        // Uses the stored userid, or 0 when none is stored, together with the fixed code 601; it
        // runs after the views are filled.
        FormMessageDao.getInstance().markAsRead(PrefUtils.getLong("userid", 0L), 601);
    }

    private void initViews(){
        mTitle.setText(getResources().getString(R.string.system_message_detail));
        mButtonLeft.setOnClickListener(new InfoMessageDetailCloseListener(this));
    }

    /**
     * Each extra is shown only when it is present and is not the literal text null, so a missing
     * value leaves the TextView's layout text in place.
     */
    private void showDetail() {
        Intent intent = getIntent();
        String timestamp = intent.getStringExtra("KEY_MESSAGE_TIMESTAMP");
        String messageType = intent.getStringExtra("KEY_MESSAGE_TYPE");
        String detail = intent.getStringExtra("KEY_MESSAGE_DETAIL");
        if (timestamp != null && !timestamp.equals("null"))
            mTvTimestamp.setText(timestamp);
        if (messageType != null && !messageType.equals("null"))
            mTvMessageType.setText(messageType);
        if (detail != null && !detail.equals("null"))
            mTvMessageDetail.setText(detail);
    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }
}

/*
 * About screen with no presenter and no requests. onCreate binds the views through ButterKnife,
 * fills the title and version, and wires the back button and the logo. The hotline and agreement
 * rows reach onTelClicked and onViewClicked through the view binding.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.util.AppInfoUtil;
import app.util.ClickUtils;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.config.AppConfig;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

/**
 * 关于我们: version, service hotline and the service agreement. Five taps on the logo copy the
 * preferences and the database to the documents folder (AboutUsBackupListener).
 */
public class AboutUsActivity extends BaseMVPActivity {
    Button mButtonLeft;
    TextView mTitle;
    ImageView mIvLogo;
    TextView mTvVersion;
    /**
     * Taps on the logo so far; AboutUsBackupListener copies at five and starts again.
     */
    int logoTapCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        mTitle.setText("关于我们");
        // The version name is read from AppInfoUtil at run time and shown after the app name and "
        // V".
        mTvVersion.setText(getString(R.string.app_name) + " V" + AppInfoUtil.getVersionName(this));
        mButtonLeft.setOnClickListener(new AboutUsBackListener(this));
        mIvLogo.setOnClickListener(new AboutUsBackupListener(this));
    }

    @Override
    protected BasePresenter bindPresenter() {
        // Returns null because this screen starts no requests.
        return null;
    }

    /**
     * 拨打客服电话
     */
    void onTelClicked() {
        // A repeat that ClickUtils judges too fast for this id is ignored.
        if (ClickUtils.isFastClick(R.id.tv_tel)) {
            return;
        }
        // ACTION_DIAL only opens the dialer with the number filled in, so the call itself is left
        // to the user.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 服务协议
     */
    void onViewClicked() {
        if (ClickUtils.isFastClick(R.id.tv_agreement)) {
            return;
        }
        Intent intent = new Intent(this, WebUrlActivity.class);
        intent.putExtra("title", "服务协议");
        // WebUrlActivity reads the title and url extras. The url is PRIMARY_URL followed by
        // "article?id=" and the agreement key.
        intent.putExtra("url", AppConfig.ServerUrls.PRIMARY_URL + "article?id=" + AppConfig.SERVICE_AGREEMENT_KEY);
        startActivity(intent);
    }
}

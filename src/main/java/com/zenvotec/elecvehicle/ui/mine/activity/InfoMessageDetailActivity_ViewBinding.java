/*
 * Binds InfoMessageDetailActivity's view fields to views looked up by id under a root view, and
 * clears them on unbind. ButterKnife's findRequiredViewAsType throws when an id is missing or has
 * the wrong type, naming the field.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotec.elecvehicle.R;

public class InfoMessageDetailActivity_ViewBinding implements Unbinder {
    private InfoMessageDetailActivity target;

    @UiThread
    public InfoMessageDetailActivity_ViewBinding(InfoMessageDetailActivity target) {
        // The one-argument form searches the whole window from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InfoMessageDetailActivity_ViewBinding(InfoMessageDetailActivity target, View source) {
        this.target = target;

        target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
        target.mTvTimestamp = Utils.findRequiredViewAsType(source, R.id.tv_timestamp, "field 'mTvTimestamp'", TextView.class);
        target.mTvMessageType = Utils.findRequiredViewAsType(source, R.id.tv_alarm_type, "field 'mTvMessageType'", TextView.class);
        target.mTvMessageDetail = Utils.findRequiredViewAsType(source, R.id.tv_alarm_detail, "field 'mTvMessageDetail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoMessageDetailActivity target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views.
        target.mButtonLeft = null;
        target.mTitle = null;
        target.mTvTimestamp = null;
        target.mTvMessageType = null;
        target.mTvMessageDetail = null;
    }
}

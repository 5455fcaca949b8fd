/*
 * Binds InfoMessageActivity's view fields to views looked up by id under a root view, and clears
 * them again on unbind. Each lookup uses ButterKnife's findRequiredViewAsType, which throws when
 * the id is absent or the view has another type, naming the field in the message.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenvotec.elecvehicle.R;
import com.zenvotec.framework.view.CornerListView;

public class InfoMessageActivity_ViewBinding implements Unbinder {
    private InfoMessageActivity target;

    @UiThread
    public InfoMessageActivity_ViewBinding(InfoMessageActivity target) {
        // The one-argument form searches the whole window, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InfoMessageActivity_ViewBinding(InfoMessageActivity target, View source) {
        this.target = target;

        target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_userfeedbackreply, "field 'mListView'", CornerListView.class);
        target.mNoMessageRlyt = Utils.findRequiredViewAsType(source, R.id.rlyt_no_message, "field 'mNoMessageRlyt'", RelativeLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoMessageActivity target = this.target;
        // unbind works only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views.
        target.mButtonLeft = null;
        target.mTitle = null;
        target.mListView = null;
        target.mNoMessageRlyt = null;
        target.mRefreshLayout = null;
    }
}

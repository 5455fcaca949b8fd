/*
 * Binds PageMessageActivity's view fields by id from a source view and hooks the vehicle selector
 * row to a PageMessageLpnClickListener; unbind clears those fields and that listener, and it can
 * run only once.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenvotec.elecvehicle.R;

public class PageMessageActivity_ViewBinding implements Unbinder {
  private PageMessageActivity target;

  private View selectLpnClickView;

  @UiThread
  public PageMessageActivity_ViewBinding(PageMessageActivity target) {
    // With no source given, lookups run over the activity window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageMessageActivity_ViewBinding(final PageMessageActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.mTvCurVehicle = Utils.findRequiredViewAsType(source, R.id.tv_lpn, "field 'mTvCurVehicle'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_userfeedbackreply, "field 'mListView'", ListView.class);
    target.mNoMessageRlyt = Utils.findRequiredViewAsType(source, R.id.rlyt_no_message, "field 'mNoMessageRlyt'", RelativeLayout.class);
    // One lookup serves both the mLayoutLpn field and the click hookup, and the view is kept so
    // that unbind can detach the listener after the field is nulled.
    view = Utils.findRequiredView(source, R.id.llyt_select_lpn, "field 'mLayoutLpn' and method 'selectLpn'");
    target.mLayoutLpn = Utils.castView(view, R.id.llyt_select_lpn, "field 'mLayoutLpn'", LinearLayout.class);
    selectLpnClickView = view;
    view.setOnClickListener(new PageMessageLpnClickListener(this, target));
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageMessageActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonLeft = null;
    target.mTitle = null;
    target.mTvCurVehicle = null;
    target.mListView = null;
    target.mNoMessageRlyt = null;
    target.mLayoutLpn = null;
    target.mRefreshLayout = null;

    selectLpnClickView.setOnClickListener(null);
    selectLpnClickView = null;
  }
}

/*
 * Binds BreakRulesInquiryActivity's views by id, casting each one to its declared type, and
 * connects the vehicle selector layout to onViewClicked through a debouncing listener. The
 * title-bar buttons are only looked up here, because the activity sets their click listeners in
 * initTitleBar. unbind clears every bound field, detaches the one listener it installed, and
 * throws if it is called a second time.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenvotec.elecvehicle.R;
import com.zenvotec.framework.view.CornerListView;

public class BreakRulesInquiryActivity_ViewBinding implements Unbinder {
  private BreakRulesInquiryActivity target;

  /**
   * Remembered so that unbind can remove the click listener from the selector.
   */
  private View selectLpnView;

  @UiThread
  public BreakRulesInquiryActivity_ViewBinding(BreakRulesInquiryActivity target) {
    // Looks views up in the window's decor view, which holds the layout only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BreakRulesInquiryActivity_ViewBinding(final BreakRulesInquiryActivity target, View source) {
    this.target = target;

    View view;
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mButtonRight = Utils.findRequiredViewAsType(source, R.id.button_right, "field 'mButtonRight'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.tvLpn = Utils.findRequiredViewAsType(source, R.id.tv_lpn, "field 'tvLpn'", TextView.class);
    // findRequiredView followed by castView lets the same view be stored in mSelectLpn and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.ll_select_lpn, "field 'mSelectLpn' and method 'onViewClicked'");
    target.mSelectLpn = Utils.castView(view, R.id.ll_select_lpn, "field 'mSelectLpn'", LinearLayout.class);
    selectLpnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // mListView must be a CornerListView and mRefreshLayout a SmartRefreshLayout; otherwise the
    // type check fails with the field name in its message.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_userfeedbackreply, "field 'mListView'", CornerListView.class);
    target.rlytNoMessage = Utils.findRequiredViewAsType(source, R.id.rlyt_no_message, "field 'rlytNoMessage'", RelativeLayout.class);
    target.mTitleDownArrow = Utils.findRequiredViewAsType(source, R.id.title_content_down_arrow, "field 'mTitleDownArrow'", ImageView.class);
    target.lineTitle = Utils.findRequiredViewAsType(source, R.id.line_title, "field 'lineTitle'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BreakRulesInquiryActivity target = this.target;
    // Throws on a second call, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonLeft = null;
    target.mButtonRight = null;
    target.mTitle = null;
    target.tvLpn = null;
    target.mSelectLpn = null;
    target.mListView = null;
    target.rlytNoMessage = null;
    target.mTitleDownArrow = null;
    target.lineTitle = null;
    target.mRefreshLayout = null;

    // The selector's listener captured target, so it is detached to release the activity.
    selectLpnView.setOnClickListener(null);
    selectLpnView = null;
  }
}

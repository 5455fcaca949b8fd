/*
 * Connects FaultInquiryActivity's ten annotated fields to views in its layout, sends clicks on the
 * vehicle row to onViewClicked, and undoes all of this in unbind. Every lookup is required, so a
 * missing view or a wrong type stops binding with an exception instead of leaving a null field.
 * The instance holds the target only between construction and unbind.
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

public class FaultInquiryActivity_ViewBinding implements Unbinder {
  private FaultInquiryActivity target;

  private View viewSelectLpn;

  @UiThread
  public FaultInquiryActivity_ViewBinding(FaultInquiryActivity target) {
    // The default source is the window's decor view, so binding must come after setContentView, as
    // it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaultInquiryActivity_ViewBinding(final FaultInquiryActivity target, View source) {
    this.target = target;

    View view;
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mButtonRight = Utils.findRequiredViewAsType(source, R.id.button_right, "field 'mButtonRight'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.tvLpn = Utils.findRequiredViewAsType(source, R.id.tv_lpn, "field 'tvLpn'", TextView.class);
    // The row is fetched once as a View, so the same reference fills llSelectLpn and is kept in
    // viewSelectLpn for detaching its listener in unbind.
    view = Utils.findRequiredView(source, R.id.ll_select_lpn, "field 'llSelectLpn' and method 'onViewClicked'");
    target.llSelectLpn = Utils.castView(view, R.id.ll_select_lpn, "field 'llSelectLpn'", LinearLayout.class);
    viewSelectLpn = view;
    // Clicks are debounced here, and onViewClicked then applies its own fast-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_userfeedbackreply, "field 'mListView'", CornerListView.class);
    target.rlytNoMessage = Utils.findRequiredViewAsType(source, R.id.rlyt_no_message, "field 'rlytNoMessage'", RelativeLayout.class);
    target.mTitleDownArrow = Utils.findRequiredViewAsType(source, R.id.title_content_down_arrow, "field 'mTitleDownArrow'", ImageView.class);
    target.lineTitle = Utils.findRequiredViewAsType(source, R.id.line_title, "field 'lineTitle'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaultInquiryActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonLeft = null;
    target.mButtonRight = null;
    target.mTitle = null;
    target.tvLpn = null;
    target.llSelectLpn = null;
    target.mListView = null;
    target.rlytNoMessage = null;
    target.mTitleDownArrow = null;
    target.lineTitle = null;
    target.mRefreshLayout = null;

    // Detaching releases the anonymous listener, which holds the activity.
    viewSelectLpn.setOnClickListener(null);
    viewSelectLpn = null;
  }
}

/*
 * Binds the activity's views and click handlers from a root view. Each required view is looked up
 * by id and assigned to the matching activity field, and its clicks are routed through debouncing
 * listeners to the activity's handler methods. unbind reverses this by clearing the fields and
 * detaching every listener; the views are kept here only so they can be detached. Calling unbind a
 * second time throws.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotec.elecvehicle.R;

public class POISearchResultActivity_ViewBinding implements Unbinder {
  private POISearchResultActivity target;

  private View viewTextMyPos;

  private View viewClearBtn;

  private View viewBack;

  @UiThread
  public POISearchResultActivity_ViewBinding(POISearchResultActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public POISearchResultActivity_ViewBinding(final POISearchResultActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing; the message names both the field and the handler that needed
    // it.
    view = Utils.findRequiredView(source, R.id.text_mypos, "field 'mTextMyPos' and method 'onMyPosClickListener'");
    target.mTextMyPos = Utils.castView(view, R.id.text_mypos, "field 'mTextMyPos'", TextView.class);
    viewTextMyPos = view;
    // The debouncing listener filters out rapid repeated clicks before the handler is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyPosClickListener(v);
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    target.mEditkeyword = Utils.findRequiredViewAsType(source, R.id.edit_key, "field 'mEditkeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_clearedit, "field 'mClearBtn' and method 'onClearClickListener'");
    target.mClearBtn = Utils.castView(view, R.id.button_clearedit, "field 'mClearBtn'", Button.class);
    viewClearBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearClickListener(v);
      }
    });
    // The back button has no field, only a handler. Its view is kept so unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.button_back, "method 'onFinishClickListener'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFinishClickListener(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    POISearchResultActivity target = this.target;
    // target is cleared first, so a repeated unbind fails at once instead of touching nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextMyPos = null;
    target.mListView = null;
    target.mEditkeyword = null;
    target.mClearBtn = null;

    viewTextMyPos.setOnClickListener(null);
    viewTextMyPos = null;
    viewClearBtn.setOnClickListener(null);
    viewClearBtn = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

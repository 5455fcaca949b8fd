/*
 * Back handler that first hides the soft keyboard, using the window token of mButtonLeft, and then
 * finishes SetNickNameActivity. This order dismisses the keyboard before the screen is closed.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.yx.framework.views.ViewClickHandler;

class SetNickNameBackListener extends ViewClickHandler {
  final SetNickNameActivity activity;
  SetNickNameBackListener(SetNickNameActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onViewClick(View view) {
    InputMethodManager imm =(InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(activity.mButtonLeft.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
    activity.finish();
  }
}

/*
 * Reacts to ConfirmDialog's onConfirm by calling logout() on MineSettingActivity's presenter
 * field.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import com.yx.framework.views.ConfirmDialog;

class MineSettingDialogListener implements ConfirmDialog.ConfirmListener {
  final MineSettingActivity activity;

  MineSettingDialogListener(MineSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onConfirm() {
    activity.presenter.logout();
  }
}

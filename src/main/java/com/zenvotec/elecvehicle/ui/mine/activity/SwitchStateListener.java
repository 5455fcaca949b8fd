/*
 * Turns the two directions of a SwitchView into calls on ControllerVehPwdChangeActivity's
 * presenter. It sends 1 for on and 0 for off, together with the user id stored under "userid".
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import app.util.PrefUtils;

import com.yx.framework.views.SwitchView;

/**
 * Asks the server to turn password-free control on or off. The switch itself changes only when
 * the server agrees (onSwitchToggled).
 */
class SwitchStateListener implements SwitchView.OnStateChangedListener {
  final ControllerVehPwdChangeActivity activity;

  SwitchStateListener(ControllerVehPwdChangeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void toggleToOn(SwitchView view) {
    // If no id is stored, the request goes out with user id 0.
    activity.presenter.setWithoutPassword(PrefUtils.getLong("userid", 0L), (byte) 1);
  }

  @Override
  public void toggleToOff(SwitchView view) {
    activity.presenter.setWithoutPassword(PrefUtils.getLong("userid", 0L), (byte) 0);
  }
}

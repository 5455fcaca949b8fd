/*
 * Connects a MainFragment to its inflated layout. The constructor looks up each view by id under
 * the given root, stores it in the fragment's fields, and attaches debounced click listeners that
 * call fragment methods. Each clickable view is also kept here so that unbind can later detach its
 * listener. Binding needs the layout to exist already, and unbind may run only once; after it, the
 * fragment's view fields are null and any further call throws.
 */
package com.zenvotec.elecvehicle.ui.main.activity;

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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zenvotec.elecvehicle.R;

/**
 * Binds one fragment instance to one root view; the fields below stay set until unbind.
 */
public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private MainFragment target;

  /**
   * Each view field below holds a view that received a click listener, so unbind can remove it;
   * display-only views need no such field.
   */
  private View viewTvCurrentCar;

  private View viewIvMessage;

  private View viewImageBlueTooth;

  private View viewImageLocation;

  private View viewImageOnline;

  private View viewImageSteal;

  private View viewImageBluetoothCopy;

  private View viewImageLocationCopy;

  private View viewImageOnlineCopy;

  private View viewImageStealCopy;

  private View viewBtnUnlock;

  private View viewBtnPower;

  private View viewBtnShining;

  private View viewBtnLock;

  private View viewBtnSeatLock;

  private View viewLayoutBatt;

  private View viewLayoutEndrence;

  private View viewRlytVirtualTours;

  private View viewBtnAddVehicle;

  private View viewBtnVirtualTours;

  private View viewIvMessage2;

  private View viewLayoutTop;

  /**
   * Must run on the main thread, as the UiThread annotation states, because it reads views and
   * sets listeners. Every lookup is required: if an id is missing under source, or its view is not
   * the requested type, the library throws and the constructor stops partway, leaving earlier
   * fields set and listeners attached.
   */
  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, between the lookup and the cast to its field type.
    View view;
    // The quoted description appears only in the exception message when the lookup fails, naming
    // the field that could not be bound.
    target.mTvBatteryLeft = Utils.findRequiredViewAsType(source, R.id.tv_battery_left, "field 'mTvBatteryLeft'", TextView.class);
    target.mTvDistanceLeft = Utils.findRequiredViewAsType(source, R.id.tv_distance_left, "field 'mTvDistanceLeft'", TextView.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
    // Clickable views are found untyped first, because the same view gets both a typed field and a
    // listener; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.tv_current_car, "field 'mTvCurrentCar' and method 'onTvCurrentCarClicked'");
    target.mTvCurrentCar = Utils.castView(view, R.id.tv_current_car, "field 'mTvCurrentCar'", TextView.class);
    viewTvCurrentCar = view;
    // Debounced: after one click, further clicks on any debounced listener are ignored until the
    // main thread re-enables them, so a double tap does not fire a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures target, so the view keeps the fragment reachable until
        // unbind removes the listener.
        target.onTvCurrentCarClicked();
      }
    });
    // Display-only views such as mLayoutLpn take the single typed lookup and get no listener.
    target.mLayoutLpn = Utils.findRequiredViewAsType(source, R.id.layout_lpn, "field 'mLayoutLpn'", RelativeLayout.class);
    // iv_message goes to onIvMessageClicked, while iv_message2 further down goes to a separate
    // onIvMessageClicked2.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onIvMessageClicked'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    viewIvMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvMessageClicked();
      }
    });
    // The bluetooth, location, online and steal icons each have a counterpart in the copy set
    // below, bound to its own handler.
    view = Utils.findRequiredView(source, R.id.image_blue_tooth, "field 'mIvBluetooth' and method 'toBluetooth'");
    target.mIvBluetooth = Utils.castView(view, R.id.image_blue_tooth, "field 'mIvBluetooth'", ImageView.class);
    viewImageBlueTooth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toBluetooth();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_location, "field 'mIvLocation' and method 'toLocate'");
    target.mIvLocation = Utils.castView(view, R.id.image_location, "field 'mIvLocation'", ImageView.class);
    viewImageLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toLocate();
      }
    });
    // image_speed has no click handler and so no view field here.
    target.mIvSpeed = Utils.findRequiredViewAsType(source, R.id.image_speed, "field 'mIvSpeed'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.image_online, "field 'mIvOnline' and method 'onImageOnlineClicked'");
    target.mIvOnline = Utils.castView(view, R.id.image_online, "field 'mIvOnline'", ImageView.class);
    viewImageOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageOnlineClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_steal, "field 'mIvSteal' and method 'onImageStealClicked'");
    target.mIvSteal = Utils.castView(view, R.id.image_steal, "field 'mIvSteal'", ImageView.class);
    viewImageSteal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageStealClicked();
      }
    });
    // A click here goes to onImageBluetoothCopyClicked. Keep that exact name in step with MainFragment.
    view = Utils.findRequiredView(source, R.id.image_bluetooth_copy, "field 'imageBluetoothCopy' and method 'onImageBluetoothCopyClicked'");
    target.imageBluetoothCopy = Utils.castView(view, R.id.image_bluetooth_copy, "field 'imageBluetoothCopy'", ImageView.class);
    viewImageBluetoothCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageBluetoothCopyClicked();
      }
    });
    // Like the bluetooth copy icon, the location, online and steal copy icons call their own Copy
    // handlers, not the ones of the first set.
    view = Utils.findRequiredView(source, R.id.image_location_copy, "field 'imageLocationCopy' and method 'onImageLocationCopyClicked'");
    target.imageLocationCopy = Utils.castView(view, R.id.image_location_copy, "field 'imageLocationCopy'", ImageView.class);
    viewImageLocationCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageLocationCopyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_online_copy, "field 'imageOnlineCopy' and method 'onImageOnlineCopyClicked'");
    target.imageOnlineCopy = Utils.castView(view, R.id.image_online_copy, "field 'imageOnlineCopy'", ImageView.class);
    viewImageOnlineCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageOnlineCopyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_steal_copy, "field 'imageStealCopy' and method 'onImageStealCopyClicked'");
    target.imageStealCopy = Utils.castView(view, R.id.image_steal_copy, "field 'imageStealCopy'", ImageView.class);
    viewImageStealCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageStealCopyClicked();
      }
    });
    target.lineTopCopy = Utils.findRequiredViewAsType(source, R.id.line_top_copy, "field 'lineTopCopy'", LinearLayout.class);
    target.lineTop = Utils.findRequiredViewAsType(source, R.id.line_top, "field 'lineTop'", LinearLayout.class);
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
    // The banner comes from the ConvenientBanner library; the layout must declare this class or a
    // subclass of it.
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.main_fragment_convenient_banner, "field 'mConvenientBanner'", ConvenientBanner.class);
    // The unlock button calls a method named Unlock with a capital letter; renaming it in the
    // fragment means changing this call too.
    view = Utils.findRequiredView(source, R.id.btn_unlock, "field 'mBtnUnlock' and method 'Unlock'");
    target.mBtnUnlock = Utils.castView(view, R.id.btn_unlock, "field 'mBtnUnlock'", Button.class);
    viewBtnUnlock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Unlock();
      }
    });
    target.lineSolutionPrevention = Utils.findRequiredViewAsType(source, R.id.line_solution_prevention, "field 'lineSolutionPrevention'", LinearLayout.class);
    target.lineFortify = Utils.findRequiredViewAsType(source, R.id.line_fortify, "field 'lineFortify'", LinearLayout.class);
    // Power and shining buttons each get their own handler; as with every listener here, the click
    // runs the fragment method on the main thread.
    view = Utils.findRequiredView(source, R.id.btn_power, "field 'btnPower' and method 'onBtnPowerClicked'");
    target.btnPower = Utils.castView(view, R.id.btn_power, "field 'btnPower'", Button.class);
    viewBtnPower = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnPowerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shining, "field 'btnShining' and method 'onBtnShiningClicked'");
    target.btnShining = Utils.castView(view, R.id.btn_shining, "field 'btnShining'", Button.class);
    viewBtnShining = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnShiningClicked();
      }
    });
    target.mTvMile = Utils.findRequiredViewAsType(source, R.id.tv_mile, "field 'mTvMile'", TextView.class);
    // Lock and seat lock are easy to confuse: btn_lock calls setLock, while btn_seat_lock calls
    // onBtnLockClicked.
    view = Utils.findRequiredView(source, R.id.btn_lock, "field 'mBtnLock' and method 'setLock'");
    target.mBtnLock = Utils.castView(view, R.id.btn_lock, "field 'mBtnLock'", Button.class);
    viewBtnLock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setLock();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_seat_lock, "field 'mBtnSeatLock' and method 'onBtnLockClicked'");
    target.mBtnSeatLock = Utils.castView(view, R.id.btn_seat_lock, "field 'mBtnSeatLock'", Button.class);
    viewBtnSeatLock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnLockClicked();
      }
    });
    // lineNoVehicleInfo is bound from the id rela_no_vehicle_info; the field and id names differ,
    // so trace it in the layout by id.
    target.lineNoVehicleInfo = Utils.findRequiredViewAsType(source, R.id.rela_no_vehicle_info, "field 'lineNoVehicleInfo'", RelativeLayout.class);
    target.relaTop = Utils.findRequiredViewAsType(source, R.id.rela_top, "field 'relaTop'", RelativeLayout.class);
    target.relaBottom = Utils.findRequiredViewAsType(source, R.id.rela_bottom, "field 'relaBottom'", RelativeLayout.class);
    target.relaBanner = Utils.findRequiredViewAsType(source, R.id.rela_banner, "field 'relaBanner'", RelativeLayout.class);
    // relaTotal is requested as a LinearLayout, unlike the other rela views, so rela_total must be
    // a LinearLayout in the layout.
    target.relaTotal = Utils.findRequiredViewAsType(source, R.id.rela_total, "field 'relaTotal'", LinearLayout.class);
    target.imageCar = Utils.findRequiredViewAsType(source, R.id.image_car, "field 'imageCar'", ImageView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.imageCell = Utils.findRequiredViewAsType(source, R.id.image_cell, "field 'imageCell'", ImageView.class);
    // The layout_batt and layout_endrence areas are clickable RelativeLayouts with their own
    // handlers.
    view = Utils.findRequiredView(source, R.id.layout_batt, "field 'layoutBatt' and method 'onLayoutBattClicked'");
    target.layoutBatt = Utils.castView(view, R.id.layout_batt, "field 'layoutBatt'", RelativeLayout.class);
    viewLayoutBatt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutBattClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_endrence, "field 'layoutEndrence' and method 'onLayoutEndrenceClicked'");
    target.layoutEndrence = Utils.castView(view, R.id.layout_endrence, "field 'layoutEndrence'", RelativeLayout.class);
    viewLayoutEndrence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutEndrenceClicked();
      }
    });
    target.mRlytCurrentVehicle = Utils.findRequiredViewAsType(source, R.id.rlyt_current_vehicle, "field 'mRlytCurrentVehicle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlyt_virtual_tours, "field 'mRlytVirtualTours' and method 'closeVirtualTours'");
    target.mRlytVirtualTours = Utils.castView(view, R.id.rlyt_virtual_tours, "field 'mRlytVirtualTours'", RelativeLayout.class);
    viewRlytVirtualTours = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeVirtualTours();
      }
    });
    // The last four clickable views have no fragment field. Only the listener is attached, and the
    // view is kept here just so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.btn_addvehicle, "method 'toAddVehicle'");
    viewBtnAddVehicle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toAddVehicle();
      }
    });
    // btn_virtual_tours calls onVirtualTours; the separate rlyt_virtual_tours view above calls
    // closeVirtualTours.
    view = Utils.findRequiredView(source, R.id.btn_virtual_tours, "method 'onVirtualTours'");
    viewBtnVirtualTours = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVirtualTours();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message2, "method 'onIvMessageClicked2'");
    viewIvMessage2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvMessageClicked2();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_top, "method 'onViewClicked'");
    viewLayoutTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version, as the CallSuper annotation requires,
   * or the fields and listeners above stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fragment reachable for clearing after the field is nulled.
    MainFragment target = this.target;
    // A second call throws instead of passing silently, since target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment drop its view references, so it does not keep
    // the old layout alive once its view is gone.
    target.mTvBatteryLeft = null;
    target.mTvDistanceLeft = null;
    target.tvRange = null;
    target.mTvCurrentCar = null;
    target.mLayoutLpn = null;
    target.ivMessage = null;
    target.mIvBluetooth = null;
    target.mIvLocation = null;
    target.mIvSpeed = null;
    target.mIvOnline = null;
    target.mIvSteal = null;
    target.imageBluetoothCopy = null;
    target.imageLocationCopy = null;
    target.imageOnlineCopy = null;
    target.imageStealCopy = null;
    target.lineTopCopy = null;
    target.lineTop = null;
    target.imageBg = null;
    target.mConvenientBanner = null;
    target.mBtnUnlock = null;
    target.lineSolutionPrevention = null;
    target.lineFortify = null;
    target.btnPower = null;
    target.btnShining = null;
    target.mTvMile = null;
    target.mBtnLock = null;
    target.mBtnSeatLock = null;
    target.lineNoVehicleInfo = null;
    target.relaTop = null;
    target.relaBottom = null;
    target.relaBanner = null;
    target.relaTotal = null;
    target.imageCar = null;
    target.tvStart = null;
    target.imageCell = null;
    target.layoutBatt = null;
    target.layoutEndrence = null;
    target.mRlytCurrentVehicle = null;
    target.mRlytVirtualTours = null;

    // Each listener is removed before its field is cleared. This breaks the view-to-fragment link
    // the listeners created, and nulling the field drops this binding's own reference.
    viewTvCurrentCar.setOnClickListener(null);
    viewTvCurrentCar = null;
    viewIvMessage.setOnClickListener(null);
    viewIvMessage = null;
    viewImageBlueTooth.setOnClickListener(null);
    viewImageBlueTooth = null;
    viewImageLocation.setOnClickListener(null);
    viewImageLocation = null;
    viewImageOnline.setOnClickListener(null);
    viewImageOnline = null;
    viewImageSteal.setOnClickListener(null);
    viewImageSteal = null;
    viewImageBluetoothCopy.setOnClickListener(null);
    viewImageBluetoothCopy = null;
    viewImageLocationCopy.setOnClickListener(null);
    viewImageLocationCopy = null;
    viewImageOnlineCopy.setOnClickListener(null);
    viewImageOnlineCopy = null;
    viewImageStealCopy.setOnClickListener(null);
    viewImageStealCopy = null;
    viewBtnUnlock.setOnClickListener(null);
    viewBtnUnlock = null;
    viewBtnPower.setOnClickListener(null);
    viewBtnPower = null;
    viewBtnShining.setOnClickListener(null);
    viewBtnShining = null;
    viewBtnLock.setOnClickListener(null);
    viewBtnLock = null;
    viewBtnSeatLock.setOnClickListener(null);
    viewBtnSeatLock = null;
    viewLayoutBatt.setOnClickListener(null);
    viewLayoutBatt = null;
    viewLayoutEndrence.setOnClickListener(null);
    viewLayoutEndrence = null;
    viewRlytVirtualTours.setOnClickListener(null);
    viewRlytVirtualTours = null;
    // These views have no fragment field, so removing the listener is the only cleanup they need.
    viewBtnAddVehicle.setOnClickListener(null);
    viewBtnAddVehicle = null;
    viewBtnVirtualTours.setOnClickListener(null);
    viewBtnVirtualTours = null;
    viewIvMessage2.setOnClickListener(null);
    viewIvMessage2 = null;
    viewLayoutTop.setOnClickListener(null);
    viewLayoutTop = null;
  }
}

/*
 * Binds the location fragment's text views, map, layouts and buttons by id and assigns them to its
 * fields. For each clickable view it keeps a reference and sets a listener that forwards the click
 * to a fragment handler. unbind reverses all of this: it nulls every fragment field it assigned,
 * then detaches and drops each stored listener view. The constructor takes the lookup root
 * explicitly, so the caller must pass the fragment's inflated view. Any id missing from that
 * layout makes construction throw before later views are bound.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zenvotec.elecvehicle.R;

public class LocationNewFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is cleared on unbind, and that marks the binding as spent.
   */
  private LocationNewFragment target;

  /**
   * References to the views that got click listeners, kept only so unbind can detach them. Each
   * clickable id adds one such field.
   */
  private View homeLocView;
  private View locView;
  private View trackView;
  private View countView;
  private View tripView;
  private View virtualToursView;
  private View addVehicleView;
  private View virtualToursButtonView;
  private View shopView;
  private View navView;

  @UiThread
  public LocationNewFragment_ViewBinding(final LocationNewFragment target, View source) {
    this.target = target;

    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'mTvAddress'", TextView.class);
    target.mTvGpsTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTvGpsTime'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.text_hint, "field 'mTvHint'", TextView.class);
    target.mTvTimeDesc = Utils.findRequiredViewAsType(source, R.id.text_timedesc, "field 'mTvTimeDesc'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    // These two layouts are looked up without a cast, so the fields only need to be typed as View.
    target.mLayoutHasCar = Utils.findRequiredView(source, R.id.layout_hascar, "field 'mLayoutHasCar'");
    target.mLayoutBottomNoPos = Utils.findRequiredView(source, R.id.layout_bottom_nopos, "field 'mLayoutBottomNoPos'");
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", LinearLayout.class);
    // The same local variable is reused for every clickable view. Each one is looked up, cast into
    // its field, stored for unbind, and given a listener that holds both this binding and the
    // fragment.
    View view = Utils.findRequiredView(source, R.id.button_homeloc, "field 'mButtonHomeLoc' and method 'onHomeSetListener'");
    target.mButtonHomeLoc = Utils.castView(view, R.id.button_homeloc, "field 'mButtonHomeLoc'", Button.class);
    homeLocView = view;
    view.setOnClickListener(new LocationHomeSetClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.button_loc, "field 'mButtonLoc' and method 'onLocationListener'");
    target.mButtonLoc = Utils.castView(view, R.id.button_loc, "field 'mButtonLoc'", Button.class);
    locView = view;
    view.setOnClickListener(new LocationLocateClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.button_track, "field 'mButtonTrack' and method 'onTraceListener'");
    target.mButtonTrack = Utils.castView(view, R.id.button_track, "field 'mButtonTrack'", Button.class);
    trackView = view;
    view.setOnClickListener(new LocationTraceClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.button_count, "field 'mButtonCount' and method 'onCountListener'");
    // The count button is cast to ImageButton, unlike the plain Buttons around it; the layout must
    // use a matching widget type.
    target.mButtonCount = Utils.castView(view, R.id.button_count, "field 'mButtonCount'", ImageButton.class);
    countView = view;
    view.setOnClickListener(new LocationCountClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.button_trip, "field 'mButtonTrip' and method 'onTripListener'");
    target.mButtonTrip = Utils.castView(view, R.id.button_trip, "field 'mButtonTrip'", Button.class);
    tripView = view;
    view.setOnClickListener(new LocationTripClickListener(this,target));
    // The virtual-tour container is itself clickable, and its click is routed to the handler that
    // closes the tour.
    view = Utils.findRequiredView(source, R.id.rlyt_virtual_tours, "field 'mRlytVirtualTours' and method 'closeVirtualTours'");
    target.mRlytVirtualTours = Utils.castView(view, R.id.rlyt_virtual_tours, "field 'mRlytVirtualTours'", RelativeLayout.class);
    virtualToursView = view;
    view.setOnClickListener(new LocationCloseToursClickListener(this,target));
    // The last four ids are bound for their clicks only and are never stored in fragment fields.
    // Only the listener view is kept.
    view = Utils.findRequiredView(source, R.id.btn_addvehicle, "method 'onAddVehicleListener'");
    addVehicleView = view;
    view.setOnClickListener(new AddVehicleClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_virtual_tours, "method 'onVirtualTours'");
    virtualToursButtonView = view;
    view.setOnClickListener(new VirtualToursClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.button_shop, "method 'onShopClickListener'");
    shopView = view;
    view.setOnClickListener(new ShopClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.image_nav, "method 'onNavClickListener'");
    navView = view;
    view.setOnClickListener(new LocationNavClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationNewFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAddress = null;
    target.mTvGpsTime = null;
    target.mTvHint = null;
    target.mTvTimeDesc = null;
    target.mapView = null;
    target.mLayoutHasCar = null;
    target.mLayoutBottomNoPos = null;
    target.mLayoutBottom = null;
    target.mButtonHomeLoc = null;
    target.mButtonLoc = null;
    target.mButtonTrack = null;
    target.mButtonCount = null;
    target.mButtonTrip = null;
    target.mRlytVirtualTours = null;

    // Detaching each listener removes the views' references to this binding and to the fragment.
    homeLocView.setOnClickListener(null);
    homeLocView = null;
    locView.setOnClickListener(null);
    locView = null;
    trackView.setOnClickListener(null);
    trackView = null;
    countView.setOnClickListener(null);
    countView = null;
    tripView.setOnClickListener(null);
    tripView = null;
    virtualToursView.setOnClickListener(null);
    virtualToursView = null;
    addVehicleView.setOnClickListener(null);
    addVehicleView = null;
    virtualToursButtonView.setOnClickListener(null);
    virtualToursButtonView = null;
    shopView.setOnClickListener(null);
    shopView = null;
    navView.setOnClickListener(null);
    navView = null;
  }
}

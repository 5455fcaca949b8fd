/*
 * Connects CarTrackActivity's annotated fields and click handlers to the views in its layout via
 * ButterKnife's Unbinder contract. The constructor looks up each required view by id and assigns
 * it to the activity. Clicks on the locate and trace buttons go through listener objects that hold
 * this binding and the activity. unbind clears all of this and may be called only once.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zenvotec.elecvehicle.R;

public class CarTrackActivity_ViewBinding implements Unbinder {
    private CarTrackActivity target;

    private View locationButton;
    private View traceButton;

    @UiThread
    public CarTrackActivity_ViewBinding(CarTrackActivity target) {
        // Searches the activity's whole window decor view, so the layout must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarTrackActivity_ViewBinding(final CarTrackActivity target, View source) {
        this.target = target;

        target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
        target.mTextViewDistance = Utils.findRequiredViewAsType(source, R.id.text_distance, "field 'mTextViewDistance'", TextView.class);
        target.mTextViewAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'mTextViewAddress'", TextView.class);
        // The button views are kept here so unbind can detach their listeners.
        locationButton = Utils.findRequiredView(source, R.id.button_location, "method 'onLocationClickListener'");
        locationButton.setOnClickListener(new CarTrackLocationClickListener(this, target));
        traceButton = Utils.findRequiredView(source, R.id.button_trace, "method 'onTraceClickListener'");
        traceButton.setOnClickListener(new CarTrackTraceClickListener(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        CarTrackActivity target = this.target;
        // A second unbind throws, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mButtonLeft = null;
        target.mTitle = null;
        target.mapView = null;
        target.mTextViewDistance = null;
        target.mTextViewAddress = null;

        locationButton.setOnClickListener(null);
        locationButton = null;
        traceButton.setOnClickListener(null);
        traceButton = null;
    }
}

/*
 * Connects TripListActivity to its layout. Each required view is found by id under the source
 * view, cast to its field type and stored on the activity. The five clickable views get listener
 * objects built with this binding and the activity. Those five views are also kept here so unbind
 * can remove their listeners after it clears the activity's fields. Utils throws if a view is
 * missing or has the wrong type, and the message names the quoted field and method.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gcssloop.widget.RCRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenvotec.elecvehicle.R;

public class TripListActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null; a null value means the binding has already been released.
     */
    private TripListActivity target;

    private View viewTripList;
    private View viewPageTripList;
    private View viewBtnRight;
    private View viewTitleText;
    /**
     * Kept only so unbind can remove the listener; the left button has no field on the activity.
     */
    private View viewBtnLeft;

    @UiThread
    public TripListActivity_ViewBinding(TripListActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's window can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TripListActivity_ViewBinding(final TripListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.commontitle_textview, "field 'mTextTitle' and method 'onTitleTextClickListener'");
        target.mTextTitle = Utils.castView(view, R.id.commontitle_textview, "field 'mTextTitle'", TextView.class);
        viewTitleText = view;
        view.setOnClickListener(new TripListTitleClickListener(this, target));
        target.mButtonRight = Utils.findRequiredViewAsType(source, R.id.button_right, "field 'mButtonRight'", Button.class);
        target.mTvTotalMile = Utils.findRequiredViewAsType(source, R.id.tv_total_mile, "field 'mTvTotalMile'", TextView.class);
        target.mTvDriveTime = Utils.findRequiredViewAsType(source, R.id.tv_drive_time, "field 'mTvDriveTime'", TextView.class);
        target.mTvAvgSpeed = Utils.findRequiredViewAsType(source, R.id.tv_avg_speed, "field 'mTvAvgSpeed'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lv_trip, "field 'mListview' and method 'onListItemClickListener'");
        target.mListview = Utils.castView(view, R.id.lv_trip, "field 'mListview'", ListView.class);
        // Lists take item-click listeners, so each list view is cast to AdapterView before the
        // listener is attached.
        viewTripList = view;
        ((AdapterView<?>) view).setOnItemClickListener(new TripListItemClickListener(this, target));
        target.mLlytSelectCondition = Utils.findRequiredViewAsType(source, R.id.llyt_select_condition, "field 'mLlytSelectCondition'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.lv_ztrip, "field 'mZlistview' and method 'onPageListItemClickListener'");
        target.mZlistview = Utils.castView(view, R.id.lv_ztrip, "field 'mZlistview'", ListView.class);
        viewPageTripList = view;
        ((AdapterView<?>) view).setOnItemClickListener(new TripListPageItemClickListener(this, target));
        target.mRCRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rcLLyt, "field 'mRCRelativeLayout'", RCRelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.common_btn_right, "field 'mBtnRight' and method 'onRightButton'");
        target.mBtnRight = Utils.castView(view, R.id.common_btn_right, "field 'mBtnRight'", Button.class);
        viewBtnRight = view;
        view.setOnClickListener(new TripListRightClickListener(this, target));
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.rlytNoMessage = Utils.findRequiredViewAsType(source, R.id.rlyt_no_message, "field 'rlytNoMessage'", RelativeLayout.class);
        target.rlytNoMessage2 = Utils.findRequiredViewAsType(source, R.id.rlyt_no_message2, "field 'rlytNoMessage2'", RelativeLayout.class);
        // The left button is looked up only to attach its click listener; no activity field
        // receives it.
        view = Utils.findRequiredView(source, R.id.common_btn_left, "method 'onTitleLeftClickListener'");
        viewBtnLeft = view;
        view.setOnClickListener(new TripListTitleLeftClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        TripListActivity target = this.target;
        // A second unbind fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextTitle = null;
        target.mButtonRight = null;
        target.mTvTotalMile = null;
        target.mTvDriveTime = null;
        target.mTvAvgSpeed = null;
        target.mListview = null;
        target.mLlytSelectCondition = null;
        target.mZlistview = null;
        target.mRCRelativeLayout = null;
        target.mBtnRight = null;
        target.mRefreshLayout = null;
        target.rlytNoMessage = null;
        target.rlytNoMessage2 = null;

        // The activity fields are already null, so listeners are removed through the views kept in
        // this binding.
        viewTitleText.setOnClickListener(null);
        viewTitleText = null;
        ((AdapterView<?>) viewTripList).setOnItemClickListener(null);
        viewTripList = null;
        ((AdapterView<?>) viewPageTripList).setOnItemClickListener(null);
        viewPageTripList = null;
        viewBtnRight.setOnClickListener(null);
        viewBtnRight = null;
        viewBtnLeft.setOnClickListener(null);
        viewBtnLeft = null;
    }
}

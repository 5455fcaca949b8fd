/*
 * Passes each click down the chain onClick, onViewClick, onSingleClick, onBackClick, and the last
 * of these does nothing. Overriding any step ends the chain there unless the override calls super.
 */
package com.yx.framework.views;

import android.view.View;

/**
 * Click listener whose subclasses override one of onClick, onViewClick, onSingleClick or onBackClick: a click
 * runs onClick, which by default hands on to onViewClick, then onSingleClick, then onBackClick, so the one
 * that is overridden runs once per click.
 */
public abstract class ViewClickHandler implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    public void onViewClick(View v) {
        onSingleClick(v);
    }

    public void onSingleClick(View v) {
        onBackClick(v);
    }

    public void onBackClick(View v) {
    }
}

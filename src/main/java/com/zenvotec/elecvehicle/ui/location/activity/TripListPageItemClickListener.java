/*
 * Passes an item click on the paged trip list straight to the activity's
 * onPageListItemClickListener, with the same parent, view, position and id arguments.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.view.View;
import android.widget.AdapterView;

class TripListPageItemClickListener implements AdapterView.OnItemClickListener {
    final TripListActivity_ViewBinding binding;
    final TripListActivity activity;

    TripListPageItemClickListener(TripListActivity_ViewBinding binding, TripListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onPageListItemClickListener(parent, view, position, id);
    }
}

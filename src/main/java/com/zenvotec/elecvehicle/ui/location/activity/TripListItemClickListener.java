/*
 * Passes an item click on the trip list straight to the activity's onListItemClickListener, with
 * the same parent, view, position and id arguments.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.view.View;
import android.widget.AdapterView;

class TripListItemClickListener implements AdapterView.OnItemClickListener {
    final TripListActivity_ViewBinding binding;
    final TripListActivity activity;

    TripListItemClickListener(TripListActivity_ViewBinding binding, TripListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onListItemClickListener(parent, view, position, id);
    }
}

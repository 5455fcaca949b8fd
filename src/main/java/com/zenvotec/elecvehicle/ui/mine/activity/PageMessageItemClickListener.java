/*
 * Opens MessageDetailActivity for the tapped list row and passes the matching VehicleBean as the
 * PAGE_MESSAGE extra.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenvotec.elecvehicle.model.VehicleBean;

class PageMessageItemClickListener implements AdapterView.OnItemClickListener {
    final PageMessageActivity activity;

    PageMessageItemClickListener(PageMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // position indexes activity.notices directly, so notices must hold the rows in the same
        // order the adapter shows them.
        VehicleBean notice = activity.notices.get(position);
        Intent intent = new Intent();
        intent.setClass(activity, MessageDetailActivity.class);
        intent.putExtra("PAGE_MESSAGE", notice);
        activity.startActivity(intent);
    }
}

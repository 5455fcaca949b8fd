/*
 * Starts a detail screen for a tapped row of the activity's breakRules list, passing that record
 * and its address as intent extras. Taps are dropped while ClickUtils.isFastClick reports true.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.util.ClickUtils;

import com.zenvotec.elecvehicle.R;

import java.io.Serializable;

class BreakRulesItemClickListener implements AdapterView.OnItemClickListener{
    final BreakRulesInquiryActivity activity;

    BreakRulesItemClickListener(BreakRulesInquiryActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The same id, R.id.rl_item, is used for every row, so this guard does not tell positions
        // apart.
        if (ClickUtils.isFastClick(R.id.rl_item)) {
            return;
        }
        Intent intent = new Intent();
        // position indexes breakRules directly, so adapter rows must line up one-to-one with that
        // list, and the element must be Serializable or this cast throws.
        intent.putExtra("VIOLATION_DETIAL", (Serializable) activity.breakRules.get(position));
        intent.putExtra("VIOLATION_ADDRESS", activity.breakRules.get(position).getAddress());
        intent.setClass(activity, BreakRulesDetailActivity.class);
        activity.startActivity(intent);
    }
}

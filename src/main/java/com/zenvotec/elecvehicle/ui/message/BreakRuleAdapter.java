/*
 * Shows violation records as list rows grouped by date. setRules supplies the list and redraws,
 * clearRules empties it in place, and getView adds a date header and a wide divider at the first
 * row of each new date.
 */
package com.zenvotec.elecvehicle.ui.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.util.TimeUtils;

import com.zenvotec.commonvehicle.responsebean.AddrBean;
import com.zenvotec.commonvehicle.responsebean.BreakRuleForm;
import com.zenvotec.elecvehicle.R;

import java.util.ArrayList;

public class BreakRuleAdapter extends BaseAdapter {
    private Context context;
    /**
     * Null until setRules is called; getCount then reports 0, so getView is not reached.
     */
    private ArrayList<BreakRuleForm> breakRules;

    public BreakRuleAdapter(Context context) {
        this.context = context;

    }

    /**
     * Clears the very list passed to setRules, so the caller's list empties too.
     */
    public void clearRules() {
        if (breakRules != null) {
            breakRules.clear();
        }
        notifyDataSetChanged();
    }

    public void refreshAddrs(ArrayList<AddrBean> addrsList) {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int count = 0;
        if (breakRules != null) {
            count = breakRules.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The time string must be at least 19 characters long: its first 10 form the date and
        // characters 11 to 19 the time.
        String time = breakRules.get(position).getTime();
        String faultType = breakRules.get(position).getBreakType();
        View faultView = LayoutInflater.from(context).inflate(R.layout.violation_list_item, null);
        TextView tvFaultType = (TextView) faultView.findViewById(R.id.tv_faultType);
        TextView tvAddr = (TextView) faultView.findViewById(R.id.tv_addr);
        TextView tvTime = (TextView) faultView.findViewById(R.id.tv_time);
        TextView tvData = (TextView) faultView.findViewById(R.id.tv_data);
        TextView tvLineView = (TextView) faultView.findViewById(R.id.tv_wide_line);
        // The first row shows the date without the wide line; later rows show both only when their
        // date differs from the row above, and same-date rows keep the layout defaults.
        if (position == 0){
            tvData.setVisibility(View.VISIBLE);
            tvData.setText(time.substring(0, 10) + " " + TimeUtils.getWeekDay(time));
        }else {
            if(time.substring(0,10).equals(breakRules.get(position - 1).getTime().substring(0,10))){

            }else {
                tvData.setVisibility(View.VISIBLE);
                tvData.setText(time.substring(0, 10) + " " + TimeUtils.getWeekDay(time));
                tvLineView.setVisibility(View.VISIBLE);
            }
        }
        tvTime.setText(time.substring(11, 19));
        tvFaultType.setText(faultType);
        tvAddr.setText(breakRules.get(position).getAddress());
        return faultView;
    }

    /**
     * Stores the given list by reference, not a copy, and redraws.
     */
    public void setRules(ArrayList<BreakRuleForm> breakRules) {
        this.breakRules = breakRules;
        notifyDataSetChanged();
    }
}

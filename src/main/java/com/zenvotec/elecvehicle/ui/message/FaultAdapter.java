/*
 * Shows fault inquiry records as rows with type, time and description, grouped by date: getView
 * adds a date header and a wide divider at the first row of each new date by comparing it with the
 * row above.
 */
package com.zenvotec.elecvehicle.ui.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.TimeUtils;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.enterprisevehicle.responsebean.FaultInquiryForm;

import java.util.ArrayList;

public class FaultAdapter extends BaseAdapter {
    private Context context;
    /**
     * This empty list is replaced by the constructor's argument, which is kept by reference.
     */
    private ArrayList<FaultInquiryForm> faults = new ArrayList<>();

    public FaultAdapter(Context context,ArrayList<FaultInquiryForm> faults){
        this.faults=faults;
        this.context=context;
    }

    @Override
    public int getCount() {
        return faults.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String faultType =faults.get(position).getFaultType();
        String time = faults.get(position).getTime();
        String desc =faults.get(position).getDesc();
        // A null description shows as an empty string after the 故障描述： label.
        if (faults.get(position).getDesc() == null) {
            desc = "";
        }
        View v = LayoutInflater.from(context).inflate(R.layout.fault_item, null);
        TextView tvFaultType = (TextView) v.findViewById(R.id.tv_faultType);
        TextView tvTime = (TextView) v.findViewById(R.id.tv_time);
        TextView tvDesc = (TextView) v.findViewById(R.id.tv_desc);
        TextView tvData = (TextView) v.findViewById(R.id.tv_data);
        LinearLayout llTime =(LinearLayout) v.findViewById(R.id.rl_item);
        TextView tvLineView = (TextView) v.findViewById(R.id.tv_wide_line);
        tvFaultType.setText(faultType);
        // Everything from index 11 on is the time, so the time string needs at least 11
        // characters, and at least 10 for the date below.
        tvTime.setText(time.substring(11, time.length()));
        tvDesc.setText("故障描述：" + desc);
        // Only the first 10 characters, the date part, decide grouping; same-date rows leave the
        // header and divider at the layout defaults.
        if (position == 0){
            tvData.setVisibility(View.VISIBLE);
            tvData.setText(time.substring(0, 10) + " " + TimeUtils.getWeekDay(time));
        }else {
            if(time.substring(0,10).equals(faults.get(position - 1).getTime().substring(0,10))){

            }else {
                tvData.setVisibility(View.VISIBLE);
                tvData.setText(time.substring(0, 10) + " " + TimeUtils.getWeekDay(time));
                tvLineView.setVisibility(View.VISIBLE);
            }
        }
        return v;

    }
}

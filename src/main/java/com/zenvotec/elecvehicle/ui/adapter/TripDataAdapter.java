/*
 * Adapter for a trip list grouped by day. Each row shows distance, driving time split into three
 * colon-joined parts, average speed, the start and end clock times and both addresses. The date
 * header shows only on the first trip of a day, and a connecting line joins trips of the same day.
 * Day grouping compares each trip's start time with its neighbours in list order, so same-day
 * trips must sit next to each other. Times are strings read by position: characters 0 to 10 as the
 * date and 11 to 16 as hour and minute, as in a yyyy-MM-dd HH:mm layout.
 */
package com.zenvotec.elecvehicle.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.enterprisevehicle.responsebean.TripDataBean;
import com.zenvotec.enterprisevehicle.responsebean.TripDataItem;

import java.util.ArrayList;
import java.util.List;

import app.util.TimeUtils;

/**
 * 行程列表适配器
 */

public class TripDataAdapter extends BaseAdapter {
    private Activity activity;
    private List<TripDataBean> tripDataList;

    public TripDataAdapter(Activity activity, List<TripDataBean> tripDataList) {
        this.tripDataList = tripDataList;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The list passed in must not be null, since its size is read directly.
        return tripDataList.size();
    }

    @Override
    public Object getItem(int i) {
        // The position itself serves as both item and id.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            LayoutInflater inflate = activity.getLayoutInflater();
            view = inflate.inflate(R.layout.page_trip_listview_item, parent, false);
            holder = new ViewHolder();
            holder.dateView = view.findViewById(R.id.tv_date);
            holder.timeView = view.findViewById(R.id.tv_time);
            holder.startAddressView = view.findViewById(R.id.tv_start_address);
            holder.endAddressView = view.findViewById(R.id.tv_end_address);
            holder.mileView = view.findViewById(R.id.tv_mile);
            holder.betweenTimeView = view.findViewById(R.id.tv_betweentime);
            holder.speedView = view.findViewById(R.id.tv_speed);
            holder.bottomLineView = view.findViewById(R.id.tv_bottom_line);
            holder.timeLineView = view.findViewById(R.id.tv_time_line);
            view.setTag(holder);
            holder.layoutContainer = view.findViewById(R.id.llyt);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        TripDataBean tripDataItem = tripDataList.get(position);
        holder.mileView.setText(tripDataItem.getMile() + "km");
        // The first three entries of splitDuration's result are joined with colons, so it must
        // return at least three.
        ArrayList<String> times = TimeUtils.splitDuration(tripDataItem.getDrivingTime());
        holder.betweenTimeView.setText(times.get(0) + ":" + times.get(1) + ":" + times.get(2));
        holder.speedView.setText(tripDataItem.getAvgSpeed() + "km/h");
        // The date text is set only when the start time has at least 10 characters; with a shorter
        // string the recycled row keeps its old date text.
        if (tripDataItem.getStartTime().length() >= 10)
            holder.dateView.setText(tripDataItem.getStartTime().substring(0, 10) + " " + TimeUtils.getWeekText(tripDataItem.getStartTime()));
        // Both times must reach 16 characters, because substring(11, 16) picks the hour and minute
        // from each.
        if (tripDataItem.getStartTime().length() >= 16 && tripDataItem.getEndTime().length() >= 16)
            holder.timeView.setText(tripDataItem.getStartTime().substring(11, 16) + " - " + tripDataItem.getEndTime().substring(11, 16));
        holder.startAddressView.setText(tripDataItem.getStartAddress());
        holder.endAddressView.setText(tripDataItem.getEndAddress());

        // The first row has no earlier trip, so it always shows its date.
        if (position == 0 ) {
            holder.dateView.setVisibility(View.VISIBLE);
        } else {
            // previousTrip is typed as TripDataItem, so TripDataBean must be assignable to it.
            TripDataItem previousTrip = tripDataList.get(position - 1);
            // The first 11 characters are the date plus the separating space; equal prefixes mean
            // the same day. If either start time is shorter, visibility stays as the recycled row
            // had it.
            if (tripDataItem.getStartTime().length() >= 11 && previousTrip.getStartTime().length() >= 11) {
                if (tripDataItem.getStartTime().substring(0, 11).equals(previousTrip.getStartTime().substring(0, 11))) { //表示同一天
                    holder.dateView.setVisibility(View.GONE);

                } else {  //说明开始是一个新的一天的开始,显示日期
                    holder.dateView.setVisibility(View.VISIBLE);
                }
            }

        }
        // The last row has no following trip, so both the connecting line and the bottom separator
        // are hidden.
        if (position == tripDataList.size() - 1) {
            holder.timeLineView.setVisibility(View.GONE);
            holder.bottomLineView.setVisibility(View.GONE);
        } else {
            TripDataBean nextTrip = tripDataList.get(position + 1);
            if (tripDataItem.getStartTime().length() >= 11 && nextTrip.getStartTime().length() >= 11) {
                // When the next trip is on the same day, the connecting time line shows and the
                // bottom separator hides; a new day next reverses this, so each day's group ends
                // with a bottom line.
                if (tripDataItem.getStartTime().substring(0, 11).equals(nextTrip.getStartTime().substring(0, 11))) {//同一天，显示线
                    holder.timeLineView.setVisibility(View.VISIBLE);
                    holder.bottomLineView.setVisibility(View.GONE);
                } else {//不是同一天，不显示线，显示尾部线
                    holder.timeLineView.setVisibility(View.GONE);
                    holder.bottomLineView.setVisibility(View.VISIBLE);
                }
            }

        }

        return view;
    }


    /**
     * Holds the row's views in its tag, so findViewById runs only when a row is first inflated.
     */
    class ViewHolder {
        TextView dateView;
        TextView timeView;
        TextView startAddressView;
        TextView endAddressView;
        TextView mileView;
        TextView betweenTimeView;
        TextView speedView;
        TextView bottomLineView;
        TextView timeLineView;
        LinearLayout layoutContainer;
    }
}

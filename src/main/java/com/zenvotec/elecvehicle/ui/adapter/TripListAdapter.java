/*
 * Adapter for a flat list of trips. Only the first row shows a date header, and every row except
 * the last shows a connecting time line, so the whole list sits under a single date. Callers
 * replace the list through setTrips, which refreshes the display; a null list counts as empty.
 * Rows show the start and end clock times, both addresses, distance, driving time and average
 * speed.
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

import java.util.ArrayList;

import app.util.TimeUtils;

/**
 * TripList adapter.
 */
public class TripListAdapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<TripDataBean> trips;

    public TripListAdapter(Activity activity, ArrayList<TripDataBean> trips) {
        this.trips = trips;
        this.activity = activity;
    }

    /** Set trips list. */
    public void setTrips(ArrayList<TripDataBean> trips) {
        this.trips = trips;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list is swapped for an empty one, so the adapter reports 0 rows instead of
        // failing.
        if (trips == null) {
            trips = new ArrayList<>();
            return 0;
        }
        return trips.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows expose no item or id: getItem gives null and every id is 0.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            // Inflating with a null parent means the item root's layout params are not applied.
            convertView = inflater.inflate(R.layout.more_trip_listitem, null);
            viewHolder = new ViewHolder();
            viewHolder.dateView = convertView.findViewById(R.id.tv_date);
            viewHolder.timeView = convertView.findViewById(R.id.tv_time);
            viewHolder.startView = convertView.findViewById(R.id.tv_start);
            viewHolder.endView = convertView.findViewById(R.id.tv_end);
            viewHolder.mileView = convertView.findViewById(R.id.tv_mile);
            viewHolder.betweenTimeView = convertView.findViewById(R.id.tv_betweentime);
            viewHolder.speedView = convertView.findViewById(R.id.tv_speed);
            viewHolder.timeLineView = convertView.findViewById(R.id.tv_time_line);
            convertView.setTag(viewHolder);
            viewHolder.layoutContainer = convertView.findViewById(R.id.llyt);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The time range below takes substring(11, 16) from both times with no length check, so
        // each string must have at least 16 characters, with hour and minute at positions 11 to
        // 16.
        TripDataBean item = trips.get(position);

        // 显示时间
        viewHolder.timeView.setText(item.getStartTime().substring(11, 16) + " - "
                + item.getEndTime().substring(11, 16));
        viewHolder.startView.setText(item.getStartAddress());
        viewHolder.endView.setText(item.getEndAddress());
        viewHolder.mileView.setText(item.getMile() + "km");
        // The first three entries of splitDuration's result are joined with colons, so it must
        // return at least three.
        ArrayList<String> times = TimeUtils.splitDuration(item.getDrivingTime());
        viewHolder.betweenTimeView.setText(times.get(0) + ":" + times.get(1) + ":" + times.get(2));
        viewHolder.speedView.setText(item.getAvgSpeed() + "km/h");
        // Only the last row hides the line, so every other row is joined to the one after it.
        if (position == trips.size() - 1) {
            viewHolder.timeLineView.setVisibility(View.GONE);
        } else {
            viewHolder.timeLineView.setVisibility(View.VISIBLE);
        }

        // 显示日期
        if (position == 0) {
            // The first row shows the date, from the first 10 characters plus the weekday text;
            // the date text is left unchanged when the start time is shorter.
            viewHolder.dateView.setVisibility(View.VISIBLE);
            if (item.getStartTime().length() >= 10)
                viewHolder.dateView.setText(item.getStartTime().substring(0, 10) + " " + TimeUtils.getWeekText(item.getStartTime()));
        } else {
            // Every row after the first hides its date header, whatever day its trip falls on.
            viewHolder.dateView.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {
        TextView dateView;
        TextView timeView;
        TextView startView;
        TextView endView;
        TextView mileView;
        TextView betweenTimeView;
        TextView speedView;
        TextView timeLineView;
        LinearLayout layoutContainer;
    }
}

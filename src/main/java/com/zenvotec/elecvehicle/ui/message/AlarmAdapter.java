/*
 * Lists VehicleBean alarm records in a ListView, grouped by day. Each row takes its timestamp from
 * the bean's phone string, its message from JSON held in the brand string, and its repeat count
 * from the auth level. getView compares the timestamp prefix with the neighbouring rows to decide
 * whether to show a date header and which divider to draw. Because grouping only looks at adjacent
 * rows, records of one day must sit next to each other.
 */
package com.zenvotec.elecvehicle.ui.message;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.NumberUtils;
import app.util.TimeUtils;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.model.VehicleBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AlarmAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * Held by reference; the adapter reads whatever the list holds at draw time.
     */
    private List<VehicleBean> alarms;

    public AlarmAdapter(Activity activity, List<VehicleBean> alarms) {
        this.alarms = alarms;
        this.activity = activity;
    }

    @Override
    public int getCount() {

        return alarms.size();
    }


    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is ignored, so no visibility state
        // carries over between rows.
        View v = activity.getLayoutInflater().inflate(R.layout.page_message_listview_item, parent, false);
        ImageView imgType = (ImageView) v.findViewById(R.id.iv_point_top);
        TextView tvData = (TextView) v.findViewById(R.id.tv_date);
        TextView tvInform = (TextView) v.findViewById(R.id.tv_inform);
        TextView tvTime = (TextView) v.findViewById(R.id.tv_time);
        TextView tvLineView = (TextView) v.findViewById(R.id.tv_line2);
        TextView titleView = (TextView) v.findViewById(R.id.tv_title);
        TextView alarm_count = (TextView) v.findViewById(R.id.tv_alarm_num);
        TextView bottomLineView = (TextView) v.findViewById(R.id.tv_bottom_line);


        VehicleBean alarm = alarms.get(position);

        // Status codes pick the icon by range; 101 and 103 share one icon, and any code outside
        // the listed ones, for example 999, falls to the service icon.
        int status = alarm.getStatus();
        if (status == 101 || status == 103){
            imgType.setImageResource(R.drawable.icon_alarm_against);
        }else if (status == 102){
            imgType.setImageResource(R.drawable.icon_alarm_shake);
        } else if (status == 201 ||status == 202 || status == 203 ||status == 204){
            imgType.setImageResource(R.drawable.icon_alarm_safe);
        } else if (status == 301 ||status == 302 || status == 303 ||status == 304 || status == 305 || status == 306){
            imgType.setImageResource(R.drawable.icon_alarm_break_rule);
        }else if(status == 401 || status == 402 || status == 403) {
            imgType.setImageResource(R.drawable.icon_alarm_service);
        }else if(status == 501){
            imgType.setImageResource(R.drawable.icon_alarm_home);
        }else {
            imgType.setImageResource(R.drawable.icon_alarm_service);
        }
        titleView.setText(alarm.getName());
        // The brand string is parsed as JSON and its msg field is shown; if parsing fails the
        // stack trace is printed and the message text stays at the layout default.
        try {
            JSONObject object  = new JSONObject(alarm.getBrand());
            tvInform.setText(NumberUtils.optStringNoNull(object,"msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A repeat count above 1 is shown in brackets, so an auth level of 3 gives (3次); 1 or less
        // hides the count.
        if (alarm.getAuthLevel() > 1){
            alarm_count.setText("(" + alarm.getAuthLevel() + "次" + ")");
            alarm_count.setVisibility(View.VISIBLE);
        }else {
            alarm_count.setVisibility(View.GONE);
        }
        // The phone string is read as a date-time: its first 10 characters plus the weekday form
        // the date header, and characters 11 to 16 the clock time. Shorter strings leave those
        // texts unset.
        if (alarm.getPhone().length() >= 10) {
            tvData.setText(alarm.getPhone().substring(0, 10)+" "+TimeUtils.getWeekDay(alarm.getPhone()));
        }
        if (alarm.getPhone().length() >= 16) {
            tvTime.setText(alarm.getPhone().substring(11, 16));
        }
        // tvLineView is shown when the next row has the same first 11 characters, and bottomLineView
        // when the day changes. The last row shows neither.
        if (position < alarms.size() - 1) {
            VehicleBean nextAlarm = alarms.get(position + 1);
            // When either string is shorter than 11 characters neither divider is changed, so the
            // layout defaults apply.
            if (alarm.getPhone().length() >= 11 && nextAlarm.getPhone().length() >= 11) {
                if (((alarm.getPhone()).substring(0, 11)).equals(nextAlarm.getPhone().substring(0, 11))) {
                    tvLineView.setVisibility(View.VISIBLE);
                    bottomLineView.setVisibility(View.GONE);
                } else {
                    tvLineView.setVisibility(View.INVISIBLE);
                    bottomLineView.setVisibility(View.VISIBLE);
                }

            }
        }else if (position == alarms.size() - 1){
            tvLineView.setVisibility(View.INVISIBLE);
            bottomLineView.setVisibility(View.GONE);
        }
        // The date header shows on the first row and wherever the first 11 characters differ from
        // the row above, so it appears once per day group; if either string is shorter, visibility
        // stays as inflated.
        if (position == 0) {
            tvData.setVisibility(View.VISIBLE);
        } else {
            VehicleBean alarmFormAbove = alarms.get(position - 1);
            if (alarm.getPhone().length() >= 11 && alarmFormAbove.getPhone().length() >= 11) {
                if (((alarm.getPhone()).substring(0, 11)).equals(alarmFormAbove.getPhone().substring(0, 11))) {
                    tvData.setVisibility(View.GONE);
                } else {
                    tvData.setVisibility(View.VISIBLE);
                }

            }

        }
        return v;
    }
}

/*
 * Renders one FormMessage page in a ConvenientBanner: initView looks up the child views, and
 * updateUI fills them for each message. A message of type -100 takes a weather layout whose icon
 * is picked from keywords in its title. Every other type takes an alarm layout whose label and
 * sentence come from typeName and fixed texts. initView must have run before updateUI, since
 * updateUI writes to the fields it sets.
 */
package com.zenvotec.elecvehicle.ui.battery;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.PrefUtils;
import app.util.TimeUtils;

import com.bigkoo.convenientbanner.holder.Holder;
import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.litepal.FormMessage;

public class MessageHolder extends Holder<FormMessage> {

    private TextView timeView;
    private TextView noticeView;
    private TextView temperatureView;
    private TextView titleView;
    private TextView typeView;
    private ImageView iconView;
    private RelativeLayout queryLayout;
    private RelativeLayout alarmLayout;
    private LinearLayout weatherLayout;
    private TextView timeBeforeView;
    private TextView alarmInfoView;

    /**
     * The view fields are set only by initView, not here.
     */
    public MessageHolder(View itemView) {
        super(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void updateUI(FormMessage formMessage) {
        timeView.setText(formMessage.getTimestamp());
        // Type -100 selects the weather layout; every other type, including codes typeName does
        // not list, falls to the alarm layout.
        if (formMessage.getType() == -100){
            // When the message text is null the type label keeps whatever it showed before.
            if (formMessage.getMsg() != null){
                typeView.setText(formMessage.getMsg().trim());
            }
            // The title is prefixed with the district saved in preferences and a double dash.
            titleView.setText(PrefUtils.getString("district") + "--" + formMessage.getTitle());
            noticeView.setText(formMessage.getAlert());
            temperatureView.setText(formMessage.getExtra());
            noticeView.setVisibility(View.VISIBLE);
            temperatureView.setVisibility(View.VISIBLE);
            weatherLayout.setVisibility(View.VISIBLE);
            alarmLayout.setVisibility(View.GONE);
            // Keywords are tested in this order and the first hit wins, so the order decides mixed
            // titles: a title containing 多云转晴 fails every earlier test, stops at 云 and gets the
            // cloudy icon rather than the sunny one. A title with none of the listed keywords gets
            // the overcast icon.
            if (formMessage.getTitle().contains("雨")){
                iconView.setImageResource(R.drawable.icon_weather_rain);
            } else if (formMessage.getTitle().contains("晴转阴") || formMessage.getTitle().contains("阴转晴")){
                iconView.setImageResource(R.drawable.icon_weather_clear_overcast);
            } else if (formMessage.getTitle().contains("晴转多云")){
                iconView.setImageResource(R.drawable.icon_weather_clear_cloudy);
            } else if (formMessage.getTitle().contains("风")){
                iconView.setImageResource(R.drawable.icon_weather_wind);
            } else if (formMessage.getTitle().contains("云")){
                iconView.setImageResource(R.drawable.icon_weather_cloudy);
            } else if (formMessage.getTitle().contains("晴")){
                iconView.setImageResource(R.drawable.icon_weather_sunny);
            } else if (formMessage.getTitle().contains("雪")){
                iconView.setImageResource(R.drawable.icon_weather_snow);
            } else if (formMessage.getTitle().contains("雾霾")){
                iconView.setImageResource(R.drawable.icon_weather_smog);
            } else if (formMessage.getTitle().contains("冰雹")){
                iconView.setImageResource(R.drawable.icon_weather_hail);
            } else {
                iconView.setImageResource(R.drawable.icon_weather_overcast);
            }
        } else {
            // The timestamp is parsed with the shared date-time format and shown as elapsed time
            // followed by 前.
            String timeBefore = TimeUtils.formatTimeAgo(TimeUtils.parseTime(formMessage.getTimestamp(),TimeUtils.getDateTimeFormat()));
            typeView.setText(typeName(formMessage.getType()));
            timeBeforeView.setText(timeBefore+"前");
            noticeView.setVisibility(View.GONE);
            weatherLayout.setVisibility(View.GONE);
            alarmLayout.setVisibility(View.VISIBLE);
            // Types 301 to 306 get fixed sentences; any other type gets 车辆发生 plus its typeName
            // label, which is empty for codes typeName does not list, leaving only the prefix.
            if (formMessage.getType() == 301){
                alarmInfoView.setText("车辆发生逆行");
            } else if (formMessage.getType() == 302){
                alarmInfoView.setText("车辆驶入机动车道");
            } else if (formMessage.getType() == 303){
                alarmInfoView.setText("车辆在路口未减速");
            } else if (formMessage.getType() == 304){
                alarmInfoView.setText("车辆非法进入桥隧");
            } else if (formMessage.getType() == 305){
                alarmInfoView.setText("车辆违规停放");
            } else if (formMessage.getType() == 306){
                alarmInfoView.setText("车辆驶入禁行区");
            } else {
                alarmInfoView.setText("车辆发生" + typeName(formMessage.getType()));
            }
            // Only type 601 uses the traffic information icon; every other alarm type shares one
            // alarm icon.
            if (formMessage.getType() == 601){
                iconView.setImageResource(R.drawable.icon_traffic_infomation);
            } else {
                iconView.setImageResource(R.drawable.icon_banner_alarm);
            }
        }
    }

    @Override
    protected void initView(View itemView) {
        // Binds the view fields from the banner item layout; updateUI writes to them for each
        // page.
        titleView  = (TextView) itemView.findViewById(R.id.tv_title);
        timeView  = (TextView) itemView.findViewById(R.id.tv_time);
        typeView  = (TextView) itemView.findViewById(R.id.tv_type);
        noticeView  = (TextView) itemView.findViewById(R.id.tv_notice);
        iconView  = (ImageView) itemView.findViewById(R.id.imageView);
        temperatureView  = (TextView) itemView.findViewById(R.id.tv_current_temperature);
        queryLayout = (RelativeLayout) itemView.findViewById(R.id.line_query);
        alarmLayout = (RelativeLayout) itemView.findViewById(R.id.rela_alarm);
        weatherLayout = (LinearLayout) itemView.findViewById(R.id.line_weather);
        timeBeforeView = (TextView) itemView.findViewById(R.id.tv_time_beform);
        alarmInfoView = (TextView) itemView.findViewById(R.id.tv_alarm_info);
    }

    /**
     * Maps a message type code to its display label; codes not listed return an empty string,
     * which updateUI shows as it is.
     */
    private String typeName(int type){
        if (type == 101){
            return "防盗报警";
        }else if (type == 102){
            return "震动报警";
        }else if (type == 103){
            return "电池移除";
        }else if (type == 201){
            return "车辆故障报警";
        }else if (type == 202){
            return "事故报警";
        }else if (type == 301){
            return "逆行";
        }else if (type == 302){
            return "机动车道";
        }else if (type == 303){
            return "路口未减速";
        }else if (type == 304){
            return "非法进入桥隧";
        }else if (type == 305){
            return "违规停放";
        }else if (type == 306){
            return "禁行区驶入";
        }else if (type == 601){
            return "交通资讯";
        }else {
            return "";
        }
    }
}

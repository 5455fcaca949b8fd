/*
 * Lists Information items as rows with title, content, date and time, grouped by day. getView
 * looks at the row above to decide the date header and at the row below to choose between two
 * bottom lines. Because of this, items for one day must be adjacent.
 */
package com.zenvotec.elecvehicle.ui.message;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.TimeUtils;

import com.zenvotec.commonvehicle.responsebean.Information;
import com.zenvotec.elecvehicle.R;

import java.util.List;

public class InformationAdapter extends BaseAdapter {
    private Activity activity;
    private List<Information> infos;

    public InformationAdapter(Activity activity, List<Information> infos) {
        this.infos = infos;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return infos.size();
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

        View v = activity.getLayoutInflater().inflate(R.layout.info_message_listview_item, parent, false);
        LinearLayout llytContent = (LinearLayout) v.findViewById(R.id.llyt_content);
        TextView tvData = (TextView) v.findViewById(R.id.tv_date);
        TextView tvTime = (TextView) v.findViewById(R.id.tv_time);
        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
        TextView tvInform = (TextView) v.findViewById(R.id.tv_inform);
        TextView tvBottomLine = (TextView) v.findViewById(R.id.tv_bottom_line);
        TextView tvBottomLine2 = (TextView) v.findViewById(R.id.tv_bottom_line2);

        Information information = infos.get(position);
        // A title or content that is null or the literal text null is skipped, leaving the layout
        // default.
        if (information.getTitle() != null && !information.getTitle().equals("null")) {
            tvTitle.setText(information.getTitle());
        }
        if (information.getContent() != null && !information.getContent().equals("null")) {
            tvInform.setText(information.getContent());
        }
        // The timestamp's first 10 characters with the weekday make the date header, and
        // characters 11 to 16 the clock time; shorter timestamps leave them unset.
        if (information.getTimestamp().length() >= 10) {
            tvData.setText(information.getTimestamp().substring(0, 10)+" "+TimeUtils.getWeekDay(information.getTimestamp()));
        }
        if (information.getTimestamp().length() >= 16) {
            tvTime.setText(information.getTimestamp().substring(11, 16));
        }
        // The header shows on the first row and wherever the first 11 characters differ from the
        // row above; if either timestamp is shorter than 11 characters, visibility stays as
        // inflated.
        if (position == 0) {
            tvData.setVisibility(View.VISIBLE);
        } else {
            Information infoAbove = infos.get(position - 1);
            if (information.getTimestamp().length() >= 11&&infoAbove.getTimestamp().length()>=11) {
                if ((information.getTimestamp().substring(0, 11)).equals(infoAbove.getTimestamp().substring(0, 11))) {
                    tvData.setVisibility(View.GONE);
                } else {
                    tvData.setVisibility(View.VISIBLE);
                }
            }

        }
        // The last row hides both bottom lines; otherwise tvBottomLine links the row to a same-day
        // next row and tvBottomLine2 marks the end of a day. Timestamps shorter than 11 characters
        // leave both as inflated.
        if (position == infos.size() - 1) {
            tvBottomLine.setVisibility(View.GONE);
            tvBottomLine2.setVisibility(View.GONE);
        } else {
            Information nextInfo = infos.get(position + 1);
            if (information.getTimestamp().length() >= 11&&nextInfo.getTimestamp().length()>=11) {
                if ((information.getTimestamp().substring(0, 11)).equals(nextInfo.getTimestamp().substring(0, 11))) {
                    tvBottomLine.setVisibility(View.VISIBLE);
                    tvBottomLine2.setVisibility(View.GONE);
                } else {
                    tvBottomLine.setVisibility(View.GONE);
                    tvBottomLine2.setVisibility(View.VISIBLE);
                }
            }

        }
        return v;
    }
}

/*
 * Shows ChatMessage texts as plain list rows with the dot image hidden, colouring each by its
 * type: 0 is white, 1 is red, and any other type keeps the layout's colour.
 */
package com.zenvotec.elecvehicle.ui.message;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.bluetooth.ChatMessage;

import com.zenvotec.elecvehicle.R;

import java.util.ArrayList;

public class TextItemAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<ChatMessage> items;

    public TextItemAdapter(Activity activity, ArrayList<ChatMessage> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list is replaced by an empty one here, so later calls count it as 0 items and
        // getView is never reached for it.
        if (this.items == null) {
            this.items = new ArrayList<ChatMessage>();
            return 0;
        }
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated every time; the passed convertView is overwritten rather than
        // reused.
        convertView = activity.getLayoutInflater().inflate(R.layout.common_listview_item, null);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.image_dot);
        imageView.setVisibility(View.GONE);
        TextView textView = (TextView) convertView.findViewById(R.id.text_text);
        textView.setText(items.get(position).getText());
        if (items.get(position).getType() == 0) {
            textView.setTextColor(activity.getResources().getColor(R.color.white));
        } else if (items.get(position).getType() == 1) {
            textView.setTextColor(activity.getResources().getColor(R.color.red));
        }
        return convertView;
    }
}

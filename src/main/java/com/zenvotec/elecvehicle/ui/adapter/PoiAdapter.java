/*
 * List adapter that shows map search results from the AMap services library as rows with a title
 * and a snippet. Callers replace the whole list through setPoiItems, which asks the list to
 * redraw. getView binds each row through a ViewHolder kept in the row's tag, so recycled rows skip
 * the view lookups.
 */
package com.zenvotec.elecvehicle.ui.adapter;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.zenvotec.elecvehicle.R;

import java.util.ArrayList;

/**
 * POI list.
 */
public class PoiAdapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<PoiItem> poiItems;

    public PoiAdapter(Activity activity, ArrayList<PoiItem> poiItems) {
        this.activity = activity;
        this.poiItems = poiItems;
    }

    /** Set POI list. */
    public void setPoiItems(ArrayList<PoiItem> poiItems) {
        this.poiItems = poiItems;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list is swapped for an empty one, so this call and later ones report size 0
        // instead of failing.
        if (poiItems == null) {
            poiItems = new ArrayList<PoiItem>();
            return 0;
        }
        return poiItems.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        PoiItem item = poiItems.get(position);

        // A new row is inflated and its three text views are looked up once; a reused row gets
        // them back from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.common_2_line_listview_item, null);
            viewHolder = new ViewHolder();
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.text_two_line_item_1);
            viewHolder.snippetView = (TextView) convertView.findViewById(R.id.text_two_line_item_5);
            viewHolder.extraView = (TextView) convertView.findViewById(R.id.text_two_line_item_3);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Visibility is set on every bind because a recycled row keeps whatever visibility it had
        // before; no text is set on this view here.
        viewHolder.extraView.setVisibility(View.VISIBLE);

        // A null or empty title falls back to the administrative area name; the snippet below
        // falls back to the business area in the same way.
        if (item.getTitle() != null && item.getTitle().length() != 0) {
            viewHolder.titleView.setText(item.getTitle());
        } else {
            viewHolder.titleView.setText(item.getAdName());
        }
        if (item.getSnippet() != null && item.getSnippet().length() != 0) {
            viewHolder.snippetView.setText(item.getSnippet());
        } else {
            viewHolder.snippetView.setText(item.getBusinessArea());
        }
        // Color and size are applied on each bind; the size unit is pixels because getDimension
        // already returns the dimen converted to px.
        viewHolder.snippetView.setTextColor(activity.getResources().getColor(
                R.color.text_color_gray));
        viewHolder.snippetView.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().
                getDimension(R.dimen.text_size_list_small));

        return convertView;
    }

    class ViewHolder {
        TextView titleView;
        TextView snippetView;
        TextView extraView;
    }

}

/*
 * Implements getView for swipe rows. A new row comes from createView, a recycled row has its
 * ZSwipeItem closed, and both are then filled by fillValues. A JSONException from fillValues is
 * printed, and the row is returned as it stands.
 */
package com.yx.framework.views.zlistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import org.json.JSONException;

/**
 * Adapter for rows that hold a ZSwipeItem: a row is made by createView and bound by fillValues; a reused row
 * is closed first.
 */
public abstract class BaseSwipeAdapter extends BaseAdapter {

    public abstract View createView(int position, ViewGroup parent);

    public abstract void fillValues(int position, View convertView) throws JSONException;

    /**
     * @return the id of the ZSwipeItem within the row
     */
    public abstract int getSwipeLayoutResourceId(int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = createView(position, parent);
        } else {
            // A recycled row may still be swiped open from its old position, and closing it keeps
            // the new data from showing open.
            View item = view.findViewById(getSwipeLayoutResourceId(position));
            if (item instanceof ZSwipeItem) {
                ((ZSwipeItem) item).close();
            }
        }
        try {
            fillValues(position, view);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return view;
    }
}

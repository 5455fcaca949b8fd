/*
 * Swipe-list adapter over vehicle users, where each row shows name and mobile and carries two
 * swipe actions. createView inflates the row, and fillValues binds one user and attaches a
 * UserDeleteClickListener and a UserShieldClickListener that both call the shared presenter.
 * addUser and setUsers change the backing list and trigger a redraw.
 */
package com.zenvotec.elecvehicle.ui.message;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.litepal.FormVehUserInfo;
import com.zenvotec.elecvehicle.ui.mine.presenter.VehicleEditPresenter;
import com.yx.framework.views.zlistview.BaseSwipeAdapter;
import com.yx.framework.views.zlistview.ZSwipeItem;

import java.util.ArrayList;

import org.json.JSONException;

public class UserListAdapter extends BaseSwipeAdapter {
    FragmentActivity activity;
    private ArrayList<FormVehUserInfo> users;
    /**
     * The row listeners reach the presenter through this package-level field.
     */
    VehicleEditPresenter presenter;

    public UserListAdapter(FragmentActivity activity, ArrayList<FormVehUserInfo> users, VehicleEditPresenter presenter) {
        this.activity = activity;
        this.users = users;
        this.presenter = presenter;
    }

    @Override
    public int getCount() {
        return this.users.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Appends only when contains finds no equal entry, so a duplicate add changes nothing and
     * skips the redraw.
     */
    public void addUser(FormVehUserInfo user) {
        if (!this.users.contains(user)) {
            this.users.add(user);
            notifyDataSetChanged();
        }
    }

    /**
     * Swaps in the caller's list object itself, so later changes to it show after the next redraw.
     */
    public void setUsers(ArrayList<FormVehUserInfo> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    @Override
    public View createView(int i, ViewGroup viewGroup) {
        // Inflating with the parent but attachToRoot false applies the parent's layout params
        // without adding the view to it.
        return this.activity.getLayoutInflater().inflate(R.layout.vehicle_info_list_item, viewGroup, false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void fillValues(int i, View view) throws JSONException {
        ZSwipeItem item = (ZSwipeItem) view.findViewById(R.id.swipe_item);
        LinearLayout layoutDel = (LinearLayout) view.findViewById(R.id.layout_del);
        LinearLayout layoutHide = (LinearLayout) view.findViewById(R.id.layout_hide);
        RelativeLayout layout_item = (RelativeLayout) view.findViewById(R.id.layout_item);
        TextView text_name = (TextView) view.findViewById(R.id.text_name);
        TextView text_tel = (TextView) view.findViewById(R.id.text_tel);
        TextView text_hide = (TextView) view.findViewById(R.id.text_hide);
        FormVehUserInfo user = this.users.get(i);

        text_name.setText(user.getName());
        text_tel.setText(user.getMobile());

        // State 0 shows the block label with the normal name color, and state 1 shows the enable
        // label with a gray name. Any other state leaves both views as they were.
        if (user.getState() == 0) {
            text_hide.setText("屏蔽");
            text_name.setTextColor(activity.getResources().getColor(R.color.text_color));
        } else if (user.getState() == 1) {
            text_hide.setText("开启");
            text_name.setTextColor(activity.getResources().getColor(R.color.text_color_gray));
        }

        // The listeners are rebuilt on every bind so that they hold this row's user and swipe
        // item.
        layoutDel.setOnClickListener(new UserDeleteClickListener(this, item, user));
        layoutHide.setOnClickListener(new UserShieldClickListener(this, item, user));
        layout_item.setBackground(activity.getResources().getDrawable(R.drawable.selector_list_item_bg));
    }

    @Override
    public int getSwipeLayoutResourceId(int i) {
        return R.id.swipe_item;
    }
}

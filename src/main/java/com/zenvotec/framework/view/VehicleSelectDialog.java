/*
 * A Dialog without a window title whose list rows are vehicle labels held in an ArrayAdapter. A
 * parallel list of vehicle ids lets a clicked position map straight to an id. setVehicleIds
 * replaces both lists together, and a click closes the dialog and passes the row and id to the
 * listener.
 */
package com.zenvotec.framework.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.litepal.FormVehicleDao;

import java.util.ArrayList;

/**
 * Dialog listing vehicles by name (or plate, when the name is empty); choosing one closes it and tells the
 * listener the row and the vehicle id.
 */
public class VehicleSelectDialog extends Dialog {

    /**
     * Index i holds the id for adapter row i. The click handler depends on the two lists keeping
     * the same length and order.
     */
    private final ArrayList<Long> vehicleIds = new ArrayList<>();
    private final ArrayAdapter<String> adapter;

    public VehicleSelectDialog(Context context, String title, final OnItemSelectListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_vehicle_select);
        ((TextView) findViewById(R.id.dialog_vehicle_select_title)).setText(title);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        ListView list = findViewById(R.id.dialog_vehicle_select_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed first, so it is already closing when the listener runs.
                dismiss();
                listener.onItemSelect(position, vehicleIds.get(position));
            }
        });
    }

    /**
     * Fills the list with these vehicles, named from the local vehicle table.
     */
    public void setVehicleIds(ArrayList<Long> ids) {
        // Both lists are cleared first, so a second call replaces the rows instead of adding to
        // them.
        vehicleIds.clear();
        vehicleIds.addAll(ids);
        adapter.clear();
        // One row is added per id, in the given order. For example, ids [5, 9] give rows
        // labelOf(5), then labelOf(9).
        for (long vid : ids) {
            adapter.add(labelOf(vid));
        }
    }

    static String labelOf(long vid) {
        String name = FormVehicleDao.getInstance().getVehName(vid);
        // An empty vehicle name falls back to the plate number from getLpn.
        return name.isEmpty() ? FormVehicleDao.getInstance().getLpn(vid) : name;
    }
}

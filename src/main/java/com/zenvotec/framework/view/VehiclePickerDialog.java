/*
 * Reads every vehicle from FormVehicleDao in the order findAll returns them and opens a
 * VehicleSelectDialog listing their ids. It turns the dialog's row-and-id callback into an
 * id-and-label callback. The label is looked up again through VehicleSelectDialog.labelOf when a
 * vehicle is picked, so it follows the same name-or-plate rule as the row that was shown.
 */
package com.zenvotec.framework.view;

import android.app.Activity;

import com.zenvotec.elecvehicle.litepal.FormVehicle;
import com.zenvotec.elecvehicle.litepal.FormVehicleDao;

import java.util.ArrayList;

/**
 * Shows the user's vehicles from the local vehicle table in a VehicleSelectDialog and tells the listener the
 * chosen vehicle's id and the name it was shown with.
 */
public class VehiclePickerDialog {

    /**
     * Told the chosen vehicle's id and its shown name (the vehicle name, or the plate when that is empty).
     */
    public interface OnVehicleSelectedListener {
        void onVehicleSelected(long vid, String label);
    }

    /**
     * The same listener under another name.
     */
    public interface OnVehicleSelectListener extends OnVehicleSelectedListener {
    }

    private static VehiclePickerDialog instance;

    /**
     * Created on the first call and kept afterwards. It holds no fields, so each show call stands
     * on its own.
     */
    public static VehiclePickerDialog getInstance() {
        if (instance == null) {
            instance = new VehiclePickerDialog();
        }
        return instance;
    }

    public void show(Activity activity, final OnVehicleSelectedListener listener, String title) {
        ArrayList<Long> vids = new ArrayList<>();
        for (FormVehicle vehicle : FormVehicleDao.getInstance().findAll()) {
            vids.add(vehicle.getVid());
        }
        VehicleSelectDialog dialog = new VehicleSelectDialog(activity, title, new OnItemSelectListener() {
            @Override
            public void onItemSelect(int position, long vehicleId) {
                listener.onVehicleSelected(vehicleId, VehicleSelectDialog.labelOf(vehicleId));
            }
        });
        dialog.show();
        // The list is filled after show. The constructor has already set up the adapter, so the
        // rows go into the dialog that is already open.
        dialog.setVehicleIds(vids);
    }
}

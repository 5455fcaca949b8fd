/*
 * Wraps LitePal queries on the formvehicle table for the locally stored vehicles, mostly reading
 * one field of the vehicle with a given vid. Single-field lookups select only that column and
 * return the first matching row's value, or an empty string when no row matches; the value still
 * passes through FormVehicle's getter, so some fields are normalised and others are not.
 */
package com.zenvotec.elecvehicle.litepal;

import com.zenvotec.elecvehicle.config.DbHelper;

import app.util.BaseDao;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class FormVehicleDao extends BaseDao {

    public interface FormVehicleColumns extends DbHelper.DbColumns {
        String COLUMN_VID = "vid";
        String COLUMN_VEH_NAME = "vehName";
        String COLUMN_LPN = "lpn";
        String COLUMN_VIN = "vin";
        String COLUMN_SIM = "sim";
        String COLUMN_DNO = "dno";
        String COLUMN_VEH_TYPE_CODE = "vehTypeCode";
        String COLUMN_VEH_TYPE = "vehType";
        String COLUMN_BRAND = "brand";
        String COLUMN_REMARKS = "remarks";
        String COLUMN_VEH_PIC_URL = "vehPicUrl";
        String COLUMN_IS_OWNER = "isOwner";
        String COLUMN_BIND_DATE = "bindDate";
    }

    public static final String TABLE_NAME = "formvehicle";

	private static FormVehicleDao instance;

	public static FormVehicleDao getInstance() {
		if (instance == null) {
			instance = new FormVehicleDao();
		}
		return instance;
	}

	public void release() {
		if (instance != null) {
			instance = null;
		}
	}
	
	 /**
	  * Only vehName is loaded, so the returned object has just that field set; its getter maps
	  * null and the text null to an empty string.
	  */
	 public String getVehName(long vid) {
        String n = "";
        List<FormVehicle> list = LitePal.select("vehName").where("vid = ?", String.valueOf(vid)).find(FormVehicle.class);
        if (list.size()>0){
            n = list.get(0).getVehName();
        }
        return n;
    }
	 
	 /**
	  * getVin does no normalising, so a matching row with no vin returns null rather than an empty
	  * string.
	  */
	 public String getVin(long vid) {
        String n = "";
        List<FormVehicle> list = LitePal.select("vin").where("vid = ?", String.valueOf(vid)).find(FormVehicle.class);
        if (list.size()>0){
            n = list.get(0).getVin();
        }
        return n;
    }
	 
	 public ArrayList<FormVehicle> findAll () {
        return (ArrayList<FormVehicle>) LitePal.findAll(FormVehicle.class);
    }
	 
	 /**
	  * Delegates to LitePal's save, which inserts a new row or updates the one this object was
	  * loaded from.
	  */
	 public void saveVehicle(FormVehicle formVehicle) {
        formVehicle.save();
    }
	 
	public String getLpn(long vid) {
		String n = "";
		List<FormVehicle> list = LitePal.select("lpn").where("vid = ?", String.valueOf(vid)).find(FormVehicle.class);
		if (list.size() > 0) {
			n = list.get(0).getLpn();
		}
		return n;
	}

    public boolean existsByVehName(String vehName) {
        List<FormVehicle> list = LitePal.where("vehName = ?",vehName).find(FormVehicle.class);
        return list.size() == 0 ? false : true;
    }

	public FormVehicle findByVid(long vid) {
		List<FormVehicle> list = LitePal.where("vid = ?", String.valueOf(vid)).find(FormVehicle.class);
		if (list.size() > 0) {
			return list.get(0);
		}
		return null;
	}

	public int count() {
		return LitePal.count(FormVehicle.class);
	}

	public void deleteAll() {
		LitePal.deleteAll(FormVehicle.class);
	}

	/**
	 * Looks up by vehicle type text rather than by vid; when several vehicles share a type, the
	 * first row returned supplies the code.
	 */
	public String getVehTypeCode(String vehType) {
		String n = "";
		List<FormVehicle> list = LitePal.select("vehTypeCode").where("vehType = ? ", vehType).find(FormVehicle.class);
		if (list.size() > 0) {
			n = list.get(0).getVehTypeCode();
		}
		return n;
	}
}

/*
 * Supplies the BaseColumns-derived interface that the DAOs' column lists extend, and clears the
 * stored vehicle and vehicle-user tables through LitePal.
 */
package com.zenvotec.elecvehicle.config;

import android.provider.BaseColumns;

import com.zenvotec.elecvehicle.litepal.FormVehUserInfo;
import com.zenvotec.elecvehicle.litepal.FormVehicle;

import org.litepal.LitePal;

public class DbHelper {
	
	 public interface DbColumns extends BaseColumns {
		
	}

	public static void reset() {
		
	}

	public static void deleteAllTables() {
		LitePal.deleteAll(FormVehicle.class);
		LitePal.deleteAll(FormVehUserInfo.class);
	}

}

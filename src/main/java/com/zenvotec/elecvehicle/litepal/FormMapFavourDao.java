/*
 * Saves map favourites as rows keyed by longitude and latitude, writing through DbManager with
 * ContentValues and reading back through LitePal as FormMapFavour objects. The column names below
 * must therefore match FormMapFavour's mapped fields, and TABLE_NAME the table LitePal uses for
 * that class.
 */
package com.zenvotec.elecvehicle.litepal;

import android.content.ContentValues;

import com.zenvotec.elecvehicle.config.DbHelper;

import app.util.BaseDao;
import app.util.DbManager;

import java.util.List;

import org.litepal.LitePal;

public class FormMapFavourDao extends BaseDao {

	public interface FormMapFavourColumns extends DbHelper.DbColumns {
		String COLUMN_ADDRESS = "address";
		String COLUMN_SNIPPET = "snippet";
		String COLUMN_LON = "lon";
		String COLUMN_LAT = "lat";
	}

	public static final String TABLE_NAME = "formmapfavour";

	private static FormMapFavourDao instance;

	public static FormMapFavourDao getInstance() {
		if (instance == null) {
			instance = new FormMapFavourDao();
		}
		return instance;
	}

	public void saveFavour(FormMapFavour favour) {
		ContentValues cv = new ContentValues();
		cv.put(FormMapFavourColumns.COLUMN_ADDRESS, favour.getAddress());
		cv.put(FormMapFavourColumns.COLUMN_SNIPPET, favour.getSnippet());
		cv.put(FormMapFavourColumns.COLUMN_LON, favour.getLon());
		cv.put(FormMapFavourColumns.COLUMN_LAT, favour.getLat());

		// Coordinates are passed as String.valueOf text; when a row with the same lon and lat
		// exists its address and snippet are overwritten, otherwise a new row is inserted, so
		// saving one spot twice leaves one row.
		boolean isExists = DbManager.getInstance().existsByTwoColumns(TABLE_NAME, FormMapFavourColumns.COLUMN_LON,
				String.valueOf(favour.getLon()), FormMapFavourColumns.COLUMN_LAT, String
						.valueOf(favour.getLat()));
		if (isExists) {
			DbManager.getInstance().update(TABLE_NAME, cv, FormMapFavourColumns.COLUMN_LON,
					String.valueOf(favour.getLon()),
					FormMapFavourColumns.COLUMN_LAT, String.valueOf(favour.getLat()));
		} else {
			DbManager.getInstance().insert(cv, TABLE_NAME);
		}
	}

	public List<FormMapFavour> findAllFavours() {
		return LitePal.findAll(FormMapFavour.class);
	}

}

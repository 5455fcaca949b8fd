/*
 * When a search result row is tapped, returns that POI to the caller under the "PoiInfo" extra
 * with RESULT_OK. It also saves the POI as a favourite with its address, snippet and coordinates.
 * Then it closes the activity and hides the soft keyboard.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.amap.api.services.core.PoiItem;
import com.zenvotec.elecvehicle.litepal.FormMapFavour;
import com.zenvotec.elecvehicle.litepal.FormMapFavourDao;

class PoiItemClickListener implements AdapterView.OnItemClickListener{
    final POISearchResultActivity activity;

    PoiItemClickListener(POISearchResultActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,long id)
    {
        Intent intent = new Intent();
        // The row position is used directly as an index into results, so the list must be shown in
        // the same order as that list.
        PoiItem poiInfo = activity.results.get(position);
        // A non-empty title replaces adName, because the caller and the favourite record both read
        // the name from adName.
        if(poiInfo.getTitle() != null && poiInfo.getTitle().length() > 0){
            poiInfo.setAdName(poiInfo.getTitle());
        }
        intent.putExtra("PoiInfo", poiInfo);

        activity.setResult(Activity.RESULT_OK, intent);
        FormMapFavour ff = new FormMapFavour();
        ff.setAddress(poiInfo.getAdName());
        // A null or empty snippet falls back to the business area.
        if(poiInfo.getSnippet() != null && poiInfo.getSnippet().length() != 0){
            ff.setSnippet(poiInfo.getSnippet());
        } else {
            ff.setSnippet(poiInfo.getBusinessArea());
        }

        // The POI must have a LatLonPoint; otherwise these reads throw before the favourite is
        // saved.
        ff.setLat(poiInfo.getLatLonPoint().getLatitude());
        ff.setLon(poiInfo.getLatLonPoint().getLongitude());
        FormMapFavourDao.getInstance().saveFavour(ff);

        activity.finish();
        InputMethodManager imm = (InputMethodManager)activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        imm.hideSoftInputFromWindow(activity.mEditkeyword.getWindowToken(), 0);
    }
}

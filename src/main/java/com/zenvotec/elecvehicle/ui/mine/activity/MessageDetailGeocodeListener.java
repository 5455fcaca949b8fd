/*
 * Reverse-geocodes one marker's position for the message detail screen. The resulting text, either
 * the prefixed address or a fallback message, is stored in the activity's snippets under this
 * listener's position, and then the markers are redrawn.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

class MessageDetailGeocodeListener implements GeocodeSearch.OnGeocodeSearchListener {
    final MessageDetailActivity activity;
    /**
     * Key under which this result is written into activity.snippets, so each search fills its own
     * entry.
     */
    final int position;

    MessageDetailGeocodeListener(MessageDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        String address = "";
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
            if (address != null && !address.equals("")) {
                activity.snippets.put(position, "地址：" + address);
            } else {
                activity.snippets.put(position, "未获取到地址信息");
            }
        } else {
            activity.snippets.put(position, "未获取到地址信息");
        }
        // addMarkers runs after every result, whether it succeeded or failed, so the markers are
        // rebuilt each time an entry is filled.
        activity.addMarkers();
    }
}

/*
 * Receives reverse-geocoding results for the break-rules detail screen and writes a shortened
 * address, or a fallback message, into the activity's breakRulesAddr text view. Forward geocoding
 * results are ignored.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

class BreakRulesGeocodeListener implements GeocodeSearch.OnGeocodeSearchListener {
    final BreakRulesDetailActivity activity;

    BreakRulesGeocodeListener(BreakRulesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    //逆地理编码结果:坐标转地址,去掉省市部分后显示
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // A failed result code and a null or empty formatted address both show the same fallback
        // message.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
            if (address != null && !address.isEmpty()) {
                String city = regeocodeResult.getRegeocodeAddress().getCity();
                String province = regeocodeResult.getRegeocodeAddress().getProvince();
                // String.replace removes every occurrence of the city and then of the province.
                // For example, "ProvinceCityStreet 5" with city "City" becomes "ProvinceStreet 5",
                // and then "Street 5" once the province is removed.
                address = address.replace(city, "");
                address = address.replace(province, "");
                activity.breakRulesAddr.setText(address);
            } else {
                activity.breakRulesAddr.setText("未获取到地址信息");
            }
        } else {
            activity.breakRulesAddr.setText("未获取到地址信息");
        }
    }
}

/*
 * Receives an AMap reverse-geocode answer for one violation record and writes a shortened address
 * into that record. On success with a usable formatted address it stores that address minus the
 * city and province names; otherwise it stores a fallback text. Each path ends by handing
 * activity.breakRules back to the adapter so the row is redrawn.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.zenvotec.commonvehicle.responsebean.BreakRuleForm;

class BreakRuleAddressGeocodeListener implements GeocodeSearch.OnGeocodeSearchListener {
    
    final BreakRulesInquiryActivity activity;
    
    /**
     * Violation record whose address this search fills in; each listener instance serves this one
     * record only.
     */
    final BreakRuleForm form;
    
    BreakRuleAddressGeocodeListener(BreakRulesInquiryActivity activity, BreakRuleForm form) {
        
        this.activity = activity;
        this.form = form;
    }
    
    @Override
    public void onRegeocodeSearched(RegeocodeResult location, int rCode) {
        
        // 1000 is the AMap success code
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            
            String formatAddress = location.getRegeocodeAddress().getFormatAddress();
            if (formatAddress != null && !formatAddress.isEmpty()) {
                
                String city = location.getRegeocodeAddress().getCity();
                String province = location.getRegeocodeAddress().getProvince();
                // String.replace cuts every occurrence, city first and then province, so an
                // address that reads province, city, street keeps only the street part.
                String shortAddress = formatAddress.replace(city, "").replace(province, "");
                form.setAddress(shortAddress);
                activity.adapter.setRules(activity.breakRules);
            } else {
                
                // Fallback text meaning "address information not obtained", the same text used
                // when rCode is not a success.
                form.setAddress("未获取到地址信息");
                activity.adapter.setRules(activity.breakRules);
            }
        } else {
            
            form.setAddress("未获取到地址信息");
            activity.adapter.setRules(activity.breakRules);
        }
    }
    
    /**
     * Forward geocoding is not used by this listener, so this callback is left empty.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult arg0, int arg1) {
        
    }
}

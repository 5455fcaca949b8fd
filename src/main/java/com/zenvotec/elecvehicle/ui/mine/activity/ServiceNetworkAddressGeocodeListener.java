/*
 * Receives an AMap reverse-geocode answer for one service network entry, picked by index from the
 * list it was given. It stores a shortened address or a fallback text on that entry. Each branch
 * then passes activity.networkList to the adapter through setData so the list is redrawn.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.zenvotec.enterprisevehicle.responsebean.ServiceNetworksForm;

import java.util.ArrayList;

class ServiceNetworkAddressGeocodeListener implements GeocodeSearch.OnGeocodeSearchListener {
    
    final ServiceNetworkActivity activity;
    
    /**
     * Raw list of entries. The element at index must be a ServiceNetworksForm, or the cast throws
     * ClassCastException, and index must lie inside the list.
     */
    final ArrayList list;
    
    final int index;
    
    ServiceNetworkAddressGeocodeListener(ServiceNetworkActivity activity, ArrayList list, int index) {
        
        this.activity = activity;
        this.list = list;
        this.index = index;
    }
    
    @Override
    public void onRegeocodeSearched(RegeocodeResult location, int rCode) {
        
        // 1000 is the AMap success code
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            
            String formatAddress = location.getRegeocodeAddress().getFormatAddress();
            // A null or empty formatted address falls back to 未获取到地址信息 ("address information not
            // obtained"), the same text used when rCode is not a success.
            if (formatAddress != null && !formatAddress.isEmpty()) {
                
                String city = location.getRegeocodeAddress().getCity();
                String province = location.getRegeocodeAddress().getProvince();
                // Each occurrence of the city and then the province is cut out. An address that
                // reads province, city, street keeps only the street part.
                String shortAddress = formatAddress.replace(city, "").replace(province, "");
                ((ServiceNetworksForm) list.get(index)).setAddress(shortAddress);
                activity.adapter.setData(activity.networkList);
            } else {
                
                ((ServiceNetworksForm) list.get(index)).setAddress("未获取到地址信息");
                activity.adapter.setData(activity.networkList);
                
            }
        } else {
            
            ((ServiceNetworksForm) list.get(index)).setAddress("未获取到地址信息");
            activity.adapter.setData(activity.networkList);
            
        }
    }
    
    /**
     * Forward geocoding is not used here, so this callback does nothing.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult arg0, int arg1) {
        
    }
}

/*
 * Receives a reverse-geocode result for one trip endpoint and writes the built address into the
 * matching trip of the trip list activity. Each instance is bound to one list, one row position,
 * and either the start or the end of the trip. After setting the address it notifies that list's
 * adapter so the row redraws. Forward geocode results are ignored.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;

class TripAddressSearchListener implements GeocodeSearch.OnGeocodeSearchListener {
    final TripListActivity activity;
    /**
     * When true, useAltList selects pageTrips and pageTripAdapter; when false, it selects trips
     * and tripAdapter. position must be a valid index into the chosen list.
     */
    final boolean useAltList;
    /**
     * isStart is a Boolean that is unboxed when tested, so it must not be null.
     */
    final Boolean isStart;
    final int position;

    TripAddressSearchListener(TripListActivity activity, boolean useAltList, Boolean isStart, int position) {
        this.activity = activity;
        this.useAltList = useAltList;
        this.isStart = isStart;
        this.position = position;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Both the SDK success code and 0 are accepted as success. Any other code leaves the trip
        // unchanged.
        if (rCode == AMapException.CODE_AMAP_SUCCESS || rCode == 0) {
            if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {
                RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                // The parts are joined with no separators. For example, district A, township B,
                // street C and number 5 give "ABC5". The first area-of-interest name, when
                // present, is appended to the end.
                String addr = regeocodeAddress.getDistrict()
                        + regeocodeAddress.getTownship()
                        + regeocodeAddress.getStreetNumber().getStreet()
                        + regeocodeAddress.getStreetNumber().getNumber();
                if (regeocodeAddress.getAois().size() > 0) {
                    addr += regeocodeAddress.getAois().get(0).getAoiName();
                }
                // An empty result leaves the trip's existing address and the adapter untouched.
                if (addr.isEmpty()) {
                    return;
                }
                if (useAltList) {
                    if (isStart) {
                        activity.pageTrips.get(position).setStartAddress(addr);
                    } else {
                        activity.pageTrips.get(position).setEndAddress(addr);
                    }
                    activity.pageTripAdapter.notifyDataSetChanged();
                } else {
                    if (isStart) {
                        activity.trips.get(position).setStartAddress(addr);
                    } else {
                        activity.trips.get(position).setEndAddress(addr);
                    }
                    activity.tripAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }
}

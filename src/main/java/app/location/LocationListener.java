/*
 * Receives each AMap fix and copies it into the preference store: the location type, scaled
 * coordinates, address text, fix time, area code and POI name. A location type of 0 is recorded
 * and ends processing. Nothing else is written unless latitude is non-zero. The first time a city
 * name becomes known, city and district are saved and an "ADDRESS_CHANGE_RECEIVER" broadcast is
 * sent through the helper's context, so start must have set that context.
 */
package app.location;

import android.content.Intent;

import app.keys.PrefKeys;
import app.util.PrefUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import java.text.SimpleDateFormat;
import java.util.Date;

class LocationListener implements AMapLocationListener {

    final LocationHelper helper;


    LocationListener(LocationHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onLocationChanged(AMapLocation loc) {
        if (null != loc) {

            int gpsFlag = loc.getLocationType();

            loc.getAccuracy();

            // Type 0 is treated as no fix: only GPS_STATUS is set to 0, and earlier coordinates
            // stay stored.
            if (gpsFlag == 0) {
                PrefUtils.putInt(PrefKeys.GPS_STATUS, 0);
                return;
            }

            PrefUtils.putInt(PrefKeys.GPS_STATUS, gpsFlag);

            double lat = loc.getLatitude();
            double lon = loc.getLongitude();
            String describe = loc.getAddress();

            if (lat != 0) {
                // Stored as whole millionths of a degree, so 31.234567 becomes 31234567, truncated
                // toward zero.
                PrefUtils.putInt(PrefKeys.GPS_LAT, (int) (lat * 1E6));
                if (lon != 0) {
                    PrefUtils.putInt(PrefKeys.GPS_LON, (int) (lon * 1E6));
                }
                if (!describe.equals("")) {
                    PrefUtils.putString(PrefKeys.U_DESCRIBE, describe);
                }

                // Later changes to city or district update the stored values without a broadcast;
                // only the step from an empty stored city sends one.
                if(!loc.getCity().isEmpty()){
                    if(PrefUtils.getString(PrefKeys.CITY_NAME).isEmpty()){
                        PrefUtils.putString(PrefKeys.CITY_NAME,loc.getCity());
                        PrefUtils.putString(PrefKeys.DISTRICT,loc.getDistrict());
                        Intent intent = new Intent("ADDRESS_CHANGE_RECEIVER");
                        helper.context.sendBroadcast(intent);
                    }else {
                        if(!loc.getCity().equals(PrefUtils.getString(PrefKeys.CITY_NAME))){
                            PrefUtils.putString(PrefKeys.CITY_NAME,loc.getCity());
                        }
                        if(!loc.getDistrict().equals(PrefUtils.getString(PrefKeys.DISTRICT))){
                            PrefUtils.putString(PrefKeys.DISTRICT,loc.getDistrict());
                        }
                    }
                }


                // Formatted in the device's default time zone.
                PrefUtils.putString(PrefKeys.GPS_TIME, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(loc.getTime())));

                PrefUtils.putString(PrefKeys.CITY_ADCODE, loc.getAdCode());//区域代码

                PrefUtils.putString(PrefKeys.DESCRIBE_POI, loc.getPoiName());


            }

        }
    }

}

/*
 * Handles the last-position response. When rc is 0 and both coordinates are positive, it converts
 * them, saves them as int preferences scaled by 1,000,000 along with the GPS time, and sends a
 * what-0 message carrying the whole response to every non-null handler in
 * VehConditionService.handlers. Failures are ignored.
 */
package com.zenvotec.elecvehicle;

import android.os.Handler;
import android.os.Message;

import app.map.GeoPoint;
import app.util.CoordConverter;
import app.util.PrefUtils;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetLastPosAckBean;

class LastPositionCallback implements YXProtocolCallback<GetLastPosAckBean> {

    final VehConditionService service;

    LastPositionCallback(VehConditionService service) {
        this.service = service;
    }

    @Override
    public void onResponse(GetLastPosAckBean obj) {
        if (obj == null) {
            return;
        }

        if (obj.getRc() == 0) {
            double lat = obj.getLat();
            double lon = obj.getLon();
            // The positive-only check also skips a zero position and any southern or western
            // coordinates.
            if (lat > 0
                    && lon > 0) {
                GeoPoint tmp = CoordConverter.convert(lat, lon);

                // These are micro-degree ints, so 31.2304 is stored as 31230400;
                // VehConditionCallback divides by 1000000.0 to get degrees back.
                PrefUtils.putInt("vehicle_lat", (int) (tmp.getLat() * 1000000));
                PrefUtils.putInt("vehicle_lon", (int) (tmp.getLon() * 1000000));
                PrefUtils.put("vehicle_last_time", obj.getGpsTime());

                for (int i = 0; i < VehConditionService.handlers.size(); i++) {
                    Handler handler = VehConditionService.handlers.get(i);
                    if (handler != null) {
                        // A fresh Message is built for each handler because one Message cannot be
                        // queued on two handlers.
                        Message message = new Message();
                        message.what = 0;
                        message.obj = obj;
                        handler.sendMessage(message);
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable) {

    }
}

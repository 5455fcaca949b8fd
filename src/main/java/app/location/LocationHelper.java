/*
 * Singleton that owns one AMap location client and routes every fix to a LocationListener bound to
 * this helper. The client is set for continuous high-accuracy updates once a second, with address
 * lookup. start always tears down any running client before building and starting a new one, and
 * then records the context that the listener uses for broadcasts. stopClient releases the client
 * and leaves the helper ready for another start.
 */
package app.location;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zenvotec.elecvehicle.CrmApplication;

public class LocationHelper {

    private AMapLocationClient client = null;

    /**
     * The listener keeps a reference back to this helper so it can reach the stored context.
     */
    private AMapLocationListener listener = new LocationListener(this);

    private static LocationHelper instance;


    Context context;

    /**
     * Continuous rather than one-shot mode, with GPS preferred and the cache disabled, so fixes
     * arrive fresh every 1000 ms with a 30 s network timeout.
     */
    private AMapLocationClientOption createOption() {

        AMapLocationClientOption option = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setGpsFirst(true);
        //设置定位请求超时时间为30秒
        option.setHttpTimeOut(30 * 1000);
        //设置定位间隔
        option.setInterval(1000);

        option.setNeedAddress(true);
        option.setOnceLocation(false);

        option.setOnceLocationLatest(false);

        option.setLocationCacheEnable(false);
        return option;
    }

    /**
     * 初始化数据源
     */
    private void initClient() {
        // Built from the application context, not from the context passed to start.
        client = new AMapLocationClient(CrmApplication.getAppContext());
        client.setLocationOption(createOption());
        client.setLocationListener(listener);
    }

    private void startClient() {
        client.startLocation();
    }


    public void stopClient() {
        if (null != client) {
            client.stopLocation();
            client.onDestroy();
            client = null;
        }
    }

    /**
     * Created on the first call; every later call returns the same helper.
     */
    public static LocationHelper getInstance() {
        if (null == instance) {
            instance = new LocationHelper();
        }
        return instance;
    }

    public void start(Context context) {
        stopClient();
        initClient();
        startClient();
        // Kept for the listener, which reads helper.context when it broadcasts a city change.
        this.context = context;
    }
}

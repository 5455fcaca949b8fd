/*
 * Reads and writes one vehicle's settings through VehConfigApi and SetVehConfigApi. Each call
 * first opens a loading dialog on VehicleSettingView, then subscribes consumer classes that read
 * the view field. Both calls share DetailErrorConsumer. Every subscription goes into one
 * CompositeDisposable, so stop can cancel whatever is still running.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.elecvehicle.data.SetVehConfigApi;
import com.zenvotec.elecvehicle.data.VehConfigApi;
import com.zenvotec.elecvehicle.ui.mine.view.VehicleSettingView;
import com.yx.framework.common.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 车辆设置presenter: reads and writes one vehicle's guard sensitivity and auto-unlock.
 */
public class DetailPresenter extends BasePresenter {
    /**
     * Read directly by DetailResultConsumer, DetailActionConsumer and DetailErrorConsumer.
     */
    VehicleSettingView view;
    /**
     * Collects every request this presenter starts, so all of them can be cancelled at once.
     */
    private final CompositeDisposable requests = new CompositeDisposable();

    public DetailPresenter(VehicleSettingView view) {
        this.view = view;
    }

    @Override
    public void stop() {
        // clear() disposes the pending requests but keeps the container open, so requests made
        // after stop are still tracked.
        requests.clear();
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    /**
     * 获取车辆设置
     */
    public void loadVehicleConfig(long vid) {
        view.showLoadingDialog("正在查询");
        requests.add(VehConfigApi.getInstance().getVehConfig(vid)
                .subscribe(new DetailResultConsumer(this), new DetailErrorConsumer(this)));
    }

    /**
     * 提交车辆设置
     */
    public void submitVehicleConfig(long vid, int guardSensor, int autoUnlock) {
        view.showLoadingDialog("正在提交");
        // The three values are sent exactly as given; this method does not check them.
        requests.add(SetVehConfigApi.getInstance().setVehConfig(vid, guardSensor, autoUnlock)
                .subscribe(new DetailActionConsumer(this), new DetailErrorConsumer(this)));
    }
}

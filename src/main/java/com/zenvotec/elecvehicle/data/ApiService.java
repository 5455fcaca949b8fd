/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava Observable whose item is
 * the parsed response bean. The singletons in this package build a JSON RequestBody and call these
 * methods through the ApiService that ApiClient supplies. Endpoints that act on a vehicle or share
 * take the saved token as the AUTHTOKEN header, while the version check and the two URL methods
 * send no header.
 */
package com.zenvotec.elecvehicle.data;

import com.zenvotec.elecvehicle.model.ConfigHolder;
import com.zenvotec.elecvehicle.model.InfoHolder;
import com.zenvotec.elecvehicle.model.VehConfigBean;
import com.zenvotec.elecvehicle.model.VersionBean;
import com.yx.framework.common.BaseBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {
    /**
     * Paths with no leading slash resolve relative to the base URL set for Retrofit.
     */
    String VERSION_PATH = "version.do";
    String VEH_CONFIG_PATH = "getVehConfig.do";
    String REMOTE_CONTROL_PATH = "remoteControl.do";
    String SHARE_USER_PATH = "operShareUser.do";
    String SET_VEH_CONFIG_PATH = "setVehConfig.do";

    /**
     * 版本更新
     */
    @POST(VERSION_PATH)
    Observable<VersionBean> getVersion(@Body RequestBody body);

    /**
     * 获取车辆配置
     */
    @POST(VEH_CONFIG_PATH)
    Observable<VehConfigBean> getVehConfig(@Header("AUTHTOKEN") String authToken, @Body RequestBody body);

    /**
     * 设置车辆配置
     */
    @POST(SET_VEH_CONFIG_PATH)
    Observable<BaseBean> setVehConfig(@Header("AUTHTOKEN") String authToken, @Body RequestBody body);

    /**
     * 远程控制车辆
     */
    @POST(REMOTE_CONTROL_PATH)
    Observable<BaseBean> remoteControl(@Header("AUTHTOKEN") String authToken, @Body RequestBody body);

    @POST(SHARE_USER_PATH)
    Observable<BaseBean> shareUser(@Header("AUTHTOKEN") String authToken, @Body RequestBody body);

    @POST("")
    Observable<ConfigHolder> postByUrl(@Url String path, @Body RequestBody body);

    @GET("")
    Observable<InfoHolder> fetchByUrl(@Url String path);
}

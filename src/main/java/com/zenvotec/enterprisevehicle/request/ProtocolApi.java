/*
 * An interface for Retrofit to implement, in which each method binds one path constant to a call
 * returning an RxJava Observable of the response bean. Every method except fetchWeather is a POST
 * whose JSON the caller prebuilds as a RequestBody, which Retrofit sends unchanged. All methods
 * except login, checkEnterpriseValidity, logout and fetchWeather send the token in the AUTHTOKEN
 * header. fetchWeather is a GET with an empty path, so its @Url argument supplies the whole
 * address and city becomes a query parameter. Calls are cold: nothing is sent until a
 * subscription, and each subscription sends a new request.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.zenvotec.enterprisevehicle.responsebean.FaultDetailAckBean;
import com.zenvotec.enterprisevehicle.responsebean.FaultInquiryAckBean;
import com.zenvotec.enterprisevehicle.responsebean.GetBattDetailAckBean;
import com.zenvotec.enterprisevehicle.responsebean.GetBattMileAckBean;
import com.zenvotec.enterprisevehicle.responsebean.GetDriveScoreReportAckBean;
import com.zenvotec.enterprisevehicle.responsebean.GetHistoryTracksBean;
import com.zenvotec.enterprisevehicle.responsebean.GetHomeAddressBean;
import com.zenvotec.enterprisevehicle.responsebean.GetLastPosAckBean;
import com.zenvotec.enterprisevehicle.responsebean.GetLevelInfosAckBean;
import com.zenvotec.enterprisevehicle.responsebean.GetPageNoticeBean;
import com.zenvotec.enterprisevehicle.responsebean.GetPageTripBean;
import com.zenvotec.enterprisevehicle.responsebean.GetPersonInfoAckBean;
import com.zenvotec.enterprisevehicle.responsebean.GetRidingStatisticsAckBean;
import com.zenvotec.enterprisevehicle.responsebean.GetServiceNetworksBean;
import com.zenvotec.enterprisevehicle.responsebean.GetTripBean;
import com.zenvotec.enterprisevehicle.responsebean.GetVehConditionAckBean;
import com.zenvotec.enterprisevehicle.responsebean.GetVehGuardConfigBean;
import com.zenvotec.enterprisevehicle.responsebean.GetVehicleAckBean;
import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;
import com.zenvotec.enterprisevehicle.responsebean.SubscripNotificationBean;
import com.zenvotec.enterprisevehicle.responsebean.WeatherBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * JSON协议接口
 * <p>
 * 请根据post的bean来对应相应的出参
 * <p>
 */
public interface ProtocolApi {
    /*************************************** JSON通用协议 ********************************************/
    String getLastPosPath = "getLastPos.do"; // 最后上报位置查询
    /**
     * Interface fields are implicitly static final, so they can serve as annotation values.
     * Because they have no leading slash, each one is appended to the Retrofit base URL's path.
     * This one backs getVehGuardConfig.
     */
    String getVehGuardConfigPath = "getVehGuardConfig.do"; // 查询车辆防盗号码
    /**
     * Used by setVehGuardConfig, which returns only a BaseAckBean, unlike its reading counterpart.
     */
    String setVehGuardConfigPath = "setVehGuardConfig.do"; // 配置防盗号码
    /**
     * Used by getHistoryTracks; the reply is converted into GetHistoryTracksBean.
     */
    String getHistoryTracksPath = "getHistoryTracks.do"; // 获取历史位置轨迹点
    /**
     * Used by getTrip, which returns a single GetTripBean.
     */
    String getTripPath = "getTrip.do"; // 行程查询接口
    /**
     * Used by getPageTrip; its reply type, GetPageTripBean, differs from getTrip's.
     */
    String getPageTripPath = "getPageTrip.do"; // 分页行程查询
    /**
     * Used by getDriveScoreReport, which returns a GetDriveScoreReportAckBean.
     */
    String getDriveScoreReportPath = "getDriveScoreReport.do"; // 开车等级
    /**
     * Used by getLevelInfos, which LevelInfosRequester calls with an empty JSON body.
     */
    String getLevelInfosPath = "getLevelInfos.do"; // 开车等级分布
    /**
     * Used by getMonthBadDrivingBehavior, whose reply shares GetLevelInfosAckBean with
     * getLevelInfos.
     */
    String getMonthBadDrivingBehaviorPath = "getMonthBadDrivingBehavior.do"; // 本月不良驾驶行为
    /**
     * Used by transpTransmission; the reply is a plain BaseAckBean.
     */
    String transpTransmissionPath = "transpTransmission.do"; // 透传
    /**
     * Used by getServiceNetworks, which returns a GetServiceNetworksBean.
     */
    String getServiceNetworksPath = "getServiceNetworks.do"; // 服务网点查询
    /**
     * Used by onlineFeedback; the reply is a BaseAckBean.
     */
    String onlineFeedbackPath = "onlineFeedback.do"; // 意见反馈接口
    /**
     * Used by setControlPassword, to which ControlPasswordRequester posts uid and controlPassword.
     */
    String setControlPasswordPath = "setControlPassword.do";//无钥匙控车密码
    /**
     * Used by setIsWithoutPassword, which returns a BaseAckBean.
     */
    String setIsWithoutPasswordPath = "setIsWithoutPassword.do"; // 设置是否免密
    /**
     * Used by checkEnterpriseValidity, which posts its body without any AUTHTOKEN header.
     */
    String checkEnterpriseValidityPath = "checkEnterpriseValidity.do";//企业有效性校验
    /*************************************** 封装接口 ********************************************/
    String loginPath = "login.do"; // 登录请求接口
    /**
     * Used by logout, which, like login, declares no AUTHTOKEN header.
     */
    String logoutPath = "logout.do"; // 登出请求接口
    /**
     * Used by userReg, which sends AUTHTOKEN and returns a BaseAckBean.
     */
    String userRegPath = "userReg.do"; // 用户注册
    /**
     * Used by sendSMSCheckCode, which SimRequester calls with sim and opType.
     */
    String sendSMSCheckCodePath = "sendSMSCheckCode.do";// 获取短信验证码
    /**
     * Used by addVehicleForOwner; the reply is a BaseAckBean.
     */
    String addVehicleForOwnerPath = "addVehicleForOwner.do";// 添加车辆接口
    /**
     * Used by setVehicleName, which returns a BaseAckBean.
     */
    String setVehicleNamePath = "setVehicleName.do";// 更改车牌/车辆名称
    /**
     * Used by delVehicle; the reply is a BaseAckBean.
     */
    String delVehiclePath = "delVehicle.do";// 删除绑定车辆
    /**
     * Used by getAppUserVehicles, which returns a GetVehicleAckBean.
     */
    String getAppUserVehiclesPath = "getAppUserVehicles.do";//查询车辆
    /**
     * Used by getVehCondition, whose reply is converted into GetVehConditionAckBean.
     */
    String getVehConditionPath = "getVehCondition.do"; // 实时车况查询
    /**
     * Used by getBattDetail, which returns a GetBattDetailAckBean.
     */
    String getBattDetailPath = "getBattDetail.do"; // 封装电量查询
    /**
     * Used by getBattMile, which returns a GetBattMileAckBean, a different bean from
     * getBattDetail's.
     */
    String getBattMilePath = "getBattMile.do"; // 电量、里程查询
    /**
     * Used by getRidingStatistics, which returns a GetRidingStatisticsAckBean.
     */
    String getRidingStatisticsPath = "getRidingStatistics.do";
    /**
     * Used by getPushedPageNotices, which returns a GetPageNoticeBean.
     */
    String getPushedPageNoticesPath = "getPushedPageNotices.do";
    /**
     * Used by getPageFault, which returns a FaultInquiryAckBean.
     */
    String getPageFaultPath = "getPageFault.do"; // 故障查询
    /**
     * Used by getMonthFault, which shares FaultInquiryAckBean with getPageFault.
     */
    String getMonthFaultPath = "getMonthFault.do"; // 本月故障list
    /**
     * Used by getFaultDetail, which returns a FaultDetailAckBean.
     */
    String getFaultDetailPath = "getFaultDetail.do"; // 故障详细信息
    /**
     * Used by getHomeAddress, which returns a GetHomeAddressBean.
     */
    String getHomeAddressPath = "getHomeAddress.do";// 获取家、公司地址
    /**
     * Used by setHomeAddress; the reply is a BaseAckBean.
     */
    String setHomeAddressPath = "setHomeAddress.do"; // 更改家、公司地址
    /**
     * Used by setPersonInfo, which returns a BaseAckBean.
     */
    String setPersonInfoPath = "setPersonInfo.do"; // 更改用户信息
    /**
     * Used by getPersonInfo, which returns a GetPersonInfoAckBean.
     */
    String getPersonInfoPath = "getPersonInfo.do"; // 查询用户信息
    /**
     * Used by getSubscribNotification, which returns a SubscripNotificationBean.
     */
    String getSubscribNotificationPath = "getSubscribNotification.do"; // 获取报警推送
    /**
     * Used by subscribNotification; the reply is a BaseAckBean.
     */
    String subscribNotificationPath = "subscribNotification.do"; // 设置报警推送
    /**
     * Used by changePassWord, which returns a BaseAckBean.
     */
    String changePassWordPath = "changePassWord.do"; // 修改账户密码
    /**
     * Used by resetPassWord, which returns a BaseAckBean.
     */
    String resetPassWordPath = "resetPassWord.do"; // 重置密码
    /**
     * Used by changeSim, which returns a BaseAckBean.
     */
    String changeSimPath = "changeSim.do";//更换SIM卡
    /**
     * Used by setVehCity, which returns a BaseAckBean.
     */
    String setVehCityPath = "setVehCity.do";//设置车辆所在城市

    /**
     * No token parameter is declared, so no AUTHTOKEN header is sent. The body passes through
     * without a converter because it is already a RequestBody, and only the reply is converted,
     * into LoginAckBean.
     */
    @POST(loginPath)
    Observable<LoginAckBean> login(@Body RequestBody reqBody);

    /**
     * When the token argument is null, Retrofit omits the AUTHTOKEN header instead of sending it
     * empty. SimRequester posts {"sim":...,"opType":...} here.
     */
    @POST(sendSMSCheckCodePath)
    Observable<BaseAckBean> sendSMSCheckCode(@Header("AUTHTOKEN") String extraHeader, @Body RequestBody reqBody);

    /**
     * Same shape as sendSMSCheckCode: an AUTHTOKEN header plus a prebuilt body, answered by a
     * BaseAckBean whose rc the acknowledgement consumers compare with -1.
     */
    @POST(userRegPath)
    Observable<BaseAckBean> userReg(@Header("AUTHTOKEN") String extraHeader, @Body RequestBody reqBody);

    /**
     * 添加车辆
     */
    @POST(addVehicleForOwnerPath)
    Observable<BaseAckBean> addVehicleForOwner(@Header("AUTHTOKEN") String extraHeader, @Body RequestBody reqBody);

    /**
     * 删除车辆
     */
    @POST(delVehiclePath)
    Observable<BaseAckBean> delVehicle(@Header("AUTHTOKEN") String extraHeader, @Body RequestBody reqBody);

    /**
     * 校验企业有效性
     */
    @POST(checkEnterpriseValidityPath)
    Observable<BaseAckBean> checkEnterpriseValidity(@Body RequestBody reqBody);

    /**
     * 透传
     */
    @POST(transpTransmissionPath)
    Observable<BaseAckBean> transpTransmission(@Header("AUTHTOKEN") String extraHeader, @Body RequestBody reqBody);

    /**
     * 服务网点
     */
    @POST(getServiceNetworksPath)
    Observable<GetServiceNetworksBean> getServiceNetworks(@Header("AUTHTOKEN") String extraHeader, @Body RequestBody reqBody);

    /**
     * 反馈
     */
    @POST(onlineFeedbackPath)
    Observable<BaseAckBean> onlineFeedback(@Header("AUTHTOKEN") String extraHeader, @Body RequestBody reqBody);

    /**
     * 修改个人信息
     */
    @POST(setPersonInfoPath)
    Observable<BaseAckBean> setPersonInfo(@Header("AUTHTOKEN") String extraHeader, @Body RequestBody reqBody);

    /**
     * 查询车辆
     */
    @POST(getAppUserVehiclesPath)
    Observable<GetVehicleAckBean> getAppUserVehicles(@Header("AUTHTOKEN") String extraHeader, @Body RequestBody reqBody);

    /**
     * 实时车况查询
     */
    @POST(getVehConditionPath)
    Observable<GetVehConditionAckBean> getVehCondition(@Header("AUTHTOKEN") String extraHeader,
                                                       @Body RequestBody reqBody);
    /**
     * Shares setVehGuardConfig's JSON-body and AUTHTOKEN shape, but returns GetVehGuardConfigBean
     * where the setter returns only BaseAckBean.
     */
    @POST(getVehGuardConfigPath)
    Observable<GetVehGuardConfigBean> getVehGuardConfig(@Header("AUTHTOKEN") String extraHeader,
                                                       @Body RequestBody reqBody);
    /**
     * 设置精准控车密码
     */
    @POST(setControlPasswordPath)
    Observable<BaseAckBean> setControlPassword(@Header("AUTHTOKEN") String extraHeader,
                                       @Body RequestBody reqBody);

    /**
     * 设置是否需要密码
     */
    @POST(setIsWithoutPasswordPath)
    Observable<BaseAckBean> setIsWithoutPassword(@Header("AUTHTOKEN") String extraHeader,
                                       @Body RequestBody reqBody);

    /**
     * 最后上报位置查询
     */
    @POST(getLastPosPath)
    Observable<GetLastPosAckBean> getLastPos(@Header("AUTHTOKEN") String extraHeader,
                                             @Body RequestBody reqBody);

    /**
     * 行程查询
     */
    @POST(getPageTripPath)
    Observable<GetPageTripBean> getPageTrip(@Header("AUTHTOKEN") String extraHeader,
                                             @Body RequestBody reqBody);

    /**
     * 单次行程查询
     */
    @POST(getTripPath)
    Observable<GetTripBean> getTrip(@Header("AUTHTOKEN") String extraHeader,
                                    @Body RequestBody reqBody);

    /**
     * 获取开车等级
     */
    @POST(getDriveScoreReportPath)
    Observable<GetDriveScoreReportAckBean> getDriveScoreReport(@Header("AUTHTOKEN") String extraHeader,
                                             @Body RequestBody reqBody);
    /**
     * 开车统计信息
     */
    @POST(getRidingStatisticsPath)
    Observable<GetRidingStatisticsAckBean> getRidingStatistics(@Header("AUTHTOKEN") String extraHeader,
                                               @Body RequestBody reqBody);

    /**
     * 更改账户密码
     */
    @POST(changePassWordPath)
    Observable<BaseAckBean> changePassWord(@Header("AUTHTOKEN") String extraHeader,
                                           @Body RequestBody reqBody);

    /**
     * 重置密码
     */
    @POST(resetPassWordPath)
    Observable<BaseAckBean> resetPassWord(@Header("AUTHTOKEN") String extraHeader,
                                           @Body RequestBody reqBody);

    @POST(getPushedPageNoticesPath)
    Observable<GetPageNoticeBean> getPushedPageNotices(@Header("AUTHTOKEN") String extraHeader,
                                                       @Body RequestBody reqBody);


    /**
     * 电量、里程查询
     */
    @POST(getBattMilePath)
    Observable<GetBattMileAckBean> getBattMile(@Header("AUTHTOKEN") String extraHeader,
                                               @Body RequestBody reqBody);

    /**
     * 故障查询
     */
    @POST(getPageFaultPath)
    Observable<FaultInquiryAckBean> getPageFault(@Header("AUTHTOKEN") String extraHeader,
                                                 @Body RequestBody reqBody);
    /**
     * 本月故障list
     */
    @POST(getMonthFaultPath)
    Observable<FaultInquiryAckBean> getMonthFault(@Header("AUTHTOKEN") String extraHeader,
                                                  @Body RequestBody reqBody);

    /**
     * 故障详细
     */
    @POST(getFaultDetailPath)
    Observable<FaultDetailAckBean> getFaultDetail(@Header("AUTHTOKEN") String extraHeader,
                                                  @Body RequestBody reqBody);

    /**
     * 设置报警推送
     */
    @POST(subscribNotificationPath)
    Observable<BaseAckBean> subscribNotification(@Header("AUTHTOKEN") String extraHeader,
                                                 @Body RequestBody reqBody);
    /**
     * 获取报警推送
     */
    @POST(getSubscribNotificationPath)
    Observable<SubscripNotificationBean> getSubscribNotification(@Header("AUTHTOKEN") String extraHeader,
                                                                 @Body RequestBody reqBody);

    /**
     * 退出登录
     */
    @POST(logoutPath)
    Observable<BaseAckBean> logout(@Body RequestBody reqBody);

    /**
     * 修改车辆名称
     */
    @POST(setVehicleNamePath)
    Observable<BaseAckBean> setVehicleName(@Header("AUTHTOKEN") String extraHeader,
                                           @Body RequestBody reqBody);

    /**
     * 获取历史轨迹点
     */
    @POST(getHistoryTracksPath)
    Observable<GetHistoryTracksBean> getHistoryTracks(@Header("AUTHTOKEN") String extraHeader, @Body RequestBody reqBody);

    /**
     * 本月不良驾驶行为
     */
    @POST(getMonthBadDrivingBehaviorPath)
    Observable<GetLevelInfosAckBean> getMonthBadDrivingBehavior(@Header("AUTHTOKEN") String extraHeader,
                                                                @Body RequestBody reqBody);

    /**
     * 开车等级分布
     */
    @POST(getLevelInfosPath)
    Observable<GetLevelInfosAckBean> getLevelInfos(@Header("AUTHTOKEN") String extraHeader,
                                                   @Body RequestBody reqBody);

    /**
     * 封装电量查询
     */
    @POST(getBattDetailPath)
    Observable<GetBattDetailAckBean> getBattDetail(@Header("AUTHTOKEN") String extraHeader,
                                                   @Body RequestBody reqBody);

    /**
     * 获取天气
     *
     * @param url 天气api
     * @param city 城市
     */
    @GET("")
    Observable<WeatherBean> fetchWeather(@Url String url, @Query("city") String city);

    /**
     * 获取用户信息
     */
    @POST(getPersonInfoPath)
    Observable<GetPersonInfoAckBean> getPersonInfo(@Header("AUTHTOKEN") String extraHeader,
                                                   @Body RequestBody reqBody);

    /**
     * 获取家和公司地址
     */
    @POST(getHomeAddressPath)
    Observable<GetHomeAddressBean> getHomeAddress(@Header("AUTHTOKEN") String extraHeader,
                                                  @Body RequestBody reqBody);

    /**
     * 设置家和公司地址
     */
    @POST(setHomeAddressPath)
    Observable<BaseAckBean> setHomeAddress(@Header("AUTHTOKEN") String extraHeader, @Body RequestBody reqBody);

    /**
     * 更换SIM卡
     */
    @POST(changeSimPath)
    Observable<BaseAckBean> changeSim(@Header("AUTHTOKEN") String extraHeader, @Body RequestBody reqBody);

    /**
     * 设置车辆所在城市
     */
    @POST(setVehCityPath)
    Observable<BaseAckBean> setVehCity(@Header("AUTHTOKEN") String extraHeader, @Body RequestBody reqBody);

    /**
     * 设置防盗号码（配置防盗电话）
     */
    @POST(setVehGuardConfigPath)
    Observable<BaseAckBean>setVehGuardConfig(@Header("AUTHTOKEN") String extraHeader, @Body RequestBody reqBody);
}

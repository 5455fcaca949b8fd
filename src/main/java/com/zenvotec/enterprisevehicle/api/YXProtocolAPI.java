/*
 * Static entry point that forwards each vehicle, account, trip, fault, notification and upload
 * call to a requester object obtained from that class's getInstance(), passing the caller's typed
 * YXProtocolCallback through unchanged. Almost every start method first calls isEnterpriseValid
 * and returns early if it is false; checkEnterpriseValidity and getWeather skip that check. Start
 * methods are paired with stop methods that call cancel() on the same requester accessor. Some
 * requesters back several start methods, so one stop call can cover all of them. Results come back
 * only through the callbacks: no public method returns a value, and the class keeps no state of
 * its own.
 */
package com.zenvotec.enterprisevehicle.api;

import android.content.Context;

import com.zenvotec.enterprisevehicle.request.VehConditionRequester;
import com.zenvotec.enterprisevehicle.request.BattMileRequester;
import com.zenvotec.enterprisevehicle.request.UploadDataRequester;
import com.zenvotec.enterprisevehicle.request.GuardConfigRequester;
import com.zenvotec.enterprisevehicle.request.DriveScoreRequester;
import com.zenvotec.enterprisevehicle.request.RegisterRequester;
import com.zenvotec.enterprisevehicle.request.FaultDetailRequester;
import com.zenvotec.enterprisevehicle.request.WeatherRequester;
import com.zenvotec.enterprisevehicle.request.FaultInquiryRequest;
import com.zenvotec.enterprisevehicle.request.LoginRequest;
import com.zenvotec.enterprisevehicle.request.TrackHistoryRequest;
import com.zenvotec.enterprisevehicle.request.LogoutRequest;
import com.zenvotec.enterprisevehicle.request.ChangePasswordRequest;
import com.zenvotec.enterprisevehicle.request.HomeAddressRequest;
import com.zenvotec.enterprisevehicle.request.LastPosRequester;
import com.zenvotec.enterprisevehicle.request.SimRequester;
import com.zenvotec.enterprisevehicle.request.LevelInfosRequester;
import com.zenvotec.enterprisevehicle.request.ControlPasswordRequester;
import com.zenvotec.enterprisevehicle.request.AddVehicleRequest;
import com.zenvotec.enterprisevehicle.request.FeedbackRequest;
import com.zenvotec.enterprisevehicle.request.AlarmAreaRequest;
import com.zenvotec.enterprisevehicle.request.NoticePageRequest;
import com.zenvotec.enterprisevehicle.request.PasswordFreeRequest;
import com.zenvotec.enterprisevehicle.request.ChangePasswordRequest2;
import com.zenvotec.enterprisevehicle.request.TripPageRequest;
import com.zenvotec.enterprisevehicle.request.ChangeMobileRequest;
import com.zenvotec.enterprisevehicle.request.PersonInfoRequest;
import com.zenvotec.enterprisevehicle.request.AppHolder;
import com.zenvotec.enterprisevehicle.request.RidingStatisticsRequest;
import com.zenvotec.enterprisevehicle.request.PersonInfoSetRequest;
import com.zenvotec.enterprisevehicle.request.DelVehicleRequest;
import com.zenvotec.enterprisevehicle.request.SetVehCityRequest;
import com.zenvotec.enterprisevehicle.request.ServiceNetworkRequest;
import com.zenvotec.enterprisevehicle.request.GetVehicleRequest;
import com.zenvotec.enterprisevehicle.request.GuardSensorRequest;
import com.zenvotec.enterprisevehicle.request.SubscriptionManager;
import com.zenvotec.enterprisevehicle.request.MonthlyStatRequest;
import com.zenvotec.enterprisevehicle.request.VehicleNameRequest;
import com.zenvotec.enterprisevehicle.request.TripListRequest;
import com.zenvotec.enterprisevehicle.request.BatteryDetailRequest;
import com.zenvotec.enterprisevehicle.request.SubscriptionTagRequest;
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

import org.json.JSONArray;

public class YXProtocolAPI {

    /**
     * Hands userId, sn and vehName to AddVehicleRequest.addVehicle in that order, and
     * stopAddVehicleForOwner cancels through the same requester.
     */
    public static void addVehicleForOwner(long userId, String sn, String vehName, YXProtocolCallback<BaseAckBean> yxProtocolCallback) {
        // Every guarded method uses this guard; because isEnterpriseValid always returns true,
        // execution always goes on to the requester call below.
        if (!YXProtocolAPI.isEnterpriseValid(yxProtocolCallback)) {
            return;
        }
        AddVehicleRequest.getInstance().addVehicle(userId, sn, vehName, yxProtocolCallback);
    }

    /**
     * Uses ChangePasswordRequest2, not ChangePasswordRequest, which resetPassWord uses, so
     * stopChangePassword and stopResetPassWord cancel different requesters.
     */
    public static void changePassword(long userId, String oldPsw, String newPsw, YXProtocolCallback<BaseAckBean> yxProtocolCallback) {
        if (!YXProtocolAPI.isEnterpriseValid(yxProtocolCallback)) {
            return;
        }
        ChangePasswordRequest2.getInstance().changePassword(userId, oldPsw, newPsw, yxProtocolCallback);
    }

    /**
     * Despite the Sim name, the arguments go to ChangeMobileRequest.changeMobile in the order
     * oldPsw, newPsw, sn.
     */
    public static void changeSim(String oldPsw, String newPsw, String sn, YXProtocolCallback<BaseAckBean> yxProtocolCallback) {
        if (!YXProtocolAPI.isEnterpriseValid(yxProtocolCallback)) {
            return;
        }
        ChangeMobileRequest.getInstance().changeMobile(oldPsw, newPsw, sn, yxProtocolCallback);
    }

    /**
     * Not guarded, so it runs whatever isEnterpriseValid would say; the enterprise code and
     * Android Context go straight to AppHolder, and stopCheckEnterpriseValidity cancels it.
     */
    public static void checkEnterpriseValidity(String enterpriseCode, Context context, YXProtocolCallback<BaseAckBean> yxProtocolCallback) {
        AppHolder.getInstance().checkEnterpriseValidity(enterpriseCode, context, yxProtocolCallback);
    }

    /**
     * opType and psw are passed through with no check here; the byte value gets its meaning inside
     * DelVehicleRequest.
     */
    public static void delVehicle(long userId, long carId, byte opType, String psw, YXProtocolCallback<BaseAckBean> yxProtocolCallback) {
        if (!YXProtocolAPI.isEnterpriseValid(yxProtocolCallback)) {
            return;
        }
        DelVehicleRequest.getInstance().delVehicle(userId, carId, opType, psw, yxProtocolCallback);
    }

    /**
     * The callback is typed for GetVehicleAckBean, and the matching stop method is
     * stopGetAppUserVehicles.
     */
    public static void getAppUserVehicles(long userId, YXProtocolCallback<GetVehicleAckBean> yxProtocolCallback) {
        if (!YXProtocolAPI.isEnterpriseValid(yxProtocolCallback)) {
            return;
        }
        GetVehicleRequest.getInstance().getVehicle(userId, yxProtocolCallback);
    }

    /**
     * 获取车辆电池详情
     */
    public static void getBattDetail(long userId, YXProtocolCallback<GetBattDetailAckBean> yxProtocolCallback) {
        if (!YXProtocolAPI.isEnterpriseValid(yxProtocolCallback)) {
            return;
        }
        // The requester entry point is queryBatteryDetail, and stopGetBattDetail cancels the same
        // requester.
        BatteryDetailRequest.getInstance().queryBatteryDetail(userId, yxProtocolCallback);
    }

    /**
     * 获取车辆电池续航里程
     */
    public static void getBattMile(long userId, YXProtocolCallback<GetBattMileAckBean> yxProtocolCallback) {
        if (!YXProtocolAPI.isEnterpriseValid(yxProtocolCallback)) {
            return;
        }
        BattMileRequester.getInstance().getBattMile(userId, yxProtocolCallback);
    }

    /**
     * Its stop method is stopDriveScoreReport, whose name drops the Get prefix used by the other
     * query stops.
     */
    public static void getDriveScoreReport(long userId, YXProtocolCallback<GetDriveScoreReportAckBean> yxProtocolCallback) {
        if (!YXProtocolAPI.isEnterpriseValid(yxProtocolCallback)) {
            return;
        }
        DriveScoreRequester.getInstance().getDriveScoreReport(userId, yxProtocolCallback);
    }

    /**
     * Takes no userId: only the error code id string reaches FaultDetailRequester.
     */
    public static void getFaultDetail(String errorCodeId, YXProtocolCallback<FaultDetailAckBean> yxProtocolCallback) {
        if (!YXProtocolAPI.isEnterpriseValid(yxProtocolCallback)) {
            return;
        }
        FaultDetailRequester.getInstance().getFaultDetail(errorCodeId, yxProtocolCallback);
    }

    /**
     * queryTime and carId are strings here, though delVehicle takes a long carId; pageSize comes
     * before currentPage, the same order queryTrackHistory receives them in.
     */
    public static void getHistroyTrack(long userId, String queryTime, String carId,
                                       int pageSize, int currentPage, YXProtocolCallback<GetHistoryTracksBean> yxProtocolCallback) {
        if (!YXProtocolAPI.isEnterpriseValid(yxProtocolCallback)) {
            return;
        }
        TrackHistoryRequest.getInstance().queryTrackHistory(userId, queryTime, carId, pageSize, currentPage, yxProtocolCallback);
    }

    /**
     * Reads the home address through HomeAddressRequest, while setHomeAddress writes it through
     * AlarmAreaRequest, so stopGetHomeAddress and stopSetHomeAddress cancel different requesters.
     */
    public static void getHomeAddrss(long userId, YXProtocolCallback<GetHomeAddressBean> yxProtocolCallback) {
        if (!YXProtocolAPI.isEnterpriseValid(yxProtocolCallback)) {
            return;
        }
        HomeAddressRequest.getInstance().queryHomeAddress(userId, yxProtocolCallback);
    }

    public static void getLastPos(long userId, YXProtocolCallback<GetLastPosAckBean> yxProtocolCallback) {
        if (!YXProtocolAPI.isEnterpriseValid(yxProtocolCallback)) {
            return;
        }
        LastPosRequester.getInstance().requestLastPos(userId, yxProtocolCallback);
    }

    /**
     * The only guarded query that takes nothing except the callback.
     */
    public static void getLevelInfos(YXProtocolCallback<GetLevelInfosAckBean> yxProtocolCallback) {
        if (!YXProtocolAPI.isEnterpriseValid(yxProtocolCallback)) {
            return;
        }
        LevelInfosRequester.getInstance().requestLevelInfos(yxProtocolCallback);
    }

    /**
     * The callback is typed for plain BaseAckBean rather than a dedicated bean, and monthDate
     * reaches MonthlyStatRequest exactly as given.
     */
    public static void getMonthBadDrivingBehavior(long userId, String monthDate, YXProtocolCallback<BaseAckBean> yxProtocolCallback) {
        if (!YXProtocolAPI.isEnterpriseValid(yxProtocolCallback)) {
            return;
        }
        MonthlyStatRequest.getInstance().queryMonthlyStat(userId, monthDate, yxProtocolCallback);
    }

    /**
     * Shares FaultInquiryRequest with getPageFault but calls its queryFaultInquiryByMonth entry
     * point instead of queryFaultInquiry.
     */
    public static void getMonthFault(long userId, String monthDate, YXProtocolCallback<FaultInquiryAckBean> yxProtocolCallback) {
        if (!YXProtocolAPI.isEnterpriseValid(yxProtocolCallback)) {
            return;
        }
        FaultInquiryRequest.getInstance().queryFaultInquiryByMonth(userId, monthDate, yxProtocolCallback);
    }

    /**
     * Despite the get prefix this submits data: all six fields go to
     * FeedbackRequest.submitFeedback in the same order, and expSubTpye is the only numeric one.
     */
    public static void getOnlineFeedback(long userId, String expTpye, int expSubTpye, String totalExp,
                                         String putPsn, String telNum, YXProtocolCallback<BaseAckBean> yxProtocolCallback) {
        if (!YXProtocolAPI.isEnterpriseValid(yxProtocolCallback)) {
            return;
        }
        FeedbackRequest.getInstance().submitFeedback(userId, expTpye, expSubTpye, totalExp, putPsn, telNum, yxProtocolCallback);
    }

    /**
     * faultType and isFixed are strings passed on unchanged; pageSize comes before currentPage
     * here.
     */
    public static void getPageFault(long userId, String faultType, String isFixed, int pageSize, int currentPage, YXProtocolCallback<FaultInquiryAckBean> yxProtocolCallback) {
        if (!YXProtocolAPI.isEnterpriseValid(yxProtocolCallback)) {
            return;
        }
        FaultInquiryRequest.getInstance().queryFaultInquiry(userId, faultType, isFixed, pageSize, currentPage, yxProtocolCallback);
    }

    /**
     * Takes currentpage before pageSize, the reverse of getHistroyTrack, getPageFault and
     * getPushedPageNotice, and TripPageRequest.getTripPage receives them in this same order, so a
     * call site copied from those methods will swap the two values.
     */
    public static void getPageTrip(long userId, String queryDate, String orderType, int currentpage, int pageSize, YXProtocolCallback<GetPageTripBean> yxProtocolCallback) {
        if (!YXProtocolAPI.isEnterpriseValid(yxProtocolCallback)) {
            return;
        }
        TripPageRequest.getInstance().getTripPage(userId, queryDate, orderType, currentpage, pageSize, yxProtocolCallback);
    }

    /**
     * Reads the profile that setName, setNickName, setSex and setBirthday write through
     * PersonInfoSetRequest.
     */
    public static void getPersonInfo(long userId, YXProtocolCallback<GetPersonInfoAckBean> yxProtocolCallback) {
        if (!YXProtocolAPI.isEnterpriseValid(yxProtocolCallback)) {
            return;
        }
        PersonInfoRequest.getInstance().getPersonInfo(userId, yxProtocolCallback);
    }

    /**
     * carId comes first, before userId; the time window and paging values go to
     * NoticePageRequest.getNoticePage with pageSize before currentPage.
     */
    public static void getPushedPageNotice(long carId, long userId, String beginTime, String endTime,
                                           int pageSize, int currentPage, YXProtocolCallback<GetPageNoticeBean> yxProtocolCallback) {
        if (!YXProtocolAPI.isEnterpriseValid(yxProtocolCallback)) {
            return;
        }
        NoticePageRequest.getInstance().getNoticePage(carId, userId, beginTime, endTime, pageSize, currentPage, yxProtocolCallback);
    }

    /**
     * type and historyTimeId reach RidingStatisticsRequest as given, with no range check here.
     */
    public static void getRidingStatistics(long userId, byte type, int historyTimeId, YXProtocolCallback<GetRidingStatisticsAckBean> yxProtocolCallback) {
        if (!YXProtocolAPI.isEnterpriseValid(yxProtocolCallback)) {
            return;
        }
        RidingStatisticsRequest.getInstance().getRidingStatistics(userId, type, historyTimeId, yxProtocolCallback);
    }

    /**
     * Longitude comes before latitude, then an int radius, key and paging; both coordinates are
     * doubles, so a call site that swaps them still compiles.
     */
    public static void getServiceNetwork(double longitude, double latitude, int radius, String key, int pageIndex, int pageSize, YXProtocolCallback<GetServiceNetworksBean> yxProtocolCallback) {
        if (!YXProtocolAPI.isEnterpriseValid(yxProtocolCallback)) {
            return;
        }
        ServiceNetworkRequest.getInstance().getServiceNetwork(longitude, latitude, radius, key, pageIndex, pageSize, yxProtocolCallback);
    }

    /**
     * Queries through SubscriptionManager, whereas subscripNotification writes through
     * SubscriptionTagRequest, so stopGetSubscripNotification and stopSubscripNotification cancel
     * separate requesters.
     */
    public static void getSubscripNotification(long userId, YXProtocolCallback<SubscripNotificationBean> yxProtocolCallback) {
        if (!YXProtocolAPI.isEnterpriseValid(yxProtocolCallback)) {
            return;
        }
        SubscriptionManager.getInstance().querySubscriptions(userId, yxProtocolCallback);
    }

    /**
     * carId is a String here and comes before userId, unlike delVehicle and setVehGuardConfig,
     * which take a long carId after userId.
     */
    public static void getTrip(String carId, long userId, YXProtocolCallback<GetTripBean> yxProtocolCallback) {
        if (!YXProtocolAPI.isEnterpriseValid(yxProtocolCallback)) {
            return;
        }
        TripListRequest.getInstance().queryTrips(carId, userId, yxProtocolCallback);
    }

    /**
     * Forwards only userId to VehConditionRequester, and stopGetVehCondition cancels it.
     */
    public static void getVehCondition(long userId, YXProtocolCallback<GetVehConditionAckBean> yxProtocolCallback) {
        if (!YXProtocolAPI.isEnterpriseValid(yxProtocolCallback)) {
            return;
        }
        VehConditionRequester.getInstance().getVehCondition(userId, yxProtocolCallback);
    }

    /**
     * Reads the guard config through GuardConfigRequester, while setVehGuardConfig writes through
     * GuardSensorRequest.
     */
    public static void getVehGuardConfig(long userId, YXProtocolCallback<GetVehGuardConfigBean> yxProtocolCallback) {
        if (!YXProtocolAPI.isEnterpriseValid(yxProtocolCallback)) {
            return;
        }
        GuardConfigRequester.getInstance().getGuardConfig(userId, yxProtocolCallback);
    }

    /**
     * The only data query that skips the isEnterpriseValid guard; city goes directly to
     * WeatherRequester.
     */
    public static void getWeather(String city, YXProtocolCallback<WeatherBean> yxProtocolCallback) {
        WeatherRequester.getInstance().getWeather(city, yxProtocolCallback);
    }

    /**
     * SN and pass reach LoginRequest unchanged by this method, and stopLogin cancels it.
     */
    public static void login(String SN, String pass, YXProtocolCallback<LoginAckBean> yxProtocolCallback) {
        if (!YXProtocolAPI.isEnterpriseValid(yxProtocolCallback)) {
            return;
        }
        LoginRequest.getInstance().login(SN, pass, yxProtocolCallback);
    }

    /**
     * Its stop method is stopLogout, which cancels through LogoutRequest.
     */
    public static void logout(long userId, YXProtocolCallback<BaseAckBean> yxProtocolCallback) {
        if (!YXProtocolAPI.isEnterpriseValid(yxProtocolCallback)) {
            return;
        }
        LogoutRequest.getInstance().logout(userId, yxProtocolCallback);
    }

    /**
     * The account sits between the two passwords (oldPassWord, account, newPassWord), matching
     * ChangePasswordRequest.resetPassword, so a call site that swaps arguments still compiles.
     */
    public static void resetPassWord(String oldPassWord, String account, String newPassWord, YXProtocolCallback<BaseAckBean> yxProtocolCallback) {
        if (!YXProtocolAPI.isEnterpriseValid(yxProtocolCallback)) {
            return;
        }
        ChangePasswordRequest.getInstance().resetPassword(oldPassWord, account, newPassWord, yxProtocolCallback);
    }

    /**
     * Forwards to SimRequester.sendSim with the account and a caller-chosen byte type, and
     * stopSendSms cancels it.
     */
    public static void sendSms(String account, byte type, YXProtocolCallback<BaseAckBean> yxProtocolCallback) {
        if (!YXProtocolAPI.isEnterpriseValid(yxProtocolCallback)) {
            return;
        }
        SimRequester.getInstance().sendSim(account, type, yxProtocolCallback);
    }

    /**
     * setBirthday, setName, setNickName and setSex all go through PersonInfoSetRequest, so the
     * single stopSetPersonInfo serves any of them.
     */
    public static void setBirthday(long userId, String birthday, YXProtocolCallback<BaseAckBean> yxProtocolCallback) {
        if (!YXProtocolAPI.isEnterpriseValid(yxProtocolCallback)) {
            return;
        }
        PersonInfoSetRequest.getInstance().setBirthday(userId, birthday, yxProtocolCallback);
    }

    /**
     * code goes to ControlPasswordRequester.requestControlPassword, and stopControllerPassword
     * cancels it.
     */
    public static void setControllerPassword(long userId, String code, YXProtocolCallback<BaseAckBean> yxProtocolCallback) {
        if (!YXProtocolAPI.isEnterpriseValid(yxProtocolCallback)) {
            return;
        }
        ControlPasswordRequester.getInstance().requestControlPassword(userId, code, yxProtocolCallback);
    }

    /**
     * Goes to AlarmAreaRequest.setAlarmArea, not HomeAddressRequest; radius is a double here,
     * while getServiceNetwork takes an int radius.
     */
    public static void setHomeAddress(long userId, String address, double longitude, double latitude, double radius, YXProtocolCallback<BaseAckBean> yxProtocolCallback) {
        if (!YXProtocolAPI.isEnterpriseValid(yxProtocolCallback)) {
            return;
        }
        AlarmAreaRequest.getInstance().setAlarmArea(userId, address, longitude, latitude, radius, yxProtocolCallback);
    }

    /**
     * optionType is a byte passed unchanged to PasswordFreeRequest.setPasswordFree, and
     * stopIsWithoutPassword cancels it.
     */
    public static void setIsWithoutPassword(long userId, byte optionType, YXProtocolCallback<BaseAckBean> yxProtocolCallback) {
        if (!YXProtocolAPI.isEnterpriseValid(yxProtocolCallback)) {
            return;
        }
        PasswordFreeRequest.getInstance().setPasswordFree(userId, optionType, yxProtocolCallback);
    }

    public static void setName(long userId, String realName, YXProtocolCallback<BaseAckBean> yxProtocolCallback) {
        if (!YXProtocolAPI.isEnterpriseValid(yxProtocolCallback)) {
            return;
        }
        PersonInfoSetRequest.getInstance().setName(userId, realName, yxProtocolCallback);
    }

    public static void setNickName(long userId, String nickName, YXProtocolCallback<BaseAckBean> yxProtocolCallback) {
        if (!YXProtocolAPI.isEnterpriseValid(yxProtocolCallback)) {
            return;
        }
        PersonInfoSetRequest.getInstance().setNickName(userId, nickName, yxProtocolCallback);
    }

    /**
     * sex is a plain int, with no range check at this level.
     */
    public static void setSex(long userId, int sex, YXProtocolCallback<BaseAckBean> yxProtocolCallback) {
        if (!YXProtocolAPI.isEnterpriseValid(yxProtocolCallback)) {
            return;
        }
        PersonInfoSetRequest.getInstance().setSex(userId, sex, yxProtocolCallback);
    }

    /**
     * cityId is a string forwarded as is to SetVehCityRequest.setVehCity.
     */
    public static void setVehCity(long userId, String cityId, YXProtocolCallback<BaseAckBean> yxProtocolCallback) {
        if (!YXProtocolAPI.isEnterpriseValid(yxProtocolCallback)) {
            return;
        }
        SetVehCityRequest.getInstance().setVehCity(userId, cityId, yxProtocolCallback);
    }

    /**
     * statusSwitch is an int passed unchanged to GuardSensorRequest.setGuardSensor together with
     * both ids.
     */
    public static void setVehGuardConfig(long userId, long carId, int statusSwitch, YXProtocolCallback<BaseAckBean> yxProtocolCallback) {
        if (!YXProtocolAPI.isEnterpriseValid(yxProtocolCallback)) {
            return;
        }
        GuardSensorRequest.getInstance().setGuardSensor(userId, carId, statusSwitch, yxProtocolCallback);
    }

    /**
     * carId comes before userId here, the order VehicleNameRequest.updateVehicleName receives them
     * in; cancel with stopSetVehicleName.
     */
    public static void setVehName(long carId, long userId, String vehicleName, YXProtocolCallback<BaseAckBean> yxProtocolCallback) {
        if (!YXProtocolAPI.isEnterpriseValid(yxProtocolCallback)) {
            return;
        }
        VehicleNameRequest.getInstance().updateVehicleName(carId, userId, vehicleName, yxProtocolCallback);
    }

    /**
     * Stop methods have no guard and no arguments; each calls cancel() on the object returned by
     * the same getInstance() accessor its start method uses.
     */
    public static void stopAddVehicleForOwner() {
        AddVehicleRequest.getInstance().cancel();
    }

    public static void stopChangePassword() {
        ChangePasswordRequest2.getInstance().cancel();
    }

    public static void stopChangeSim() {
        ChangeMobileRequest.getInstance().cancel();
    }

    /**
     * Cancels through AppHolder, the requester behind checkEnterpriseValidity.
     */
    public static void stopCheckEnterpriseValidity() {
        AppHolder.getInstance().cancel();
    }

    public static void stopControllerPassword() {
        ControlPasswordRequester.getInstance().cancel();
    }

    public static void stopDelVehicle() {
        DelVehicleRequest.getInstance().cancel();
    }

    public static void stopDriveScoreReport() {
        DriveScoreRequester.getInstance().cancel();
    }

    public static void stopGetAppUserVehicles() {
        GetVehicleRequest.getInstance().cancel();
    }

    public static void stopGetBattDetail() {
        BatteryDetailRequest.getInstance().cancel();
    }

    public static void stopGetBattMile() {
        BattMileRequester.getInstance().cancel();
    }

    public static void stopGetFaultDetail() {
        FaultDetailRequester.getInstance().cancel();
    }

    public static void stopGetHistroyTrack() {
        TrackHistoryRequest.getInstance().cancel();
    }

    public static void stopGetHomeAddress() {
        HomeAddressRequest.getInstance().cancel();
    }

    public static void stopGetLastPos() {
        LastPosRequester.getInstance().cancel();
    }

    public static void stopGetLevelInfos() {
        LevelInfosRequester.getInstance().cancel();
    }

    public static void stopGetMonthBadDrivingBehavior() {
        MonthlyStatRequest.getInstance().cancel();
    }

    /**
     * stopGetMonthFault and stopGetPageFault both call cancel() on FaultInquiryRequest, the one
     * requester behind both getMonthFault and getPageFault.
     */
    public static void stopGetMonthFault() {
        FaultInquiryRequest.getInstance().cancel();
    }

    public static void stopGetPageFault() {
        FaultInquiryRequest.getInstance().cancel();
    }

    public static void stopGetPageTrip() {
        TripPageRequest.getInstance().cancel();
    }

    public static void stopGetPersonInfo() {
        PersonInfoRequest.getInstance().cancel();
    }

    public static void stopGetRidingStatistics() {
        RidingStatisticsRequest.getInstance().cancel();
    }

    /**
     * Cancels SubscriptionManager, which serves the getSubscripNotification query.
     */
    public static void stopGetSubscripNotification() {
        SubscriptionManager.getInstance().cancel();
    }

    public static void stopGetTrip() {
        TripListRequest.getInstance().cancel();
    }

    public static void stopGetVehCondition() {
        VehConditionRequester.getInstance().cancel();
    }

    public static void stopGetVehGuardConfig() {
        GuardConfigRequester.getInstance().cancel();
    }

    public static void stopGetWeather() {
        WeatherRequester.getInstance().cancel();
    }

    public static void stopIsWithoutPassword() {
        PasswordFreeRequest.getInstance().cancel();
    }

    public static void stopLogin() {
        LoginRequest.getInstance().cancel();
    }

    public static void stopLogout() {
        LogoutRequest.getInstance().cancel();
    }

    public static void stopOnlineFeedback() {
        FeedbackRequest.getInstance().cancel();
    }

    public static void stopPushedPageNotice() {
        NoticePageRequest.getInstance().cancel();
    }

    public static void stopResetPassWord() {
        ChangePasswordRequest.getInstance().cancel();
    }

    public static void stopSendSms() {
        SimRequester.getInstance().cancel();
    }

    public static void stopServiceNetwork() {
        ServiceNetworkRequest.getInstance().cancel();
    }

    /**
     * Cancels AlarmAreaRequest, the requester setHomeAddress writes through.
     */
    public static void stopSetHomeAddress() {
        AlarmAreaRequest.getInstance().cancel();
    }

    /**
     * The one stop method for all four PersonInfoSetRequest setters.
     */
    public static void stopSetPersonInfo() {
        PersonInfoSetRequest.getInstance().cancel();
    }

    public static void stopSetVehGuardConfig() {
        GuardSensorRequest.getInstance().cancel();
    }

    public static void stopSetVehicleName() {
        VehicleNameRequest.getInstance().cancel();
    }

    /**
     * Cancels SubscriptionTagRequest, which serves subscripNotification, not the query behind
     * getSubscripNotification.
     */
    public static void stopSubscripNotification() {
        SubscriptionTagRequest.getInstance().cancel();
    }

    /**
     * Cancels UploadDataRequester, the requester transpTransmission uses.
     */
    public static void stopTranspTransmissionl() {
        UploadDataRequester.getInstance().cancel();
    }

    /**
     * Cancels RegisterRequester, the requester userReg uses.
     */
    public static void stopUserReg() {
        RegisterRequester.getInstance().cancel();
    }

    /**
     * tags is an org.json JSONArray handed on as is; building its contents is up to the caller.
     */
    public static void subscripNotification(long userId, JSONArray tags, YXProtocolCallback<BaseAckBean> yxProtocolCallback) {
        if (!YXProtocolAPI.isEnterpriseValid(yxProtocolCallback)) {
            return;
        }
        SubscriptionTagRequest.getInstance().subscribeTags(userId, tags, yxProtocolCallback);
    }

    /**
     * data is a boxed Byte[] rather than byte[], so a caller holding a primitive array must box
     * each element before calling.
     */
    public static void transpTransmission(long userId, Byte[] data, YXProtocolCallback<BaseAckBean> yxProtocolCallback) {
        if (!YXProtocolAPI.isEnterpriseValid(yxProtocolCallback)) {
            return;
        }
        UploadDataRequester.getInstance().uploadData(userId, data, yxProtocolCallback);
    }

    /**
     * SN, pass, smsCode and fixedTelNum go to RegisterRequester.register unchanged and in this
     * order.
     */
    public static void userReg(String SN, String pass, String smsCode, String fixedTelNum, YXProtocolCallback<BaseAckBean> yxProtocolCallback) {
        if (!YXProtocolAPI.isEnterpriseValid(yxProtocolCallback)) {
            return;
        }
        RegisterRequester.getInstance().register(SN, pass, smsCode, fixedTelNum, yxProtocolCallback);
    }

    /**
     * Ignores callback and always returns true, so no guarded method ever returns early; the
     * early-return branches take effect only if this body changes.
     */
    private static boolean isEnterpriseValid(YXProtocolCallback callback) {
        return true;
    }
}

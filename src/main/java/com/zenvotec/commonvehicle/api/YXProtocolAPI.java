/*
 * Static facade over the vehicle web requests. Each get method passes its arguments and callback
 * to a singleton repository or service, which posts a JSON body and reports the result through the
 * callback. Each stop method cancels through the same singleton. checkEnterpriseValidity takes a
 * Context and is the only request not routed through isEnterpriseValid.
 */
package com.zenvotec.commonvehicle.api;

import android.content.Context;

import com.zenvotec.commonvehicle.network.AccidentService;
import com.zenvotec.commonvehicle.network.BreakRuleRepository;
import com.zenvotec.commonvehicle.network.CityInfoRepository;
import com.zenvotec.commonvehicle.network.EnterpriseValidationService;
import com.zenvotec.commonvehicle.responsebean.BaseAckBean;
import com.zenvotec.commonvehicle.responsebean.GetAccidentsAckBean;
import com.zenvotec.commonvehicle.responsebean.GetBreakRulesAckBean;
import com.zenvotec.commonvehicle.responsebean.GetInformationByCityAckBean;

public class YXProtocolAPI {
    public static void getPageBreakRules(String vin, String start, String end, int pageNum, int pageSize, YXProtocolCallback<GetBreakRulesAckBean> callback){
        // The request is issued only when isEnterpriseValid returns true; otherwise nothing is
        // sent and the callback is never called.
        if(isEnterpriseValid(callback)){
            BreakRuleRepository.getInstance().requestPageBreakRules(vin, start, end, pageNum, pageSize, callback);
        }
    }

    /**
     * The page and month break-rule requests share one repository and one cancel. Either stop
     * method therefore disposes whichever break-rule request was subscribed last.
     */
    public static void stopGetPageBreakRules(){
        BreakRuleRepository.getInstance().cancel();
    }

    public static void getMonthBreakRules(String vin, String queryMonth, YXProtocolCallback<GetBreakRulesAckBean> callback){
        if(isEnterpriseValid(callback)){
            BreakRuleRepository.getInstance().requestMonthBreakRules(vin, queryMonth, callback);
        }
    }

    public static void stopGetMonthBreakRules(){
        BreakRuleRepository.getInstance().cancel();
    }



    public static void getAccidents(String vin, String start, String end, int pageNum, int pageSize, YXProtocolCallback<GetAccidentsAckBean> callback){
        if(isEnterpriseValid(callback)){
            AccidentService.getInstance().requestAccidents(vin, start, end, pageNum, pageSize, callback);
        }
    }

    public static void stopGetAccidents(){
        AccidentService.getInstance().cancel();
    }


    public static void getInformationByCity(String city, String start, String end, int pageNum, int pageSize, YXProtocolCallback<GetInformationByCityAckBean> callback){
        if(isEnterpriseValid(callback)){
            CityInfoRepository.getInstance().requestInformationByCity(city, start, end, pageNum, pageSize, callback);
        }
    }

    /**
     * This cancel is inherited from BaseRepository, because CityInfoRepository does not override
     * it.
     */
    public static void stopGetInformationByCity(){
        CityInfoRepository.getInstance().cancel();
    }


    /**
     * t and context go to EnterpriseValidationService unchanged, and the answer arrives as a
     * BaseAckBean.
     */
    public static void checkEnterpriseValidity(String t,Context context, YXProtocolCallback<BaseAckBean> callback){
        EnterpriseValidationService.getInstance().requestEnterpriseValidity(t,context,callback);
    }

    public static void stopCheckEnterpriseValidity(){
        EnterpriseValidationService.getInstance().cancel();
    }

    private static boolean isEnterpriseValid(YXProtocolCallback callback){
        return true;
    }
}

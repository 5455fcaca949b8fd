/*
 * Retrofit interface for the vehicle server. Each method POSTs a RequestBody built by the caller
 * to a path resolved against BASE_URL, and returns an RxJava Observable of the response bean
 * parsed by Gson. RetrofitProvider creates the implementation, and the repositories subscribe to
 * it.
 */
package com.zenvotec.commonvehicle.network;

import com.zenvotec.commonvehicle.responsebean.BaseAckBean;
import com.zenvotec.commonvehicle.responsebean.GetAccidentsAckBean;
import com.zenvotec.commonvehicle.responsebean.GetBreakRulesAckBean;
import com.zenvotec.commonvehicle.responsebean.GetInformationByCityAckBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {
    /**
     * The paths are relative with no leading slash, so Retrofit appends them to the base URL's
     * path instead of replacing it.
     */
    static final String CHECK_ENTERPRISE_VALIDITY_PATH = "checkEnterpriseValidity.do";
    static final String PAGE_BREAK_RULES_PATH = "getPageBreakRules.do";
    static final String MONTH_BREAK_RULES_PATH = "getMonthBreakRules.do";
    static final String COMPLAIN_BREAK_RULE_PATH = "complainBreakRule.do";
    static final String ACCIDENTS_PATH = "getAccidents.do";
    static final String INFORMATION_BY_CITY_PATH = "getInformationByCity.do";

    @POST(CHECK_ENTERPRISE_VALIDITY_PATH)
    Observable<BaseAckBean> checkEnterpriseValidity(@Body RequestBody body);

    @POST(ACCIDENTS_PATH)
    Observable<GetAccidentsAckBean> getAccidents(@Body RequestBody body);

    @POST(PAGE_BREAK_RULES_PATH)
    Observable<GetBreakRulesAckBean> getPageBreakRules(@Body RequestBody body);

    @POST(MONTH_BREAK_RULES_PATH)
    Observable<GetBreakRulesAckBean> getMonthBreakRules(@Body RequestBody body);

    @POST(INFORMATION_BY_CITY_PATH)
    Observable<GetInformationByCityAckBean> getInformationByCity(@Body RequestBody body);

    @POST(COMPLAIN_BREAK_RULE_PATH)
    Observable<BaseAckBean> complainBreakRule(@Body RequestBody body);
}

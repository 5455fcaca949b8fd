/*
 * Builds one Retrofit client for the primary server URL, with Gson converting JSON bodies and
 * RxJava 2 call adapters, and hands out the single ApiService proxy it creates; callers reach it
 * through getInstance().getApi().
 */
package com.zenvotec.elecvehicle.config;

import com.zenvotec.elecvehicle.data.ApiService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
	private static ApiClient instance;

	private ApiService api;

	private ApiClient() {
		Retrofit retrofit = new Retrofit.Builder().baseUrl(AppConfig.ServerUrls.PRIMARY_URL)
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.build();
		api =  retrofit.create(ApiService.class);
	}

	public static ApiClient getInstance() {
		if (instance == null) {
			instance = new ApiClient();
		}
		return instance;
	}

	public ApiService getApi() {
		return api;
	}

}

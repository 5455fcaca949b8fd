/*
 * Lazily builds the single ApiService that every repository uses. It configures an OkHttp client
 * with 10-second connect, read and write timeouts, retry on connection failure, and a logging
 * interceptor in debug mode. Retrofit then wraps that client with Gson conversion and RxJava 2
 * call adapters over AppConfig.BASE_URL.
 */
package com.zenvotec.commonvehicle.network;

import java.util.concurrent.TimeUnit;

import com.zenvotec.commonvehicle.config.AppConfig;
import com.zenvotec.enterprisevehicle.request.LoggingInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitProvider {

    private OkHttpClient httpClient;
    private ApiService apiService;

    private static RetrofitProvider instance;


    private RetrofitProvider() {
        // configureClient must run first, because the Retrofit builder below reads httpClient.
        configureClient();

        apiService = new Retrofit.Builder()
                .baseUrl(AppConfig.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient)
                .build()
                .create(ApiService.class);
    }

    public static RetrofitProvider getInstance() {
        if (instance == null) {
            instance = new RetrofitProvider();
        }

        return instance;
    }

    private void configureClient() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);

        addDebugInterceptor(httpClientBuilder);

        httpClient = httpClientBuilder.build();
    }

    /**
     * Every caller gets the same ApiService instance created in the constructor.
     */
    public ApiService getApiService() {
        return this.apiService;
    }

    private void addDebugInterceptor(OkHttpClient.Builder httpClientBuilder) {
        // debugMode starts as true in AppConfig, so LoggingInterceptor is added unless that value
        // is changed.
        if (AppConfig.isDebugMode()) {
            httpClientBuilder.addInterceptor(new LoggingInterceptor());
        }
    }
}

/*
 * Builds one shared Retrofit implementation of ProtocolApi on first use, backed by an OkHttp
 * client with 10-second timeouts, connection retry and optional logging. Callers reach it through
 * getInstance().getApiService().
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.util.AppConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    /**
     * Read once at class load from a JVM system property, falling back to the literal default;
     * Retrofit rejects a base URL that does not end in "/".
     */
    private static final String baseUrl = System.getProperty("elecvehicle.server", "https://203.0.113.10:8083/app/");
    private static RetrofitClient instance = null;
    private OkHttpClient client;
    private ProtocolApi apiService;

    private RetrofitClient() {

        // Must run before the builder below, which passes the client field; that field stays null
        // until initClient assigns it.
        initClient();
        apiService = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build().create(ProtocolApi.class);
    }


    /**
     * Builds the instance on the first call and returns that same object on later calls.
     */
    public static RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    private void initClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
        // Interceptors have to be added before build(), because build() takes the builder's
        // settings at that point.
        addInterceptors(builder);
        client = builder.build();
    }

    public ProtocolApi getApiService() {
        return apiService;
    }

    private void addInterceptors(OkHttpClient.Builder builder) {
        // Logging is attached only when AppConfig.isEnabled() returns true at construction time.
        if (AppConfig.isEnabled()) {
            builder.addInterceptor(new LoggingInterceptor());
        }
    }
}

/*
 * Logs each call twice, once before the request goes down the chain and once after the reply comes
 * back.
 */
package com.zenvotec.enterprisevehicle.request;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 调试日志：logs each request's method and url and the reply's status code.
 */
public class LoggingInterceptor implements Interceptor {
    private static final String TAG = "LoggingInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(TAG, request.method() + " " + request.url());
        // An IOException from proceed passes straight out, so a failed call logs only the first
        // line.
        Response response = chain.proceed(request);
        Log.d(TAG, response.code() + " " + request.url());
        return response;
    }
}

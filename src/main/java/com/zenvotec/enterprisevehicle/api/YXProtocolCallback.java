/*
 * The two-method result callback used by every YXProtocolAPI request, with T as the reply bean
 * type.
 */
package com.zenvotec.enterprisevehicle.api;

/**
 * 协议请求回调。The reply (whatever its rc) goes to onResponse, a transport or parse error to
 * onFailure; both run on the main thread.
 */
public interface YXProtocolCallback<T> {

    void onResponse(T bean);

    void onFailure(Throwable t);
}

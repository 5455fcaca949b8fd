/*
 * Keeps a request's subscription handle so cancel can dispose it; before any call, cancel does
 * nothing.
 */
package com.zenvotec.enterprisevehicle.request;

import io.reactivex.disposables.Disposable;

/**
 * @描述： 基本的请求类
 */
public class BaseRequest {
    public Disposable disposable;//取消订阅者

    public void cancel() {
        if (disposable != null)
            disposable.dispose();
    }
}

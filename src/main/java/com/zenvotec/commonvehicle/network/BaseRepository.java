/*
 * Base for the request services. It keeps the current RxJava subscription so that a single call
 * can cancel it.
 */
package com.zenvotec.commonvehicle.network;

import io.reactivex.disposables.Disposable;

/**
 * 请求基类
 */
public class BaseRepository {
    /**
     * Overwritten by each new request, so only the latest subscription can be disposed.
     */
    protected Disposable disposable;

    /**
     * Cancels the latest request, if there is one.
     */
    public void cancel() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}

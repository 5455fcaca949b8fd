package com.yx.framework.common;

/**
 * Base of every presenter. The screen that owns it calls stop() and then onDestroy() when it is destroyed.
 */
public abstract class BasePresenter {

    /**
     * Stops the requests that are still running.
     */
    public abstract void stop();

    /**
     * Lets go of the view and whatever else the presenter holds.
     */
    public abstract void onDestroy();
}

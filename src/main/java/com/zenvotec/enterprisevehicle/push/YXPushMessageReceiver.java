/*
 * Reads the action, message and title extras from each broadcast and passes them to one of two
 * hooks, both empty in this class. A missing action, or any action other than the two known
 * strings, is ignored. Subclasses get the push data by overriding the hooks; onReceive already
 * does the dispatch.
 */
package com.zenvotec.enterprisevehicle.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 推送消息接收基类. It takes the "com.zenvotec.elec.PUSH_MESSAGE" broadcast that
 * MyJPushMessageReceiver sends for each notification and hands it on by its "action" extra;
 * subclasses override the two YXOn methods.
 */
public class YXPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The extras are read before the dispatch, so each one may be null if the sender left it
        // out.
        String action = intent.getStringExtra("action");
        String message = intent.getStringExtra("message");
        String title = intent.getStringExtra("title");
        // The constant comes first in equals, so a null action matches nothing and raises no
        // exception.
        if ("NotifyMessageArrived".equals(action)) {
            YXOnNotifyMessageArrived(context, message, title);
        } else if ("NotifyMessageOpened".equals(action)) {
            // The "alert" extra is read only for opened notifications and is passed as the extra
            // argument.
            YXOnNotifyMessageOpened(context, message, title, intent.getStringExtra("alert"));
        }
    }

    /**
     * 通知到达
     */
    public void YXOnNotifyMessageArrived(Context context, String message, String title) {
    }

    /**
     * 通知被打开; extra is the notification's text.
     */
    public void YXOnNotifyMessageOpened(Context context, String message, String title, String extra) {
    }
}

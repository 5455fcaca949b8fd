/*
 * Lists the message types the user has subscribed to.
 */
package com.zenvotec.enterprisevehicle.responsebean;

import java.util.ArrayList;

/**
 * 报警推送订阅应答：订阅了的消息类型
 */
public class SubscripNotificationBean extends BaseAckBean {

    private ArrayList<Sub> subs;

    public ArrayList<Sub> getSubs() {
        return subs;
    }
}

/*
 * Receives JPush SDK callbacks for alias and tag operations, connection changes and notifications,
 * and turns them into logs, in-app broadcasts or replies to waiting callers. Alias and tag results
 * are told apart by the sequence number that PushUtils passed when it started the request, so the
 * case labels here must stay in step with the numbers used there. A caller that needs the outcome
 * of a tag replacement registers a callback first and then calls PushUtils.setJpushTags.
 * onTagOperatorResult answers every registered callback once and then empties the list. Arriving
 * and opened notifications are re-sent as a broadcast limited to this app's package, carrying the
 * title and extras.
 */
package com.zenvotec.enterprisevehicle.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.zenvotec.enterprisevehicle.util.AuthSession;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import java.util.ArrayList;

/**
 * @ClassName MyJPushMessageReceiver
 * @Description jpush 接收器
 */
public class MyJPushMessageReceiver extends JPushMessageReceiver {

    private final static String TAG = "PushMessageReceiver";
    /**
     * Static list of callbacks waiting on the next set-tags result (sequence 6). It belongs to the
     * process, not to one receiver instance, and is emptied after each such result.
     */
    private static final ArrayList<YXProtocolCallback<BaseAckBean>> mCallBackArray = new ArrayList<>();

    /**
     * 添加设置标签回调
     */
    public static void addCallBack(YXProtocolCallback<BaseAckBean> responseCallback) {
        // Appends without checking for duplicates, so a callback added twice is answered twice.
        // Null entries are accepted here and skipped when results are delivered.
        mCallBackArray.add(responseCallback);
    }

    /**
     * 获取设置标签回调列表
     */
    public static ArrayList<YXProtocolCallback<BaseAckBean>> getCallBacks() {
        // Hands out the live list itself, not a copy, so whatever a caller adds or removes through
        // it changes what onTagOperatorResult will notify.
        return mCallBackArray;
    }

    /**
     * Uses the class literal rather than getClass(), so a subclass instance would still report
     * "MyJPushMessageReceiver".
     */
    public String getName() {
        return MyJPushMessageReceiver.class.getSimpleName();
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // 获取操作类型sequence
        int sequence = jPushMessage.getSequence();
        // Sequence values match PushUtils: 1 from setJPushAlias, 7 from getJpushAlias and 8 from
        // deleteAlias. Any other value falls through to the super call only.
        switch (sequence) {
        case 1://设置
            // An error code of 0 is treated as success. Any other code is only logged and is not
            // retried.
            if (jPushMessage.getErrorCode() == 0) {
                Log.d(TAG, "设置alias成功" + jPushMessage.getAlias());
            } else {
                Log.d(TAG, "设置alias失败" + jPushMessage.getErrorCode());
                jPushMessage.getErrorCode();
            }
            break;

        case 7://获取
            if (jPushMessage.getErrorCode() == 0) {
                Log.d(TAG, "获取alias成功，alias：" + jPushMessage.getAlias());
            } else {
                Log.d(TAG, "获取alias失败" + jPushMessage.getErrorCode());
            }
            break;

        case 8://删除
            if (jPushMessage.getErrorCode() == 0) {
                Log.d(TAG, "删除alias成功，alias：" + jPushMessage.getAlias());
                // Push is stopped whether or not the delete succeeded, so PushUtils.stopPush ends
                // delivery either way. PushUtils.setJPushAlias resumes push before the next alias
                // is set.
                JPushInterface.stopPush(context);
            } else {
                Log.d(TAG, "删除alias失败" + jPushMessage.getErrorCode());
                JPushInterface.stopPush(context);
            }
            break;
        }
        // Runs after the switch for every sequence, including values no case matches.
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onConnected(Context context, boolean connected) {
        Log.e(TAG, "[onConnected] " + connected);
        // Runs on every connection callback, whether connected is true or false. It re-sends the
        // alias only while a user is logged in, which keeps the device bound to that user's alias
        // across reconnects.
        if (AuthSession.isLoggedIn()) {
            Log.e(TAG, "[onConnected] setJPushAlias1");
            PushUtils.setJPushAlias(AuthSession.getUserId());
        }
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // Custom messages are only logged and are never broadcast, unlike notifications.
        Log.e(TAG, "[onMessage] " + customMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }


    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] " + "用户点击了通知栏按钮");
    }


    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageArrived] " + notificationMessage);
        // Stays 0 if the package lookup fails, which sends the method down the pre-O branch below.
        int targetSdk = 0;
        try {
            targetSdk = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Example: targetSdk 28 is at least O (26), so the action is passed to the constructor and
        // an extra flag is added. With targetSdk 25 the other branch runs, which sets the same
        // action through setAction and adds no flag.
        if (targetSdk >= Build.VERSION_CODES.O) {
            Intent messageIntent = new Intent("com.zenvotec.elec.PUSH_MESSAGE");
            messageIntent.putExtra("action", "NotifyMessageArrived");
            messageIntent.putExtra("message", notificationMessage.notificationExtras);
            messageIntent.putExtra("title", notificationMessage.notificationTitle);
            // setPackage limits delivery to receivers inside this app's own package.
            messageIntent.setPackage(context.getPackageName());
            messageIntent.addFlags(0x01000000);
            context.sendBroadcast(messageIntent);
        } else {
            Intent messageIntent = new Intent();
            messageIntent.putExtra("action", "NotifyMessageArrived");
            messageIntent.putExtra("message", notificationMessage.notificationExtras);
            messageIntent.putExtra("title", notificationMessage.notificationTitle);
            messageIntent.setAction("com.zenvotec.elec.PUSH_MESSAGE");
            messageIntent.setPackage(context.getPackageName());
            context.sendBroadcast(messageIntent);
        }
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageOpened] " + notificationMessage);
        // Same lookup as in onNotifyMessageArrived. A failed lookup leaves 0 and picks the pre-O
        // branch.
        int targetSdk = 0;
        try {
            targetSdk = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (targetSdk >= Build.VERSION_CODES.O) {
            Intent messageIntent = new Intent("com.zenvotec.elec.PUSH_MESSAGE");
            messageIntent.putExtra("action", "NotifyMessageOpened");
            messageIntent.putExtra("message", notificationMessage.notificationExtras);
            messageIntent.putExtra("title", notificationMessage.notificationTitle);
            // Opened notifications also carry the body text as "alert", which the arrived
            // broadcast leaves out. Listeners tell the two apart by the "action" extra.
            messageIntent.putExtra("alert", notificationMessage.notificationContent);
            messageIntent.setPackage(context.getPackageName());
            messageIntent.addFlags(0x01000000);
            context.sendBroadcast(messageIntent);
        } else {
            Intent messageIntent = new Intent();
            messageIntent.putExtra("action", "NotifyMessageOpened");
            messageIntent.putExtra("message", notificationMessage.notificationExtras);
            messageIntent.putExtra("title", notificationMessage.notificationTitle);
            messageIntent.putExtra("alert", notificationMessage.notificationContent);
            messageIntent.setAction("com.zenvotec.elec.PUSH_MESSAGE");
            messageIntent.setPackage(context.getPackageName());
            context.sendBroadcast(messageIntent);
        }
    }

    @Override
    public void onRegister(Context context, String s) {
        Log.e(TAG, "[onRegister] " + s);
    }


    /**
     * 标签操作结果回调，设置标签时通知已添加的回调
     */
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Sequences match PushUtils: 1 addJpushTags, 2 addJpushTag, 3 clearJpushTag, 4
        // deleteJpushTag, 5 getJpushTags, 6 setJpushTags. Only 6 reaches the registered callbacks.
        int sequence = jPushMessage.getSequence();
        switch (sequence) {
        case 1:// tag增删查改的操作会在此方法中回调结果。
            //增加tags
            if (jPushMessage.getErrorCode() == 0) {
                Log.d(TAG, "增加Tags成功" + jPushMessage.getTags());
            } else {
                Log.d(TAG, "增加Tags失败" + jPushMessage.getErrorCode());
            }
            break;
        case 5:// tag增删查改的操作会在此方法中回调结果。
            //获取所有tags
            if (jPushMessage.getErrorCode() == 0) {
                Log.d(TAG, "获取所有Tag成功，Tags：" + jPushMessage.getTags().toString());
            } else {
                Log.d(TAG, "获取所有Tag失败" + jPushMessage.getErrorCode());
            }
            break;
        case 6:// tag增删查改的操作会在此方法中回调结果。
            //设置tags
            if (jPushMessage.getErrorCode() == 0) {
                Log.d(TAG, "设置Tag成功" + jPushMessage.getTags());
                // Each non-null callback gets its own new BaseAckBean with rc 0. The index loop
                // reads the static list as it stands at this moment.
                for (int i = 0; i < mCallBackArray.size(); i++) {
                    YXProtocolCallback<BaseAckBean> tCallBack = mCallBackArray.get(i);
                    if (tCallBack != null) {
                        BaseAckBean baseAckBean = new BaseAckBean();
                        baseAckBean.setRc(0);
                        tCallBack.onResponse(baseAckBean);
                    }
                }
            } else {
                Log.d(TAG, "设置Tag失败" + jPushMessage.getErrorCode());
                // On failure each callback gets rc 1 and an errMsg built from the SDK code, e.g.
                // code 100 gives "设置Tag失败100".
                for (int i = 0; i < mCallBackArray.size(); i++) {
                    YXProtocolCallback<BaseAckBean> tCallBack = mCallBackArray.get(i);
                    if (tCallBack != null) {
                        BaseAckBean baseAckBean = new BaseAckBean();
                        baseAckBean.setRc(1);
                        baseAckBean.setErrMsg("设置Tag失败" + jPushMessage.getErrorCode());
                        tCallBack.onResponse(baseAckBean);
                    }
                }
            }
            // The list is cleared after either outcome, so a callback answers one set-tags result
            // only. It must be added again before the next setJpushTags call.
            mCallBackArray.clear();
            break;
        case 2:// tag增删查改的操作会在此方法中回调结果。
            //增加tag
            if (jPushMessage.getErrorCode() == 0) {
                Log.d(TAG, "增加Tag成功" + jPushMessage.getTags());
            } else {
                Log.d(TAG, "增加Tag失败" + jPushMessage.getErrorCode());
            }
            break;
        case 3:// tag增删查改的操作会在此方法中回调结果。
            //删除所有tags
            if (jPushMessage.getErrorCode() == 0) {
                Log.d(TAG, "删除所有Tag成功");
            } else {
                Log.d(TAG, "删除所有Tag失败" + jPushMessage.getErrorCode());
            }
            break;
        case 4:// tag增删查改的操作会在此方法中回调结果。
            //删除tag
            if (jPushMessage.getErrorCode() == 0) {
                Log.d(TAG, "删除Tag成功");
            } else {
                Log.d(TAG, "删除Tag失败" + jPushMessage.getErrorCode());
            }
            break;
        }
        super.onTagOperatorResult(context, jPushMessage);
    }
}

/*
 * Static helpers that start JPush alias and tag operations, using the application context taken
 * from AppHolder. Each helper passes a fixed sequence number, and MyJPushMessageReceiver switches
 * on that number to tell the asynchronous results apart. None of these helpers return a result.
 * Outcomes arrive later in the receiver's onAliasOperatorResult or onTagOperatorResult.
 */
package com.zenvotec.enterprisevehicle.push;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.zenvotec.enterprisevehicle.request.AppHolder;

import java.util.HashSet;
import java.util.Set;

public class PushUtils {

    /**
     * Jpush 设置Alias
     */
    public static void setJPushAlias(long uid) {
        Context context = AppHolder.getInstance().getContext();
        // The receiver stops push after a delete-alias result, so push is resumed here before the
        // alias is set again.
        if (JPushInterface.isPushStopped(context)) {
            JPushInterface.resumePush(context);
        }
        // Example: uid 42 becomes the alias "app_user42". addJpushTags also uses sequence 1, but
        // the two results arrive on different receiver methods.
        JPushInterface.setAlias(context, 1, "app_user" + uid);
    }

    /**
     * jpush 设置tags
     * @param tags
     */
    public static void setJpushTags(Set<String> tags) {
        Context context = AppHolder.getInstance().getContext();
        // Sequence 6 is the only tag request whose result reaches callbacks registered through
        // MyJPushMessageReceiver.addCallBack, so register them before calling this.
        JPushInterface.setTags(context, 6, tags);
    }

    /**
     * 增加标签
     * @param tags
     */
    public static void addJpushTags(Set<String> tags) {
        Context context = AppHolder.getInstance().getContext();
        JPushInterface.addTags(context, 1, tags);
    }

    /**
     * 删除标签
     * @param tag
     */
    public static void deleteJpushTag(String tag) {
        Context context = AppHolder.getInstance().getContext();
        Set<String> tags = new HashSet<>();
        tags.add(tag);
        // Sequence 4 pairs with the delete-tag case in onTagOperatorResult, which only logs the
        // outcome.
        JPushInterface.deleteTags(context, 4, tags);
    }

    /**
     * 清除所有标签
     */
    public static void clearJpushTag() {
        Context context = AppHolder.getInstance().getContext();
        JPushInterface.cleanTags(context, 3);
    }

    /**
     * 增加tag
     * @param tags
     */
    public static void addJpushTag(String tags) {
        Context context = AppHolder.getInstance().getContext();
        Set<String> tagSets = new HashSet<>();
        tagSets.add(tags);
        JPushInterface.addTags(context, 2, tagSets);
    }

    /**
     * 获取所有tag
     */
    public static void getJpushTags() {
        Context context = AppHolder.getInstance().getContext();
        JPushInterface.getAllTags(context, 5);
    }

    /**
     * 停止推送服务
     */
    public static void stopPush() {
        AppHolder.getInstance().getContext();
        // Push itself is stopped by the receiver once the delete-alias result (sequence 8)
        // arrives, not by this method.
        deleteAlias();
    }

    /**
     * 删除alias
     */
    public static void deleteAlias() {
        Context context = AppHolder.getInstance().getContext();
        JPushInterface.deleteAlias(context, 8);
    }

    /**
     * 获取alias
     */
    public static void getJpushAlias() {
        Context context = AppHolder.getInstance().getContext();
        JPushInterface.getAlias(context, 7);
    }
}

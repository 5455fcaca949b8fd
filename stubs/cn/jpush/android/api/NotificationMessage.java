/*
 * Stand-in for the JPush Android SDK's NotificationMessage (cn.jpush.android.api): a notification as it
 * reaches the app's JPushMessageReceiver.
 */
package cn.jpush.android.api;

public class NotificationMessage {

    /**
     * Only three of the SDK's public fields are kept here.
     */
    public String notificationExtras;
    public String notificationTitle;
    public String notificationContent;

    @Override
    public String toString() {
        return "NotificationMessage{title=" + notificationTitle + ", content=" + notificationContent
                + ", extras=" + notificationExtras + '}';
    }
}

/*
 * Stand-in for the JPush Android SDK's CustomMessage (cn.jpush.android.api), a pushed custom message;
 * the app only logs it.
 */
package cn.jpush.android.api;

public class CustomMessage {
}

package com.zenvotec.elecvehicle;

/**
 * 自定义权限常量
 */
public final class PermissionConstants {

    /*JPush notification permission*/
    public static final class JPushPermissionConstants {
        /**接收JPush推送消息的权限**/
        public static final String JPUSH_PERMISSION = "com.zenvotec.elecvehicle.permission.JPUSH_MESSAGE";
    }


}

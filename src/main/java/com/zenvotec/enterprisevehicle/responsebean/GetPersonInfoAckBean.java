/*
 * Reply bean with a user's profile: birthday, names, mobile number, level, driving score, sex and
 * remote-control password settings. Getters return fields unchanged, so unset strings come back
 * null and unset numbers come back 0. The only exception is the control password, which is never
 * returned as null.
 */
package com.zenvotec.enterprisevehicle.responsebean;

public class GetPersonInfoAckBean extends BaseAckBean {
    /**
     * 出生年月日
     */
    private String birthday;
    /**
     * 远程控制密码
     */
    private String controlPassword;
    /**
     * 用户的驾驶评分
     */
    private int driveScore;
    /**
     * 用户的等级
     */
    private byte level;
    /**
     * 用户等级的名字
     */
    private String levelName;
    /**
     * 用户实名
     */
    private String name;
    /**
     * 用户昵称
     */
    private String nickName;
    /**
     * 用户性别
     */
    private byte sex;
    /**
     * 用户手机号
     */
    private String userMobile;
    /**
     * 用户的远程监控免密码设置
     */
    private byte withoutPassword;

    public String getBirthday() {
        return birthday;
    }

    public String getControlPassword() {
        // Null and empty both give "", but the field itself is left as it was. The literal text
        // "null" is returned unchanged.
        if (controlPassword == null || controlPassword.isEmpty()) {
            return "";
        }

        return controlPassword;
    }

    public int getDriveScore() {
        return driveScore;
    }

    /**
     * level, sex and withoutPassword are bytes, so each holds only -128 to 127.
     */
    public byte getLevel() {
        return level;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getName() {
        return name;
    }


    public String getNickName() {
        return nickName;
    }

    public byte getSex() {
        return sex;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public byte getWithoutPassword() {
        return withoutPassword;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setControlPassword(String controlPassword) {
        this.controlPassword = controlPassword;
    }

    public void setDriveScore(int driveScore) {
        this.driveScore = driveScore;
    }

    public void setLevel(byte level) {
        this.level = level;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(byte sex) {
        this.sex = sex;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setWithoutPassword(byte withoutPassword) {
        this.withoutPassword = withoutPassword;
    }
}

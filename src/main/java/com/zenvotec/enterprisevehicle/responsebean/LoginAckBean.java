/*
 * Login reply bean holding the user id, user type and auth token alongside the inherited reply
 * code and message.
 */
package com.zenvotec.enterprisevehicle.responsebean;

public class LoginAckBean extends BaseAckBean{

    private long uid;

    /**
     * 用户类型
     */
    private int type;

    private String authToken;

    public String getAuthToken() {
        return authToken;
    }

    public int getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Reads rc and errMsg through the inherited getters, so the string shows the whole reply,
        // the token included.
        return "LoginAckBean{" +
                "uid=" + uid +
                ", type=" + type +
                ", authToken='" + authToken + '\'' +
                ", rc=" + getRc() +
                ", errMsg='" + getErrMsg() + '\'' +
                '}';
    }
}

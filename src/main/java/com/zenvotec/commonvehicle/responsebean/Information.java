/*
 * A news item with title, body text and a timestamp. The timestamp is kept as the received string,
 * so callers parse it themselves.
 */
package com.zenvotec.commonvehicle.responsebean;

/**
 * 一条城市资讯; timestamp is "yyyy-MM-dd HH:mm:ss".
 */
public class Information {

    private String title;

    private String content;

    private String timestamp;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTimestamp() {
        return timestamp;
    }
}

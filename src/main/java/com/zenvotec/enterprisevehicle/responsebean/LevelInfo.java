/*
 * Describes one driving level; a score at or above minScore reaches this level.
 */
package com.zenvotec.enterprisevehicle.responsebean;

/**
 * 一个驾驶等级：等级、称号和达到该等级所需的最低评分
 */
public class LevelInfo {

    /**
     * A byte, so levels range from -128 to 127.
     */
    private byte level;

    private String levelName;

    private int minScore;

    public byte getLevel() {
        return level;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getMinScore() {
        return minScore;
    }
}

/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a text drawn at a given place of a chart.
 */
package com.github.mikephil.charting.components;

public class Description {

    boolean enabled = true;
    /**
     * Empty by default, where the library starts with "Description Label".
     */
    String text = "";
    float x = Float.NaN;
    float y = Float.NaN;
    float textSize = 12;
    int textColor = 0xFF888888;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getText() {
        return text;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }
}

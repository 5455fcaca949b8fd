/*
 * Callback a list calls with the chosen option's index and text.
 */
package com.yx.framework.views;

/**
 * Told when an option of a list is chosen, with its position and text.
 */
public interface OnItemSelectListener {
    void onItemSelected(int index, String content);
}

/*
 * Callback a picker calls with the picked row's position and text.
 */
package com.yx.framework.views;

/**
 * Told when a row of a picker is picked, with its position and text.
 */
public interface OnItemPickListener {
    void onItemPicked(int position, String item);
}

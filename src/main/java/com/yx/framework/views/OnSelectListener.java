/*
 * Callback handed the chosen entry's titleId and name.
 */
package com.yx.framework.views;

/**
 * Told when an entry of a selection list is chosen, with its position and text.
 */
public interface OnSelectListener {
    void onSelect(int titleId, String name);
}

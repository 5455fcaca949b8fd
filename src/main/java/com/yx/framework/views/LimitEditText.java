/*
 * Adds no behaviour to EditText: both constructors pass straight to it, so any limits come only
 * from the attributes in the layout.
 */
package com.yx.framework.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Input field of the password screens; its limits (length, input type) come from its layout attributes.
 */
public class LimitEditText extends EditText {

    public LimitEditText(Context context) {
        super(context);
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

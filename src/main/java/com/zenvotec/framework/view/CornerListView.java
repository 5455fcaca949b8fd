/*
 * A ListView whose drawing is clipped to a rounded rectangle over the whole view, with an 8 dp
 * corner radius fixed when the view is built.
 */
package com.zenvotec.framework.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ListView;

/**
 * ListView drawn with rounded corners.
 */
public class CornerListView extends ListView {

    public CornerListView(Context context) {
        this(context, null);
    }

    public CornerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converted once from dp to pixels, so a density of 3.0 gives 24 px. The width and height
        // are read on each getOutline call, so the corners follow any resize.
        final float radius = 8 * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without clipping, the outline would only shape the shadow, and rows would draw over the
        // corners.
        setClipToOutline(true);
    }
}

/*
 * Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), which no registry here serves: gives the layout of a page and
 * the holder that fills it.
 */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}

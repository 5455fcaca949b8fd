/*
 * Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), which no registry here serves: one page of the banner: finds
 * its views once, then shows an item.
 */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/**
 * This is not a RecyclerView.ViewHolder here, unlike the library's Holder.
 */
public abstract class Holder<T> {

    public Holder(View itemView) {
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}

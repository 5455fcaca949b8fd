/*
 * Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), which no registry here serves: told which page was clicked.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}

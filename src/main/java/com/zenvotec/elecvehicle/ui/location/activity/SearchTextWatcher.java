/*
 * Reacts to each edit of the search box. Empty text hides the clear button and shows saved
 * favourites. Any other text shows the clear button and starts a POI search for that text.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher{
    final POISearchResultActivity activity;

    SearchTextWatcher(POISearchResultActivity activity){
        this.activity = activity;
    }

    /**
     * Caches the text from onTextChanged for afterTextChanged to read. This relies on the platform
     * calling onTextChanged first; otherwise text is null and afterTextChanged throws.
     */
    private CharSequence text;
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        text = s;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void afterTextChanged(Editable editable) {
        String keywords = text.toString();
        // A search is started on every non-empty edit, so typing "abc" produces three searches:
        // "a", "ab", then "abc".
        if(keywords.length() == 0){
            activity.mClearBtn.setVisibility(View.GONE);
            activity.loadFavourites();
        } else {
            activity.mClearBtn.setVisibility(View.VISIBLE);
            activity.searchPois(keywords);
        }
    }
}

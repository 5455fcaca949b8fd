/*
 * Debounced click handler on the personal info screen that forwards each accepted click to
 * activity.onLlSimClicked without passing the clicked view along.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalInfoSimClickListener extends DebouncingOnClickListener {
    
    final PersonalInfoActivity activity;
    
    final PersonalInfoActivity_ViewBinding binding;
    
    PersonalInfoSimClickListener(PersonalInfoActivity_ViewBinding binding, PersonalInfoActivity activity) {
        
        this.binding = binding;
        this.activity = activity;
    }
    
    @Override
    public void doClick(View view) {
        
        activity.onLlSimClicked();
    }
}

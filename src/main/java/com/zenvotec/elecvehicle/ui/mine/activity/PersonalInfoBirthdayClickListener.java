/*
 * Debounced ButterKnife click handler on the personal info screen. Each accepted click on its
 * bound view calls activity.onLlBirClicked, and the view itself is not forwarded.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalInfoBirthdayClickListener extends DebouncingOnClickListener {
    
    final PersonalInfoActivity activity;
    
    final PersonalInfoActivity_ViewBinding binding;
    
    PersonalInfoBirthdayClickListener(PersonalInfoActivity_ViewBinding binding, PersonalInfoActivity activity) {
        
        this.binding = binding;
        this.activity = activity;
    }
    
    @Override
    public void doClick(View view) {
        
        activity.onLlBirClicked();
    }
}

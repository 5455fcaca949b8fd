/*
 * Debounced ButterKnife click handler on the personal info screen. Each accepted click calls
 * activity.onLlSexClicked, and the tapped view is not forwarded.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalInfoSexClickListener extends DebouncingOnClickListener {
    
    final PersonalInfoActivity activity;
    
    final PersonalInfoActivity_ViewBinding binding;
    
    PersonalInfoSexClickListener(PersonalInfoActivity_ViewBinding binding, PersonalInfoActivity activity) {
        
        this.binding = binding;
        this.activity = activity;
    }
    
    @Override
    public void doClick(View view) {
        
        activity.onLlSexClicked();
    }
}

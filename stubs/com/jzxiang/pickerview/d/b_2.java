/*
 * Stand-in for the jzxiang date-time picker (com.jzxiang.pickerview, under the shortened names the app imports), which no registry here serves: told the time picked in a
 * TimePickerDialog or a c_2 dialog, in milliseconds (OnDateSetListener); its users implement the method of their
 * dialog.
 */
package com.jzxiang.pickerview.d;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.c_2;

public interface b_2 {

    default void a(TimePickerDialog dialog, long millseconds) {
    }

    default void a(c_2 dialog, long millseconds) {
        a((TimePickerDialog) dialog, millseconds);
    }
}

/*
 * Stand-in for the jzxiang date-time picker (com.jzxiang.pickerview, under the shortened names the app imports), which no registry here serves: told the time picked in a
 * b_2 dialog, in milliseconds.
 */
package com.jzxiang.pickerview.d;

import com.jzxiang.pickerview.b_2;

public interface a_2 {
    void a(b_2 dialog, long millseconds);
}

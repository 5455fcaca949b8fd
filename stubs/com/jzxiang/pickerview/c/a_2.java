/*
 * Stand-in for the jzxiang date-time picker (com.jzxiang.pickerview, under the shortened names the app imports), which no registry here serves: which parts of the time
 * the picker offers (Type).
 */
package com.jzxiang.pickerview.c;

public enum a_2 {
    ALL,
    YEAR_MONTH_DAY,
    YEAR_MONTH
}

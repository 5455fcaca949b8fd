/*
 * Stand-in for the jzxiang date-time picker (com.jzxiang.pickerview, under the shortened names the app imports), which no registry here serves: the picker dialog whose
 * listener is a d.a_2, built by b_2.a_2.
 */
package com.jzxiang.pickerview;

public class b_2 extends TimePickerDialog {

    /**
     * Builds a b_2 dialog.
     */
    public static class a_2 extends Settings<a_2> {

        public a_2 a(com.jzxiang.pickerview.d.a_2 callback) {
            this.callback = callback;
            return this;
        }

        public b_2 a() {
            return build(new b_2());
        }
    }

    @Override
    protected void deliver(long millis) {
        ((com.jzxiang.pickerview.d.a_2) settings.callback).a(this, millis);
    }
}

/*
 * Stand-in for the jzxiang date-time picker (com.jzxiang.pickerview, under the shortened names the app imports), which no registry here serves: a dialog (a DialogFragment)
 * with a wheel for each part of the time that its type offers (year, month, day, hour, minute, in that order) under
 * a bar with the cancel text, the title and the sure text. The sure text closes it and hands the picked time, kept
 * between the lowest and highest time set, to the listener; cancel closes it without telling.
 */
package com.jzxiang.pickerview;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerDialog extends DialogFragment {

    /**
     * What the builders set: texts, colours, type, the time shown first and the lowest and highest time.
     */
    @SuppressWarnings("unchecked")
    public abstract static class Settings<B extends Settings<B>> {
        Object callback;
        String cancel = "取消";
        String sure = "确定";
        String title = "";
        String[] units = {"", "", "", "", ""};
        boolean cyclic = true;
        long current = System.currentTimeMillis();
        long min = 0;
        long max = Long.MAX_VALUE;
        int themeColor = 0xFF1E88E5;
        int normalColor = 0xFF999999;
        int selectedColor = 0xFF333333;
        int textSize = 12;
        com.jzxiang.pickerview.c.a_2 type = com.jzxiang.pickerview.c.a_2.ALL;

        private B unit(int index, String text) {
            units[index] = text;
            return (B) this;
        }

        public B a(String cancelText) {
            cancel = cancelText;
            return (B) this;
        }

        public B f(String sureText) {
            sure = sureText;
            return (B) this;
        }

        public B g(String titleText) {
            title = titleText;
            return (B) this;
        }

        public B h(String year) {
            return unit(0, year);
        }

        public B e(String month) {
            return unit(1, month);
        }

        public B b(String day) {
            return unit(2, day);
        }

        public B c(String hour) {
            return unit(3, hour);
        }

        public B d(String minute) {
            return unit(4, minute);
        }

        public B a(boolean cyclicWheels) {
            cyclic = cyclicWheels;
            return (B) this;
        }

        public B a(long currentMillis) {
            current = currentMillis;
            return (B) this;
        }

        public B a(int color) {
            themeColor = color;
            return (B) this;
        }

        public B a(com.jzxiang.pickerview.c.a_2 pickerType) {
            type = pickerType;
            return (B) this;
        }

        public B c(int color) {
            normalColor = color;
            return (B) this;
        }

        public B d(int color) {
            selectedColor = color;
            return (B) this;
        }

        public B e(int size) {
            textSize = size;
            return (B) this;
        }

        public B c(long minMillis) {
            min = minMillis;
            return (B) this;
        }

        public B b(long maxMillis) {
            max = maxMillis;
            return (B) this;
        }

        <D extends TimePickerDialog> D build(D dialog) {
            dialog.settings = this;
            return dialog;
        }
    }

    /**
     * Builds a TimePickerDialog.
     */
    public static class Builder extends Settings<Builder> {

        public Builder a(com.jzxiang.pickerview.d.b_2 callback) {
            this.callback = callback;
            return this;
        }

        public TimePickerDialog a() {
            return build(new TimePickerDialog());
        }
    }

    Settings<?> settings = new Builder();
    private final List<NumberPicker> wheels = new ArrayList<>();

    /**
     * Shows the dialog.
     */
    public void a(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    /**
     * Hands the picked time to the listener.
     */
    protected void deliver(long millis) {
        ((com.jzxiang.pickerview.d.b_2) settings.callback).a(this, millis);
    }

    private int parts() {
        switch (settings.type) {
            case YEAR_MONTH:
                return 2;
            case YEAR_MONTH_DAY:
                return 3;
            default:
                return 5;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(getContext());
        bar.setBackgroundColor(settings.themeColor);
        bar.addView(text(settings.cancel, Color.WHITE, v -> dismiss()), new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(text(settings.title, Color.WHITE, null), new LinearLayout.LayoutParams(0, -2, 2));
        bar.addView(text(settings.sure, Color.WHITE, v -> {
            dismiss();
            deliver(picked());
        }), new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(bar);
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER);
        int[] values = partsOf(clamp(settings.current));
        Calendar low = Calendar.getInstance();
        low.setTimeInMillis(settings.min);
        Calendar high = Calendar.getInstance();
        high.setTimeInMillis(settings.max == Long.MAX_VALUE ? System.currentTimeMillis() : settings.max);
        // Only the year wheel follows the lowest and highest time; months, days, hours and minutes
        // always span their full ranges, and picked() pulls an out-of-range result back. The
        // library instead narrows each wheel near those bounds.
        int[][] ranges = {{low.get(Calendar.YEAR), Math.max(high.get(Calendar.YEAR), values[0])},
                {1, 12}, {1, 31}, {0, 23}, {0, 59}};
        wheels.clear();
        for (int i = 0; i < parts(); i++) {
            NumberPicker wheel = new NumberPicker(getContext());
            wheel.setMinValue(ranges[i][0]);
            wheel.setMaxValue(ranges[i][1]);
            wheel.setValue(values[i]);
            wheel.setWrapSelectorWheel(settings.cyclic);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> fitDays());
            wheels.add(wheel);
            row.addView(wheel);
            row.addView(text(settings.units[i], settings.selectedColor, null));
        }
        fitDays();
        root.addView(row);
        return root;
    }

    private TextView text(String text, int color, View.OnClickListener click) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(settings.textSize + 4);
        view.setGravity(Gravity.CENTER);
        view.setPadding(16, 24, 16, 24);
        view.setOnClickListener(click);
        return view;
    }

    private void fitDays() {
        if (wheels.size() > 2) {
            Calendar month = Calendar.getInstance();
            month.clear();
            month.set(wheels.get(0).getValue(), wheels.get(1).getValue() - 1, 1);
            wheels.get(2).setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
    }

    private long clamp(long millis) {
        return Math.max(settings.min, Math.min(settings.max, millis));
    }

    private static int[] partsOf(long millis) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        return new int[]{time.get(Calendar.YEAR), time.get(Calendar.MONTH) + 1, time.get(Calendar.DAY_OF_MONTH),
                time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE)};
    }

    /**
     * @return the time the wheels show (seconds 0); the parts without a wheel are those of the time shown first
     */
    long picked() {
        int[] parts = partsOf(clamp(settings.current));
        for (int i = 0; i < wheels.size(); i++) {
            parts[i] = wheels.get(i).getValue();
        }
        Calendar time = Calendar.getInstance();
        time.clear();
        time.set(parts[0], parts[1] - 1, 1, parts[3], parts[4]);
        time.set(Calendar.DAY_OF_MONTH, Math.min(parts[2], time.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return clamp(time.getTimeInMillis());
    }
}

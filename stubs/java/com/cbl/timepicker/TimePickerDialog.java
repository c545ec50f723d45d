/* Stand-in for the maker's base library com.cbl (not served by any registry): date/time picker dialog (NumberPicker wheels built in code) that calls back with the chosen time. */
package com.cbl.timepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cbl.timepicker.data.Type;
import com.cbl.timepicker.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    private static final int MIN_YEAR = 1970;
    private static final int MAX_YEAR = 2100;

    private Type type = Type.ALL;
    private String yearText = "";
    private String monthText = "";
    private String dayText = "";
    private String hourText = "";
    private String minuteText = "";
    private String cancelText;
    private String sureText;
    private String titleText;
    private int themeColor;
    private boolean hasThemeColor;
    private OnDateSetListener callBack;

    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;

    public TimePickerDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        Calendar now = Calendar.getInstance();
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);

        boolean showDate = type != Type.HOURS_MINS;
        boolean showMonth = type == Type.ALL || type == Type.YEAR_MONTH_DAY || type == Type.YEAR_MONTH;
        boolean showDay = type == Type.ALL || type == Type.YEAR_MONTH_DAY;
        boolean showTime = type == Type.ALL || type == Type.HOURS_MINS;

        if (showDate) {
            yearPicker = addWheel(wheels, MIN_YEAR, MAX_YEAR, now.get(Calendar.YEAR), yearText);
        }
        if (showMonth) {
            monthPicker = addWheel(wheels, 1, 12, now.get(Calendar.MONTH) + 1, monthText);
        }
        if (showDay) {
            dayPicker = addWheel(wheels, 1, now.getActualMaximum(Calendar.DAY_OF_MONTH), now.get(Calendar.DAY_OF_MONTH), dayText);
            NumberPicker.OnValueChangeListener fixDays = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    updateDayRange();
                }
            };
            yearPicker.setOnValueChangedListener(fixDays);
            monthPicker.setOnValueChangedListener(fixDays);
        }
        if (showTime) {
            hourPicker = addWheel(wheels, 0, 23, now.get(Calendar.HOUR_OF_DAY), hourText);
            minutePicker = addWheel(wheels, 0, 59, now.get(Calendar.MINUTE), minuteText);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(wheels)
                .setPositiveButton(sureText != null ? sureText : context.getString(android.R.string.ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (callBack != null) {
                                    callBack.onDateSet(TimePickerDialog.this, getCurrentMillSeconds());
                                }
                            }
                        })
                .setNegativeButton(cancelText != null ? cancelText : context.getString(android.R.string.cancel), null);
        if (titleText != null) {
            builder.setTitle(titleText);
        }
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (hasThemeColor && getDialog() instanceof AlertDialog) {
            AlertDialog dialog = (AlertDialog) getDialog();
            Button sure = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            if (sure != null) {
                sure.setTextColor(themeColor);
            }
            if (cancel != null) {
                cancel.setTextColor(themeColor);
            }
        }
    }

    private NumberPicker addWheel(LinearLayout parent, int min, int max, int value, String label) {
        NumberPicker picker = new NumberPicker(parent.getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker);
        TextView text = new TextView(parent.getContext());
        text.setText(label);
        text.setPadding(4, 0, 12, 0);
        parent.addView(text);
        return picker;
    }

    private void updateDayRange() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        dayPicker.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * The chosen time: fields the type doesn't show come from today (date) or are the start of the
     * period (month January, day 1, 00:00); seconds are cleared.
     */
    private long getCurrentMillSeconds() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (type != Type.HOURS_MINS) {
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.YEAR, yearPicker.getValue());
            c.set(Calendar.MONTH, monthPicker != null ? monthPicker.getValue() - 1 : Calendar.JANUARY);
            if (dayPicker != null) {
                c.set(Calendar.DAY_OF_MONTH, Math.min(dayPicker.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
            }
        }
        if (hourPicker != null) {
            c.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
            c.set(Calendar.MINUTE, minutePicker.getValue());
        } else {
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
        }
        return c.getTimeInMillis();
    }

    public static class Builder {
        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setType(Type type) {
            dialog.type = type;
            return this;
        }

        public Builder setYearText(String text) {
            dialog.yearText = text;
            return this;
        }

        public Builder setMonthText(String text) {
            dialog.monthText = text;
            return this;
        }

        public Builder setDayText(String text) {
            dialog.dayText = text;
            return this;
        }

        public Builder setHourText(String text) {
            dialog.hourText = text;
            return this;
        }

        public Builder setMinuteText(String text) {
            dialog.minuteText = text;
            return this;
        }

        public Builder setCancelStringId(String text) {
            dialog.cancelText = text;
            return this;
        }

        public Builder setSureStringId(String text) {
            dialog.sureText = text;
            return this;
        }

        public Builder setTitleStringId(String text) {
            dialog.titleText = text;
            return this;
        }

        public Builder setThemeColor(int color) {
            dialog.themeColor = color;
            dialog.hasThemeColor = true;
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            dialog.callBack = listener;
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}

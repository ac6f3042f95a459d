/*
 * Shows a dialog built entirely in code: a coloured bar with cancel, title and confirm labels over
 * three NumberPicker wheels for year, month and day. The Builder fills one PickerConfig with
 * settings and the callback, and hands it to the private factory, which also creates the
 * controller that gives every wheel limit and the starting date. Changing the year recomputes the
 * month and day limits, and changing the month recomputes the day limits, so each wheel stays
 * within what the controller allows for the wheels above it. Confirming turns the three values
 * into milliseconds at midnight of that day and passes them to the callback before closing.
 */
package com.norridex.component.datepicker;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.norridex.component.datepicker.config.PickerConfig;
import com.norridex.component.datepicker.data.Type;
import com.norridex.component.datepicker.data.WheelCalendar;
import com.norridex.component.datepicker.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * Bottom dialog with year / month / day wheels. The wheels' ranges come from the controller, so
 * nothing before the minimum date can be picked; "确定" hands the picked day to the callback.
 */
public class TimePickerDialog extends DialogFragment {

    private PickerConfig mPickerConfig;
    private IController mController;
    private NumberPicker mYear, mMonth, mDay;

    private static TimePickerDialog newInstance(PickerConfig pickerConfig) {
        TimePickerDialog dialog = new TimePickerDialog();
        // The config is kept in a plain field, not in fragment arguments, so an instance the
        // system rebuilds has no config; onCreate handles that case.
        dialog.mPickerConfig = pickerConfig;
        dialog.mController = new ControllerImpl(pickerConfig);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt by the system after a rotation or a restore, the dialog has neither its settings
        // nor its callback, so it closes.
        if (mPickerConfig == null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be removed before the dialog gets its content view, which happens
        // after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(mPickerConfig.mThemeColor);
        TextView cancel = barText(context, "取消");
        TextView title = barText(context, "选择日期");
        TextView sure = barText(context, "确定");
        bar.addView(cancel);
        // Weight 1 with width 0 lets the title take all the space left over, which pushes cancel
        // and confirm to the two ends.
        bar.addView(title, new LinearLayout.LayoutParams(0, dp(48), 1));
        bar.addView(sure);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        mYear = wheel(context, wheels);
        mMonth = wheel(context, wheels);
        mDay = wheel(context, wheels);
        root.addView(wheels);
        // Must run after all three wheels exist, because it reads and limits each of them.
        initWheels();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sureClicked();
            }
        });
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    private void initWheels() {
        // Each wheel's range is set before its value. Otherwise setValue would clamp the value to
        // the previous range, which starts at 0 for a new NumberPicker.
        WheelCalendar current = mController.getDefaultCalendar();
        mYear.setMinValue(mController.getMinYear());
        mYear.setMaxValue(mController.getMaxYear());
        mYear.setValue(current.year);
        updateMonths();
        mMonth.setValue(current.month);
        updateDays();
        mDay.setValue(current.day);
        // Listeners are attached after the first values are set, and NumberPicker's setValue does
        // not notify them. The year listener recomputes months before days, because the day range
        // depends on the month that updateMonths may have just moved.
        mYear.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateMonths();
                updateDays();
            }
        });
        mMonth.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        });
    }

    // A value outside the new range is moved into it by NumberPicker itself
    private void updateMonths() {
        mMonth.setMinValue(mController.getMinMonth(mYear.getValue()));
        // For example, if getMinMonth returns 5 for the chosen year, a month wheel sitting on 3
        // moves to 5 before the day range is read.
        mMonth.setMaxValue(mController.getMaxMonth());
    }

    private void updateDays() {
        int year = mYear.getValue();
        int month = mMonth.getValue();
        // Both the minimum and the maximum day depend on the year and month, so both are set again
        // on every change.
        mDay.setMinValue(mController.getMinDay(year, month));
        mDay.setMaxValue(mController.getMaxDay(year, month));
    }

    private void sureClicked() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields, so the result is midnight of the picked day in the
        // default time zone rather than the current time of day.
        calendar.clear();
        // The month wheel holds 1 to 12 and Calendar months start at 0, so wheel value 3 becomes
        // Calendar month 2, March.
        calendar.set(mYear.getValue(), mMonth.getValue() - 1, mDay.getValue());
        if (mPickerConfig.mCallBack != null) {
            // The callback runs before dismiss, while the dialog is still attached.
            mPickerConfig.mCallBack.onDateSet(this, calendar.getTimeInMillis());
        }
        dismiss();
    }

    private TextView barText(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(16), 0, dp(16), 0);
        view.setMinHeight(dp(48));
        return view;
    }

    private NumberPicker wheel(Context context, LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        // Without wrapping, scrolling past the last value stops there instead of jumping back to
        // the first.
        picker.setWrapSelectorWheel(false);
        // Blocks the picker's inner text field from taking focus, so tapping a wheel does not open
        // the keyboard.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // setTextColor exists on NumberPicker only from API 29, so older devices keep the
            // default colour.
            picker.setTextColor(mPickerConfig.mWheelTVSelectorColor);
        }
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel. For example, 16 dp at density 1.33 gives 21.28, plus 0.5 is
        // 21.78, which truncates to 21.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public static class Builder {
        /**
         * One config is shared by every setter and handed to the dialog as is, so calling build
         * twice gives two dialogs that share the same config object.
         */
        PickerConfig mPickerConfig;

        public Builder() {
            mPickerConfig = new PickerConfig();
        }

        public Builder setType(Type type) {
            mPickerConfig.mType = type;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            // The millisecond value is turned into a WheelCalendar once, when it is set; the
            // controller is created from this config.
            mPickerConfig.mCurrentCalendar = new WheelCalendar(millseconds);
            return this;
        }

        public Builder setThemeColor(int color) {
            mPickerConfig.mThemeColor = color;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            mPickerConfig.mMinCalendar = new WheelCalendar(millseconds);
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            mPickerConfig.mWheelTVSelectorColor = color;
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            // Optional, because sureClicked skips a null callback and only closes the dialog.
            mPickerConfig.mCallBack = listener;
            return this;
        }

        public TimePickerDialog build() {
            return newInstance(mPickerConfig);
        }
    }
}

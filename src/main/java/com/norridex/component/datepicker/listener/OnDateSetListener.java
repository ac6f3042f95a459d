package com.norridex.component.datepicker.listener;

import com.norridex.component.datepicker.TimePickerDialog;

public interface OnDateSetListener {

    /**
     * Called when the user confirms; millseconds is the picked moment.
     */
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}

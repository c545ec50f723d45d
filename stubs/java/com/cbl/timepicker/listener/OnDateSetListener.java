/* Stand-in for the maker's base library com.cbl (not served by any registry): callback of the time picker. */
package com.cbl.timepicker.listener;

import com.cbl.timepicker.TimePickerDialog;

public interface OnDateSetListener {

    /**
     * @param millseconds the chosen time in epoch milliseconds (seconds cleared)
     */
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}

/*
 * Writes a date picked in a DatePickerDialog as year-month text into the activity's buyDateText
 * field and the picker's title.
 */
package net.velrotia.owner;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class AddEditVehicleDateSetListener implements DatePickerDialog.OnDateSetListener {
    final AddEditVehicleActivity activity;
    AddEditVehicleDateSetListener(AddEditVehicleActivity act) {
        activity = act;
    }

    @Override
    public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
        StringBuilder builder = new StringBuilder();
        // Months arrive 0-based, hence the +1, and one-digit results get a leading zero, so index
        // 8 gives 09 and index 10 gives 11; the day is dropped.
        if (selectedMonth + 1 < 10) {
            builder.append("0").append(selectedMonth + 1);
        } else {
            builder.append(selectedMonth + 1);
        }
        String dateStr = selectedYear + "-" + builder;
        activity.buyDateText.setText(dateStr);
        activity.datePicker.setTitle(dateStr);
    }
}

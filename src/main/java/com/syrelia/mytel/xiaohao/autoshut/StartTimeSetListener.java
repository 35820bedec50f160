/*
 * Passes the hour and minute picked in the start-time dialog to the activity, reached through the
 * click listener that created this object.
 */
package com.syrelia.mytel.xiaohao.autoshut;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class StartTimeSetListener implements TimePickerDialog.OnTimeSetListener {
  final StartTimeClickListener clickListener;

  StartTimeSetListener(StartTimeClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
    clickListener.activity.applyStartTime(hourOfDay, minute);
  }
}

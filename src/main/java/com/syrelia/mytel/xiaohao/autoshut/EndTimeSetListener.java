/*
 * Passes the hour and minute picked in the end-time dialog to the activity, reached through the
 * click listener that created this object.
 */
package com.syrelia.mytel.xiaohao.autoshut;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class EndTimeSetListener implements TimePickerDialog.OnTimeSetListener {
  final EndTimeClickListener clickListener;

  EndTimeSetListener(EndTimeClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
    clickListener.activity.applyEndTime(hourOfDay, minute);
  }
}

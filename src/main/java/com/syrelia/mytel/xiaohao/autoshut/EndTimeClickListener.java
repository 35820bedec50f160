/*
 * Opens a 24-hour time picker preset to the end time on screen; the picked time reaches
 * applyEndTime through EndTimeSetListener.
 */
package com.syrelia.mytel.xiaohao.autoshut;

import android.app.TimePickerDialog;
import android.view.View;

class EndTimeClickListener implements View.OnClickListener {
  final XiaohaoAutoshutActivity activity;

  EndTimeClickListener(XiaohaoAutoshutActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    String text = activity.binding.endText.getText().toString();
    // The text must be "HH:mm": characters 0–1 give the hour and 3–4 the minute, so "08:30" gives
    // 8 and 30.
    TimePickerDialog dialog = new TimePickerDialog(activity, new EndTimeSetListener(this),
        Integer.parseInt(text.substring(0, 2)), Integer.parseInt(text.substring(3, 5)), true);
    dialog.show();
  }
}

/*
 * Edits a slot's scheduled auto on/off period. Times appear as "HH:mm" text but are sent to the
 * slot as "HHmm". Every change goes through saveSchedule: toggling the switch, or picking a start
 * or end time. AutoshutCallback then calls notifyUpdate, which redraws the texts and switch from
 * the slot. Each picker handler pairs the new time with the other field's current text, so both
 * fields are expected to hold "HH:mm".
 */
package com.syrelia.mytel.xiaohao.autoshut;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.CompoundButton;

import com.syrelia.mytel.base.MytelBaseActivity;
import com.syrelia.mytel.xiaohao.R;
import com.syrelia.mytel.xiaohao.databinding.XiaohaoAutoshutBinding;
import com.syrelia.xiaohao.SecretNumberManager;
import com.syrelia.xiaohao.SecretNumberSlot;

import java.util.Locale;

public class XiaohaoAutoshutActivity extends MytelBaseActivity {
  private SecretNumberSlot secretNumber;
  XiaohaoAutoshutBinding binding;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.xiaohao_activity_autoshut);
    setSupportActionBar(binding.toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    setTitle("自动开关机");

    // Stays -1 if the URI or its parameter is missing or not a number; the screen closes below
    // when no slot is found.
    long slotId = -1;
    try {
      String id = getIntent().getData().getQueryParameter("slotId");
      slotId = Integer.parseInt(id);
    } catch (Exception e) {
    }

    secretNumber = SecretNumberManager.getInstance().getSlotById(slotId);
    if (secretNumber == null) {
      finish();
      return;
    }

    // Dims and disables both time rows while the switch is off; it also runs when notifyUpdate
    // changes the switch state.
    binding.autoshutSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
          binding.closeLayout.setAlpha(0.5f);
          binding.openLayout.setAlpha(0.5f);
          binding.closeLayout.setEnabled(false);
          binding.openLayout.setEnabled(false);
        } else {
          binding.closeLayout.setAlpha(1f);
          binding.openLayout.setAlpha(1f);
          binding.closeLayout.setEnabled(true);
          binding.openLayout.setEnabled(true);
        }

        // Only save when the user toggled the switch, not on programmatic updates
        if (buttonView.isPressed())
          applySchedule(isChecked);
      }
    });

    binding.openLayout.setOnClickListener(new StartTimeClickListener(this));
    binding.closeLayout.setOnClickListener(new EndTimeClickListener(this));

    notifyUpdate();
  }

  /**
   * Saves the shown times with the switch's new state; for example, "22:00" and "08:00" become
   * "2200" and "0800".
   */
  final void applySchedule(boolean create) {
    String start = binding.startText.getText().toString();
    String end = binding.endText.getText().toString();
    // "HH:mm" -> "HHmm"
    start = start.substring(0, 2) + start.substring(3, 5);
    end = end.substring(0, 2) + end.substring(3, 5);
    saveSchedule(create, start, end);
  }

  /**
   * Always saves with the schedule on. The picked start is zero-padded to "HHmm" (9:05 gives
   * "0905") and paired with the end text already shown.
   */
  final void applyStartTime(int hourOfDay, int minute) {
    String start = String.format(Locale.getDefault(), "%02d", hourOfDay) + String.format(Locale.getDefault(), "%02d", minute);
    String end = binding.endText.getText().toString();
    end = end.substring(0, 2) + end.substring(3, 5);
    saveSchedule(true, start, end);
  }

  /**
   * Same as applyStartTime with the roles swapped: the picked end is zero-padded and paired with
   * the shown start, saved as on.
   */
  final void applyEndTime(int hourOfDay, int minute) {
    String start = binding.startText.getText().toString();
    start = start.substring(0, 2) + start.substring(3, 5);
    String end = String.format(Locale.getDefault(), "%02d", hourOfDay) + String.format(Locale.getDefault(), "%02d", minute);
    saveSchedule(true, start, end);
  }

  /**
   * Loading stays visible until AutoshutCallback hides it.
   */
  private void saveSchedule(boolean isToOpen, String start, String end) {
    showLoading();
    secretNumber.setAutoShut(isToOpen, start, end, new AutoshutCallback(this));
  }

  @Override
  public void notifyUpdate() {
    binding.startText.setText(TextUtils.isEmpty(secretNumber.getUndisturbBeg()) ? "22:00" : secretNumber.getUndisturbBeg().substring(0, 2) + ":" + secretNumber.getUndisturbBeg().substring(2, 4));
    binding.endText.setText(TextUtils.isEmpty(secretNumber.getUndisturbEnd()) ? "08:00" : secretNumber.getUndisturbEnd().substring(0, 2) + ":" + secretNumber.getUndisturbEnd().substring(2, 4));
    binding.autoshutSwitch.setChecked(secretNumber.isAutoShutOpened());
  }
}

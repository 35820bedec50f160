/*
 * Lets the user enter a number and optional name and add them to one slot's black list. onCreate
 * reads the slot id and an optional prefilled number from the launching URI, closes the screen if
 * the slot is unknown, and otherwise attaches the watcher and click listeners. SubmitClickListener
 * validates the input and calls addToBlacklist, whose callback closes the screen on either result.
 */
package com.syrelia.mytel.xiaohao.black.add;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.syrelia.mytel.xiaohao.R;
import com.syrelia.mytel.base.MytelBaseActivity;
import com.syrelia.mytel.xiaohao.databinding.XiaohaoBlacklistAddBinding;
import com.syrelia.xiaohao.SecretNumberManager;
import com.syrelia.xiaohao.SecretNumberSlot;

/**
 * 黑名单手动录入
 */

public class XiaohaoBlacklistAddActivity extends MytelBaseActivity {
  /**
   * Package-visible so the listener classes in this package can read and change the input views.
   */
  XiaohaoBlacklistAddBinding binding;
  private SecretNumberSlot secretNumber;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.xiaohao_activity_blacklist_add);
    setSupportActionBar(binding.toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    setTitle("添加黑名单");

    long slotId = -1;
    String number = "";
    try {
      // If parsing slotId throws, the number line is skipped as well, so nothing is prefilled and
      // slotId is -1.
      slotId = Integer.parseInt(getIntent().getData().getQueryParameter("slotId"));
      number = getIntent().getData().getQueryParameter("number");
    } catch (Exception e) {
      slotId = -1;
    }
    // The prefilled text is set before the text watcher is registered, so this setText never
    // reaches NumberTextWatcher.
    if (!TextUtils.isEmpty(number)) {
      binding.numberInput.setText(number);
    }

    secretNumber = SecretNumberManager.getInstance().getSlotById(slotId);
    if (secretNumber == null) {
      toast("加载失败");
      finish();
      return;
    }

    binding.numberInput.addTextChangedListener(new NumberTextWatcher(this));
    binding.clearButton.setOnClickListener(new ClearClickListener(this));
    binding.confirmButton.setOnClickListener(new SubmitClickListener(this));
  }

  /**
   * Loading is shown before the call; AddBlacklistCallback hides it and finishes the activity
   * whether the add succeeds or fails.
   */
  void addToBlacklist(String number, String name) {
    showLoading();
    secretNumber.addBlacklist(number, name, new AddBlacklistCallback(this));
  }
}

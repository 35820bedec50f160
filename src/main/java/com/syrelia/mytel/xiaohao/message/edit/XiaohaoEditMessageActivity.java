/*
 * Screen for writing a new message from a secret-number slot. onCreate builds the layout and
 * toolbar, then requests the SMS and phone-state permissions. Only after PermissionResultCallback
 * reports a grant does initSlot resolve the slot and attach the send and contact buttons, so those
 * buttons do nothing before then. A number picked in the contact chooser comes back through
 * onActivityResult.
 */
package com.syrelia.mytel.xiaohao.message.edit;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.syrelia.mytel.xiaohao.R;
import com.syrelia.mytel.base.MytelBaseActivity;
import com.syrelia.mytel.xiaohao.databinding.XiaohaoActivityMessageEditBinding;
import com.syrelia.xiaohao.SecretNumberManager;
import com.syrelia.xiaohao.SecretNumberSlot;

public class XiaohaoEditMessageActivity extends MytelBaseActivity {

    XiaohaoActivityMessageEditBinding binding;
    SecretNumberSlot slot;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.xiaohao_activity_message_edit);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("");
        requestPermissionWithCallback(
                new String[]{Manifest.permission.READ_SMS, Manifest.permission.READ_PHONE_STATE},
                new PermissionResultCallback(this)
        );
    }

    final void initSlot() {
        long slotId = -1;
        // A missing data Uri, a missing parameter or a non-numeric value all leave slotId at -1,
        // which is then looked up like any other id.
        try { slotId = Integer.parseInt(getIntent().getData().getQueryParameter("slotId")); } catch (Exception ignored) { }
        slot = SecretNumberManager.getInstance().getSlotById(slotId);
        // Without a slot the listeners are never attached, so the screen closes instead.
        if (slot == null) {
            finish();
            return;
        }
        setTitle("" + slot.getSlotAlias());
        binding.sendButton.setOnClickListener(new SendClickListener(this));
        binding.contactButton.setOnClickListener(new ContactPickClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0, which ContactPickClickListener uses, fills the peer number field.
        if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            binding.peerNumberInput.setText(data.getStringExtra("number"));
        }
    }
}

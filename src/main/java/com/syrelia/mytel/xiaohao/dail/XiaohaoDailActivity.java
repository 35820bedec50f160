/*
 * Runs the secret-number dialer screen: a keypad that builds the number, a list that shows call
 * records or contacts matching the typed digits, and the placing of calls. The slot id and an
 * optional number to pre-fill come from the launch URI. Every edit goes through appendDigit,
 * deleteDigit or clearInput, which pass the digits without spaces to the presenter; the presenter
 * pushes results back through showRecords and setHintText. The keypad and list panels slide
 * against each other with translationY animations.
 */
package com.syrelia.mytel.xiaohao.dail;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.syrelia.mytel.xiaohao.R;
import com.syrelia.mytel.base.MytelBaseActivity;
import com.syrelia.mytel.common.CommonUtils;
import com.syrelia.mytel.xiaohao.databinding.DialActivityBinding;
import com.syrelia.xiaohao.SecretNumberManager;
import com.syrelia.xiaohao.utils.DailUtils;

import java.util.List;

public class XiaohaoDailActivity extends MytelBaseActivity {
    XiaohaoDailPresenter presenter;
    DialActivityBinding binding;
    XiaohaoDailListAdapter dailListAdapter;
    private Animator keypadAnimator;
    private Animator listAnimator;
    ActionMode actionMode;
    ActionMode.Callback actionModeCallback = new ConversationActionModeCallback(this);

    /**
     * 用首次打开的标识，跳过首次onStart()中的弹框
     */
    private boolean firstLaunch = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.xiaohao_activity_dail);
        // Setup stops if the activity is already finishing once the layout is set, which leaves
        // presenter null; onDestroy checks for that.
        if (isFinishing()) {
            return;
        }

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("电话");

        binding.setActivity(this);

        long slotId = -1;
        String peerNo = "";
        try {
            // Any failure, such as a missing URI or a non-numeric slotId, leaves slotId at -1 and
            // peerNo empty. A missing peerNo parameter gives null, which the isEmpty check below
            // also skips.
            slotId = Integer.parseInt(getIntent().getData().getQueryParameter("slotId"));
            peerNo = getIntent().getData().getQueryParameter("peerNo");
        } catch (Exception e) {
        }
        presenter = new XiaohaoDailPresenter(this, slotId);

        // The presenter finishes the activity itself when it finds no slot, so setup just stops
        // here.
        if (!presenter.isReady()) {
            return;
        }
        setTitle("电话-" + presenter.getSecretNumber());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.keypadRecycler.setLayoutManager(gridLayoutManager);
        binding.keypadRecycler.setAdapter(new XiaohaoKeyboardAdapter(new DialPadClickListener(this)));

        binding.deleteButton.setOnLongClickListener(new DialLongClickListener(this));
        binding.numberInput.setOnLongClickListener(new PasteNumberListener(this));
        binding.hintText.setOnLongClickListener(new PasteNumberAltListener(this));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.callLogList.setLayoutManager(linearLayoutManager);
        dailListAdapter = new XiaohaoDailListAdapter();
        binding.callLogList.setAdapter(dailListAdapter);
        dailListAdapter.setOnItemClickListener(new ListActionListener(this));

        binding.menuButton.setOnClickListener(new CallLogMenuClickListener(this));

        requestPermission(Manifest.permission.CALL_PHONE, new PermissionResultCallback(this));
        // A number passed in the URI goes through appendDigit, so it gets the same formatting and
        // triggers the presenter's search.
        if (!TextUtils.isEmpty(peerNo)) {
            appendDigit(peerNo);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 refreshes the user's slot, whatever the result code.
        if (requestCode == 0) {
            presenter.refreshSlot();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        SecretNumberManager.getInstance().refreshCalls();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The rating dialog is skipped on the first onStart after creation and may appear on each
        // later one when DailUtils allows it.
        if (!firstLaunch) {
            if (DailUtils.isShowAskDailog()) {
                new AlertDialog.Builder(this)
                        .setMessage("第一次使用小号拨号，您的感觉如何？")
                        .setNegativeButton("需要改进", new DoubleCardHelpListener(this))
                        .setPositiveButton("符合期望", null) // 若不传DialogClickListener，点击直接关闭弹框
                        .show();
            }
        }
        firstLaunch = false;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.unregisterReceiver3();
        }
    }

    /**
     * Adds text to the end of the input and reformats it. A result of exactly 11 characters
     * starting with 1 goes to CommonUtils for display formatting, and anything else has its spaces
     * removed. For example, 1381234567 plus 8 gives 13812345678, which is formatted; a spaced
     * input plus one more digit is longer than 11 characters, so it falls back to plain digits.
     */
    public void appendDigit(String digit) {
        CharSequence originNumber = binding.numberInput.getText();
        String transformed = originNumber + digit;
        if (transformed.length() == 11 && transformed.charAt(0) == '1') {
            transformed = CommonUtils.changeNumberShowType(0, transformed.toString());
        } else {
            //去掉之前加入的空格
            transformed = transformed.toString().replace(" ", "");
        }

        binding.numberInput.setText(transformed);

        // The presenter always gets the digits without spaces, read back from the field.
        presenter.onNumberChanged(binding.numberInput.getText().toString().replace(" ", ""));
    }

    /**
     * Drops the last character, which may be a formatting space, and notifies the presenter with
     * the stripped digits even when the input was already empty.
     */
    public void deleteDigit() {
        CharSequence phoneNumber = binding.numberInput.getText();
        if (phoneNumber.length() > 0) {
            binding.numberInput.setText(phoneNumber.subSequence(0, phoneNumber.length() - 1));
        }
        presenter.onNumberChanged(binding.numberInput.getText().toString().replace(" ", ""));
    }

    public void clearInput() {
        binding.numberInput.setText("");
        presenter.onNumberChanged(binding.numberInput.getText().toString().replace(" ", ""));
    }

    public void dial() {
        callNumber(binding.numberInput.getText().toString().replace(" ", ""));
    }

    /**
     * On Android 6.0 and later, a missing overlay permission stops the call and shows a dialog
     * whose buttons lead either to the permission or to CallConfirmListener with the number;
     * otherwise the number is dialed at once. On older versions, the lock-screen tip setting
     * decides between a one-button dialog and dialing directly.
     */
    public void callNumber(final String number) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                new AlertDialog.Builder(this)
                        .setMessage("为了更好小号通话的体验，请打开悬浮窗权限。")
                        .setPositiveButton("确定", new OverlayPermissionListener(this))
                        .setNegativeButton("取消", new CallConfirmListener(this, number))
                        .show();

                return;
            } else {
                presenter.dialNumber(number);
            }
        } else {
            if (SecretNumberManager.getInstance().isLockScreenTipEnabled()) {
                new AlertDialog.Builder(this)
                        .setMessage("为了更好的体验，请打开悬浮窗权限。")
                        .setPositiveButton("确定", new CallConfirmRetryListener(this, number))
                        .show();

            } else {
                presenter.dialNumber(number);
            }
        }
    }

    /**
     * Slides the keypad down by its own height and the list to its resting place. Any running
     * animations are canceled first, so two animators never drive the same translationY.
     */
    public void showSearchPanel() {
        if (keypadAnimator != null) {
            keypadAnimator.cancel();
        }
        keypadAnimator = ObjectAnimator.ofFloat(binding.keypadPanel, "translationY", binding.keypadPanel.getHeight());
        keypadAnimator.start();

        if (listAnimator != null) {
            listAnimator.cancel();
        }
        listAnimator = ObjectAnimator.ofFloat(binding.listPanel, "translationY", 0);
        listAnimator.start();
    }

    /**
     * Reverses showSearchPanel and also ends any active selection action mode.
     */
    public void showKeypadPanel() {
        if (actionMode != null) {
            actionMode.finish();
        }

        if (keypadAnimator != null) {
            keypadAnimator.cancel();
        }
        keypadAnimator = ObjectAnimator.ofFloat(binding.keypadPanel, "translationY", 0);
        keypadAnimator.start();

        if (listAnimator != null) {
            listAnimator.cancel();
        }
        listAnimator = ObjectAnimator.ofFloat(binding.listPanel, "translationY", binding.listPanel.getHeight());
        listAnimator.start();
    }

    public void setHintText(String hint) {
        binding.hintText.setText(hint);
    }

    public void showRecords(List records) {
        dailListAdapter.setItems(records);
    }

    /**
     * Returns the input without formatting spaces; the presenter compares it with a filter
     * constraint to drop stale results.
     */
    public String getInputNumber() {
        return binding.numberInput.getText().toString().replace(" ", "");
    }
}

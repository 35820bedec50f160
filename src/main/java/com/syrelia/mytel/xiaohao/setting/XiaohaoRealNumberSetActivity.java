/*
 * Verifies that an entered phone number belongs to this device and binds it. On create it checks
 * the gateway SDK environment, keeps gateway auth only if the remote config allows it, and
 * pre-fills any SIM number. Confirming the number in the dialog either requests a gateway token
 * (AuthTokenListener, then AuthVerifyCallback) or falls back to SMS. In that case sendVerifyCode
 * reveals the code row and verifyCode submits the code. The listener classes in this package read
 * and call the package-private fields and methods directly.
 */
package com.syrelia.mytel.xiaohao.setting;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.syrelia.mytel.xiaohao.R;
import com.syrelia.mytel.base.MytelBaseActivity;
import com.syrelia.mytel.common.AnalyticsTracker;
import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.xiaohao.databinding.RealNumberSetBinding;
import com.syrelia.mytel.xiaohao.widget.ConfirmDialog;
import com.syrelia.mytel.xiaohao.widget.DoubleCardDialog;
import com.syrelia.xiaohao.SecretNumberManager;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.InitResult;
import com.taobao.orange.OrangeConfig;

public class XiaohaoRealNumberSetActivity extends MytelBaseActivity
{

    /**
     * Page identifier used for every analytics event from this screen and from its helper classes.
     */
    public static final String PAGE_NAME = XiaohaoRealNumberSetActivity.class.getName();
    RealNumberSetBinding binding;
    private CountDownTimer countDownTimer;
    DoubleCardDialog verifyDialog;
    ConfirmDialog resultDialog;
    /**
     * Wall-clock time at creation; buildTrackParams reports it together with the time elapsed
     * since then.
     */
    private long startTime;
    /**
     * Result of the SDK environment check. When it is null, the listeners take the SMS path.
     */
    InitResult authInitResult;
    private String gatewayAuthConfig;
    PhoneNumberAuthHelper authHelper;
    private TokenResultListener tokenListener;
    public static final int NETWORK_TYPE_CMCC = 1;
    public static final int NETWORK_TYPE_CUCC = 2;
    public static final int NETWORK_TYPE_CTCC = 3;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.xiaohao_activity_real_number_set);
        // This value must be read before initAuth, which uses it to decide whether gateway auth
        // stays on.
        gatewayAuthConfig = OrangeConfig.getInstance().getConfig("alicom_global_config", "gatewayAuth2", "");
        startTime = System.currentTimeMillis();
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("验证本机号码");
        initAuth();
        binding.sendButton.setOnClickListener(new ShowVerifyClickListener(XiaohaoRealNumberSetActivity.this));
        binding.confirmButton.setOnClickListener(new VerifyButtonClickListener(XiaohaoRealNumberSetActivity.this));
        binding.numberInput.addTextChangedListener(new PhoneNumberWatcher(XiaohaoRealNumberSetActivity.this));
        binding.codeInput.addTextChangedListener(new CodeInputWatcher(XiaohaoRealNumberSetActivity.this));
    }

    private void initAuth()
    {
        // The listener is kept in a field and handed to the SDK helper, which delivers token
        // results to it.
        tokenListener = new AuthTokenListener(this);
        authHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), tokenListener);
        authHelper.setDebugMode(AppContext.isDebug());
        authInitResult = authHelper.checkAuthEnvEnable();
        if (authInitResult != null)
        {
            // Gateway auth is forced off when the config value is empty or "false"; any other
            // value keeps the SDK's own verdict.
            if (TextUtils.isEmpty(gatewayAuthConfig) || "false".equals(gatewayAuthConfig))
            {
                authInitResult.setCan4GAuth(false);
            }
            if (authInitResult.isCan4GAuth())
            {
                // AuthConfirmClickListener treats the hidden code row as the signal to take the
                // gateway path.
                binding.codeLayout.setVisibility(View.GONE);
            }
            // Only an 11-character SIM number is pre-filled, formatted 3-4-4. The resulting
            // 13-character text fails PhoneNumberWatcher's length check, so no dialog opens.
            if (!TextUtils.isEmpty(authInitResult.getSimPhoneNumber()) && authInitResult.getSimPhoneNumber().length()
                                                                          == 11)
            {
                String number = authInitResult.getSimPhoneNumber();
                binding.numberInput.setText(
                        number.subSequence(0, 3) + " " + number.subSequence(3, 7) + " " + number.subSequence(7, 11));
            }
        }
        // The entry event records the start time, whether gateway auth is usable and the
        // prefetched SIM number, which is null if there is none.
        AnalyticsTracker.commitControlEventWithUrlAndControl(PAGE_NAME,
                                                             "enterPageTime:",
                                                             startTime
                                                             + " canGateWayAuth:"
                                                             + (authInitResult != null && authInitResult.isCan4GAuth())
                                                             + " prefetchNumber:"
                                                             + (authInitResult != null ? authInitResult.getSimPhoneNumber() : null));

    }

    /**
     * Validates first, and a failed check shows a toast and stops. The dialog is created once and
     * reused; its two listeners are rebound on every call before the space-free number is shown.
     */
    final void showVerifyDialog()
    {
        if (!validatePhoneNumber())
        {return;}
        if (verifyDialog == null)
        {verifyDialog = new DoubleCardDialog(XiaohaoRealNumberSetActivity.this);}
        verifyDialog.setPositiveClickListener(new AuthConfirmClickListener(XiaohaoRealNumberSetActivity.this));
        verifyDialog.setNegativeClickListener(new ClearNumberClickListener(XiaohaoRealNumberSetActivity.this));
        verifyDialog.showNumber(binding.numberInput.getText().toString().replace(" ", ""));
    }

    /**
     * After spaces are removed, accepts only 11 digits starting with 1, and rejects the number
     * already stored as the real number; each rejection shows its own toast. For example, "138
     * 1234 5678" passes as 13812345678.
     */
    final boolean validatePhoneNumber()
    {
        String number = binding.numberInput.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(number) || !TextUtils.isDigitsOnly(number) || !number.startsWith("1")
            || number.length() != 11)
        {
            toast("请输入正确的手机号码");
            return false;
        }
        if (number.equals(SecretNumberManager.getInstance().getRealNumber()))
        {
            toast("输入号码与当前本机号码相同，无需验证");
            return false;
        }
        return true;
    }

    /**
     * Reuses a single dialog instance and rebinds the done button each time.
     */
    final void showBindSuccessDialog()
    {
        if (resultDialog == null)
        {resultDialog = new ConfirmDialog(XiaohaoRealNumberSetActivity.this);}
        resultDialog.setPositiveClickListener(new BindDoneClickListener(XiaohaoRealNumberSetActivity.this));
        resultDialog.show();
    }

    /**
     * Builds the detail string shared by all analytics events here. timeInterval is milliseconds
     * since onCreate: opened at 1000 and called at 4500 gives 3500.
     */
    final String buildTrackParams()
    {
        return "enterPageTime:"
               + startTime
               + " number:"
               + binding.numberInput.getText().toString().replace(" ", "")
               + " canGateWayAuth:"
               + (authInitResult != null && authInitResult.isCan4GAuth())
               + " prefetchNumber:"
               + (authInitResult != null ? authInitResult.getSimPhoneNumber() : null)
               + " timeInterval:"
               + (System.currentTimeMillis() - startTime);

    }

    /**
     * Switches to code mode first, so the code row appears before validation runs. It then
     * validates and asks SecretNumberManager to send the SMS, with the result going to
     * SendCodeCallback.
     */
    final void sendVerifyCode()
    {
        runOnUiThread(new ShowResendRunnable(XiaohaoRealNumberSetActivity.this));
        String number = binding.numberInput.getText().toString().replace(" ", "");
        if (!validatePhoneNumber())
        {return;}
        AnalyticsTracker.commitControlEventWithUrlAndControl(PAGE_NAME, "sendVerifyCode", buildTrackParams());
        SecretNumberManager.getInstance().sendVerifyCode(number, new SendCodeCallback(XiaohaoRealNumberSetActivity.this));

    }

    /**
     * Requires a valid number and a non-empty code. The code is sent exactly as typed, and
     * VerifyCodeCallback handles the outcome.
     */
    final void verifyCode()
    {
        String number = binding.numberInput.getText().toString().replace(" ", "");
        if (!validatePhoneNumber())
        {return;}
        String code = binding.codeInput.getText().toString();
        if (TextUtils.isEmpty(code))
        {
            toast("请输入验证码");
            return;
        }
        AnalyticsTracker.commitControlEventWithUrlAndControl(PAGE_NAME, "verifyCode", buildTrackParams());
        SecretNumberManager.getInstance().verifyCode(number, code, new VerifyCodeCallback(XiaohaoRealNumberSetActivity.this));
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Restores the resend button state, because onPause cancels any running timer.
        refreshCountdown();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        if (countDownTimer != null)
        {countDownTimer.cancel();}
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Releases the gateway SDK helper obtained in initAuth.
        authHelper.onDestroy();
    }

    /**
     * Enables the send button once more than 60000 ms have passed since the last recorded send;
     * otherwise it disables the button and counts down the remainder. For example, a send at
     * 100000 and now 130000 gives 60000 - 130000 + 100000 = 30000 ms left.
     */
    final void refreshCountdown()
    {
        long now = System.currentTimeMillis();
        long lastSend = SecretNumberManager.getInstance().getCodeSendTime();

        if (now - lastSend > 1000 * 60)
        {
            binding.sendButton.setText("获取验证码");
            binding.sendButton.setEnabled(true);
            binding.sendButton.setBackgroundResource(R.drawable.xiaohao_select_roundrect_stroke_orange);
            binding.sendButton.setTextColor(Color.parseColor("#ff7500"));
        }
        else
        {
            binding.sendButton.setEnabled(false);
            binding.sendButton.setBackgroundResource(R.drawable.xiaohao_select_roundrect_stroke_gray);
            binding.sendButton.setTextColor(Color.parseColor("#cccccc"));
            // When it finishes, ResendCountdown calls back into this method, which then takes the
            // enabled branch.
            countDownTimer = new ResendCountdown(XiaohaoRealNumberSetActivity.this,
                                                 1000 * 60 - now + lastSend,
                                                 1000);
            countDownTimer.start();
        }
    }

    @Override
    public void onBackPressed()
    {
        // Logs a quit event with the current state before the default back handling closes the
        // page.
        AnalyticsTracker.commitControlEventWithUrlAndControl(PAGE_NAME, "quitPage", buildTrackParams());
        super.onBackPressed();
    }
}

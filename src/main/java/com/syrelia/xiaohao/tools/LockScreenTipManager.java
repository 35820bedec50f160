/*
 * Shows a lock-screen hint listing slots whose status is HAVING whenever the screen turns on under
 * the keyguard, and removes the hint once the user unlocks. The constructor picks a notifier by
 * platform level and then registers a receiver for screen-on and user-present broadcasts. On
 * screen-on, collectTips refills the two shared lists from the slot manager. The notifier receives
 * those lists only when at least one entry was collected. The enable flag lives in DailUtils and
 * is re-read on every collectTips call.
 */
package com.syrelia.xiaohao.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.app.KeyguardManager;
import android.os.Build;

import com.syrelia.mytel.common.AppContext;
import com.syrelia.xiaohao.SecretNumberManager;
import com.syrelia.xiaohao.SecretNumberSlot;
import com.syrelia.xiaohao.model.EnumSlotStatus;
import com.syrelia.xiaohao.utils.DailUtils;

import java.util.ArrayList;
import java.util.List;

public class LockScreenTipManager {
    private Context context;

    private BroadcastReceiver screenReceiver;

    /**
     * Parallel lists refilled by collectTips: index i of secretNumbers holds a slot's alias and
     * index i of simNames holds that same slot's secret number, and both go to the notifier in
     * that order.
     */
    final List<String> simNames = new ArrayList<>();
    final List<String> secretNumbers = new ArrayList<>();

    LockScreenNotifyHelper notifyHelper;

    public LockScreenTipManager() {
        context = AppContext.getApplication();

        // The helper is chosen once per instance, so the notifier never changes for the life of
        // this object.
        if (Build.VERSION.SDK_INT >= 26) {
            notifyHelper = new KeyguardHintNotifier();
        } else {
            notifyHelper = new LockScreenNotifyHelperImpl();
        }

        screenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                String action = intent.getAction();
                KeyguardManager manager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                // The keyguard check drops screen-on events where no lock screen is showing, so a
                // hint is posted only while the device is still locked.
                if (action.equals(Intent.ACTION_SCREEN_ON) && manager.inKeyguardRestrictedInputMode()) {
                    if (collectTips()) {
                        notifyHelper.showKeyGuardHint(secretNumbers, simNames);
                    }

                } else {
                    // Screen-on without the keyguard also lands in this branch and does nothing,
                    // because only user-present dismisses the hint.
                    if (action.equals(Intent.ACTION_USER_PRESENT)) {
                        notifyHelper.dismissKeyGuardHint();
                    }
                }
            }
        };
        IntentFilter intent = new IntentFilter();
        intent.addAction(Intent.ACTION_SCREEN_ON);
        intent.addAction(Intent.ACTION_USER_PRESENT);
        // Registration happens in the constructor, so each new instance adds a receiver of its own
        // on the application context.
        context.registerReceiver(screenReceiver, intent);
    }

    public boolean collectTips() {
        // Clearing first means a false return leaves both lists empty rather than holding the
        // previous screen-on's entries.
        secretNumbers.clear();
        simNames.clear();
        if (SecretNumberManager.getInstance().getSlots() == null) return false;
        // Read once before the loop; when the setting is off nothing is added and the method
        // returns false, which suppresses the hint.
        boolean showLockScreenTip = DailUtils.getXiaohaoShowLockScreen();
        for (SecretNumberSlot slot : SecretNumberManager.getInstance().getSlots()) {

            if (slot == null) continue;

            if (slot.getStatus() == EnumSlotStatus.HAVING) {
                if (showLockScreenTip) {
                    secretNumbers.add(slot.getSlotAlias());
                    simNames.add(slot.getSecretNo());
                }
            }
        }
        // Example: slots [HAVING, null, another status] with the tip enabled give one entry in
        // each list and a result of true.
        return simNames.size() > 0;
    }

    public boolean isLockScreenTipEnabled() {
        return DailUtils.getXiaohaoShowLockScreen();
    }

    public void setLockScreenTipEnabled(boolean enabled) {
        DailUtils.putXiaohaoShowLockScreen(enabled);
    }

    public interface LockScreenNotifyHelper {

        void dismissKeyGuardHint();

        void showKeyGuardHint(List<String> secretNumbers, List<String> simNames);

    }
}

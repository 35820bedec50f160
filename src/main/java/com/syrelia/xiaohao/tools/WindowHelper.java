/*
 * Shows call notices as a toast plus a full-width overlay window pinned to the top of the screen,
 * built from the outgoing call layout. Both popups need a thread with a Looper, since the toast
 * and the dismiss Handler bind to the caller's thread. They also need overlay permission, or
 * addView throws and the error is only logged. Each popup schedules its own dismiss task, and
 * dismissOutGoingCallPopup removes a view from the window manager.
 */
package com.syrelia.xiaohao.tools;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.common.CommonUtils;
import com.syrelia.mytel.common.DeviceInfo;
import com.syrelia.xiaohao.R;
import com.syrelia.xiaohao.SecretNumberManager;

/**
 * 窗口辅助类
 *
 * 窗口弹出提醒辅助类
 */
public class WindowHelper {
    public static void showOutGoingCallPopup(String shortNum, String subNum, String name, String phoneNum) {
        // The toast is shown even when phoneNum is empty and the overlay is skipped.
        Toast.makeText(AppContext.getApplication(), subNum + "正在拨打 " + name + " " + phoneNum, Toast.LENGTH_LONG).show();

        final Context context = AppContext.getApplication();
        if (TextUtils.isEmpty(phoneNum)) {
            return;
        }
        WindowManager wm= (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.height = CommonUtils.dp2px(context, 150.0F);
        params.width = DeviceInfo.getWidth(context);
        params.gravity = Gravity.TOP | Gravity.CENTER;
        params.x = 0;
        params.y = 0;
        // From Android O apps must use TYPE_APPLICATION_OVERLAY for overlays, while older releases
        // take the system error type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        }

        // The window takes no key focus, may extend past the screen edges, and receives outside
        // touch events.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        final LinearLayout rootView = (LinearLayout) layoutInflater.inflate(R.layout.outgoing_call_hint, null);
        // Maps the alias to a slot id, then to an index, then back to the slot id at that index.
        // An even id picks the slot-zero color and an odd id the slot-one color, so id 4 gives
        // zero and id 7 gives one.
        int slotIndex = SecretNumberManager.getInstance().indexOfSlot(SecretNumberManager.getInstance().getSlotIdByAlias(shortNum));
        if ((SecretNumberManager.getInstance().getSlotIdAt(slotIndex) % 2) == 0) {
            rootView.setBackgroundColor(AppContext.getApplication().getResources().getColor(R.color.colorXiaohaoSlotZero));
        } else {
            rootView.setBackgroundColor(AppContext.getApplication().getResources().getColor(R.color.colorXiaohaoSlotOne));
        }
        TextView aliasTV = rootView.findViewById(R.id.outgoing_alias);
        // Without a sub number the fixed hint string resource is shown, and a missing name shows a
        // fixed stranger label.
        if (TextUtils.isEmpty(subNum)) {
            aliasTV.setText(R.string.call_trubo_hint);
        } else {
            aliasTV.setText(subNum + "正在拨打...");
        }
        TextView nameTV = rootView.findViewById(R.id.outgoing_name);
        if (!TextUtils.isEmpty(name)) {
            nameTV.setText(name);
        } else {
            nameTV.setText("陌生人");
        }
        TextView numberTV = rootView.findViewById(R.id.outgoing_num);
        numberTV.setText(phoneNum);
        try {
            wm.addView(rootView, params);
            // Handler() binds to the calling thread's looper, and the dismiss task runs 4000 ms
            // later.
            new Handler().postDelayed(new DismissOutgoingCallPopupTask(rootView), 4000);
        } catch (Exception e) {
            Log.e("WindowHelper", "showOutGoingCallPopup error = " + e.toString());
        }
    }

    public static void showIncomingCallPopup(String alias, String phoneNum) {
        Toast.makeText(AppContext.getApplication(), alias + "-" + phoneNum, Toast.LENGTH_LONG).show();

        final Context context = AppContext.getApplication();
        WindowManager wm= (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // The popup is one fifth of the screen height, so a screen 2000 px tall gives a 400 px
        // popup.
        params.height = DeviceInfo.getHeight(context) / 5;
        params.width = DeviceInfo.getWidth(context);
        params.gravity = Gravity.TOP | Gravity.CENTER;
        params.x = 0;
        params.y = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        }
        // Uses the same flags as the outgoing popup plus FLAG_SHOW_WHEN_LOCKED, so it also appears
        // over the lock screen.
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        final LinearLayout rootView = (LinearLayout) layoutInflater.inflate(R.layout.outgoing_call_hint, null);
        TextView aliasTV = rootView.findViewById(R.id.outgoing_alias);
        aliasTV.setText(alias);
        TextView nameTV = rootView.findViewById(R.id.outgoing_name);
        // Uses the outgoing call layout with the name row hidden and the alias shown as given.
        nameTV.setVisibility(View.GONE);
        TextView numberTV = rootView.findViewById(R.id.outgoing_num);
        numberTV.setText(phoneNum);

        try {
            wm.addView(rootView, params);
            // The alternate task dismisses it after 6000 ms, longer than the outgoing popup's 4000
            // ms.
            new Handler().postDelayed(new DismissOutgoingCallPopupAltTask(rootView), 6000);
        } catch (Exception e) {
            Log.e("WindowHelper", "showOutGoingCallPopup error = " + e.toString());
        }
    }

    public static void dismissOutGoingCallPopup(Context context, View view) {
        WindowManager wm= (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Throws IllegalArgumentException if the view is not attached, for example when called
        // twice for one popup.
        wm.removeView(view);
    }
}

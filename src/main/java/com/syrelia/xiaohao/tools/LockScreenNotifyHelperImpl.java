/*
 * Shows a draggable overlay list of alias and number pairs above the lock screen, and removes it
 * on request. showKeyGuardHint builds window params from the last saved position and creates the
 * list view and adapter once; later calls only swap the adapter's lists. Dragging moves the
 * window, and releasing saves the position through DailUtils so the next show opens at the same
 * place. dismissKeyGuardHint detaches the view but keeps it for reuse.
 */
package com.syrelia.xiaohao.tools;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.common.CommonUtils;
import com.syrelia.xiaohao.R;
import com.syrelia.xiaohao.utils.DailUtils;

import java.util.List;

public class LockScreenNotifyHelperImpl implements LockScreenTipManager.LockScreenNotifyHelper {

    /**
     * A ListView that uses every touch to move its own overlay window rather than to scroll or
     * select.
     */
    private class LockScreenTipView extends ListView {

        private float mStartX;
        private float mStartY;
        private float mRawX;
        private float mRawY;
        private WindowManager mWindowManager;
        private WindowManager.LayoutParams mWindowParams;

        public LockScreenTipView(Context context, WindowManager windowManager, WindowManager.LayoutParams layoutParams) {
            super(context);
            mWindowManager = windowManager;
            mWindowParams = layoutParams;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {

            mRawX = event.getRawX();
            // The window's y becomes the raw screen Y, minus 25dp, minus the touch offset inside
            // the view.
            mRawY = event.getRawY() - CommonUtils.dp2px(context, 25);

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The touch offset inside the view is recorded on down, so the same point of
                    // the view stays under the finger while dragging.
                    mStartX = event.getX();
                    mStartY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    updateWindowPosition();
                    break;
                case MotionEvent.ACTION_UP:
                    updateWindowPosition();
                    // The final position is stored only on release, so an interrupted drag saves
                    // nothing.
                    DailUtils.setLockWidGetX(mWindowParams.x);
                    DailUtils.setLockWidGetY(mWindowParams.y);
                    break;
                default:
                    break;
            }

            // Returning true consumes every event, so the list neither scrolls nor passes clicks
            // to its rows.
            return true;
        }

        private void updateWindowPosition() {
            // Example: a press at view x 40 followed by a move to raw x 300 sets window x to 260.
            // With TOP|LEFT gravity, x and y are offsets from the top-left corner.
            mWindowParams.x = (int) ((mRawX - mStartX));
            mWindowParams.y = (int) (mRawY - mStartY);

            mWindowManager.updateViewLayout(this, mWindowParams);
        }

    }

    /**
     * Null until the first show, then created once and reused.
     */
    private LockScreenTipView lockScreenTipView;

    private WindowManager windowManager;

    private Context context = AppContext.getApplication();

    private class LockScreenWidgetAdapter extends BaseAdapter {

        private List<String> alias;
        private List<String> nums;

        /**
         * Both lists are kept exactly as given. getCount follows nums, so alias must be at least
         * as long as nums, or getView fails.
         */
        public void refush(List<String> list1, List<String> list2){
            alias = list1;
            nums = list2;
        }

        @Override
        public int getCount() {
            // Null nums gives zero rows, so getView is never called.
            return null == nums ? 0 : nums.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder = null;

            if (convertView == null) {

                viewHolder = new ViewHolder();

                // Inflated without a parent; the holder is attached as a tag so recycled rows skip
                // the findViewById lookups.
                convertView = LayoutInflater.from(context).inflate(R.layout.lock_screen_widget_item, null);

                viewHolder.aliasText = (TextView) convertView.findViewById(R.id.lock_screen_xh_alias);
                viewHolder.numberText = (TextView) convertView.findViewById(R.id.lock_screen_xh_num);

            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            String a = alias.get(position);
            String n = nums.get(position);

            viewHolder.aliasText.setText(a);
            viewHolder.numberText.setText(n);

            convertView.setTag(viewHolder);

            return convertView;
        }

        class ViewHolder {
            public TextView aliasText;
            public TextView numberText;
        }
    }

    public LockScreenNotifyHelperImpl() {
        windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * aliasList fills the alias column and secretNameList fills the number column, matched by
     * position.
     */
    @Override
    public void showKeyGuardHint(List<String> aliasList, List<String> secretNameList) {
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = CommonUtils.dp2px(context, 196);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = DailUtils.getLockWidGetX();
        params.y = DailUtils.getLockWidGetY();
        // A stored value of exactly -1 means no saved position, so that axis falls back to 0.
        if (params.x == -1)
            params.x = 0;
        if (params.y == -1)
            params.y = 0;
        // Overlay windows on API 26 and above must use TYPE_APPLICATION_OVERLAY; older versions
        // use TYPE_SYSTEM_ERROR.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        }
        // The window shows over the keyguard, may extend past the screen edges, and never takes
        // focus, so key input still goes to the window behind it.
        params.flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.RGBA_8888;

        // Later calls reuse the existing view and adapter, replace the lists and refresh the rows.
        if (lockScreenTipView == null) {

            lockScreenTipView = new LockScreenTipView(context, windowManager, params);
            lockScreenTipView.setDividerHeight(CommonUtils.dp2px(context, 1));
            lockScreenTipView.setDivider(new ColorDrawable(Color.parseColor("#FF4B5667")));

            LockScreenWidgetAdapter adapter = new LockScreenWidgetAdapter();
            adapter.refush(aliasList, secretNameList);
            lockScreenTipView.setAdapter(adapter);
        } else {
            LockScreenWidgetAdapter adapter = (LockScreenWidgetAdapter)lockScreenTipView.getAdapter();
            adapter.refush(aliasList, secretNameList);
            adapter.notifyDataSetChanged();
        }

        try {
            // The isShown check avoids adding a view that is already attached. Any exception from
            // addView is logged and swallowed, so the caller gets no signal.
            if (!lockScreenTipView.isShown()) {
                windowManager.addView(lockScreenTipView, params);
            }
        } catch (Exception e) {
            Log.e("LockScreenTipManager", "showKeyGuardHint error = " + e.toString());
        }
    }

    @Override
    public void dismissKeyGuardHint() {
        // The view is removed only while it is shown, and the instance is kept so the next show
        // can add it again.
        if (lockScreenTipView != null && lockScreenTipView.isShown()) {
            windowManager.removeView(lockScreenTipView);
        }
    }

}

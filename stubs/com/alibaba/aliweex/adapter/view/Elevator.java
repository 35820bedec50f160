// Stand-in for the weex adapter SDK's tab bar view (not served): a scrolling row of tabs and an
// arrow that opens a popup listing every tab over a shade; touching the shade or "收起" closes it.
// Each tab carries its ItemTag; the listeners hear picks and every change of the bar.
package com.alibaba.aliweex.adapter.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taobao.weex.ui.view.WXHorizontalScrollView;

import java.util.List;

public class Elevator extends LinearLayout {

    public interface IWATabHeaderChanged {
        void changed();
    }

    public interface ElevatorOnClicklistener {
        void OnClick(ItemTag item);
    }

    public IWATabHeaderChanged changeListener;
    public ElevatorOnClicklistener itemClickListener;
    PopupWindow popupWindow;
    int height;

    private final LinearLayout tabs;
    private final LinearLayout popupTabs;
    private final TextView arrow;

    public Elevator(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        WXHorizontalScrollView scroller = new WXHorizontalScrollView(context);
        scroller.setHorizontalScrollBarEnabled(false);
        scroller.addScrollViewListener(new ElevatorScrollListener(this));
        tabs = new LinearLayout(context);
        scroller.addView(tabs);
        addView(scroller, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        arrow = text(context, "▼", Color.DKGRAY);
        arrow.setOnClickListener(new ElevatorPopupClickListener(this, new int[2]));
        addView(arrow);

        LinearLayout popup = new LinearLayout(context);
        popup.setOrientation(VERTICAL);
        popupTabs = new LinearLayout(context);
        popupTabs.setOrientation(VERTICAL);
        popupTabs.setBackgroundColor(Color.WHITE);
        popup.addView(popupTabs);
        TextView close = text(context, "收起", Color.DKGRAY);
        close.setBackgroundColor(Color.WHITE);
        close.setOnClickListener(new ElevatorCloseClickListener(this));
        popup.addView(close, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        View shade = new View(context);
        shade.setBackgroundColor(0x99000000);
        shade.setOnTouchListener(new ElevatorTouchListener(this));
        popup.addView(shade, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        popupWindow = new PopupWindow(popup, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** One tab per title, in the bar and in the popup; the selected one is highlighted. */
    public void setItems(List<String> titles, int selected) {
        tabs.removeAllViews();
        popupTabs.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            ItemTag item = new ItemTag(titles.get(i));
            item.setPosition(i);
            item.setSelected(i == selected);
            tabs.addView(tab(item));
            popupTabs.addView(tab(item));
        }
    }

    private TextView tab(ItemTag item) {
        TextView view = text(getContext(), item.getTitle(), item.isSelected() ? 0xFFFF5000 : 0xFF333333);
        view.setTag(item);
        view.setOnClickListener(new ElevatorItemClickListener(this));
        return view;
    }

    private static TextView text(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setPadding(24, 16, 24, 16);
        return view;
    }

    void hidePopup() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            turnArrow(180, 0, new ElevatorAnimationCallback(this));
        }
    }

    void onPopupShown() {
        turnArrow(0, 180, new ElevatorAnimationListener(this));
    }

    private void turnArrow(float from, float to, Animation.AnimationListener listener) {
        RotateAnimation turn = new RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        turn.setDuration(200);
        turn.setFillAfter(true);
        turn.setAnimationListener(listener);
        arrow.startAnimation(turn);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        height = h;
    }
}

/*
 * Concrete binding for the home page layout. mapBindings walks a FrameLayout root and fills a
 * 26-slot array from 25 id-tagged views, and the private constructor casts each slot to the type
 * of the matching superclass parameter. After tagging the root it calls invalidateAll, which sets
 * the dirty flag and schedules a rebind. executeBindings then just clears the flag, because the
 * layout evaluates no expressions, and hasPendingBindings reports whether that has happened yet.
 * Nothing is observed, so the flag changes only through invalidateAll and executeBindings.
 */
package com.syrelia.mytel.xiaohao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrelia.mytel.xiaohao.R;
import com.syrelia.mytel.widget.LimitedSwitch;

public class XiaohaoHomePageBindingImpl extends XiaohaoHomePageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Assigns slots 1 to 25 in this order, and slot 0 is the FrameLayout root. Adding an id
        // means adding a slot, raising the count passed to mapBindings, and adding a cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xiaohao_home_page_slot_left, 1);
        sViewsWithIds.put(R.id.xiaohao_home_page_slot_right, 2);
        // This id names an inner view in slot 3, which is separate from the FrameLayout root in
        // slot 0 that rootLayout holds.
        sViewsWithIds.put(R.id.xiaohao_home_page_root_layout, 3);
        sViewsWithIds.put(R.id.xiaohao_home_page_info_layout, 4);
        sViewsWithIds.put(R.id.xiaohao_home_page_number, 5);
        sViewsWithIds.put(R.id.xiaohao_home_page_location, 6);
        sViewsWithIds.put(R.id.xiaohao_home_page_time, 7);
        sViewsWithIds.put(R.id.xiaohao_home_page_alias_layout, 8);
        sViewsWithIds.put(R.id.xiaohao_home_page_alias_text, 9);
        sViewsWithIds.put(R.id.xiaohao_home_page_arrow_layout, 10);
        sViewsWithIds.put(R.id.xiaohao_home_page_invalid_text, 11);
        sViewsWithIds.put(R.id.xiaohao_home_page_conversation, 12);
        sViewsWithIds.put(R.id.xiaohao_home_page_message_tip, 13);
        sViewsWithIds.put(R.id.xiaohao_home_page_dail, 14);
        sViewsWithIds.put(R.id.xiaohao_home_page_contact, 15);
        sViewsWithIds.put(R.id.xiaohao_home_switch, 16);
        sViewsWithIds.put(R.id.xiaohao_home_page_autoshut, 17);
        sViewsWithIds.put(R.id.xiaohao_home_page_autoshut_text, 18);
        sViewsWithIds.put(R.id.xiaohao_home_page_changeNumber, 19);
        sViewsWithIds.put(R.id.xiaohao_home_page_long, 20);
        sViewsWithIds.put(R.id.xiaohao_home_page_expire_text, 21);
        sViewsWithIds.put(R.id.xiaohao_home_page_black, 22);
        sViewsWithIds.put(R.id.xiaohao_home_page_shop, 23);
        sViewsWithIds.put(R.id.xiaohao_home_page_init_layout, 24);
        sViewsWithIds.put(R.id.xiaohao_home_page_buy_button, 25);
    }

    @NonNull
    private final FrameLayout rootLayout;

    /**
     * 0x1 means a rebind is pending and 0 means bound. The starting -1 is overwritten by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public XiaohaoHomePageBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 26 slots: the root at index 0 plus 25 ids at indices 1 to 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private XiaohaoHomePageBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The indices follow the superclass parameter order, not the id table. The alias layout in
        // slot 8 comes first, and the switch in slot 16 comes last. Every cast must match its
        // parameter type, so moving an index onto a view of another type throws
        // ClassCastException. Slot 13 is cast to plain View, so its parameter accepts any view
        // type.
        super(bindingComponent, root, 0, (LinearLayout) bindings[8], (TextView) bindings[9],
            (LinearLayout) bindings[10], (LinearLayout) bindings[17], (TextView) bindings[18],
            (LinearLayout) bindings[22], (TextView) bindings[25], (LinearLayout) bindings[19],
            (FrameLayout) bindings[15], (FrameLayout) bindings[12], (FrameLayout) bindings[14],
            (TextView) bindings[21], (LinearLayout) bindings[4], (LinearLayout) bindings[24],
            (TextView) bindings[11], (TextView) bindings[6], (LinearLayout) bindings[20],
            (View) bindings[13], (TextView) bindings[5], (LinearLayout) bindings[3],
            (LinearLayout) bindings[23], (RelativeLayout) bindings[1], (RelativeLayout) bindings[2],
            (TextView) bindings[7], (LimitedSwitch) bindings[16]);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's tag, after which setRootTag stores this binding on the root view so a
        // later bind on it can find this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same monitor that invalidateAll and executeBindings write under, so a
        // rebind requested from another thread shows up here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist because the superclass was given 0, so false always comes
        // back and no rebind is triggered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The binding has no views to update, so this only sets the flag to 0, and
        // hasPendingBindings then returns false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

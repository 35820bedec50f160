/*
 * Shows a Blacklist entry in two text views. Which field goes into which view depends on whether
 * the entry's name is empty. setBlacklist stores the model, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the mask under the
 * lock on this object, then reads the name. It then adds branch bits for the empty or non-empty
 * case, so that only the fields that case needs are read from the model.
 */
package com.syrelia.mytel.xiaohao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import com.syrelia.mytel.xiaohao.R;
import com.syrelia.mytel.xiaohao.BR;
import com.syrelia.xiaohao.model.Blacklist;

public class BlacklistItemBindingImpl extends BlacklistItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // Views
    @NonNull
    private final android.widget.LinearLayout layout3;
    @NonNull
    private final android.widget.TextView locationText;

    // Dirty flag
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the layout view is found by id, in slot 3. Slots 0 to 2 are the tagged root and the
        // two bound text views.
        sViewsWithIds.put(R.id.xiaohao_blacklist_item_layout, 3);
    }

    public BlacklistItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BlacklistItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) bindings[3],
                (android.widget.TextView) bindings[1]);
        this.layout3 = (android.widget.LinearLayout) bindings[0];
        this.layout3.setTag(null);
        this.locationText = (android.widget.TextView) bindings[2];
        this.locationText.setTag(null);
        // blacklistText comes from slot 1, a tagged bound view, so its mapping tag is cleared like
        // the other two.
        this.blacklistText.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass fills both texts even before setBlacklist is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Setter
    @Override
    public void setBlacklist(@Nullable Blacklist blacklist) {
        this.blacklist = blacklist;
        synchronized (this) {
            // ORs the bit in, so a pending full invalidation is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Without a name the item shows its location and number, otherwise its number and name.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String androidContactsBlacklistName;
        String androidItemBlacklistLocation;
        String androidItemBlacklistNumber;
        // Stays false when neither 0x1 nor 0x2 is set; the final writes are skipped in that case
        // too.
        boolean nameIsEmpty = false;
        com.syrelia.xiaohao.model.Blacklist item = this.blacklist;
        long flag = dirtyFlags & 0x3L;
        if (flag != 0L) {
            if (item != null) {
                // read item.name
                androidContactsBlacklistName = item.name;
            } else {
                androidContactsBlacklistName = null;
            }
            // A null item gives a null name, which TextUtils.isEmpty treats as empty, so both
            // texts then come out null.
            nameIsEmpty = TextUtils.isEmpty(androidContactsBlacklistName);
            if (flag != 0L) {
                if (nameIsEmpty) {
                    // Bits 0x8 and 0x20 mark the empty-name case, which needs the location and the
                    // number. Bits 0x4 and 0x10 mark the named case, which needs the number and
                    // the name. They exist only in this local copy of the mask.
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            androidContactsBlacklistName = null;
        }

        // Location is read only in the empty-name case (bit 0x8).
        flag = dirtyFlags & 0x8L;
        if (flag != 0L) {
            if (item != null) {
                // read item.location
                androidItemBlacklistLocation = item.location;
            } else {
                androidItemBlacklistLocation = null;
            }
        } else {
            androidItemBlacklistLocation = null;
        }
        // 0x24 is 0x4 | 0x20, so the number is read in both the named and the empty-name case.
        flag = dirtyFlags & 0x24L;
        if (flag != 0L) {
            if (item != null) {
                // read item.number
                androidItemBlacklistNumber = item.number;
            } else {
                androidItemBlacklistNumber = null;
            }
        } else {
            androidItemBlacklistNumber = null;
        }

        flag = dirtyFlags & 0x3L;
        String androidItemBlacklistNumberAboveName = null;
        String androidContactsBlacklistNumberBelowName = null;
        if (flag != 0L) {
            // Example: name "", location "X" and number "555" give "X" above and "555" below. Name
            // "Ann" with the same number gives "555" above and "Ann" below.
            androidItemBlacklistNumberAboveName = nameIsEmpty ? androidItemBlacklistLocation : androidItemBlacklistNumber;
            androidContactsBlacklistNumberBelowName = nameIsEmpty ? androidItemBlacklistNumber : androidContactsBlacklistName;
        }

        // flag still holds dirtyFlags & 0x3 from above, so the views are written only when the
        // model changed or everything was invalidated.
        if (flag != 0L) {
            TextViewBindingAdapter.setText(this.locationText, androidItemBlacklistNumberAboveName);
            TextViewBindingAdapter.setText(this.blacklistText, androidContactsBlacklistNumberBelowName);
        }
    }

}

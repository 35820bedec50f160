/*
 * Fills the alias row with its text. The constructor collects the layout's views, then setAlias
 * stores the string, marks it dirty and asks for a rebind. executeBindings later copies the string
 * into the text view. A long bit mask, guarded by synchronized (this), records what changed: bit
 * 0x1 for a new alias and 0x2 for a full invalidation. executeBindings takes and clears the mask
 * under that lock, then writes the text if either bit was set.
 */
package com.syrelia.mytel.xiaohao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.syrelia.mytel.xiaohao.R;
import com.syrelia.mytel.xiaohao.BR;

public class AliasItemBindingImpl extends AliasItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // Views
    @NonNull
    private final android.widget.LinearLayout layout2;
    @NonNull
    private final android.widget.TextView aliasText;

    // Dirty flag
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two views found by id land in slots 2 and 3. Slots 0 and 1 hold the tagged root and
        // the alias text view.
        sViewsWithIds.put(R.id.xiaohao_alias_layout, 2);
        sViewsWithIds.put(R.id.xiaohao_alias_selected, 3);
    }

    public AliasItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover the root, the alias text and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AliasItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) bindings[2],
                (com.syrelia.mytel.widget.IconfontTextView) bindings[3]);
        this.layout2 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.layout2.setTag(null);
        this.aliasText = (android.widget.TextView) bindings[1];
        this.aliasText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes the alias even if setAlias is never
        // called.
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
        // No observable fields are tracked (the local field count is 0), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the mask under the same lock that the setter and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Setter
    @Override
    public void setAlias(@Nullable String alias) {
        this.alias = alias;
        synchronized (this) {
            // ORs the bit in rather than assigning, so a pending full invalidation (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.alias);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String alias = this.alias;
        // alias changed or everything invalidated
        long flag = dirtyFlags & 0x3L;
        if (flag != 0L) {
            // Example: after only invalidateAll the mask is 0x2, and 0x2 & 0x3 is nonzero, so the
            // current alias is passed on even when it is still null.
            TextViewBindingAdapter.setText(this.aliasText, alias);
        }
    }
}

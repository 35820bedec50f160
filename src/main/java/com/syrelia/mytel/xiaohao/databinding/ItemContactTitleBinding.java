/*
 * Binds a section header in one concrete class. The public constructor has mapBindings fill a
 * one-slot array, and the root is cast to a TextView and kept in titleText. The binding is then
 * registered on the root and queued for its first pass. Since the layout binds nothing, rebinding
 * only sets and clears mDirtyFlags.
 */
package com.syrelia.mytel.xiaohao.databinding;

import com.syrelia.mytel.xiaohao.R;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;


/**
 * Binding for xiaohao_item_contact_title, a section header of the contact list: its root is the
 * title text.
 */
public class ItemContactTitleBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final TextView titleText;

    public ItemContactTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing null for both includes and the id map makes slot 0, the root, the only entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ItemContactTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (TextView) bindings[0];
        // Removes the root's tag now that mapBindings has used it.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @NonNull
    public static ItemContactTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Only this one inflate overload exists, and it always uses the default component, so a
        // custom component cannot be passed through it.
        return android.databinding.DataBindingUtil.<ItemContactTitleBinding>inflate(inflater, R.layout.xiaohao_item_contact_title, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True from construction or invalidateAll until the next executeBindings clears
                // the flags.
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions, so a rebind only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

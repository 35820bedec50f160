/*
 * Concrete binding for activity_advertise. The constructor walks the view tree once to collect the
 * root and the two id-bearing views into a three-slot array, then hands them to AdvertiseBinding.
 * The layout has no variables, so the only binding state is a dirty flag: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reports it.
 */
package com.syrelia.mytel.main.advertise;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrelia.mytel.R;

public class AdvertiseBindingImpl extends AdvertiseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    static {
        // These numbers are slots in the array filled by mapBindings. Slot 1 receives the image
        // and slot 2 the button, while slot 0 holds the root.
        sViewsWithIds.put(R.id.home_advertise_image, 1);
        sViewsWithIds.put(R.id.home_advertise_button, 2);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public AdvertiseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: the root plus the two views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdvertiseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared, and setRootTag then stores this binding on the root in
        // its place.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag and marks the whole binding as dirty; with no variables there
            // is nothing finer to track.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing the bindings only clears the
            // flag, and hasPendingBindings then turns false.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // Returns false for every field because the layout declares no observable variables.
        return false;
    }
}

/*
 * Exposes the dial-pad key's four views as final fields, filled once by a subclass constructor.
 * The static inflate methods let callers build the key from its layout without naming that
 * subclass. The library picks the binding class registered for the layout.
 */
package com.syrelia.mytel.xiaohao.databinding;

import com.syrelia.mytel.xiaohao.R;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


/**
 * Binding for xiaohao_item_dail_keyboard, one key of the dial pad: its digit or icon and letters.
 */
public abstract class KeyboardItemBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout keyLayout;
    @NonNull
    public final TextView lettersText;
    @NonNull
    public final TextView numberText;

    /**
     * Parameters are in alphabetical field order. lettersText and numberText are both TextView, so
     * passing them swapped still compiles but binds the digit and the letters the wrong way round.
     */
    protected KeyboardItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView iconImage
        , LinearLayout keyLayout
        , TextView lettersText
        , TextView numberText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.keyLayout = keyLayout;
        this.lettersText = lettersText;
        this.numberText = numberText;
    }
    /**
     * Uses the app-wide default DataBindingComponent, which may be null when none is set.
     */
    @NonNull
    public static KeyboardItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static KeyboardItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters and the new key view is
        // not added to it.
        return android.databinding.DataBindingUtil.<KeyboardItemBinding>inflate(inflater, R.layout.xiaohao_item_dail_keyboard, root, attachToRoot, bindingComponent);
    }
}

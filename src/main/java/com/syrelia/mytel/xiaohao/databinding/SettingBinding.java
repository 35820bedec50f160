/*
 * Presents the number text, the number row, a SwitchCompat and the toolbar of
 * xiaohao_activity_setting as final fields that a subclass constructor sets once. Static inflate
 * overloads create the layout, and bind overloads attach to an existing view of it. The shorter
 * overloads fill in DataBindingUtil.getDefaultComponent(). Other rows of the layout are not
 * exposed here; SettingBindingImpl keeps them private.
 */
package com.syrelia.mytel.xiaohao.databinding;

import com.syrelia.mytel.xiaohao.R;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


public abstract class SettingBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final TextView numberText;
    @NonNull
    public final LinearLayout numberLayout;
    @NonNull
    public final SwitchCompat settingSwitch;
    @NonNull
    public final Toolbar toolbar;

    /**
     * numberText and numberLayout also receive text and a click listener in the subclass's binding
     * pass; the switch and toolbar get nothing from that pass.
     */
    protected SettingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView numberText
        , LinearLayout numberLayout
        , SwitchCompat settingSwitch
        , Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.numberText = numberText;
        this.numberLayout = numberLayout;
        this.settingSwitch = settingSwitch;
        this.toolbar = toolbar;
    }
    @NonNull
    public static SettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the inflated tree to root; false uses root, if any, only for
        // layout parameters.
        return android.databinding.DataBindingUtil.<SettingBinding>inflate(inflater, R.layout.xiaohao_activity_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SettingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller attaches getRoot() itself.
        return android.databinding.DataBindingUtil.<SettingBinding>inflate(inflater, R.layout.xiaohao_activity_setting, null, false, bindingComponent);
    }
    public static SettingBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SettingBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Succeeds only for views inflated from xiaohao_activity_setting, the layout id handed to
        // ViewDataBinding.bind.
        return (SettingBinding)bind(bindingComponent, view, R.layout.xiaohao_activity_setting);
    }
}

/*
 * Declares the binding for activity_setting: it exposes the toolbar as a public field and holds
 * one bindable variable, the Activity, which the concrete subclass uses when the login row is
 * tapped. The static inflate and bind methods create or attach the binding, and every overload
 * without a component argument forwards with DataBindingUtil's default component.
 */
package com.syrelia.mytel.home.binding;

import android.app.Activity;
import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrelia.mytel.home.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {

  // Variables
  @Bindable
  protected Activity activity;

  // Data binding fields
  @NonNull
  public final Toolbar settingToolbar;

  /**
   * Only the toolbar is a public view; the other rows are held privately by the subclass.
   */
  protected ActivitySettingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Toolbar settingToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingToolbar = settingToolbar;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With a root, the layout params come from it; attachToRoot true also adds the tree to that
    // root.
    return (ActivitySettingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent; the caller attaches the root view itself.
    return (ActivitySettingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_setting, null, false, bindingComponent);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySettingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects a tree inflated from activity_setting.
    return (ActivitySettingBinding)bind(bindingComponent, view, R.layout.activity_setting);
  }

  /**
   * The subclass stores the value, ORs a dirty bit and notifies BR.activity observers; the login
   * row's click reads the stored value only when tapped.
   */
  public abstract void setActivity(@Nullable Activity activity);
}

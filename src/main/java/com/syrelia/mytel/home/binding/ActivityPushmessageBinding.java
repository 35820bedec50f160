/*
 * Gives typed access to the text view and toolbar of the activity_pushmessage layout through
 * public final fields that a subclass constructor sets. Callers get an instance either by
 * inflating that layout, optionally into a parent, or by binding a view tree inflated elsewhere.
 * Overloads without a DataBindingComponent forward with DataBindingUtil's default one, so each
 * path ends in a single library call.
 */
package com.syrelia.mytel.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrelia.mytel.home.R;

public abstract class ActivityPushmessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView pushmessageText;

  @NonNull
  public final Toolbar pushmessageToolbar;

  /**
   * Meant for the generated subclass, which passes the views it located; the base keeps the root
   * and the watched-field count.
   */
  protected ActivityPushmessageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView pushmessageText, Toolbar pushmessageToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pushmessageText = pushmessageText;
    this.pushmessageToolbar = pushmessageToolbar;
  }

  @NonNull
  public static ActivityPushmessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPushmessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // A non-null root lends its layout params to the new tree; attachToRoot true also adds the
    // tree to that root.
    return (ActivityPushmessageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_pushmessage, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPushmessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPushmessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without any parent, so the returned root has no params from one until the caller
    // adds it somewhere.
    return (ActivityPushmessageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_pushmessage, null, false, bindingComponent);
  }

  public static ActivityPushmessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPushmessageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must come from activity_pushmessage; a view from another layout would not yield
    // this type.
    return (ActivityPushmessageBinding)bind(bindingComponent, view, R.layout.activity_pushmessage);
  }
}

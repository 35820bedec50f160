/*
 * Gives typed access to the background image, the DotIndicator and the ViewPager of the
 * activity_welcome layout, set once by a subclass constructor. The inflate methods create that
 * layout and return its binding, while bind wraps an existing tree. Each shorter overload adds
 * DataBindingUtil's default component and forwards, so every path ends in one library call.
 */
package com.syrelia.mytel.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syrelia.mytel.home.R;
import com.syrelia.mytel.widget.DotIndicator;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final DotIndicator indicator;

  @NonNull
  public final ViewPager pager;

  /**
   * The subclass passes the three views it found; the base class stores the root and the count of
   * watched fields.
   */
  protected ActivityWelcomeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView background, DotIndicator indicator, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.indicator = indicator;
    this.pager = pager;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // A given root supplies layout params, and with attachToRoot true it also becomes the parent
    // of the new tree.
    return (ActivityWelcomeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_welcome, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Without a parent, the returned root has no layout params until the caller adds it to a
    // container.
    return (ActivityWelcomeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_welcome, null, false, bindingComponent);
  }

  public static ActivityWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWelcomeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Works only for a view inflated from activity_welcome; the cast assumes the library built
    // this layout's binding.
    return (ActivityWelcomeBinding)bind(bindingComponent, view, R.layout.activity_welcome);
  }
}

/*
 * Gives typed access to seven id'd views of the fragment_mine layout plus a bindable fragment
 * property, and offers static factories that inflate that layout or wrap a view already inflated
 * from it. The inflate and bind overloads mirror each other: those without a DataBindingComponent
 * fetch the default one and delegate, and each ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with R.layout.fragment_mine, which yields the concrete subclass. The
 * fragment property is written only through setFragment, whose body the subclass provides.
 */
package com.syrelia.mytel.home.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.user.mobile.ui.widget.CircleImageView;
import com.syrelia.mytel.home.R;

public abstract class FragmentMineBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout innerConfigContainer;
  @NonNull
  public final LinearLayout outerConfigContainer;
  @NonNull
  public final TextView recommendDesc;
  @NonNull
  public final ImageView backgroundImage;
  @NonNull
  public final TextView loginStatusText;
  @NonNull
  public final CircleImageView avatar;
  @NonNull
  public final RelativeLayout userLayout;

  @Bindable
  protected Fragment fragment;

  /**
   * Parameter order is positional: the subclass passes mapped slots in exactly this order, so
   * reordering here without changing the subclass call assigns views to the wrong fields.
   */
  protected FragmentMineBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      LinearLayout innerConfigContainer, LinearLayout outerConfigContainer, TextView recommendDesc,
      ImageView backgroundImage, TextView loginStatusText, CircleImageView avatar,
      RelativeLayout userLayout) {
    super(bindingComponent, root, localFieldCount);
    this.innerConfigContainer = innerConfigContainer;
    this.outerConfigContainer = outerConfigContainer;
    this.recommendDesc = recommendDesc;
    this.backgroundImage = backgroundImage;
    this.loginStatusText = loginStatusText;
    this.avatar = avatar;
    this.userLayout = userLayout;
  }

  /**
   * Left abstract so the layout-specific subclass decides whether a new fragment marks anything
   * for rebinding.
   */
  public abstract void setFragment(@Nullable Fragment fragment);

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on DataBindingUtil returning the binding registered for fragment_mine; with
    // attachToRoot false a non-null root only supplies layout parameters.
    return (FragmentMineBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null root and false return the hierarchy detached and without parent layout parameters.
    return (FragmentMineBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_mine, null, false, bindingComponent);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMineBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing view instead of inflating; that view must already contain the
    // fragment_mine hierarchy.
    return (FragmentMineBinding)bind(bindingComponent, view, R.layout.fragment_mine);
  }
}

/*
 * Binds the fragment_mine layout to the current login session: on a full rebind it fills the user
 * name, login status text and avatar from Login and attaches one click listener to each of seven
 * views. Each listener is an OnClickListener wrapper holding this binding and a source id from 1
 * to 7, and a click comes back through _internalCallbackOnClick, which switches on that id to open
 * a page through NavigationHelper. Dirty state lives in mDirtyFlags under the instance lock; only
 * invalidateAll sets the 0x2 bit that executeBindings acts on, so the views are refreshed from
 * Login only on the rebind that follows invalidateAll.
 */
package com.syrelia.mytel.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.common.ImageBinding;
import com.syrelia.mytel.common.NavigationHelper;
import com.syrelia.mytel.home.R;
import com.syrelia.mytel.home.generated.callback.OnClickListener;
import com.syrelia.mytel.home.page.MyFragment;
import com.taobao.login4android.Login;

public class FragmentMineBindingImpl extends FragmentMineBinding implements OnClickListener.Listener {

  /**
   * Begins with all bits set, but invalidateAll in the constructor replaces it with 0x2 before the
   * first pass.
   */
  private long mDirtyFlags = -1L;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.home_mine_user_layout, 11);
    sViewsWithIds.put(R.id.home_mine_config_container_outter, 12);
    sViewsWithIds.put(R.id.home_mine_config_container_inner, 13);
    sViewsWithIds.put(R.id.home_mine_recommand_desc, 14);
  }
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final TextView feedbackText;
  @NonNull
  private final LinearLayout settingLayout;
  @NonNull
  private final TextView userNameText;
  @NonNull
  private final LinearLayout couponLayout;
  @NonNull
  private final LinearLayout orderLayout;
  @NonNull
  private final LinearLayout cartLayout;
  @NonNull
  private final LinearLayout shareLayout;
  /**
   * One listener per clickable view; the suffix is the source id the click handler switches on: 1
   * feedback, 2 background image, 3 coupons, 4 orders, 5 cart, 6 share, 7 settings.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback4;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  @Nullable
  private final android.view.View.OnClickListener mCallback7;
  @Nullable
  private final android.view.View.OnClickListener mCallback5;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback6;

  public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers tie each cast to the layout, for example slot 2 is the avatar and slot 4 the
    // login status text; if the view type at a slot changes, the cast throws ClassCastException
    // during construction.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.TextView) bindings[14]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (com.ali.user.mobile.ui.widget.CircleImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[11]
        );
    // The lookup tag on each captured view is cleared once the view is assigned to its field.
    this.backgroundImage.setTag(null);
    this.loginStatusText.setTag(null);
    this.avatar.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.feedbackText = (android.widget.TextView) bindings[1];
    this.feedbackText.setTag(null);
    this.settingLayout = (android.widget.LinearLayout) bindings[10];
    this.settingLayout.setTag(null);
    this.userNameText = (android.widget.TextView) bindings[3];
    this.userNameText.setTag(null);
    this.couponLayout = (android.widget.LinearLayout) bindings[6];
    this.couponLayout.setTag(null);
    this.orderLayout = (android.widget.LinearLayout) bindings[7];
    this.orderLayout.setTag(null);
    this.cartLayout = (android.widget.LinearLayout) bindings[8];
    this.cartLayout.setTag(null);
    this.shareLayout = (android.widget.LinearLayout) bindings[9];
    this.shareLayout.setTag(null);
    setRootTag(root);
    // Listeners are created after all views are assigned and before invalidateAll, so the first
    // executeBindings finds every callback field set.
    mCallback2 = new com.syrelia.mytel.home.generated.callback.OnClickListener(this, 2);
    mCallback4 = new com.syrelia.mytel.home.generated.callback.OnClickListener(this, 4);
    mCallback3 = new com.syrelia.mytel.home.generated.callback.OnClickListener(this, 3);
    mCallback7 = new com.syrelia.mytel.home.generated.callback.OnClickListener(this, 7);
    mCallback5 = new com.syrelia.mytel.home.generated.callback.OnClickListener(this, 5);
    mCallback1 = new com.syrelia.mytel.home.generated.callback.OnClickListener(this, 1);
    mCallback6 = new com.syrelia.mytel.home.generated.callback.OnClickListener(this, 6);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit and the only bit executeBindings checks before touching
        // views.
        mDirtyFlags = 0x2L;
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
  public void setFragment(@Nullable Fragment fragment) {
    // Only stores the value; no dirty bit is set and no rebind is requested here.
    this.fragment = fragment;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a field change to report.
    return false;
  }


  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock so any change marked during this pass sets
    // fresh bits for the next one.
    long dirtyFlags = 0;
    String userAvatarUrl = null;
    String userName = null;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // 0x2 marks a full rebind; 0x8/0x20 record a valid session, 0x4/0x10 an invalid one
    if ((dirtyFlags & 0x2L) != 0) {
        // The avatar address is read on every full rebind, whatever the session state, and later
        // handed to ImageBinding.loadImage.
        userAvatarUrl = Login.getHeadPicLink();
      if ((dirtyFlags & 0x2L) != 0) {
          // Example: flags 0x2 with a valid session become 0x2A (0x2 | 0x8 | 0x20); of the session
          // bits, only 0x8 is read below, to decide whether to fetch the user name.
          if (Login.checkSessionValid()) { 
            dirtyFlags |= 0x8L; 
            dirtyFlags |= 0x20L; 
          }
          else { 
            dirtyFlags |= 0x4L; 
            dirtyFlags |= 0x10L; 
          } 
      }
        if ((dirtyFlags & 0x8L) != 0) {
          userName = Login.getUserName();
        }
        // Without a valid session the name becomes the same fixed placeholder text that the status
        // line shows.
        userName = Login.checkSessionValid() ? userName : "未登录";
    }
    // Views are written only when the full-rebind bit was set, so a pass started by any other bit
    // changes nothing on screen.
    if ((dirtyFlags & 0x2L) != 0) {
      this.backgroundImage.setOnClickListener(mCallback2);
      // The status text is empty while the session is valid and the placeholder otherwise, from a
      // fresh session check.
      TextViewBindingAdapter.setText(this.loginStatusText, Login.checkSessionValid() ? "" : "未登录");
      ImageBinding.loadImage(this.avatar, userAvatarUrl);
      this.feedbackText.setOnClickListener(mCallback1);
      this.settingLayout.setOnClickListener(mCallback7);
      TextViewBindingAdapter.setText(this.userNameText, userName);
      this.couponLayout.setOnClickListener(mCallback3);
      this.orderLayout.setOnClickListener(mCallback4);
      this.cartLayout.setOnClickListener(mCallback5);
      this.shareLayout.setOnClickListener(mCallback6);
    }
  }

  /**
   * Called by every OnClickListener wrapper with its source id; each case looks up
   * NavigationHelper for the application context and, when one is returned, opens a fixed page,
   * while ids outside 1 to 7 match no case and do nothing.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // user != null
    boolean userJavalangObjectNull = false;
    NavigationHelper user = null;

    switch(sourceId) {
      // The background image opens the sign-in address MyFragment provides through plain toUrl,
      // without the page name and menu tag that the menu entries pass.
      case 2: {
        user = NavigationHelper.from(AppContext.getApplication());
        userJavalangObjectNull = (user) != (null);
        if (userJavalangObjectNull) {
          MyFragment.getSignInURL();

          user.toUrl(MyFragment.getSignInURL());
        }
        break;
      }
      // The menu entries (cart, coupons, settings, share, orders) all call toUrlWithControl with
      // MyFragment.PAGE_NAME and the same menu tag, so they differ only in the target address.
      case 5: {
        user = NavigationHelper.from(AppContext.getApplication());
        userJavalangObjectNull = (user) != (null);
        if (userJavalangObjectNull) {
          user.toUrlWithControl("https://web.shop.example/mlapp/cart.html?hideEmptyBtn=1&hiddenTopBar=true&title=购物车", MyFragment.PAGE_NAME, "My_Tab_Menu");
        }
        break;
      }
      case 3: {
        user = NavigationHelper.from(AppContext.getApplication());
        userJavalangObjectNull = (user) != (null);
        if (userJavalangObjectNull) {
          user.toUrlWithControl("https://pages.shop.example/apps/market/mytel/coupon.html?wh_weex=true&title=我的卡券", MyFragment.PAGE_NAME, "My_Tab_Menu");
        }
        break;
      }
      case 7: {
        user = NavigationHelper.from(AppContext.getApplication());
        userJavalangObjectNull = (user) != (null);
        if (userJavalangObjectNull) {
          user.toUrlWithControl("https://pages.shop.example/apps/market/mytel/setting.html", MyFragment.PAGE_NAME, "My_Tab_Menu");
        }
        break;
      }
      case 6: {
        user = NavigationHelper.from(AppContext.getApplication());
        userJavalangObjectNull = (user) != (null);
        if (userJavalangObjectNull) {
          user.toUrlWithControl("https://pages.shop.example/apps/market/mytel/share.html?wh_weex=true&title=分享", MyFragment.PAGE_NAME, "My_Tab_Menu");
        }
        break;
      }
      case 4: {
        user = NavigationHelper.from(AppContext.getApplication());
        userJavalangObjectNull = (user) != (null);
        if (userJavalangObjectNull) {
          user.toUrlWithControl("https://web.shop.example/mlapp/olist.html?title=我的订单", MyFragment.PAGE_NAME, "My_Tab_Menu");
        }
        break;
      }
      // Feedback uses plain toUrl, like the sign-in case.
      case 1: {
        user = NavigationHelper.from(AppContext.getApplication());
        userJavalangObjectNull = (user) != (null);
        if (userJavalangObjectNull) {
          user.toUrl("https://pages.shop.example/apps/market/mytel/feedback.html");
        }
        break;
      }
    }
  }
}

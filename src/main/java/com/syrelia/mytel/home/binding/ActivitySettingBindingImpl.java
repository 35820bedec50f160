/*
 * Binds the settings screen: four rows get click listeners that all route to one dispatcher by a
 * numeric source id, and the login row's label depends on whether Login reports a valid session. A
 * full pass (flag 0x2, set by invalidateAll during construction) checks the session, attaches the
 * listeners and sets the label. A pass triggered by setActivity alone leaves the views unchanged.
 * Taps open pages through NavigationHelper, or call login or logout, reading the activity variable
 * at the moment of the tap.
 */
package com.syrelia.mytel.home.binding;

import android.app.Activity;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.common.NavigationHelper;
import com.syrelia.mytel.home.R;
import com.syrelia.mytel.home.BR;
import com.syrelia.mytel.home.generated.callback.OnClickListener;
import com.syrelia.mytel.home.page.SettingActivity;
import com.taobao.login4android.Login;

public class ActivitySettingBindingImpl extends ActivitySettingBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the toolbar is located by id; mapBindings fills slots 1 to 4 from the layout's binding
    // tags, giving 6 slots with the root at 0.
    sViewsWithIds.put(R.id.home_setting_toolbar, 5);
  }
  // bit 0: activity set, bit 1: full rebind, bits 2 and 3: logged out / logged in
  private long mDirtyFlags;
  // views
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final LinearLayout cardSortItem;
  @NonNull
  private final LinearLayout aboutItem;
  @NonNull
  private final LinearLayout feedbackItem;
  @NonNull
  private final TextView loginText;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback4;
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback3;
  @Nullable
  private final View.OnClickListener mCallback2;

  public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base class receives only the toolbar (slot 5); the four tagged views stay private to
    // this class.
    super(bindingComponent, root, 0
        , (Toolbar) bindings[5]
        );
    this.mDirtyFlags = -1L;
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.cardSortItem = (LinearLayout) bindings[1];
    this.cardSortItem.setTag(null);
    this.aboutItem = (LinearLayout) bindings[2];
    this.aboutItem.setTag(null);
    this.feedbackItem = (LinearLayout) bindings[3];
    this.feedbackItem.setTag(null);
    this.loginText = (TextView) bindings[4];
    this.loginText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new OnClickListener(this, 3);
    // Each wrapper carries the source id that _internalCallbackOnClick switches on, and the field
    // suffix differs from it: mCallback1 carries 4, mCallback3 carries 1, mCallback4 carries 3.
    mCallback1 = new OnClickListener(this, 4);
    mCallback3 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 replaces any pending 0x1, which is fine because the 0x2 pass does all the
        // view work there is.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setActivity(@Nullable Activity Activity) {
    this.activity = Activity;
    synchronized(this) {
      // ORing keeps a pending 0x2; on its own, 0x1 makes hasPendingBindings true but
      // executeBindings changes no view for it.
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.activity);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    synchronized(this) {
        // Copying and zeroing under the lock means bits set during this pass schedule a new pass
        // instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    boolean loginLoginThreadAlivingJavaLangBooleanFalseActivityActivity = false;
    if ((dirtyFlags & 0x2L) != 0) {
      if((dirtyFlags & 0x2L) != 0) {
        // With a valid session, 0x8 is ORed into the local copy, otherwise 0x4; these bits live
        // only in this local and are never stored back.
        loginLoginThreadAlivingJavaLangBooleanFalseActivityActivity = (Login.checkSessionValid());
        if(loginLoginThreadAlivingJavaLangBooleanFalseActivityActivity) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }
    }

    if ((dirtyFlags & 0x2L) != 0) {
      // Through the wrappers, cardSortItem maps to source id 1, aboutItem to 2, feedbackItem to 3
      // and loginText to 4, matching the switch cases below.
      this.cardSortItem.setOnClickListener(mCallback3);
      this.aboutItem.setOnClickListener(mCallback2);
      this.feedbackItem.setOnClickListener(mCallback4);
      this.loginText.setOnClickListener(mCallback1);
      // The label is chosen by a fresh session check, so it changes only on the next full pass,
      // not when the session changes by itself.
      TextViewBindingAdapter.setText(this.loginText, Login.checkSessionValid() ? "\u9000\u51fa\u767b\u5f55" : "\u767b\u5f55");
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // sourceId comes from the wrapper that received the tap; an id outside 1 to 4 does nothing.
    switch(sourceId) {
      case 1: {
        String cardSortUrl = "https://portal.example/home/card_sort.htm";
        String cardSortControlName = "Card_Sort";
        // If no NavigationHelper is available, the tap does nothing.
        NavigationHelper navigator = NavigationHelper.from(AppContext.getApplication());
        if(navigator != null) {
          // Opens the page by URL and passes this screen's PAGE_NAME along with the control name.
          navigator.toUrlWithControl(cardSortUrl, SettingActivity.PAGE_NAME, cardSortControlName);
        }
        break;
      }
      case 2: {
        String aboutUrl = "https://portal.example/home/about.htm";
        String aboutControlName = "About";
        NavigationHelper navigator = NavigationHelper.from(AppContext.getApplication());
        if(navigator != null) {
          navigator.toUrlWithControl(aboutUrl, SettingActivity.PAGE_NAME, aboutControlName);
        }
        break;
      }
      case 3: {
        String feedbackUrl = "https://portal.example/home/feedback.htm";
        AppContext.getApplication();
        NavigationHelper.from(AppContext.getApplication());
        // Feedback uses toUrl with no page or control name, and looks the helper up again for each
        // call.
        if(NavigationHelper.from(AppContext.getApplication()) != null) {
          NavigationHelper.from(AppContext.getApplication()).toUrl(feedbackUrl);
        }
        break;
      }
      case 4: {
        // Because the field is read at tap time, a later setActivity takes effect without any
        // rebind.
        Activity activity = this.activity;
        Login.checkSessionValid();
        // A valid session leads to logout with the stored activity, otherwise to login(true); the
        // decision uses the session at tap time, not the label shown.
        if(Login.checkSessionValid()) {
          Login.logout(activity);
        }
        else {
          Login.login(true);
        }
        break;
      }
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, so neither the session nor the activity triggers a rebind
    // from here.
    return false;
  }
}

/*
 * Binds the home screen layout by mapping its view tree into typed fields and wiring four click
 * areas to listeners that open in-app pages through NavigationHelper. The constructor maps the
 * views, clears their binding tags, creates the listeners and calls invalidateAll. invalidateAll
 * sets dirty bit 0x1 and schedules a rebind, and executeBindings attaches the listeners once it
 * sees that bit. Each click returns to _internalCallbackOnClick with its listener's source id, and
 * each id opens a different page under its own label. No data model is bound, so in this class
 * only invalidateAll marks the binding dirty.
 */
package com.syrelia.mytel.palm.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrelia.mytel.palm.R;
import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.common.NavigationHelper;
import com.syrelia.mytel.palm.generated.callback.OnClickListener;
import com.syrelia.mytel.palm.home.QinxinHomeActivity;
import com.syrelia.mytel.widget.DotIndicator;

public class QinxinHomeBindingImpl extends ActivityHomeBinding implements OnClickListener.Listener {

  // fields
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // views
  @NonNull
  private final RelativeLayout mContainer;
  @NonNull
  private final RelativeLayout mDailyEntry;
  @NonNull
  private final RelativeLayout mTaobaoEntry;
  @NonNull
  private final LinearLayout mXiaomiEntry;

  // listener
  @Nullable
  private final android.view.View.OnClickListener mDailyListener;
  @Nullable
  private final android.view.View.OnClickListener mIncomingListener;
  @Nullable
  private final android.view.View.OnClickListener mXiaomiListener;
  @Nullable
  private final android.view.View.OnClickListener mTaobaoListener;

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1, the only
   * bit executeBindings tests.
   */
  private long mDirtyFlags = -1L;

  // init
  static {
    sViewsWithIds.put(R.id.qinxin_home_toolbar, 5);
    sViewsWithIds.put(R.id.qinxin_home_main_layout, 6);
    sViewsWithIds.put(R.id.qinxin_home_pager, 7);
    sViewsWithIds.put(R.id.qinxin_home_indicator, 8);
    sViewsWithIds.put(R.id.qinxin_home_buy_pic, 9);
    sViewsWithIds.put(R.id.i_am_a_useless_id_five, 10);
    sViewsWithIds.put(R.id.i_am_a_useless_id_six, 11);
    sViewsWithIds.put(R.id.qinxin_home_none_layout, 12);
    sViewsWithIds.put(R.id.qinxin_home_none_text, 13);
    sViewsWithIds.put(R.id.qinxin_home_none_button, 14);
    sViewsWithIds.put(R.id.qinxin_home_none_bottom, 15);
  }

  public QinxinHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root) {
    // 16 is the slot count, indexes 0 to 15, covering the tagged views and the id-mapped views
    // listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private QinxinHomeBindingImpl(DataBindingComponent bindingComponent,
                                View root, Object[] bindings) {
    // Views are handed to the base class's public fields in its constructor's parameter order. The
    // indexes used here must therefore agree with the numbers in sViewsWithIds and with the
    // layout's tag numbers.
    super(bindingComponent, root, 0,
      (ImageView) bindings[10],
      (ImageView) bindings[11],
      (LinearLayout) bindings[1],
      (LinearLayout) bindings[9],// buy
      (DotIndicator) bindings[8],// dot
      (LinearLayout) bindings[6],// main layout
      (TextView) bindings[15],// none bottom
      (TextView) bindings[14],// none button
      (LinearLayout) bindings[12],// none layout
      (TextView) bindings[13],// none text
      (ViewPager) bindings[7],// view pager
      (Toolbar) bindings[5]);// toolbar
    // main
    this.mContainer = (RelativeLayout) bindings[0];
    // Clears the binding marker that mapBindings read, so it does not stay on the view; each
    // tagged view gets the same treatment below.
    this.mContainer.setTag(null);
    // daily_entry
    this.mDailyEntry = (RelativeLayout) bindings[2];
    this.mDailyEntry.setTag(null);
    // taobao
    mTaobaoEntry = (RelativeLayout) bindings[3];
    mTaobaoEntry.setTag(null);
    // xiaomi_entry
    mXiaomiEntry = (LinearLayout) bindings[4];
    mXiaomiEntry.setTag(null);
    this.bannerContainer.setTag(null);
    // Stores this binding on the root view so DataBindingUtil can find it from the view later.
    setRootTag(root);
    // listeners
    mDailyListener = new OnClickListener(this, 2);
    mIncomingListener = new OnClickListener(this, 1);
    mXiaomiListener = new OnClickListener(this, 4);
    mTaobaoListener = new OnClickListener(this, 3);
    // Marks everything dirty so the first executeBindings pass attaches the listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Replaces any pending bits rather than OR-ing them, because 0x1 already means rebind
    // everything in this class.
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any non-zero bit means executeBindings still has work to do; the lock matches every writer
    // of mDirtyFlags.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, since the base is given 0 local fields, so a change report
    // never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags in one locked step. A change that lands during binding then sets
    // fresh bits for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Listeners are attached only on a full invalidation; after the first pass the flags stay 0
    // until invalidateAll runs again.
    if ((dirtyFlags & 0x1L) != 0) {
      mDailyEntry.setOnClickListener(mDailyListener);
      mTaobaoEntry.setOnClickListener(mTaobaoListener);
      mXiaomiEntry.setOnClickListener(mXiaomiListener);
      this.bannerContainer.setOnClickListener(mIncomingListener);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Constant true, so each case's guard reduces to a null check on the helper.
    final boolean police = true;
    // A sourceId with no matching case falls through the switch and the click is ignored.
    switch (sourceId) {
      case 1: {
        // The helper is fetched from the application on every click; if it is null the click does
        // nothing.
        NavigationHelper navigationHelper = NavigationHelper.from(AppContext.getApplication());
        if ((navigationHelper == null ? false : police)) {
          // Source id 1, set on bannerContainer, opens its page with the activity's page name and
          // its own label.
          navigationHelper.toUrlWithControl(
            "https://h5.shop.example/app/loveshopping.html?app_page=2&title=\u8d2d\u7269\u9001",
            QinxinHomeActivity.PAGE_NAME, "Loveshopping_Incoming");
        }
      }
      break;
      case 2: {
        NavigationHelper navigationHelper = NavigationHelper.from(AppContext.getApplication());
        if ((navigationHelper == null ? false : police)) {
          // Source id 2 comes from mDailyEntry; same call shape, different address and label.
          navigationHelper.toUrlWithControl("https://h5.shop.example/app/loveshopping.html?title=\u8d2d\u7269\u9001",
            QinxinHomeActivity.PAGE_NAME, "Loveshopping_Daily");
        }
      }
      break;
      case 3: {
        NavigationHelper navigationHelper = NavigationHelper.from(AppContext.getApplication());
        if ((navigationHelper == null ? false : police)) {
          // Source id 3 comes from the third entry view; same call shape with its own address and
          // label.
          navigationHelper.toUrlWithControl("https://h5.shop.example/app/loveshopping.html?app_page=1&title=\u8d2d\u7269\u9001",
            QinxinHomeActivity.PAGE_NAME, "Loveshopping_TaoBao");
        }
      }
      break;
      case 4: {
        NavigationHelper navigationHelper = NavigationHelper.from(AppContext.getApplication());
        if ((navigationHelper == null ? false : police)) {
          // Source id 4 comes from the LinearLayout entry in mXiaomiEntry; same call shape with
          // its own address and label.
          navigationHelper.toUrlWithControl("https://h5.shop.example/care/index.html?from=app_care&title=\u901A\u4FE1\u5C0F\u871C",
            QinxinHomeActivity.PAGE_NAME, "QX_XiaoMi");
        }
      }
      break;
    }
  }

}// end of class

/*
 * Binds a presenter and an index to the home-page info views. Each setter records the changed
 * input in mDirtyFlags and requests a rebind; executeBindings later reads the presenter's strings
 * for that index into the text views and shows one of two views depending on whether a show number
 * exists. The constructor unpacks 19 mapped views, clears their tags and ends with invalidateAll,
 * so the first pass also installs the three click listeners. Clicks come back through numbered
 * listeners into _internalCallbackOnClick. Every read and write of mDirtyFlags holds this object's
 * lock.
 */
package com.syrelia.mytel.palm.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrelia.mytel.palm.R;
import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.common.NavigationHelper;
import com.syrelia.mytel.palm.BR;
import com.syrelia.mytel.palm.generated.callback.OnClickListener;
import com.syrelia.mytel.palm.home.QinxinHomeActivity;
import com.syrelia.mytel.palm.home.QinxinHomePresenter;

/**
 * Binding implementation for the home page info layout.
 */
public class HomePageInfoBindingImpl extends HomePageInfoBinding implements OnClickListener.Listener {

    /* Include views */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the mapped-view array; the slots not listed here are found by
     * their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the index the private constructor reads: slot 15 becomes
        // normalLayout and slot 17 becomes unnormalLayout.
        sViewsWithIds.put(R.id.qinxin_home_normal_layout, 15);
        sViewsWithIds.put(R.id.qinxin_home_flow_tip_icon, 16);
        sViewsWithIds.put(R.id.qinxin_home_unnormal_layout, 17);
        sViewsWithIds.put(R.id.qinxin_home_lost_layout, 18);
    }

    /* Root of the layout */
    @NonNull
    private final FrameLayout frameContainer;

    /* Hierarchy */
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final TextView feeText;
    @NonNull
    private final TextView accountSummaryText;
    @NonNull
    private final TextView minimumCostText;
    @NonNull
    private final TextView usedFlowText;
    @NonNull
    private final View infoView;
    @NonNull
    private final TextView rechargeText;
    @NonNull
    private final TextView minimumAmountText;
    @NonNull
    private final TextView monthlyMinimumText;
    @NonNull
    private final TextView outgoAmountText;
    @NonNull
    private final TextView errorMessageText;
    @NonNull
    private final TextView displayNameText;
    @NonNull
    private final TextView showNumberText;

    /* Click listeners */
    @Nullable
    private final View.OnClickListener toggleListener;
    @Nullable
    private final View.OnClickListener rechargeListener;
    @Nullable
    private final View.OnClickListener activateNumberListener;

    // 0x1: presenter changed, 0x2: index changed, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public HomePageInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View rootView) {
        // mapBindings walks rootView and returns an array of 19 entries, one per slot, which the
        // private constructor unpacks.
        this(bindingComponent, rootView,
                mapBindings(bindingComponent, rootView, 19, sIncludes, sViewsWithIds));
    }

    private HomePageInfoBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] views) {
        // The 1 reserves the single observed slot that setPresenter registers as slot 0; slots 14
        // to 18 go to the base class in its parameter order.
        super(bindingComponent, root, 1,
                (TextView) views[14],
                (TextView) views[16],
                (TextView) views[18],
                (LinearLayout) views[15],
                (LinearLayout) views[17]
        );

        frameContainer = (FrameLayout) views[0];
        // Each setTag(null) clears the marker tag that mapBindings used to find the view.
        frameContainer.setTag(null);

        headerLayout = (LinearLayout) views[1];
        headerLayout.setTag(null);

        feeText = (TextView) views[10];
        feeText.setTag(null);
        minimumCostText = (TextView) views[11];
        minimumCostText.setTag(null);
        accountSummaryText = (TextView) views[12];
        accountSummaryText.setTag(null);
        usedFlowText = (TextView) views[13];
        usedFlowText.setTag(null);

        errorMessageText = (TextView) views[2];
        errorMessageText.setTag(null);
        displayNameText = (TextView) views[3];
        displayNameText.setTag(null);
        showNumberText = (TextView) views[4];
        showNumberText.setTag(null);
        infoView = (View) views[5];
        infoView.setTag(null);
        rechargeText = (TextView) views[6];
        rechargeText.setTag(null);
        minimumAmountText = (TextView) views[7];
        minimumAmountText.setTag(null);
        monthlyMinimumText = (TextView) views[8];
        monthlyMinimumText.setTag(null);
        outgoAmountText = (TextView) views[9];
        outgoAmountText.setTag(null);

        titleText.setTag(null);
        // Links the root view to this binding so that later lookups on the same view return it.
        setRootTag(root);
        // The ids 1, 2 and 3 are the sourceId values switched on in _internalCallbackOnClick;
        // changing one means changing its case too.
        toggleListener = new com.syrelia.mytel.palm.generated.callback.OnClickListener(this, 1);
        rechargeListener = new com.syrelia.mytel.palm.generated.callback.OnClickListener(this, 2);
        activateNumberListener = new OnClickListener(this, 3);
        // Runs last so that every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x4 alone is enough for both branches of
            // executeBindings, because the text branch tests 0x7, which includes 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags are checked; sIncludes is null, so there are no
            // included bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable QinxinHomePresenter presenter) {
        // Registers the presenter as observed slot 0 so its change notifications reach
        // onFieldChange; passing null unregisters the previous presenter.
        updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        // This only schedules work; the views change on the next executeBindings pass.
        super.requestRebind();
    }

    @Override
    public void setIndex(@Nullable Integer index) {
        // Unlike the presenter, index is not observed; only this setter marks it dirty.
        this.index = index;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0:
                return onPresenterFieldChanged((com.syrelia.mytel.palm.home.QinxinHomePresenter) object, fieldId);
        }
        return false;
    }

    private boolean onPresenterFieldChanged(com.syrelia.mytel.palm.home.QinxinHomePresenter object, int fieldId) {
        // Only a whole-object notification (BR._all) marks the presenter dirty; a change to a
        // single property returns false and leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under one lock, so a setter that runs during this
            // pass sets new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syrelia.mytel.palm.home.QinxinHomePresenter presenter = this.presenter;
        // safeUnbox turns a null index into 0, so an unset index reads entry 0.
        int index = safeUnbox(this.index);
        String realBalance = null;
        String errorMessage = null;
        String showNumber = null;
        String outgoAmount = null;
        String minimumAmount = null;
        String resourceSummary = null;
        String accountSummary = null;
        String displayName = null;
        String usedFlow = null;
        String totalFlow = null;
        String packageFeeLabel = null;
        String monthlyMinimumLabel = null;
        boolean showNumberNull = false;
        int showNumberVisibility = 0;
        int infoVisibility = 0;

        String packageFee = null;
        String monthlyMinimum = null;

        // Any of the three bits recomputes every text; there is no narrower update per input.
        if ((dirtyFlags & 0x7L) != 0) {
            // With no presenter, every string stays null, and string concatenation then writes the
            // fee labels with the text "null" in place of the amount.
            if (presenter != null) {
                realBalance = presenter.getRealBalance(index);
                errorMessage = presenter.getErrorMessage(index);
                showNumber = presenter.getShowNumber(index);
                outgoAmount = presenter.getOutgoAmount(index);
                minimumAmount = presenter.getMinimumAmount(index);
                resourceSummary = presenter.getResourceSummary(index);
                accountSummary = presenter.getAccountSummary(index);
                displayName = presenter.getDisplayName(index);
                usedFlow = presenter.getUsedFlow(index);
                totalFlow = presenter.getTotalFlow(index);
            }

            // Example: realBalance "58.00" gives "当前套餐费用58.00", and packageFeeLabel then appends
            // "元".
            packageFee = "当前套餐费用" + realBalance;

            showNumberNull = showNumber == null;

            monthlyMinimum = "月最低消费" + resourceSummary;

            if ((dirtyFlags & 0x7L) != 0) {
                if (showNumberNull) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            packageFeeLabel = packageFee + "元";

            // 8 is View.GONE and 0 is View.VISIBLE. With a null showNumber, its text view is
            // hidden and infoView is shown; otherwise the reverse. So exactly one of the two is
            // visible.
            showNumberVisibility = showNumberNull ? 8 : 0;
            infoVisibility = showNumberNull ? 0 : 8;
            monthlyMinimumLabel = monthlyMinimum + "元";
        }

        // Listeners are set only on a full rebind, which invalidateAll requests from the
        // constructor; presenter or index changes alone skip this block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.headerLayout.setOnClickListener(this.toggleListener);
            this.rechargeText.setOnClickListener(this.rechargeListener);
            this.titleText.setOnClickListener(this.activateNumberListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // minimumCostText receives totalFlow, while minimumAmountText further down receives
            // minimumAmount.
            TextViewBindingAdapter.setText(this.feeText, packageFeeLabel);
            TextViewBindingAdapter.setText(this.minimumCostText, totalFlow);
            TextViewBindingAdapter.setText(this.accountSummaryText, accountSummary);
            TextViewBindingAdapter.setText(this.usedFlowText, usedFlow);
            TextViewBindingAdapter.setText(this.errorMessageText, errorMessage);
            TextViewBindingAdapter.setText(this.displayNameText, displayName);
            TextViewBindingAdapter.setText(this.showNumberText, showNumber);
            // Visibility is set inside the same guard as the text, so it always follows the
            // current showNumber.
            showNumberText.setVisibility(showNumberVisibility);
            infoView.setVisibility(infoVisibility);
            TextViewBindingAdapter.setText(this.minimumAmountText, minimumAmount);
            TextViewBindingAdapter.setText(this.monthlyMinimumText, monthlyMinimumLabel);
            TextViewBindingAdapter.setText(this.outgoAmountText, outgoAmount);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the id given to the listener in the constructor: 1 is the header layout, 2
        // the recharge text and 3 the title text.
        switch (sourceId) {
            case 1: {
                // presenter
                com.syrelia.mytel.palm.home.QinxinHomePresenter presenter = this.presenter;
                // presenter == null
                boolean presenterJavaLangObjectNull = false;
                // presenter != null
                boolean presenterJavaLangObjectNotNull = false;
                // presenter != null ? index : null
                java.lang.Integer presenterIndex = null;
                // index
                java.lang.Integer index = this.index;

                // With no presenter the click does nothing. Otherwise the index is passed still
                // boxed, possibly null, unlike executeBindings, which unboxes null to 0.
                presenterJavaLangObjectNull = (presenter) == (null);
                presenterJavaLangObjectNotNull = !presenterJavaLangObjectNull;
                if (presenterJavaLangObjectNotNull) {
                    presenterIndex = index;
                }
                if (presenterJavaLangObjectNotNull) {
                    presenter.openAccountDetail(presenterIndex);
                }
                break;
            }
            case 2: {
                // index
                java.lang.Integer index = this.index;
                // presenter
                com.syrelia.mytel.palm.home.QinxinHomePresenter presenter = this.presenter;
                // navigationHelper != null
                boolean navigationHelperJavaLangObjectNotNull = false;
                // navigationHelper
                NavigationHelper navigationHelper = NavigationHelper.from(AppContext.getApplication());
                // presenter != null
                boolean presenterJavaLangObjectNotNull = false;

                navigationHelperJavaLangObjectNotNull = (navigationHelper) != (null);
                presenterJavaLangObjectNotNull = (presenter) != (null);
                // The click is ignored unless both the navigation helper and the presenter exist.
                if (navigationHelperJavaLangObjectNotNull && presenterJavaLangObjectNotNull) {
                    // setIndex must have been called with a non-null value before this click,
                    // since intValue() is called on it directly. The phone number for that index
                    // is appended as the last query parameter, and the activity's page name and a
                    // fixed tag go along.
                    navigationHelper.toUrlWithControl("http://recharge.example/apps/market/recharge/index.html?wh_weex=true&bottomlink=false&subSource=altxapp&number=" + presenter.getPhoneNumber(index.intValue()), QinxinHomeActivity.PAGE_NAME, "QX_Charge");
                }
                break;
            }
            case 3: {
                // index
                Integer index = this.index;
                // presenter
                com.syrelia.mytel.palm.home.QinxinHomePresenter presenter = this.presenter;
                // navigationHelper != null
                boolean navigationHelperJavaLangObjectNotNull = false;
                // navigationHelper
                NavigationHelper navigationHelper = NavigationHelper.from(AppContext.getApplication());
                // presenter != null
                boolean presenterJavaLangObjectNotNull = false;

                navigationHelperJavaLangObjectNotNull = (navigationHelper) != (null);
                presenterJavaLangObjectNotNull = (presenter) != (null);
                if (navigationHelperJavaLangObjectNotNull && presenterJavaLangObjectNotNull) {
                    // Same pattern as the recharge case, but it opens a second web page with the
                    // number as its final query parameter.
                    navigationHelper.toUrlWithControl("https://realname.example/trade/realrec/RealRecAuth.htm?isH5=true&retry=false&isQinXin=true&billId=" + presenter.getPhoneNumber(index.intValue()), QinxinHomeActivity.PAGE_NAME, "QX_Activie_Number");
                }
                break;
            }
        }
    }
}

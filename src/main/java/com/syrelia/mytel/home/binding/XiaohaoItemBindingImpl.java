/*
 * Binds a XiaohaoCardItem to a card that shows the slot's number and the alias. The number is
 * dimmed unless the card is opened, and a divider shows only for suspended cards. The card also
 * wires a long press that copies the number and four taps that each navigate to a page for the
 * card's slot. setCard and invalidateAll mark bits in mDirtyFlags under the lock, executeBindings
 * consumes them, and every gesture handler reads the card that is current at gesture time. Each
 * listener carries a source id that picks its branch in the callbacks.
 */
package com.syrelia.mytel.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.common.CommonUtils;
import com.syrelia.mytel.common.NavigationHelper;
import com.syrelia.mytel.home.R;
import com.syrelia.mytel.home.BR;
import com.syrelia.mytel.home.generated.callback.OnClickListener;
import com.syrelia.mytel.home.generated.callback.OnLongClickListener;
import com.syrelia.mytel.home.home.HomeFragment;
import com.syrelia.mytel.home.home.card.XiaohaoCardItem;
import com.syrelia.xiaohao.SecretNumberSlot;

public class XiaohaoItemBindingImpl extends XiaohaoItemBinding implements OnClickListener.Listener, OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.i_am_a_useless_id_six, 9);
    }
    // dirty flags: bit 0 = card, bit 1 = listeners
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout cardFrame;
    @NonNull
    private final LinearLayout actionsLayout;
    @NonNull
    private final TextView numberView;
    @NonNull
    private final TextView aliasView;
    @NonNull
    private final RelativeLayout smsRow;
    @NonNull
    private final View divider;
    @NonNull
    private final LinearLayout dialRow;
    @NonNull
    private final LinearLayout contactRow;
    @NonNull
    private final TextView numberRow;
    @Nullable
    private final android.view.View.OnClickListener contactListener;
    @Nullable
    private final android.view.View.OnClickListener dialListener;
    @Nullable
    private final android.view.View.OnClickListener smsListener;
    @Nullable
    private final android.view.View.OnLongClickListener longClickListener;
    @Nullable
    private final android.view.View.OnClickListener numberListener;

    public XiaohaoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has ten slots: indexes 0 to 8 hold the tagged views, and index 9 holds the
        // view found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private XiaohaoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 9 becomes the base class's public container. Unlike the other views, its tag is
        // not cleared below.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[9]
        );
        this.cardFrame = (FrameLayout) bindings[0];
        this.cardFrame.setTag(null);
        this.actionsLayout = (LinearLayout) bindings[1];
        this.actionsLayout.setTag(null);
        this.numberView = (TextView) bindings[2];
        this.numberView.setTag(null);
        this.aliasView = (TextView) bindings[3];
        this.aliasView.setTag(null);
        this.smsRow = (RelativeLayout) bindings[4];
        this.smsRow.setTag(null);
        this.divider = (View) bindings[5];
        this.divider.setTag(null);
        this.dialRow = (LinearLayout) bindings[6];
        this.dialRow.setTag(null);
        this.contactRow = (LinearLayout) bindings[7];
        this.contactRow.setTag(null);
        this.numberRow = (TextView) bindings[8];
        this.numberRow.setTag(null);
        setRootTag(root);
        // listeners
        contactListener = new OnClickListener(this, 4);
        dialListener = new OnClickListener(this, 3);
        smsListener = new OnClickListener(this, 2);
        longClickListener = new OnLongClickListener(this, 1);
        numberListener = new OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the listener bit is set. Values are rebound whenever bit 0 or bit 1 is set, so
            // the next pass refreshes everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCard(@Nullable XiaohaoCardItem card) {
        this.card = card;
        synchronized (this) {
            // The OR keeps any pending listener bit from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a setCard that arrives during
            // this pass triggers another pass.
            mDirtyFlags = 0;
        }
        XiaohaoCardItem card = this.card;
        String numberString = null;
        String aliasText = null;
        int cardIsSuspendedViewVISIBLEViewGONE = 0;
        float cardIsOpenedFloat0_3F10_0F = 0;
        boolean cardIsSuspended = false;
        long dirtyFlagsJavaLang = dirtyFlags & 3;
        if (dirtyFlagsJavaLang != 0) {

            boolean cardIsOpened = false;
            SecretNumberSlot cardSlot = null;

            // With a null card every read is skipped, which leaves the card not suspended, not
            // opened, with no slot and with a null alias.
            if (card != null) {
                // read card.isSuspended
                cardIsSuspended = card.isSuspended();
                // read card.isOpened
                cardIsOpened = card.isOpened();
                // read card.slot
                cardSlot = card.slot;
                // read card.alias
                aliasText = card.getAlias();
            }
            // These bits record which side of each condition was taken, and only in the local
            // copy. mDirtyFlags itself is left untouched.
            if (dirtyFlagsJavaLang != 0) {
                if (cardIsSuspended) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (cardIsOpened) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // Example: a suspended card makes the divider View.VISIBLE and an opened card gets
            // alpha 1.0f. A card that is neither gets GONE and 0.3f.
            cardIsSuspendedViewVISIBLEViewGONE = cardIsSuspended ? View.VISIBLE : View.GONE;
            cardIsOpenedFloat0_3F10_0F = cardIsOpened ? 1.0f : 0.3f;
            if (cardSlot != null) {
                // read card.slot.secretNo
                numberString = cardSlot.getSecretNo();
            }


            // This runs even when there is no slot, in which case the converter receives a null
            // number.
            numberString = CommonUtils.changeNumberShowType(0, numberString);
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.actionsLayout.setOnLongClickListener(this.longClickListener);
            // Listeners are attached only on a pass that follows invalidateAll, so a card change
            // alone does not attach them again.
            this.smsRow.setOnClickListener(this.smsListener);
            this.dialRow.setOnClickListener(this.dialListener);
            this.contactRow.setOnClickListener(this.contactListener);
            this.numberRow.setOnClickListener(this.numberListener);
        }
        if (dirtyFlagsJavaLang != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {
                // View.setAlpha exists from API 11, so on older builds the number is shown
                // undimmed.
                this.numberView.setAlpha(cardIsOpenedFloat0_3F10_0F);
            }
            TextViewBindingAdapter.setText(this.numberView, numberString);
            TextViewBindingAdapter.setText(this.aliasView, aliasText);
            this.divider.setVisibility(cardIsSuspendedViewVISIBLEViewGONE);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case reads the card at tap time and navigates only when the card and
        // NavigationHelper.from's result are both non-null; otherwise the tap is ignored. The
        // card's slot id is appended to the target as a query parameter, and the third argument
        // tags which row was tapped.
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                // card
                XiaohaoCardItem card = this.card;
                // NavigationHelper.from(application)
                NavigationHelper navigationHelper = NavigationHelper.from(AppContext.getApplication());
                // NavigationHelper.from(application) != null
                boolean navigationHelperJavaLangObjectNull = (navigationHelper) != (null);
                // card != null
                boolean cardJavaLangObjectNull = (card) != (null);
                if (navigationHelperJavaLangObjectNull && cardJavaLangObjectNull) {
                    navigationHelper.toUrlWithControl("http://service.example/xiaohao/conversation.htm?slotId=" + card.getSlotId(),
                            HomeFragment.PAGE_NAME, "XH_Card_SMS");
                    // Returning here has the same effect as breaking, since nothing follows the
                    // switch.
                    return;
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // card
                XiaohaoCardItem card = this.card;
                // NavigationHelper.from(application)
                NavigationHelper navigationHelper = NavigationHelper.from(AppContext.getApplication());
                // NavigationHelper.from(application) != null
                boolean navigationHelperJavaLangObjectNull = (navigationHelper) != (null);
                // card != null
                boolean cardJavaLangObjectNull = (card) != (null);
                if (navigationHelperJavaLangObjectNull && cardJavaLangObjectNull) {
                    navigationHelper.toUrlWithControl("http://service.example/xiaohao/dail.htm?slotId=" + card.getSlotId(),
                            HomeFragment.PAGE_NAME, "XH_Card_Dail");
                    return;
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // card
                XiaohaoCardItem card = this.card;
                // NavigationHelper.from(application)
                NavigationHelper navigationHelper = NavigationHelper.from(AppContext.getApplication());
                // NavigationHelper.from(application) != null
                boolean navigationHelperJavaLangObjectNull = (navigationHelper) != (null);
                // card != null
                boolean cardJavaLangObjectNull = (card) != (null);
                if (navigationHelperJavaLangObjectNull && cardJavaLangObjectNull) {
                    navigationHelper.toUrlWithControl("http://service.example/xiaohao/contact.htm?slotId=" + card.getSlotId(),
                            HomeFragment.PAGE_NAME, "XH_Card_Contact");
                    return;
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // card
                XiaohaoCardItem card = this.card;
                // NavigationHelper.from(application)
                NavigationHelper navigationHelper = NavigationHelper.from(AppContext.getApplication());
                // NavigationHelper.from(application) != null
                boolean navigationHelperJavaLangObjectNull = (navigationHelper) != (null);
                // card != null
                boolean cardJavaLangObjectNull = (card) != (null);
                if (navigationHelperJavaLangObjectNull && cardJavaLangObjectNull) {
                    navigationHelper.toUrlWithControl("http://service.example/xiaohao/home.htm?slotId=" + card.getSlotId(),
                            HomeFragment.PAGE_NAME, "XH_Card_Number");
                }
                break;
            }
            // Source ids outside 2 to 5 are ignored.
            default:
                break;
        }
    }

    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // card
        XiaohaoCardItem card = this.card;
        boolean cardCopyNumberBoolean = false;
        // card != null
        boolean cardJavaLangObjectNull = false;


        cardJavaLangObjectNull = (card) != (null);
        // The method returns whatever copyNumber reports. With no card it returns false, which
        // leaves the long press unconsumed.
        if (cardJavaLangObjectNull) {



            cardCopyNumberBoolean = card.copyNumber();
        }
        return cardCopyNumberBoolean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since localFieldCount is 0, so this never asks for
        // a rebind.
        return false;
    }

}

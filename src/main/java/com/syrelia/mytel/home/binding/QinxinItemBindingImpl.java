/*
 * Binds a QinxinHomeCard to a card view showing alias, balance, total, remaining and used values
 * plus an optional error line, and turns taps and a long press into card actions. setCard stores
 * the card, sets a dirty bit and schedules a rebind. executeBindings snapshots and clears the bits
 * under the lock, copies the card's strings onto the text views and sets the error line's
 * visibility, attaching listeners only on a full invalidation. Four click listeners and one
 * long-click listener carry source ids that the two callback methods switch on, reading the
 * current card when the gesture happens.
 */
package com.syrelia.mytel.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.syrelia.mytel.home.BR;
import com.syrelia.mytel.home.home.card.QinxinHomeCard;

/**
 * Implements both listener callbacks: one click method switched on ids 2 to 5, and one long-click
 * method for the single id-1 listener.
 */
public class QinxinItemBindingImpl extends QinxinItemBinding implements com.syrelia.mytel.home.generated.callback.OnClickListener.Listener, com.syrelia.mytel.home.generated.callback.OnLongClickListener.Listener {

    /**
     * No included layouts and no views found by id alone, so all 12 slots are located through
     * binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout cardRoot;
    @NonNull
    private final android.widget.LinearLayout cardContainer;
    @NonNull
    private final android.widget.LinearLayout resButton;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView resValue;
    @NonNull
    private final android.widget.TextView numberText;
    @NonNull
    private final android.widget.TextView balanceValue;
    @NonNull
    private final android.widget.TextView usedText;
    @NonNull
    private final android.widget.TextView aliasText;
    @NonNull
    private final android.widget.LinearLayout usedButton;
    @NonNull
    private final android.widget.TextView extraText;
    @NonNull
    private final android.widget.LinearLayout balanceButton;

    /**
     * Bit 0x1 means setCard was called, and bit 0x2 means a full invalidation that also
     * re-attaches listeners. The constructor replaces the initial -1 with 0x2.
     */
    private long dirtyFlags = -1L;

    /**
     * The digit in each name is not its source id: mCallback5 carries 2, mCallback4 carries 5,
     * mCallback1 carries 1 (long click), mCallback2 carries 3 and mCallback3 carries 4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public QinxinItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the hierarchy into 12 slots, indices 0 to 11, which the private constructor unpacks
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private QinxinItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.cardRoot = (android.widget.FrameLayout) bindings[0];
        this.cardRoot.setTag(null);
        this.cardContainer = (android.widget.LinearLayout) bindings[1];
        this.cardContainer.setTag(null);
        this.resButton = (android.widget.LinearLayout) bindings[7];
        this.resButton.setTag(null);
        this.titleText = (android.widget.TextView) bindings[10];
        this.titleText.setTag(null);
        this.resValue = (android.widget.TextView) bindings[6];
        this.resValue.setTag(null);
        this.numberText = (android.widget.TextView) bindings[11];
        this.numberText.setTag(null);
        this.balanceValue = (android.widget.TextView) bindings[2];
        this.balanceValue.setTag(null);
        this.usedText = (android.widget.TextView) bindings[8];
        this.usedText.setTag(null);
        this.aliasText = (android.widget.TextView) bindings[3];
        this.aliasText.setTag(null);
        this.usedButton = (android.widget.LinearLayout) bindings[9];
        this.usedButton.setTag(null);
        this.extraText = (android.widget.TextView) bindings[4];
        this.extraText.setTag(null);
        this.balanceButton = (android.widget.LinearLayout) bindings[5];
        this.balanceButton.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback5 = new com.syrelia.mytel.home.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.syrelia.mytel.home.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.syrelia.mytel.home.generated.callback.OnLongClickListener(this, 1);
        mCallback2 = new com.syrelia.mytel.home.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.syrelia.mytel.home.generated.callback.OnClickListener(this, 4);
        // Schedules the first pass, which attaches the listeners and binds a null card if none has
        // been set yet.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2; because executeBindings tests with the mask 0x3, this single
     * bit still re-reads the card.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The field is written before the lock is taken, and the 0x1 bit forces the next pass to
     * re-read every card value. Listeners are left alone because they read this.card at gesture
     * time.
     */
    @Override
    public void setCard(@Nullable QinxinHomeCard Card) {
        this.card = Card;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Nothing observable is registered (local field count 0), so field changes are never reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copying and zeroing the flags inside the lock lets a setCard that arrives during this pass
     * schedule another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        QinxinHomeCard card = this.card;
        java.lang.String cardGetTotalFlow = null;
        java.lang.String cardGetErrorMessage = null;
        java.lang.String cardGetBalance = null;
        java.lang.String cardGetAlias = null;
        int errorAndroidVisibilityGone = 0;
        boolean error = false;
        java.lang.String cardGetResFlow = null;
        java.lang.String cardGetUsedFlow = null;

        // A null card leaves every string null; getErrorMessage() then counts as null, so
        // extraText is hidden.
        if ((dirtyFlags & 0x3L) != 0) {

                if (card != null) {
                    // read card.getBalance()
                    cardGetBalance = card.getBalance();
                    // read card.getTotalFlow()
                    cardGetTotalFlow = card.getTotalFlow();
                    // read card.getResFlow()
                    cardGetResFlow = card.getResFlow();
                    // read card.getUsedFlow()
                    cardGetUsedFlow = card.getUsedFlow();
                    // read card.getErrorMessage()
                    cardGetErrorMessage = card.getErrorMessage();
                    // read card.getAlias()
                    cardGetAlias = card.getAlias();
                }


                // read card.getErrorMessage() == null
                error = (cardGetErrorMessage) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(error) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (error) ? (View.GONE) : (View.VISIBLE)
                errorAndroidVisibilityGone = ((error) ? (8) : (0));
        }
        // Attaching listeners needs the full-invalidation bit. The listener objects never change,
        // so a rebind after setCard leaves them as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            // Views are paired with source ids as follows: cardContainer long click 1, numberText
            // 5, usedButton 4, balanceButton 2, resButton 3.
            this.cardContainer.setOnLongClickListener(mCallback1);
            this.numberText.setOnClickListener(mCallback4);
            this.usedButton.setOnClickListener(mCallback3);
            this.balanceButton.setOnClickListener(mCallback5);
            this.resButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Text mapping: aliasText shows getAlias, balanceValue getBalance, extraText
            // getErrorMessage, resValue getResFlow, titleText getTotalFlow and usedText
            // getUsedFlow. numberText gets no text here, only its click listener.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.aliasText, cardGetAlias);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.balanceValue, cardGetBalance);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.extraText, cardGetErrorMessage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.resValue, cardGetResFlow);
            // extraText is hidden (8, GONE) only when getErrorMessage() returned null. An empty
            // string keeps it visible with no text, because this test is a null check, not an
            // isEmpty check.
            this.extraText.setVisibility(errorAndroidVisibilityGone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, cardGetTotalFlow);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.usedText, cardGetUsedFlow);
        }
    }
    /**
     * Each case reads the card once into a local and does nothing when no card is set. Otherwise,
     * ids 2 to 4 call openAccountDetail with a label for the tapped area, and id 5 navigates to
     * the card's number page; unlisted ids do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 2 comes from balanceButton; ids 3 and 4 below come from resButton and usedButton
            // and differ only in their label.
            case 2: {
                // localize variables for thread safety
                // card
                QinxinHomeCard card = this.card;
                // card != null
                boolean cardJavaLangObjectNull = false;



                // card != null
                cardJavaLangObjectNull = (card) != (null);
                if(cardJavaLangObjectNull) {


                    card.openAccountDetail("QX_Card_Balance");
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // card
                QinxinHomeCard card = this.card;
                // card != null
                boolean cardJavaLangObjectNull = false;



                // card != null
                cardJavaLangObjectNull = (card) != (null);
                if(cardJavaLangObjectNull) {


                    card.openAccountDetail("QX_Card_Res");
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // card != null
                boolean cardJavaLangObjectNull = false;
                // card
                QinxinHomeCard card = this.card;



                // card != null
                cardJavaLangObjectNull = (card) != (null);
                if(cardJavaLangObjectNull) {


                    card.openAccountDetail("QX_Card_Res_Used");
                }
                break;
            }
            // Id 5 comes from numberText; the page opens only if NavigationHelper.from returns
            // non-null and a card is set.
            case 5: {
                // localize variables for thread safety
                // card != null
                boolean cardJavaLangObjectNull = false;
                // com.syrelia.mytel.common.NavigationHelper.from(com.syrelia.mytel.common.AppContext.getApplication())
                com.syrelia.mytel.common.NavigationHelper navigationHelperFromComAliqinMytelCommonAppContextGetApplication = null;
                // user center url + card.getNumber()
                java.lang.String urlNumberCardGetNumber = null;
                // com.syrelia.mytel.common.NavigationHelper.from(com.syrelia.mytel.common.AppContext.getApplication()) != null
                boolean navigation = false;
                // card
                QinxinHomeCard card = this.card;
                // com.syrelia.mytel.common.NavigationHelper.from(com.syrelia.mytel.common.AppContext.getApplication())
                navigationHelperFromComAliqinMytelCommonAppContextGetApplication = com.syrelia.mytel.common.NavigationHelper.from(com.syrelia.mytel.common.AppContext.getApplication());



                // card != null
                cardJavaLangObjectNull = (card) != (null);
                // com.syrelia.mytel.common.NavigationHelper.from(com.syrelia.mytel.common.AppContext.getApplication()) != null
                navigation = (navigationHelperFromComAliqinMytelCommonAppContextGetApplication) != (null);
                if(navigation) {
                    if(cardJavaLangObjectNull) {


                        // user center url + card.getNumber()
                        urlNumberCardGetNumber = "http://usercenter.example/usercenter/user_center_home.htm?number=" + card.getNumber();

                        // Passes the page name and the "QX_Card_Number" control label along with
                        // the built URL.
                        navigationHelperFromComAliqinMytelCommonAppContextGetApplication.toUrlWithControl(urlNumberCardGetNumber, com.syrelia.mytel.home.home.HomeFragment.PAGE_NAME, "QX_Card_Number");
                    }
                }
                break;
            }
        }
    }
    /**
     * Only one long-click listener exists, so sourceId is not checked. The method returns
     * card.copyNumber()'s result, which tells Android whether the long press was consumed; with no
     * card it returns false, so the press is not consumed.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // card
        QinxinHomeCard card = this.card;
        // card != null
        boolean cardJavaLangObjectNull = false;
        // card != null
        cardJavaLangObjectNull = (card) != (null);
        if(cardJavaLangObjectNull) {

            // card.copyNumber()
            return card.copyNumber();
        }
        return false;
    }
}

/*
 * Exposes the 25 views of one slot's home page as final fields, each filled once by a subclass
 * constructor that finds them in the inflated layout. Code that drives the page reads and changes
 * these views directly; nothing is bound from variables here. The two static inflate methods build
 * the page from xiaohao_layout_home_page and return whichever binding class the library has
 * registered for that layout. Callers therefore need only this type. Both the number-holder page
 * and the no-number page live in the same binding, as infoLayout and initLayout.
 */
package com.syrelia.mytel.xiaohao.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrelia.mytel.xiaohao.R;
import com.syrelia.mytel.widget.LimitedSwitch;

/**
 * Binding for xiaohao_layout_home_page, one slot's page of the secret-number home: the slot's
 * number, place, validity and alias, its on/off switch, the buttons to the previous and next slot,
 * to its messages, dial pad, contacts, alias, schedule, number change, renewal, blacklist and
 * protection, and the page shown when the user has no number yet (initLayout, buyNumberButton).
 * slotStateButton is the notice shown when the slot cannot be used.
 */
public abstract class XiaohaoHomePageBinding extends android.databinding.ViewDataBinding {
    /**
     * Fields use the widget types in the layout. Changing a view's type in the layout means
     * changing the field, the constructor parameter and the caller's cast together.
     */
    @NonNull
    public final LinearLayout editAliasButton;
    @NonNull
    public final TextView aliasText;
    @NonNull
    public final LinearLayout arrowLayout;
    @NonNull
    public final LinearLayout autoShutButton;
    @NonNull
    public final TextView autoShutText;
    @NonNull
    public final LinearLayout blacklistButton;
    @NonNull
    public final TextView buyNumberButton;
    @NonNull
    public final LinearLayout changeNumberButton;
    /**
     * contactButton, messageButton and dialButton are all FrameLayout, so their constructor
     * arguments can be swapped without a compile error, silently wiring one button's clicks to
     * another's view.
     */
    @NonNull
    public final FrameLayout contactButton;
    @NonNull
    public final FrameLayout messageButton;
    @NonNull
    public final FrameLayout dialButton;
    @NonNull
    public final TextView expireText;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final LinearLayout initLayout;
    @NonNull
    public final TextView slotStateButton;
    @NonNull
    public final TextView locationText;
    @NonNull
    public final LinearLayout renewButton;
    /**
     * Kept as a plain View, so only View methods such as visibility apply without a cast.
     */
    @NonNull
    public final View messageTip;
    @NonNull
    public final TextView numberText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout buyProtectButton;
    /**
     * previousButton and nextButton are both RelativeLayout; their order in the constructor is all
     * that tells them apart.
     */
    @NonNull
    public final RelativeLayout previousButton;
    @NonNull
    public final RelativeLayout nextButton;
    @NonNull
    public final TextView timeText;
    /**
     * Typed as the app's own switch widget rather than a platform one, so the caller must cast to
     * that type.
     */
    @NonNull
    public final LimitedSwitch slotSwitch;

    /**
     * The views come in the order of their ids (xiaohao_home_page_alias_layout ... xiaohao_home_switch),
     * as XiaohaoHomePageBindingImpl passes them.
     */
    protected XiaohaoHomePageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout editAliasButton
        , TextView aliasText
        , LinearLayout arrowLayout
        , LinearLayout autoShutButton
        , TextView autoShutText
        , LinearLayout blacklistButton
        , TextView buyNumberButton
        , LinearLayout changeNumberButton
        , FrameLayout contactButton
        , FrameLayout messageButton
        , FrameLayout dialButton
        , TextView expireText
        , LinearLayout infoLayout
        , LinearLayout initLayout
        , TextView slotStateButton
        , TextView locationText
        , LinearLayout renewButton
        , View messageTip
        , TextView numberText
        , LinearLayout contentLayout
        , LinearLayout buyProtectButton
        , RelativeLayout previousButton
        , RelativeLayout nextButton
        , TextView timeText
        , LimitedSwitch slotSwitch
        ) {
        // localFieldCount is the number of observable variables the base class tracks.
        super(bindingComponent, root, localFieldCount);
        // Each assignment takes the parameter of the same name; the fields are final, so none can
        // be replaced after construction.
        this.editAliasButton = editAliasButton;
        this.aliasText = aliasText;
        this.arrowLayout = arrowLayout;
        this.autoShutButton = autoShutButton;
        this.autoShutText = autoShutText;
        this.blacklistButton = blacklistButton;
        this.buyNumberButton = buyNumberButton;
        this.changeNumberButton = changeNumberButton;
        this.contactButton = contactButton;
        this.messageButton = messageButton;
        this.dialButton = dialButton;
        this.expireText = expireText;
        this.infoLayout = infoLayout;
        this.initLayout = initLayout;
        this.slotStateButton = slotStateButton;
        this.locationText = locationText;
        this.renewButton = renewButton;
        this.messageTip = messageTip;
        this.numberText = numberText;
        this.contentLayout = contentLayout;
        this.buyProtectButton = buyProtectButton;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.timeText = timeText;
        this.slotSwitch = slotSwitch;
    }
    /**
     * Uses the default DataBindingComponent set for the app, which may be null.
     */
    @NonNull
    public static XiaohaoHomePageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XiaohaoHomePageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters; the caller adds the
        // page to a parent itself.
        return android.databinding.DataBindingUtil.<XiaohaoHomePageBinding>inflate(inflater, R.layout.xiaohao_layout_home_page, root, attachToRoot, bindingComponent);
    }
}

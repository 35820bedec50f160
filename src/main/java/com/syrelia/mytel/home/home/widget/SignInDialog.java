/*
 * Dialog that shows the sign-in result from one SignData: a title, an optional image, HTML content
 * and a button. The button listener navigates to signBtnUrl and dismisses. The close icon only
 * dismisses. A checkbox stores a per-user do-not-disturb flag.
 */
package com.syrelia.mytel.home.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrelia.mytel.home.R;
import com.syrelia.mytel.home.mtop.MtopAlicomAppSignResponseData;
import com.taobao.phenix.intf.Phenix;

/**
 * 描述:签到对话框
 */
public class SignInDialog extends Dialog {

    private TextView titleView;
    private TextView hintView;
    private TextView buttonView;
    private ImageView imageView;
    private CheckBox notDisturbBox;
    private int signFlowCount;

    private int signFlowLimit;
    /**
     * Package-private so SignInButtonListener can read signBtnUrl. It must be non-null, because
     * onCreate calls its getters directly.
     */
    MtopAlicomAppSignResponseData.SignData signData;

    public SignInDialog(@NonNull Context context, MtopAlicomAppSignResponseData.SignData signData) {
        super(context, R.style.MytelCornerDialog);
        this.signFlowCount = signFlowCount;
        this.signFlowLimit = signFlowLimit;
        this.signData = signData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign_in_ret);
        // Back presses and outside touches are ignored, so the close icon and the button are the
        // only ways out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        titleView = (TextView) findViewById(R.id.sign_in_dialog_title_tv);
        hintView = (TextView) findViewById(R.id.sign_in_dialog_hint_tv);
        buttonView = (TextView) findViewById(R.id.sign_in_dialog_btn);
        imageView = (ImageView) findViewById(R.id.sign_in_dialog_iv);
        notDisturbBox = (CheckBox) findViewById(R.id.sign_in_not_disturb_cb);
        findViewById(R.id.sign_in_dialog_close).setOnClickListener(new SignInCloseListener(this));
        buttonView.setOnClickListener(new SignInButtonListener(this));

        titleView.setText(signData.getSignTitle());
        // Unlike PopupDialog, an empty signUrl leaves the image view visible, showing whatever the
        // layout gives it.
        if (!TextUtils.isEmpty(signData.getSignUrl()))
            Phenix.instance().load(signData.getSignUrl()).into(imageView);
        // signContent is parsed as HTML, so any markup in it is rendered rather than shown as
        // text.
        hintView.setText(Html.fromHtml(signData.getSignContent()));
        buttonView.setText(signData.getSignBtn());
        notDisturbBox.setOnCheckedChangeListener(new SignInNotDisturbListener(this));
    }

}

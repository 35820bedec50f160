/*
 * Dialog that shows a hint, an optional remote image and one action button. All of them are passed
 * to the constructor and bound to views in onCreate. The close icon dismisses it through
 * PopupCloseListener, and the button runs whatever listener the caller supplied.
 */
package com.syrelia.mytel.home.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrelia.mytel.home.R;
import com.taobao.phenix.intf.Phenix;

public class PopupDialog extends Dialog {

    private String hintText;
    private String alignText;
    private String imageUrl;
    private String buttonText;
    private TextView buttonView;
    private ImageView imageView;
    private View.OnClickListener buttonClickListener;
    private TextView hintView;

    public PopupDialog(@NonNull Context context, String hintText, String alignText, String imageUrl, String buttonText, View.OnClickListener buttonClickListener) {
        super(context, R.style.MytelCornerDialog);
        this.hintText = hintText;
        this.alignText = alignText;
        this.imageUrl = imageUrl;
        this.buttonText = buttonText;
        this.buttonClickListener = buttonClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_popup);
        // Back presses and outside touches are ignored, so the dialog ends only through the close
        // icon or through what the button listener does.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        hintView = (TextView) findViewById(R.id.popup_dialog_hint_tv);
        buttonView = (TextView) findViewById(R.id.popup_dialog_btn);
        imageView = (ImageView) findViewById(R.id.popup_dialog_iv);
        findViewById(R.id.popup_dialog_close).setOnClickListener(new PopupCloseListener(this));
        // A null or empty imageUrl hides the image view entirely; otherwise Phenix loads the URL
        // into it.
        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setVisibility(View.GONE);
        } else {
            Phenix.instance().load(imageUrl).into(imageView);
        }
        buttonView.setOnClickListener(buttonClickListener);
        hintView.setText(hintText);
        // Only the exact value "left" changes the hint gravity; any other value, null included,
        // keeps the layout's gravity.
        if ("left".equals(alignText)) {
            hintView.setGravity(Gravity.LEFT);
        }
        buttonView.setText(buttonText);
    }
}

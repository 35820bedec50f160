/*
 * Modal dialog that asks the user to confirm a phone number, shown in grouped digits above a fixed
 * notice with highlighted words. Callers set the negative and positive button handlers and then
 * call showNumber, which formats the number and shows the dialog in one step.
 */
package com.syrelia.mytel.xiaohao.widget;

import com.syrelia.mytel.xiaohao.R;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.widget.TextView;


public class DoubleCardDialog extends Dialog {
    private TextView numberText;
    private TextView defaultText;
    public DoubleCardDialog(@NonNull Context context) {
        super(context);
        this.setContentView(R.layout.xiaohao_dialog_doublecard_alert);
        this.numberText = findViewById(R.id.xiaohao_doublecard_number_tv);
        this.defaultText = findViewById(R.id.xiaohao_doublecard_default_tv);
        // Html.fromHtml renders the line break and the orange font tags in the fixed notice text.
        defaultText.setText(Html.fromHtml("请确保填写的号码是您<br><font color='#FF8A1E'>默认打电话</font>和<font color='#FF8A1E'>发短信</font>的手机号码"));
        setCanceledOnTouchOutside(false);
    }
    public void showNumber(String number) {
        // Splits an 11-character number as 3-4-4, so 13812345678 becomes 138 1234 5678; any string
        // shorter than 11 characters makes subSequence throw.
        numberText.setText(number.subSequence(0, 3) + " " + number.subSequence(3, 7) + " " + number.subSequence(7, 11));
        this.show();
    }
    public void setNegativeClickListener(View.OnClickListener l) {
        this.findViewById(R.id.xiaohao_doublecard_negative).setOnClickListener(l);
    }
    public void setPositiveClickListener(View.OnClickListener l) {
        this.findViewById(R.id.xiaohao_doublecard_positive).setOnClickListener(l);
    }
}

/*
 * Fluent wrapper around an AlertDialog builder for a non-cancelable agreement dialog with a fixed
 * title and layout. The optional cancel and confirm buttons are set before show, which builds and
 * displays the dialog and then makes the protocol text open the agreement page when clicked.
 */
package com.syrelia.mytel.xiaohao.widget;

import com.syrelia.mytel.xiaohao.R;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;


public class ProtocolDialogBuilder {
    private AlertDialog.Builder builder;

    public ProtocolDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context)
                .setTitle("通过应用接收小号106短信")
                .setView(R.layout.xiaohao_dialog_message_protocol)
                .setCancelable(false);
    }

    public ProtocolDialogBuilder setCancelListener(DialogInterface.OnClickListener l) {
        builder.setNegativeButton("取消", l);
        return this;
    }
    public ProtocolDialogBuilder setConfirmListener(DialogInterface.OnClickListener l) {
        builder.setPositiveButton("确定", l);
        return this;
    }
    public AlertDialog show() {
        AlertDialog d = builder.show();
        // The text view is looked up only after show, because the custom layout given to setView
        // is inflated when the dialog is shown.
        d.findViewById(R.id.xiaohao_dialog_message_protocol_text).setOnClickListener(new ProtocolLinkClickListener(this));
        return d;
    }
}

package com.syrelia.mytel.xiaohao.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.syrelia.mytel.xiaohao.ResourceIds;

public class ConfirmDialog extends Dialog {
    public ConfirmDialog(@NonNull Context context) {
        super(context);
        this.setContentView(ResourceIds.Layout.xiaohao_dialog_confirm_ok_alert);
        // Only outside touches are blocked; the back key can still cancel the dialog.
        setCanceledOnTouchOutside(false);
    }
    public void setPositiveClickListener(View.OnClickListener l) {
        this.findViewById(ResourceIds.Id.xiaohao_confirm_positive).setOnClickListener(l);
    }
}

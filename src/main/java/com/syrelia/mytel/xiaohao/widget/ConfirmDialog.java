/*
 * Modal confirmation dialog built from a fixed layout that cannot be dismissed by touching outside
 * it. Callers attach the positive button's handler after construction, once setContentView has
 * created that view.
 */
package com.syrelia.mytel.xiaohao.widget;

import com.syrelia.mytel.xiaohao.R;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;


public class ConfirmDialog extends Dialog {
    public ConfirmDialog(@NonNull Context context) {
        super(context);
        this.setContentView(R.layout.xiaohao_dialog_confirm_ok_alert);
        setCanceledOnTouchOutside(false);
    }
    public void setPositiveClickListener(View.OnClickListener l) {
        this.findViewById(R.id.xiaohao_confirm_positive).setOnClickListener(l);
    }
}

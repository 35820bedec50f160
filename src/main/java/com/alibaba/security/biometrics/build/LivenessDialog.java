/*
 * Builds and at once shows a title-less, full-width, centred dialog with one message and up to two
 * buttons. DialogBuilder collects the text, callbacks and dismiss flags, and build() hands the
 * builder itself to the constructor, which reads its fields directly. The dialog is therefore
 * displayed as a side effect of build(). Any element whose text is null or empty is hidden. A
 * button click does not dismiss the dialog; the callback receives the underlying Dialog and must
 * do that itself.
 */
package com.alibaba.security.biometrics.build;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.security.biometrics.facelivenesssdk.R;

/**
 * Description: 人脸认证Dialog
 */
public class LivenessDialog {

    /**
     * The platform dialog created and shown in the constructor. Callbacks receive this object, not
     * the LivenessDialog.
     */
    Dialog dialog;

    /**
     * 构造函数
     *
     * @param builder 建造者
     */
    public LivenessDialog(final DialogBuilder builder) {
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = LayoutInflater.from(builder.context).inflate(R.layout.face_dialog, null);
        dialog.setContentView(view);

        // Copying the window's current attributes first keeps its other settings while width,
        // height and gravity are overridden.
        WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
        mParams.copyFrom(dialog.getWindow().getAttributes());
        mParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(mParams);

        TextView contentTextView = (TextView) view.findViewById(R.id.abfl_dialog_content_text);
        Button positiveButton = (Button) view.findViewById(R.id.abfl_dialog_positive_btn);
        Button negativeButton = (Button) view.findViewById(R.id.abfl_dialog_negative_btn);

        // The colours are always the builder's resource defaults, since the builder has no setters
        // for them.
        contentTextView.setTextColor(builder.contentColor);
        positiveButton.setTextColor(builder.positiveColor);
        negativeButton.setTextColor(builder.negativeColor);

        // TextUtils.isEmpty treats null and "" alike, so content that was never set hides the
        // message.
        if (TextUtils.isEmpty(builder.content)) {
            contentTextView.setVisibility(View.GONE);
        } else {
            contentTextView.setVisibility(View.VISIBLE);
            contentTextView.setText(builder.content);
        }

        // positiveText starts as "", so the button stays hidden until setPositiveButton gives it
        // text; the click listener is attached only when the button is shown.
        if (TextUtils.isEmpty(builder.positiveText)) {
            positiveButton.setVisibility(View.GONE);
        } else {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(builder.positiveText);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback field is read at click time from the builder this listener
                    // holds.
                    builder.positiveCallback.onClick(dialog);
                }
            });
        }
        if (TextUtils.isEmpty(builder.negativeText)) {
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(builder.negativeText);
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builder.negativeCallback.onClick(dialog);
                }
            });
        }
        // By default the dialog can be cancelled with the back key but not by touching outside it.
        dialog.setCancelable(builder.cancelable);
        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        // Shown here, so constructing a LivenessDialog is enough to display it; there is no
        // separate show call.
        dialog.show();
    }

    /**
     * 正按钮事件
     */
    public interface PositiveCallback {
        /**
         * 单击事件
         *
         * @param dialog LivenessDialog实例
         */
        void onClick(Dialog dialog);
    }

    /**
     * 反按钮事件
     */
    public interface NegativeCallback {
        /**
         * 单击事件
         *
         * @param dialog LivenessDialog实例
         */
        void onClick(Dialog dialog);
    }

    /**
     * Description: 对话框建造者
     */
    public static class DialogBuilder {

        /**
         * Stays null until setContent is called, which keeps the message hidden.
         */
        private String content;

        private boolean cancelable = true;

        private boolean canceledOnTouchOutside = false;

        private String positiveText = "";

        /**
         * No-op default; setPositiveButton replaces it together with the text.
         */
        PositiveCallback positiveCallback = new PositiveCallback() {
            @Override
            public void onClick(Dialog dialog) {}
        };

        private String negativeText = "";

        /**
         * No-op default; setNegativeButton replaces it together with the text.
         */
        NegativeCallback negativeCallback = new NegativeCallback() {
            @Override
            public void onClick(Dialog dialog) {}
        };

        private int contentColor;

        private int positiveColor;

        private int negativeColor;

        private Context context;

        /**
         * 构造函数
         *
         * @param context 上下文
         */
        public DialogBuilder(Context context) {
            // Colours are resolved once, here, from the context's resources.
            this.context = context;
            contentColor = ContextCompat.getColor(context, R.color.ab_face_dialog_content);
            positiveColor = ContextCompat.getColor(context, R.color.ab_face_dialog_positive);
            negativeColor = ContextCompat.getColor(context, R.color.ab_face_dialog_negative);
        }

        /**
         * 构建{@link LivenessDialog}
         */
        public LivenessDialog build() {
            // Creates and shows a new dialog on every call.
            return new LivenessDialog(this);
        }

        /**
         * 设置内容
         *
         * @param content 内容字符串
         */
        public DialogBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * 设置消失行为
         *
         * @param cancelable          是否可以取消
         * @param cancelOnTouchOutSide 是否可以点击外部取消
         */
        public DialogBuilder setDismissBehavior(boolean cancelable,
                                                boolean cancelOnTouchOutSide) {
            this.cancelable = cancelable;
            this.canceledOnTouchOutside = cancelOnTouchOutSide;
            return this;
        }

        /**
         * 设置正按钮
         *
         * @param text             显示的内容
         * @param positiveCallback 正按钮被点击时
         */
        public DialogBuilder setPositiveButton(String text, PositiveCallback positiveCallback) {
            // A null or empty text hides the button, whatever callback is given.
            this.positiveText = text;
            this.positiveCallback = positiveCallback;
            return this;
        }

        /**
         * 设置反按钮
         *
         * @param text             显示的内容
         * @param negativeCallback 反按钮被点击时
         */
        public DialogBuilder setNegativeButton(String text, NegativeCallback negativeCallback) {
            // As with the positive button, the text decides visibility and the callback runs only
            // on a click.
            this.negativeText = text;
            this.negativeCallback = negativeCallback;
            return this;
        }

    }

}

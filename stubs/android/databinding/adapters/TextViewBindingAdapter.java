// Stand-in for the data-binding runtime library (not served): the adapter that bound text goes through.
package android.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Sets the text only when it differs, so a rebind leaves an unchanged view (and its cursor) alone. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        // Styled text is always set: equal characters may carry other spans.
        if (TextUtils.isEmpty(text) ? TextUtils.isEmpty(old)
                : !(text instanceof Spanned) && TextUtils.equals(text, old)) {
            return;
        }
        view.setText(text);
    }
}

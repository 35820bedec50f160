/*
 * A text view that renders with the icon font from the iconfont.ttf asset. The typeface is loaded
 * once into a static field through the application's assets and shared by every instance and by
 * any TextView passed to setIconfont; destroy() drops it so the next use loads it again.
 */
package com.syrelia.mytel.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.widget.TextView;

import com.syrelia.mytel.common.AppContext;

public class IconfontTextView extends AppCompatTextView {

    private static Typeface sTypeface;

    public static void setIconfont(TextView textView){
        if (sTypeface == null) {
            sTypeface = Typeface.createFromAsset(AppContext.getApplication().getAssets(), "iconfont.ttf");
        }
        textView.setTypeface(sTypeface);
    }

    public static void destroy(){
        sTypeface = null;
    }

    public IconfontTextView(Context context) {
        super(context);
        setIconfont(this);
    }

    public IconfontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIconfont(this);
    }

    public IconfontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIconfont(this);
    }
}

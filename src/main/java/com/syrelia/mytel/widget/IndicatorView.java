/*
 * A tab strip of titles with a sliding pointer beneath them. init() inflates the strip, sizes the
 * pointer to one tab's width and resets selection state. setSelected() then notifies the listener
 * and animates the old title down, the new title up and the pointer across. ObjectAnimator reaches
 * these values by name through the public setItemAnimate, setPointerTranslate and
 * getPointerTranslate methods.
 */
package com.syrelia.mytel.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrelia.mytel.common.CommonUtils;
import com.syrelia.mytel.R;

public class IndicatorView extends LinearLayout {

    public interface OnIndicatorClickedListener {
        public void onSelectChanged(int position);
    }

    public class ItemEvaluator implements TypeEvaluator {
        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            // Only the fraction is interpolated; the position comes from the start value, so both
            // ends must name the same title.
            return interpolate(fraction, (ItemProgress) startValue, (ItemProgress) endValue);
        }

        /**
         * E.g. from 1.0 to 0.0 at fraction 0.25 gives 0.75.
         */
        public ItemProgress interpolate(float fraction, ItemProgress startValue, ItemProgress endValue) {
            ItemProgress progress = new ItemProgress(
                    startValue.position,
                    startValue.fraction + fraction * (endValue.fraction - startValue.fraction)
            );
            return progress;
        }
    }

    /**
     * Animated value for one title: its index and how far it is selected, from 0 to 1.
     */
    public class ItemProgress {
        public int position;
        public float fraction;

        public ItemProgress(int position, float fraction) {
            this.position = position;
            this.fraction = fraction;
        }
    }

    /**
     * Scale of a fully selected title; a fraction f scales by 1 + 0.15f.
     */
    public static final float MAX_SCALE_RATIO = 1.15f;

    private LinearLayout titleLayout;
    private View pointerView;
    private TextView[] textViews;
    private ColorGradient colorGradient;

    private int mSelectedPosition = -1;
    /**
     * Width in pixels of one tab and of the pointer, set by init().
     */
    private float length = 0;
    private OnIndicatorClickedListener listener;
    private float offset = 0;

    Animator enterAnimator, exitAnimator, pointerAnimator;

    public int getCurrentPosition() {
        return mSelectedPosition;
    }

    public float getPointerTranslate() {
        if (pointerView == null || length == 0) {
            return 0;
        }
        // Converts translationX back into tab units, the inverse of setPointerTranslate;
        // ObjectAnimator.ofFloat with a single target value reads its start from here.
        return (pointerView.getTranslationX() - offset) / length;
    }

    public void setPointerTranslate(float translate) {
        if (pointerView == null) {
            return;
        }
        // E.g. a 1080 px screen with four titles gives length 270, so position 2 moves the pointer
        // to 540.
        pointerView.setTranslationX(offset + translate * length);
    }

    public void setItemAnimate(ItemProgress progress) {
        if (progress == null) {
            return;
        }
        setItemAnimate(progress.position, progress.fraction);
    }

    public void setItemAnimate(int position, float progress) {
        if (textViews == null || position < 0 || position >= textViews.length) {
            return;
        }
        textViews[position].setScaleX(1.0f + (MAX_SCALE_RATIO - 1.0f) * progress);
        textViews[position].setScaleY(1.0f + (MAX_SCALE_RATIO - 1.0f) * progress);
        // The fraction is scaled to 0..100 to match the 100 passed to ColorGradient in init(),
        // e.g. 0.5 picks 50.
        textViews[position].setTextColor(colorGradient.getColor((int) (100 * progress)));
    }

    public IndicatorView(Context context) {
        super(context);
    }


    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnIndicatorClickedListener(OnIndicatorClickedListener listener) {
        this.listener = listener;
    }

    public void setSelected(int position) {
        if (position == mSelectedPosition){
            return;
        }
        // Before init() textViews is null, so any selection is ignored.
        if (textViews == null || textViews.length <= 0 || position < 0 || position >= textViews.length) {
            return;
        }
        // The listener hears the change before any animation starts.
        if (listener != null) {
            listener.onSelectChanged(position);
        }
        // Running title animations are ended, jumping them to their final values, while the
        // pointer animation is cancelled where it stands, so the new pointer animation starts from
        // there.
        if (enterAnimator != null) {
            enterAnimator.end();
        }
        if (exitAnimator != null) {
            exitAnimator.end();
        }
        if (pointerAnimator != null) {
            pointerAnimator.cancel();
        }
        //出来之前选中
        if (textViews != null && mSelectedPosition >= 0 && mSelectedPosition < textViews.length) {
            exitAnimator = ObjectAnimator.ofObject(this, "itemAnimate", new ItemEvaluator(), new ItemProgress(mSelectedPosition, 1.0f), new ItemProgress(mSelectedPosition, 0.0f));
            exitAnimator.setDuration(150);
            exitAnimator.start();
        }

        if (textViews != null && position >= 0 && position < textViews.length) {
            // The first selection after init() is applied at once, with no animation.
            if (mSelectedPosition == -1) {
                setItemAnimate(new ItemProgress(position, 1.0f));
                setPointerTranslate(position);
            } else {
                enterAnimator = ObjectAnimator.ofObject(this, "itemAnimate", new ItemEvaluator(), new ItemProgress(position, 0.0f), new ItemProgress(position, 1.0f));
                enterAnimator.setDuration(150);
                enterAnimator.start();

                pointerAnimator = ObjectAnimator.ofFloat(this, "pointerTranslate", position);
                pointerAnimator.setDuration(150);
                pointerAnimator.start();
            }
        }

        mSelectedPosition = position;


    }

    public void init(String[] names) {
        if (names == null || names.length == 0) {
            return;
        }
        // init() drops the listener, so setOnIndicatorClickedListener must be called after it.
        mSelectedPosition = -1;
        listener = null;
        enterAnimator = null;
        exitAnimator = null;
        pointerAnimator = null;
        colorGradient = new ColorGradient(
                Color.BLACK,
                getContext().getResources().getColor(R.color.colorHome),
                100);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.chargecenter_indicator_view, this, true);
        titleLayout = (LinearLayout) findViewById(R.id.chargecenter_indicator_view_layout);
        pointerView = findViewById(R.id.chargecenter_indicator_view_pointer);
        // offset is the pointer's starting x and starts at 0, giving each tab an equal share of
        // the screen width.
        length = (CommonUtils.getScreenWidth(getContext()) - 2 * offset) / names.length;
        ViewGroup.LayoutParams lp = pointerView.getLayoutParams();
        lp.width = (int) length;
        pointerView.setLayoutParams(lp);
        pointerView.setTranslationX(offset);
        OnClickListener clickListener = new TabClickListener(this);
        textViews = new TextView[names.length];
        titleLayout.removeAllViews();
        View itemView;
        TextView textView;
        for (int i = 0; i < names.length; i++) {
            itemView = inflater.inflate(R.layout.chargecenter_indicator_item, titleLayout, false);
            textView = (TextView) itemView.findViewById(R.id.chargecenter_indicator_view_title);
            textView.setText(names[i]);
            textViews[i] = textView;
            // Each item's tag is its index, and all items share one click listener built with this
            // view.
            itemView.setTag(i);
            itemView.setOnClickListener(clickListener);
            titleLayout.addView(itemView);
        }
    }
}

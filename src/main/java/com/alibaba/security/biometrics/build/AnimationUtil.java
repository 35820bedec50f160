/*
 * Static helpers that start and stop frame-by-frame animations on an ImageView and fade views in
 * with an alpha animation. startFrameAnimation starts the view's AnimationDrawable and reports its
 * length through getAnimationDuration. fadeInView passes through to fadeInViewWithListener, which
 * runs startAlphaAnimation from 0 to 1. When the fade ends, it forces the view visible and opaque,
 * and only then passes the end event on to the caller's listener.
 */
package com.alibaba.security.biometrics.build;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.ImageView;

public class AnimationUtil {

    /**
     * Returns the summed frame time in milliseconds after starting, or -1 when the view or its
     * drawable is null or the drawable is not an AnimationDrawable.
     */
    public static int startFrameAnimation(ImageView imageView) {
        if ((imageView != null) && (imageView.getDrawable() != null)) {
            if (imageView.getDrawable() instanceof AnimationDrawable) {
                ((AnimationDrawable) imageView.getDrawable()).start();
                return getAnimationDuration((AnimationDrawable) imageView.getDrawable());
            }
        }
        return -1;
    }

    /**
     * Sums every frame's duration, so three frames of 100 ms give 300; a null drawable or one with
     * no frames gives 0, unlike the -1 of startFrameAnimation.
     */
    public static int getAnimationDuration(AnimationDrawable animationDrawable) {
        int duration = 0;
        if (animationDrawable != null) {
            for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
                duration += animationDrawable.getDuration(i);
            }
        }

        return duration;
    }

    public static void stopFrameAnimation(ImageView imageView) {
        if ((imageView != null) && (imageView.getDrawable() != null)) {
            if (imageView.getDrawable() instanceof AnimationDrawable) {
                ((AnimationDrawable) imageView.getDrawable()).stop();
            }
        }
    }

    public static void startAlphaAnimation(final View view, float from, float to, int duration,
                                           AnimationListener animationListener) {
        Animation alpha = new AlphaAnimation(from, to);
        // Filling before and after keeps the from value applied until the start and the to value
        // after the end, so the view does not flash at its own alpha.
        alpha.setFillBefore(true);
        alpha.setFillAfter(true);
        alpha.setDuration(duration);
        alpha.setAnimationListener(animationListener);
        view.startAnimation(alpha);
    }

    /**
     * 淡入View。
     *
     * @param fadeInDuration
     */
    public static void fadeInView(final View view, int fadeInDuration) {
        fadeInViewWithListener(view, fadeInDuration, null);
    }

    /**
     * * 淡入View。
     *
     * @param view
     * @param fadeInDuration
     * @param listener
     */
    @SuppressLint("NewApi")
    public static void fadeInViewWithListener(final View view, int fadeInDuration,
                                              final AnimationListener listener) {

        if (view == null) {
            return;
        }
        try {
            // Below HONEYCOMB there is no animation: the view is shown at once and the listener
            // gets a null Animation, so listeners must accept null.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                view.setVisibility(View.VISIBLE);
                view.setAlpha(1.0f);
                if (listener != null) {
                    listener.onAnimationEnd(null);
                }
                return;
            }
            startAlphaAnimation(view, 0.0f, 1.0f, fadeInDuration, new AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // clearAnimation drops the filled-after transformation, so the view's own
                    // alpha is set to 1 first to keep it visible once the animation is removed.
                    view.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        view.setAlpha(1.0f);
                    }
                    view.clearAnimation();
                    if (listener != null) {
                        listener.onAnimationEnd(animation);
                    }
                }
            });
        } catch (Throwable e) {
            // Any failure is only printed, so in that case the caller's listener never hears an
            // end event.
            e.printStackTrace();
        }
    }
}

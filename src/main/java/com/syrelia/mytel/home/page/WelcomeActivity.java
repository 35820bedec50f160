/*
 * Runs a three-page welcome pager in which each page plays its own animation. onCreate inflates
 * the pages and wires up the pager, the indicator, the finish button and a main-looper
 * WelcomeHandler, then starts page 0's fade-ins. As pages are selected, WelcomePageChangeListener
 * calls the start and stop methods. Page 0 staggers three fade-ins, page 1 cross-fades three
 * images in a loop driven by handler message 11, and page 2 plays a single entrance animation. The
 * stop methods also reset view alpha, so a page that is entered again starts from its initial
 * state.
 */
package com.syrelia.mytel.home.page;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.syrelia.mytel.base.MytelBaseActivity;
import com.syrelia.mytel.home.R;
import com.syrelia.mytel.home.binding.ActivityWelcomeBinding;
import com.syrelia.mytel.widget.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎向导页面
 */

public class WelcomeActivity extends MytelBaseActivity {

    /**
     * Index of the page-1 image currently shown in the cycle, 0 to 2. advancePage steps it modulo
     * 3 and stopCycle resets it to 0.
     */
    private int pageIndex = 0;

    /**
     * Handler on the main looper. Message 11 sent to it calls advancePage, which queues the next
     * 11, and this forms the page-1 loop.
     */
    private Handler handler;

    private View page0Frame0;
    private View page0Frame1;
    private View page0Frame2;
    /**
     * Page-0 fade animators. They are non-null only between startAnimations and the next
     * resetAnimations.
     */
    private Animator pageAnimator0;
    private Animator pageAnimator1;
    private Animator pageAnimator2;

    private ImageView page1Frame0;
    private ImageView page1Frame1;
    private ImageView page1Frame2;
    /**
     * Page-1 cross-fade animators. They are replaced on each advancePage and cancelled by
     * stopCycle.
     */
    private Animator cyclePageAnimator0;
    private Animator cyclePageAnimator1;
    private Animator cyclePageAnimator2;

    private ImageView page2Frame;
    /**
     * Page-2 entrance animator. It is null until startPage2Animation and again after
     * cancelPage2Animation.
     */
    private Animator page2Animator;

    /**
     * Package-visible so that WelcomePageChangeListener can reach the indicator and background
     * views.
     */
    ActivityWelcomeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome);

        List<View> pages = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(this);
        // Pages are inflated against the pager so they get its layout params, but they are not
        // attached here. The adapter receives them in list order 0, 1, 2.
        View page0 = inflater.inflate(R.layout.layout_home_welcome_page_0, binding.pager, false);
        View page1 = inflater.inflate(R.layout.layout_home_welcome_page_1, binding.pager, false);
        View page2 = inflater.inflate(R.layout.layout_home_welcome_page_2, binding.pager, false);

        page0Frame0 = page0.findViewById(R.id.home_welcome_page0_frame0);
        page0Frame1 = page0.findViewById(R.id.home_welcome_page0_frame1);
        page0Frame2 = page0.findViewById(R.id.home_welcome_page0_frame2);

        page1Frame0 = (ImageView) page1.findViewById(R.id.home_welcome_page1_frame0);
        page1Frame1 = (ImageView) page1.findViewById(R.id.home_welcome_page1_frame1);
        page1Frame2 = (ImageView) page1.findViewById(R.id.home_welcome_page1_frame2);

        page2Frame = (ImageView) page2.findViewById(R.id.home_welcome_page2_frame);

        pages.add(page0);
        pages.add(page1);
        pages.add(page2);

        // Only the last page has the finish button.
        View button = page2.findViewById(R.id.home_welcome_button);
        button.setOnClickListener(new WelcomeButtonClickListener(this));

        binding.pager.setAdapter(new ViewPagerAdapter(pages));
        binding.pager.addOnPageChangeListener(new WelcomePageChangeListener(this));

        // indicator相关
        binding.indicator.setIndexCount(3);
        // The indicator has 3 positions and starts at the pager's current item.
        // WelcomePageChangeListener then feeds it fractional progress while the pager scrolls.
        binding.indicator.setProgress(binding.pager.getCurrentItem());
        handler = new WelcomeHandler(this, Looper.getMainLooper());

        // 播放动画
        resetAnimations();
        // resetAnimations hides page 0's three frames (alpha 0) so the fades start from invisible.
        // The animators are still null here, so nothing is cancelled.
        startAnimations();
    }

    @Override
    protected void onDestroy() {
        // Cancels the animators and removes any pending message 11, so the page-1 loop stops
        // rescheduling itself once the activity is destroyed.
        super.onDestroy();
        resetAnimations();
        stopCycle();
        cancelPage2Animation();
    }

    /**
     * 播放页面0的动画
     */
    final void startAnimations() {
        // Each frame fades and rises over 300 ms, starting 300, 600 and 900 ms after this call.
        // Frame 0 therefore finishes at 600 ms and frame 2 at 1200 ms.
        pageAnimator0 = createFadeAnimator(page0Frame0);
        pageAnimator1 = createFadeAnimator(page0Frame1);
        pageAnimator2 = createFadeAnimator(page0Frame2);

        pageAnimator0.setStartDelay(300);
        pageAnimator0.start();

        pageAnimator1.setStartDelay(600);
        pageAnimator1.start();

        pageAnimator2.setStartDelay(900);
        pageAnimator2.start();
    }

    private Animator createFadeAnimator(View v) {
        // Alpha goes 0→1 while translationY goes 50→0 pixels, so the view rises 50 pixels into
        // place as it appears.
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0, 1);
        PropertyValuesHolder yTransition = PropertyValuesHolder.ofFloat("translationY", 50, 0);

        Animator animator = ObjectAnimator.ofPropertyValuesHolder(v, alpha, yTransition);
        animator.setDuration(300);

        return animator;
    }

    /**
     * 为页面0重置动画
     */
    final void resetAnimations() {
        if(pageAnimator0 != null) {
            pageAnimator0.cancel();
        }

        if(pageAnimator1 != null) {
            pageAnimator1.cancel();
        }

        if(pageAnimator2 != null) {
            pageAnimator2.cancel();
        }

        // Alpha is forced to 0 after the cancel because cancel leaves the view at whatever value
        // the fade had reached.
        page0Frame0.setAlpha(0);
        page0Frame1.setAlpha(0);
        page0Frame2.setAlpha(0);

        pageAnimator0 = null;
        pageAnimator1 = null;
        pageAnimator2 = null;
    }

    /**
     * 延迟设置下一页
     */
    final void scheduleNextPage() {
        // Starts the page-1 loop. The first step comes after 300 ms, and advancePage schedules
        // each later step 800 ms apart.
        handler.sendEmptyMessageDelayed(11, 300);
    }

    /**
     * 为页面1重置动画
     */
    final void stopCycle() {
        // Removing message 11 first stops the loop from re-arming. Frame 0 is then shown alone and
        // pageIndex is reset, which is the state advancePage expects before it steps to frame 1.
        handler.removeMessages(11);
        if(cyclePageAnimator0 != null) {
            cyclePageAnimator0.cancel();
        }
        if(cyclePageAnimator1 != null) {
            cyclePageAnimator1.cancel();
        }
        if(cyclePageAnimator2 != null) {
            cyclePageAnimator2.cancel();
        }

        page1Frame0.setAlpha(1);
        page1Frame1.setAlpha(0);
        page1Frame2.setAlpha(0);
        pageIndex = 0;
    }

    /**
     * 播放页面1的动画
     */
    final void advancePage() {
        // Steps the index 0→1→2→0. For example, after stopCycle the first call shows frame 1, and
        // the third call returns to frame 0. Each branch fades the chosen frame to alpha 1 and the
        // other two to 0 over 200 ms.
        pageIndex = (pageIndex+1)%3;

        if(pageIndex == 0) {
            cyclePageAnimator0 = createAlphaAnimator(page1Frame0, 1);
            cyclePageAnimator1 = createAlphaAnimator(page1Frame1, 0);
            cyclePageAnimator2 = createAlphaAnimator(page1Frame2, 0);

            cyclePageAnimator0.start();
            cyclePageAnimator1.start();
            cyclePageAnimator2.start();
        } else if(pageIndex == 1) {
            cyclePageAnimator0 = createAlphaAnimator(page1Frame0, 0);
            cyclePageAnimator1 = createAlphaAnimator(page1Frame1, 1);
            cyclePageAnimator2 = createAlphaAnimator(page1Frame2, 0);

            cyclePageAnimator0.start();
            cyclePageAnimator1.start();
            cyclePageAnimator2.start();
        } else {
            cyclePageAnimator0 = createAlphaAnimator(page1Frame0, 0);
            cyclePageAnimator1 = createAlphaAnimator(page1Frame1, 0);
            cyclePageAnimator2 = createAlphaAnimator(page1Frame2, 1);

            cyclePageAnimator0.start();
            cyclePageAnimator1.start();
            cyclePageAnimator2.start();
        }

        // Re-arms itself: the next step comes 800 ms after this one starts, which is 600 ms after
        // the 200 ms cross-fade ends.
        handler.sendEmptyMessageDelayed(11, 800);
    }

    private Animator createAlphaAnimator(View v, float alphaTarget) {
        // With a single target value, ObjectAnimator starts from the view's current alpha, so a
        // fade that was interrupted continues from where it stopped.
        Animator animator = ObjectAnimator.ofFloat(v, "alpha", alphaTarget);
        animator.setDuration(200);
        return animator;
    }

    /**
     * 播放页面2的动画
     */
    final void startPage2Animation() {
        // After a 300 ms delay, the image fades in over 300 ms, slides 50 px left and 50 px up
        // into place, and scales from 90% to full size.
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0, 1);
        PropertyValuesHolder xTransition = PropertyValuesHolder.ofFloat("translationX", 50, 0);
        PropertyValuesHolder yTransition = PropertyValuesHolder.ofFloat("translationY", 50, 0);

        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 0.9f, 1);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 0.9f, 1);

        page2Animator = ObjectAnimator.ofPropertyValuesHolder(page2Frame, alpha, xTransition,
                yTransition, scaleX, scaleY);
        page2Animator.setStartDelay(300);
        page2Animator.setDuration(300);

        page2Animator.start();
    }

    /**
     * 为页面2重置动画
     */
    final void cancelPage2Animation() {
        if(page2Animator != null) {
            page2Animator.cancel();
        }

        // Resets to invisible so the next selection of page 2 starts hidden. The translation and
        // scale values left over are overwritten by the explicit start values of the next
        // animation.
        page2Frame.setAlpha(0);
        page2Animator = null;
    }
}

/*
 * Shows a list of image URLs as swipeable ViewPager pages with a dot indicator laid over the
 * bottom centre. bind() builds one page per URL and, for two or more, two extra pages repeating
 * the first two images, then schedules message 0 on a main-looper handler two seconds later. That
 * message is removed on each rebind and on detach. A tap opens the link whose index is the current
 * page modulo the image count.
 */
package com.syrelia.mytel.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.common.CommonUtils;
import com.syrelia.mytel.common.NavigationHelper;
import com.syrelia.mytel.R;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout implements View.OnClickListener {
    /**
     * Last bound list; onClick divides by its size to map the appended copy pages back to their
     * source image.
     */
    List<String> images;

    public Banner(@NonNull Context context) {
        this(context, null);
    }

    public Banner(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    ViewPager viewPager;
    DotIndicator indicator;
    Handler mHandler;
    boolean isTouched = false;

    private void init() {
        viewPager = new ViewPager(getContext());
        viewPager.setHorizontalScrollBarEnabled(false);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(lp);
        //导航点
        indicator = new DotIndicator(getContext());
        indicator.setRadius(CommonUtils.pt2px(getContext(), 3.5f * 2));
        indicator.setMargin(CommonUtils.pt2px(getContext(), 3.5f * 2));
        indicator.setColorDefault(0xffffffff);
        indicator.setColorSelected(getContext().getResources().getColor(R.color.colorXiaohao));
        LayoutParams iLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iLp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        iLp.bottomMargin = CommonUtils.pt2px(getContext(), 10 * 2.0f);
        indicator.setLayoutParams(iLp);
        addView(viewPager);
        addView(indicator);
        // The handler and the page-change listener both receive this banner as a constructor
        // argument.
        mHandler = new MyHandler(this, Looper.getMainLooper());
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener(this));
    }


    private ImageView createImageView(String url) {
        // A null URL becomes an empty string so the call below always receives a non-null value.
        if(url == null){
            url = "";
        }
        ImageView imageView = new ImageView(getContext());
        ViewPager.LayoutParams lp = new ViewPager.LayoutParams();
        imageView.setLayoutParams(lp);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setOnClickListener(this);
        com.taobao.phenix.intf.b.instance().a(url).a(imageView);
        return imageView;
    }

    @Override
    public void onClick(View v) {
        // A null or empty image list (division by zero) or a links list shorter than the page
        // index throws here, and the catch turns the tap into a no-op.
        try {
            int i = viewPager.getCurrentItem();
            // E.g. with three images there are five pages, so page 3 maps to 0 and page 4 to 1,
            // matching the copies appended in bind().
            i = i % images.size();
            NavigationHelper.from(AppContext.getApplication()).toUrl(links.get(i));
        } catch (Exception e) {
            // no images or links for this page: ignore the click
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeMessages(0);
    }

    private List<String> links;

    public void bind(List<String> images, List<String> links) {
        this.images = images;
        this.links = links;
        // Cancels any message pending from a previous bind before a new one may be scheduled.
        mHandler.removeMessages(0);
        List<View> viewList = new ArrayList<>();
        if (images != null) {
            for (String url : images) {
                viewList.add(createImageView(url));
            }
            // Only with two or more images are the copy pages added and the delayed message sent;
            // images.get(1) needs a second image.
            if (images.size() > 1) {
                viewList.add(createImageView(images.get(0)));
                viewList.add(createImageView(images.get(1)));
                mHandler.sendEmptyMessageDelayed(0, 2000);
            }
        }
        viewPager.setAdapter(new ViewPagerAdapter(viewList));
        if (viewList.size() > 1) {
            indicator.setVisibility(View.VISIBLE);
            // The two copy pages are excluded, so the dot count equals images.size(); with zero or
            // one image the indicator is hidden instead.
            indicator.setIndexCount(viewList.size() - 2);
        } else {
            indicator.setVisibility(View.GONE);
        }
    }
}

package com.syrelia.mytel.home.home.viewholder;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.common.Logger;
import com.syrelia.mytel.common.NavigationHelper;
import com.syrelia.mytel.home.binding.BannerItemBinding;
import com.syrelia.mytel.home.home.HomeFragment;
import com.syrelia.mytel.home.home.item.BannerItem;
import com.syrelia.mytel.home.home.item.HomeItem;
import com.syrelia.mytel.widget.ViewPagerAdapter;
import com.taobao.phenix.intf.Phenix;

import java.util.ArrayList;
import java.util.List;

/**
 * Its fields are package-private because BannerHandler and BannerPageListener read and write them
 * directly: binding for views, bannerItem for image and link lists, handler for the tick loop, and
 * paused for touch state.
 */
public class BannerViewHolder extends BaseViewHolder implements View.OnClickListener{

    BannerItemBinding binding;
    BannerItem bannerItem;
    Handler handler;

    boolean paused = false;

    public BannerViewHolder(ViewGroup parent) {
        this(BannerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private BannerViewHolder(BannerItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // The handler is bound to the main looper so its messages run on the UI thread, where the
        // pager may be changed.
        handler = new BannerHandler(this, Looper.getMainLooper());
        // One listener is added per holder instance, in the constructor, so rebinding never stacks
        // extra listeners.
        this.binding.viewPager.addOnPageChangeListener(new BannerPageListener(this));
        Logger.i("BannerViewHolder", "new instance");
    }

    private ImageView createImageView(String image) {
        // A null URL is replaced before loading so Phenix is never handed null.
        image = image != null ? image : "";
        ImageView imageView = new ImageView(binding.getRoot().getContext());
        imageView.setLayoutParams(new ViewPager.LayoutParams());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Every page, copies included, shares this holder as its click listener; onClick works out
        // the target from the current page rather than from the clicked view.
        imageView.setOnClickListener(this);
        Phenix.instance().load(image).into(imageView);
        return imageView;
    }

    @Override
    public void onClick(View v) {
        try {
            // The modulus maps copy pages to their source image. With 3 images, page 4 gives index
            // 1, so links must line up with images by index.
            int index = binding.viewPager.getCurrentItem() % bannerItem.getImages().size();
            NavigationHelper.from(AppContext.getApplication()).toUrlWithControl(bannerItem.getLinks().get(index), HomeFragment.PAGE_NAME, "Banner");
        } catch (Exception e) {
            // missing or mismatched links are ignored
        }
    }

    @Override
    public void bind(HomeItem item) {
        Logger.i("BannerViewHolder", "bind start: " + item);
        if (item == null || !(item instanceof BannerItem)) return;

        BannerItem bannerItem = (BannerItem) item;
        binding.setBanner(bannerItem);

        this.bannerItem = bannerItem;
        // Ticks queued for the previous item are dropped before its pages are replaced.
        handler.removeMessages(0);
        List<View> views = new ArrayList<>();
        if (bannerItem.getImages() != null) {
            for (String image : bannerItem.getImages()) {
                views.add(createImageView(image));
            }
            // Only multi-image banners get the two trailing copy pages, and only they
            // auto-advance. A single image yields one static page, and null images yield an empty
            // pager.
            if (bannerItem.getImages().size() > 1) {
                views.add(createImageView(bannerItem.getImages().get(0)));
                views.add(createImageView(bannerItem.getImages().get(1)));

                handler.sendEmptyMessageDelayed(0, 2000);
            }
        }
        binding.viewPager.setAdapter(new ViewPagerAdapter(views));
        if (views.size() > 1) {
            binding.indicator.setVisibility(View.VISIBLE);
            // views.size() - 2 equals the real image count, because this branch only runs when the
            // copies were added.
            binding.indicator.setIndexCount(views.size() - 2);
        } else {
            binding.indicator.setVisibility(View.GONE);
        }
        Logger.i("BannerViewHolder", "bind finish");
    }

}

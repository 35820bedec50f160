/*
 * Home screen that shows one page per line from QinxinHomePresenter, in a ViewPager with a dot
 * indicator. onCreate builds the bound layout, reads an optional digits-only number from the
 * launch URI and asks the presenter to refresh. The presenter answers through notifyUpdate, which
 * uses getCount() to choose between an error view, a no-card view and the card pager. Card
 * bindings are kept in cards and rebound on later refreshes. The package's click and page
 * listeners reach back into binding and presenter through package-private fields.
 */
package com.syrelia.mytel.palm.home;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.syrelia.mytel.palm.R;
import com.syrelia.mytel.base.MytelBaseActivity;
import com.syrelia.mytel.palm.binding.ActivityHomeBinding;
import com.syrelia.mytel.palm.binding.HomePageInfoBinding;
import com.syrelia.mytel.widget.ViewPagerAdapter;
import com.taobao.login4android.Login;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class QinxinHomeActivity extends MytelBaseActivity {
    /**
     * The shop listeners pass this to NavigationHelper as the source page name.
     */
    public static final String PAGE_NAME = "com.syrelia.mytel.palm.home.QinxinHomeActivity";

    /**
     * This is package-private so PageChangeListener can drive the dot indicator.
     */
    ActivityHomeBinding binding;

    /**
     * This is package-private so RefreshClickListener can call refresh().
     */
    QinxinHomePresenter presenter;

    /**
     * Holds card bindings in page order and reuses them across updates. It stays null until a load
     * returns at least one line.
     */
    private List<HomePageInfoBinding> cards;
    /**
     * Holds the number of the line to open on after the first load; empty means none. It is
     * cleared once used.
     */
    private String phoneNumber;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21, so older versions keep the default bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.colorQinxin));
        }

        binding = DataBindingUtil.setContentView(this, R.layout.qinxin_activity_home);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("");

        presenter = new QinxinHomePresenter(this);

        binding.viewPager.addOnPageChangeListener(new PageChangeListener(this));
        // The indicator starts with one dot until data arrives, and notifyUpdate sets the real
        // count.
        binding.dotIndicator.setIndexCount(1);

        if (getIntent() != null && getIntent().getData() != null) {
            phoneNumber = getIntent().getData().getQueryParameter("number");
        }


        // A missing, empty or non-numeric number is reset to empty, so notifyUpdate skips the
        // jump.
        if (TextUtils.isEmpty(phoneNumber) || !TextUtils.isDigitsOnly(phoneNumber)) {
            phoneNumber = "";
        }
        // This runs last so that binding and presenter exist before the result reaches
        // notifyUpdate.
        presenter.refresh();
    }

    /**
     * The first onResume follows onCreate directly, so the session check runs only when the user
     * returns to the screen later.
     */
    boolean firstResume = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (!firstResume) {
            // The screen closes when the login session is no longer valid.
            if (!Login.checkSessionValid()) {
                finish();
            }
        }
        firstResume = false;
    }

    /**
     * Chooses the layout by line state. normal, arrearsDown and any unknown state get the normal
     * layout. unactive and lost get the unnormal layout, with the title for unactive and the
     * header background for lost.
     */
    private void bindCard(HomePageInfoBinding card, final int index) {
        card.setPresenter(presenter);
        card.setIndex(index);
        if ("normal".equals(presenter.getState(index))
                || "arrearsDown".equals(presenter.getState(index))) {
            //正常
            card.normalLayout.setVisibility(View.VISIBLE);
            card.unnormalLayout.setVisibility(View.GONE);
        } else if ("unactive".equals(presenter.getState(index))
                || "lost".equals(presenter.getState(index))) {
            card.normalLayout.setVisibility(View.GONE);
            card.unnormalLayout.setVisibility(View.VISIBLE);
            if ("unactive".equals(presenter.getState(index))) {
                card.titleText.setVisibility(View.VISIBLE);
                card.headerBackground.setVisibility(View.GONE);
            } else {
                card.titleText.setVisibility(View.GONE);
                card.headerBackground.setVisibility(View.VISIBLE);
            }
        } else {
            card.normalLayout.setVisibility(View.VISIBLE);
            card.unnormalLayout.setVisibility(View.GONE);
        }

        // Flow values arrive as text and are "--" when absent, and a failed parse leaves 0. For
        // example, outerFlow "--" gives a total of 0, which hides the history link. Values "500"
        // and "120" show the link, which opens a dialog with 500 and 120.
        float totalFlow = 0;
        try {
            totalFlow = Float.parseFloat(presenter.getOuterFlow(index));
        } catch (Exception e) {

        }
        float usedFlow = 0;
        try {
            usedFlow = Float.parseFloat(presenter.getOutUsedFlow(index));
        } catch (Exception e) {

        }
        if (totalFlow > 0) {
            card.historyLink.setVisibility(View.VISIBLE);
            card.historyLink.setOnClickListener(new FlowDetailClickListener(this, totalFlow, usedFlow));
        } else {
            card.historyLink.setVisibility(View.GONE);
        }

    }

    @Override
    public void notifyUpdate() {

        // -1 means the last load failed, so the error text is shown with a retry action on the
        // subtitle.
        if (presenter.getCount() == -1) {

            binding.tabContainer.setVisibility(View.GONE);
            binding.infoContainer.setVisibility(View.VISIBLE);
            binding.valueText.setText("服务器异常，请稍候再试");
            binding.subtitleText.setText("重试");
            binding.titleText.setVisibility(View.GONE);
            binding.subtitleText.setOnClickListener(new RefreshClickListener(this));

        } else if (presenter.getCount() == 0) {
            // With no lines, both the subtitle and the title lead to the shop.
            binding.tabContainer.setVisibility(View.GONE);
            binding.infoContainer.setVisibility(View.VISIBLE);
            binding.valueText.setText("亲，您还没有亲卡哦");
            binding.subtitleText.setText("选号入网");
            binding.titleText.setVisibility(View.VISIBLE);
            binding.subtitleText.setOnClickListener(new ShopClickListener(this));
            binding.titleText.setOnClickListener(new BottomShopClickListener(this));
        } else {
            binding.tabContainer.setVisibility(View.VISIBLE);
            binding.infoContainer.setVisibility(View.GONE);

            // The page list is rebuilt on every update, and the pager gets a fresh adapter over
            // these roots.
            List<View> cardPages = new ArrayList<View>();

            if (cards == null) {
                cards = new ArrayList<HomePageInfoBinding>();
            }

            // iterate over a copy, since new cards are added to the list inside the loop
            Iterator<HomePageInfoBinding> iterator = new ArrayList<HomePageInfoBinding>(cards).iterator();

            // Existing bindings are reused in order, and new ones are inflated only past the end.
            // For example, 2 cached bindings and 3 lines rebind the 2 and inflate 1. Cached
            // bindings beyond getCount() stay in cards but are not shown.
            for (int i = 0; i < presenter.getCount(); i++) {
                HomePageInfoBinding card = null;
                if (iterator.hasNext()) {
                    card = iterator.next();
                } else {
                    // The pager is the layout parent but the view is not attached; it reaches the
                    // screen only through cardPages.
                    card = HomePageInfoBinding.inflate(getLayoutInflater(), binding.viewPager, false);
                }
                // The contains check keeps a reused binding from being added twice.
                if (!cards.contains(card)) {
                    cards.add(card);
                }
                bindCard(card, i);

                cardPages.add(card.getRoot());
            }

            binding.viewPager.setAdapter(new ViewPagerAdapter(cardPages));

            // Jumps without animation to the requested line, or to page 0 if the number is not
            // found. Clearing phoneNumber stops later refreshes from jumping back.
            if (!TextUtils.isEmpty(phoneNumber)) {
                binding.viewPager.setCurrentItem(presenter.indexOfNumber(phoneNumber), false);
                this.phoneNumber = "";
            }

            binding.dotIndicator.setIndexCount(cardPages.size());

            // A single page needs no indicator.
            if (cardPages.size() <= 1) {
                binding.dotIndicator.setVisibility(View.GONE);
            } else {
                binding.dotIndicator.setVisibility(View.VISIBLE);
            }

            // Aligns the indicator with the current page after the adapter swap and the optional
            // jump.
            binding.dotIndicator.setProgress(binding.viewPager.getCurrentItem());

        }
    }
}

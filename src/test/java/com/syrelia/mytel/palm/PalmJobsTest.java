/*
 * Each test starts a new app process with the gateway reset and a user signed in. It then follows
 * a URL through NavigationHelper and takes the page that AppDriver's settle returns. Assertions
 * read the visible texts of view trees in depth-first order, per-line card bindings and chart
 * labels pulled out by reflection, and the URLs the driver records once watchNav is called. The
 * helpers are public and static so PalmRulesTest can reuse the same start-up and lookup steps.
 */
package com.syrelia.mytel.palm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrelia.mytel.AppDriver;
import com.syrelia.mytel.common.NavigationHelper;
import com.syrelia.mytel.palm.binding.HomePageInfoBinding;
import com.syrelia.mytel.palm.detail.QinxinBalanceDetailActivity;
import com.syrelia.mytel.palm.detail.QinxinBalanceHistoryActivity;
import com.taobao.login4android.Login;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import gateway.MtopGateway;

/**
 * The phone-plan jobs as the app reaches them: a signed-in user starts the app and follows the
 * plan card's link, the shortcut or the page's own links; the pages load the account's lines and
 * bills from the gateway.
 */
@RunWith(RobolectricTestRunner.class)
public class PalmJobsTest {

    /**
     * DETAIL ends in number= so that callers append a line's number.
     */
    public static final String HOME = "http://usercenter.example/usercenter/user_center_home.htm";
    public static final String DETAIL = "http://account.example/usercenter/account_detail.htm?number=";

    private AppDriver driver;

    @Before
    public void startSignedIn() {
        // Every test here starts signed in; tests that need a signed-out start call the static
        // helper with false.
        driver = startSignedIn(true);
    }

    /** A new process of the app, started by a user who is signed in or not. */
    public static AppDriver startSignedIn(boolean signedIn) {
        // The gateway is reset before the new process exists, and the sign-in state is set only
        // after launch.
        MtopGateway.reset();
        AppDriver driver = new AppDriver().newProcess();
        driver.launch();
        if (signedIn) {
            Login.signIn("tester", "2001");
        } else {
            Login.logout();
        }
        return driver;
    }

    /** Follows a URL as the app does, and returns the page it brings up. */
    public static Activity follow(AppDriver driver, String url) {
        // The boolean from toUrl is not checked, because some links report false even when a page
        // opens; the page is taken from settle instead.
        NavigationHelper.from(AppDriver.app()).toUrl(url);
        return driver.settle();
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws Exception {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    /** The texts of a view's visible text views, top to bottom. */
    public static List<String> texts(View view) {
        // The walk is depth-first in child order. A view that is GONE or INVISIBLE cuts off its
        // whole subtree, and empty text views are skipped.
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * The home activity keeps one binding per line in its private cards field, in pager order.
     */
    public static List<HomePageInfoBinding> cards(Activity home) throws Exception {
        return field(home, "cards");
    }

    @Test
    public void planHomeShowsAPagePerLineAndItsLinksOpenTheDetailRechargeAndActivation() throws Exception {
        Activity home = follow(driver, HOME + "?number=17012345679");
        ViewPager pager = home.findViewById(R.id.qinxin_home_pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        List<HomePageInfoBinding> cards = cards(home);
        assertEquals(Arrays.asList("浙江杭州", "170 1234 5678", "当前套餐费用59.30元", "10.00",
                "月最低消费流量64M+语音32分钟+短信6条元", "21.20", "64", "80", "18.00", "充值", "赠送流量"),
                texts(cards.get(0).getRoot()));

        List<String> urls = driver.watchNav();
        ((ViewGroup) cards.get(0).historyLink.getParent()).getChildAt(0).performClick();
        cards.get(2).titleText.performClick();
        ((ViewGroup) cards.get(0).normalLayout.getParent()).getChildAt(0).performClick();
        assertTrue(urls.get(0).endsWith("subSource=altxapp&number=17012345678"));
        assertTrue(urls.get(1).endsWith("isQinXin=true&billId=17012345680"));
        driver.settle();
        // The recharge and activation links open web pages; the account's link opens the detail.
        assertTrue(driver.shown.stream().anyMatch(QinxinBalanceDetailActivity.class::isInstance));

        // The launcher's shortcut opens the plan on its line.
        Activity shortcut = driver.open("app://home.example/qinxin/home.htm?number=17012345681");
        // The shortcut's number, 17012345681, is the fourth line, so the pager opens on index 3.
        assertEquals(3, ((ViewPager) shortcut.findViewById(R.id.qinxin_home_pager)).getCurrentItem());
    }

    @Test
    public void giftDataLinkShowsThePieOfUsedAndLeft() throws Exception {
        // The dialog's figures follow from the gift data: 500.0M in total less 120.0M used leaves
        // the 380.0 shown.
        List<HomePageInfoBinding> cards = cards(follow(driver, HOME));
        assertEquals(View.GONE, cards.get(1).historyLink.getVisibility());
        cards.get(0).historyLink.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("关闭", "380.0", "赠送资源总量：500.0M\n已使用：120.0M"),
                texts(dialog.getWindow().getDecorView()));
        // Closing through the dialog's own button must dismiss it, not just hide its views.
        dialog.findViewById(R.id.qinxin_dialog_flow_detail_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void balanceDetailShowsTheCurrentBillItsResourcesAndTheGearScale() throws Exception {
        // The list fixes both the figures and their order on screen. 45.50 brought forward plus
        // 35.00 income (30.00 + 5.00) less 21.20 spent (18.00 + 3.20) gives the 59.30 the home
        // card shows.
        Activity detail = follow(driver, DETAIL + "17012345678");
        assertEquals(Arrays.asList("资费详情", "2026年12月账单", "上月结余", "45.50", "本期收入", "35.00", "本期支出", "›",
                "21.20", "充值", "+30.00", "购物送", "+5.00", "套餐费", "18.00", "语音通话", "3.20", "历史账单", "64M",
                "流量", "80.0", "语音", "100.0", "短信", "50.0", "彩信", "10.0", "当前资源总量: 80M", "1元 = 10M"),
                AppDriver.texts(detail));

        // The cost detail starts collapsed with a negative bottom margin. Clicking its title
        // brings the margin to 0, and advancing the clock by 1000 ms lets that change finish
        // before it is read.
        View costDetail = detail.findViewById(R.id.qinxin_item_bill_cost_detail_container);
        assertTrue(((ViewGroup.MarginLayoutParams) costDetail.getLayoutParams()).bottomMargin < 0);
        detail.findViewById(R.id.qinxin_item_bill_cost_detail_title).performClick();
        driver.advance(1000);
        assertEquals(0, ((ViewGroup.MarginLayoutParams) costDetail.getLayoutParams()).bottomMargin);

        // The chart keeps its axis labels in a private coordinates array whose items each hold a
        // private text. With 64 used of 80 the scale runs from 50M to 80M in 10M steps.
        Object chart = detail.findViewById(R.id.qinxin_balance_detail_pillar);
        List<String> labels = new ArrayList<>();
        for (Object label : (Object[]) field(chart, "coordinates")) {
            labels.add(field(label, "text"));
        }
        assertEquals(Arrays.asList("50M", "60M", "70M", "80M"), labels);
    }

    @Test
    public void billHistoryListsEveryBillTheDetailHandsIt() throws Exception {
        Activity detail = follow(driver, DETAIL + "17012345678");
        // The enter link opens the history page, which lists the two bills the detail holds.
        detail.findViewById(R.id.qinxin_balance_detail_enter).performClick();
        Activity history = driver.settle();
        assertTrue(history instanceof QinxinBalanceHistoryActivity);
        RecyclerView list = history.findViewById(R.id.qinxin_balance_history_recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> texts = AppDriver.texts(history);
        // The chosen indices pick the two month titles and amounts out of the flat text list. They
        // depend on each row's exact views, so adding or removing a text view shifts them.
        assertEquals(Arrays.asList("2026年12月账单", "2026年11月账单", "20.00", "50.00", "24.50", "+50.00", "6.50"),
                Arrays.asList(texts.get(1), texts.get(17), texts.get(19), texts.get(21), texts.get(24),
                        texts.get(26), texts.get(30)));

        // A row's holder, expanded, is bound again to the other, collapsed bill.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        // Expanding row 0 turns its arrow to 270 degrees once the 1000 ms pass. Binding the same
        // holder to the collapsed bill sets it back to 90, so the rotation comes from each bill
        // and not from the reused view.
        row.itemView.findViewById(R.id.qinxin_item_bill_cost_detail_title).performClick();
        driver.advance(1000);
        View arrow = row.itemView.findViewById(R.id.qinxin_item_bill_cost_detail_arrow);
        assertEquals(270f, arrow.getRotation(), 0f);
        list.getAdapter().bindViewHolder(row, 1);
        assertEquals(90f, arrow.getRotation(), 0f);
    }
}

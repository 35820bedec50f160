/*
 * Page tests reuse PalmJobsTest's start-up, navigation and text helpers, and read visibilities,
 * texts and recorded URLs. Presenter and bill-item tests skip the gateway: they build model
 * objects by hand and write them into private fields by reflection before calling the getters. One
 * test also empties the account's lines through the gateway's private account method before
 * loading the page.
 */
package com.syrelia.mytel.palm;

import static com.syrelia.mytel.palm.PalmJobsTest.DETAIL;
import static com.syrelia.mytel.palm.PalmJobsTest.HOME;
import static com.syrelia.mytel.palm.PalmJobsTest.cards;
import static com.syrelia.mytel.palm.PalmJobsTest.follow;
import static com.syrelia.mytel.palm.PalmJobsTest.startSignedIn;
import static com.syrelia.mytel.palm.PalmJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syrelia.mytel.AppDriver;
import com.syrelia.mytel.palm.binding.HomePageInfoBinding;
import com.syrelia.mytel.palm.detail.BalanceDetailPresenter;
import com.syrelia.mytel.palm.detail.QinxinBalanceDetailActivity;
import com.syrelia.mytel.palm.detail.holder.QinxinBillItem;
import com.syrelia.mytel.palm.home.QinxinHomeActivity;
import com.syrelia.mytel.palm.home.QinxinHomePresenter;
import com.syrelia.mytel.palm.model.BalanceDetail;
import com.syrelia.mytel.palm.model.IncomeRec;
import com.syrelia.mytel.palm.model.OutcomeDetail;
import com.syrelia.mytel.palm.model.OutgoRec;
import com.syrelia.mytel.palm.model.ProdGearInfo;
import com.syrelia.mytel.palm.model.QinxinHomeInfo;
import com.syrelia.mytel.palm.model.UserFreeResInfo;
import com.syrelia.mytel.palm.tool.PalmConfigStore;
import com.syrelia.mytel.palm.widget.QinxinPillarchartView;
import com.taobao.login4android.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import gateway.MtopGateway;

/** The rules the plan pages rest on: layout by state, refusal and retry, the chart's scale, amounts. */
@RunWith(RobolectricTestRunner.class)
public class PalmRulesTest {

    /**
     * Write-side twin of PalmJobsTest.field, with the same own-class lookup, so only fields
     * declared on the owner's exact class can be set.
     */
    private static void set(Object owner, String name, Object value) throws Exception {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }

    /**
     * The none layout holds both the refusal message with its retry button and the offer shown to
     * an account without lines.
     */
    private static List<String> noneTexts(Activity home) {
        return texts(home.findViewById(R.id.qinxin_home_none_layout));
    }

    @Test
    public void eachLineGetsTheLayoutOfItsStateAndOnlyAnActiveOneOpensItsDetail() throws Exception {
        AppDriver driver = startSignedIn(true);
        List<HomePageInfoBinding> cards = cards(follow(driver, HOME));
        // normal, arrearsDown, unactive, lost: normal and unnormal layouts, activation title, lost mark
        int[][] shown = {{0, 8, 0, 0}, {0, 8, 0, 0}, {8, 0, 0, 8}, {8, 0, 8, 0}};
        for (int i = 0; i < 4; i++) {
            HomePageInfoBinding card = cards.get(i);
            assertEquals(Arrays.toString(shown[i]), Arrays.toString(new int[]{card.normalLayout.getVisibility(),
                    card.unnormalLayout.getVisibility(), card.titleText.getVisibility(),
                    card.headerBackground.getVisibility()}));
        }
        // A line in arrears keeps the normal layout, and its fee can be negative.
        assertEquals("当前套餐费用-15.00元", texts(cards.get(1).normalLayout).get(0));

        // Cards 3 (lost) and 2 (unactive) record no URL when clicked. Card 1, in arrears, still
        // opens its detail, so exactly one URL is recorded.
        List<String> urls = driver.watchNav();
        for (int i = 3; i > 0; i--) {
            ((ViewGroup) cards.get(i).normalLayout.getParent()).getChildAt(0).performClick();
        }
        assertEquals(Collections.singletonList(DETAIL + "17012345679"), urls);
    }

    @Test
    public void withoutASessionThePlanIsRefusedAndRetryLoadsItOnceSignedIn() throws Exception {
        AppDriver driver = startSignedIn(false);
        follow(driver, HOME);
        // The refused home page is found with driver.last rather than taken from what follow
        // returns.
        Activity home = driver.last(QinxinHomeActivity.class);
        assertEquals(Arrays.asList("服务器异常，请稍候再试", "重试"), noneTexts(home));
        assertEquals(View.GONE, home.findViewById(R.id.qinxin_home_main_layout).getVisibility());

        Login.signIn("tester", "2001");
        // Retry reloads the same activity: once signed in, the four lines arrive and the none
        // layout is hidden without opening a new page.
        home.findViewById(R.id.qinxin_home_none_button).performClick();
        driver.settle();
        assertEquals(4, ((ViewPager) home.findViewById(R.id.qinxin_home_pager)).getAdapter().getCount());
        assertEquals(View.GONE, home.findViewById(R.id.qinxin_home_none_layout).getVisibility());

        // The detail page, refused all three loads, shows no bill and no data; without a number it closes.
        Login.logout();
        // Every figure falls back to dashes, and the bill heading falls back to the fixed
        // current-month title.
        follow(driver, DETAIL + "17012345678");
        Activity detail = driver.last(QinxinBalanceDetailActivity.class);
        assertEquals(Arrays.asList("资费详情", "本月账单", "上月结余", "本期收入", "本期支出", "历史账单", "--M",
                "当前资源总量: --M", "1元 = --M"), AppDriver.texts(detail));
        follow(driver, DETAIL + "number");
        assertTrue(driver.shown.get(driver.shown.size() - 1).isFinishing());
    }

    @Test
    public void anAccountWithoutLinesOffersTheShop() throws Exception {
        AppDriver driver = startSignedIn(true);
        // account is a private static method of the gateway. Emptying palm.lines in the object it
        // returns changes what the next load of the home page gets.
        java.lang.reflect.Method account = MtopGateway.class.getDeclaredMethod("account");
        account.setAccessible(true);
        ((JsonObject) account.invoke(null)).getAsJsonObject("palm").add("lines", new JsonArray());

        Activity home = follow(driver, HOME);
        assertEquals(Arrays.asList("亲，您还没有亲卡哦", "选号入网", "购物送"), noneTexts(home));
        // The none button and the bottom link each record one shop URL, in the order clicked.
        List<String> urls = driver.watchNav();
        home.findViewById(R.id.qinxin_home_none_button).performClick();
        home.findViewById(R.id.qinxin_home_none_bottom).performClick();
        assertEquals(Arrays.asList("https://shop.example/weapp/view_page.htm?page=shop/index&userId=1234567890",
                "https://shop.example/app/loveshopping.html?app_page=1"), urls);
    }

    @Test
    public void linesComeInTheSavedCardOrderThenInTheServers() {
        PalmConfigStore.setConfigs(Arrays.asList("17012345681", "17012345678"));
        List<QinxinHomeInfo> lines = new ArrayList<>();
        for (String number : new String[]{"17012345678", "17012345679", "17012345680", "17012345681"}) {
            QinxinHomeInfo line = new QinxinHomeInfo();
            line.setPhoneNumber(number);
            lines.add(line);
        }
        PalmConfigStore.sort(lines);
        List<String> expected = Arrays.asList("17012345681", "17012345678", "17012345679", "17012345680");
        assertEquals(expected, PalmConfigStore.getConfigs());
        assertEquals(expected.get(0), lines.get(0).getPhoneNumber());
    }

    /**
     * Only used and total flow are set, with total fixed at 80; the label positions are then
     * collected from the presenter.
     */
    private static List<Float> scale(BalanceDetailPresenter presenter, String used) throws Exception {
        UserFreeResInfo info = new UserFreeResInfo();
        info.setUsedFlow(used);
        info.setTotalFlow("80");
        set(presenter, "userFreeResInfo", info);
        List<Float> positions = new ArrayList<>();
        for (QinxinPillarchartView.Coordinate label : presenter.getPillarChartLabels()) {
            positions.add(label.position);
        }
        return positions;
    }

    @Test
    public void chartScaleStepsByEachGearWithinTheWindowAroundTheUsedData() throws Exception {
        // The view is null, and with no gears set the presenter has no labels to give.
        BalanceDetailPresenter presenter = new BalanceDetailPresenter(null, "17012345678");
        assertNull(presenter.getPillarChartLabels());
        List<ProdGearInfo> gears = new ArrayList<>();
        // Each pair is a gear's total flow and its superposed flow. Used 10 falls in the gear
        // starting at 0, which steps by 6 from 0 to 30. Used 64 falls in the gear starting at 30,
        // which steps by 10 across 50 to 80. Used 100 yields only 90 and 100.
        for (float[] gear : new float[][]{{0, 6}, {30, 10}, {100, 20}, {1024, 50}}) {
            ProdGearInfo info = new ProdGearInfo();
            info.setTotalFlow(gear[0]);
            info.setSuperposedFlow(gear[1]);
            gears.add(info);
        }
        set(presenter, "prodGears", gears);

        assertEquals(Arrays.asList(0f, 6f, 12f, 18f, 24f, 30f), scale(presenter, "10"));
        assertEquals(Arrays.asList(50f, 60f, 70f, 80f), scale(presenter, "64"));
        assertEquals(Arrays.asList(90f, 100f), scale(presenter, "100"));
        // The minimum and both bar ranges come from the last state set, with 100 used of a total
        // of 80.
        assertEquals(82f, presenter.getChartMin(), 0f);
        QinxinPillarchartView.ColorRange[] bars = presenter.getPillarChartBars();
        assertEquals(Arrays.asList(82f, 80f, 80f, 118f),
                Arrays.asList(bars[0].startValue, bars[0].endValue, bars[1].startValue, bars[1].endValue));
    }

    @Test
    public void amountsShowAsTheyCameWithIncomesSignedAndDashesForWhatIsMissing() throws Exception {
        QinxinHomePresenter presenter = new QinxinHomePresenter(null);
        QinxinHomeInfo empty = new QinxinHomeInfo();
        QinxinHomeInfo noResources = new QinxinHomeInfo();
        noResources.setUserFreeResInfo(new UserFreeResInfo());
        noResources.getUserFreeResInfo().setFreeResourceInfo(new ArrayList<>());
        set(presenter, "homePageInfos", Arrays.asList(empty, noResources));
        assertEquals(Arrays.asList("--", "--", "--", "--", "--"), Arrays.asList(presenter.getRealBalance(0),
                presenter.getOutgoAmount(0), presenter.getAccountSummary(0), presenter.getUsedFlow(0),
                presenter.getResourceSummary(0)));
        // An empty resource list gives a no-resources message where a missing resource info gives
        // dashes.
        assertEquals("暂无资源信息", presenter.getResourceSummary(1));

        // A bill item without a bill shows dashes for each amount and for the month.
        QinxinBillItem none = new QinxinBillItem(null);
        assertEquals(Arrays.asList("--月", "--", "--", "--"),
                Arrays.asList(none.getMonth(), none.getPreMonthBalance(), none.getIncome(), none.getOutcom()));
        BalanceDetail bill = new BalanceDetail();
        IncomeRec income = new IncomeRec();
        income.setOfferName("充值");
        income.setAmount("30.00");
        OutgoRec outgo = new OutgoRec();
        outgo.setItemName("套餐费");
        outgo.setTotalFee("18.00");
        bill.setOutgoRec(new OutgoRec[]{outgo});
        // The detail lines list incomes first, prefixed with +, and skip the null income entry.
        // The income line's date is null and the outgo line's is empty, as the expected strings
        // show.
        bill.setIncomeRec(new IncomeRec[]{income, null});
        List<String> lines = new ArrayList<>();
        for (OutcomeDetail line : new QinxinBillItem(bill).getOutcomDetail()) {
            lines.add(line.name + " " + line.value + " " + line.date);
        }
        assertEquals(Arrays.asList("充值 +30.00 null", "套餐费 18.00 "), lines);
    }
}

/*
 * Tests the mine tab, sign-in and the pages reached from it, after a later start. Before each
 * test, the gateway is reset, the start is marked as a later one, the session is logged out, and
 * the app is launched and advanced past the advert. Helpers switch tabs through the indicator bar,
 * and sign in by typing an account into the login fragment and pressing its button. Others find a
 * TextView by its exact text with a depth-first search and click its nearest clickable ancestor,
 * and collect login broadcast actions. Signed out, the feed's daily sign-in opens the login page
 * over home, so signedInMine backs out of that page first. Remote config edits are restored in
 * finally blocks.
 */
package com.syrelia.mytel.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.aliweex.bundle.WeexPageFragment;
import com.ali.user.mobile.login.ui.UserLoginActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syrelia.mytel.AppDriver;
import com.syrelia.mytel.R;
import com.syrelia.mytel.common.NavigationHelper;
import com.syrelia.mytel.common.PreferenceStore;
import com.syrelia.mytel.home.page.AboutAvtivity;
import com.syrelia.mytel.home.page.FeedBackDirectlyActivity;
import com.syrelia.mytel.home.page.FeedbackActivity;
import com.syrelia.mytel.home.page.MyFragment;
import com.syrelia.mytel.home.page.NestFragment;
import com.syrelia.mytel.home.page.PushMessageActivity;
import com.syrelia.mytel.home.page.SettingActivity;
import com.syrelia.mytel.home.sort.CardSortActivity;
import com.syrelia.mytel.login.MytelLoginFragment;
import com.syrelia.mytel.palm.tool.PalmConfigStore;
import com.syrelia.mytel.windvane.WindvaneFragment;
import com.syrelia.xiaohao.SecretNumberManager;
import com.taobao.agoo.TaobaoRegister;
import com.taobao.login4android.Login;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;
import com.taobao.orange.OrangeConfig;

import gateway.MtopGateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The "mine" tab, sign-in, and the pages under it, reached from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    private AppDriver driver;

    @Before
    public void laterStart() {
        MtopGateway.reset();
        PreferenceStore.putAppPref("IS_FIRST_INAPP_NEW", false);
        driver = new AppDriver();
        // Logged out before launch, so each test starts signed out.
        Login.logout(AppDriver.app());
        driver.launch();
        driver.advance(4000);
    }

    private HomeActivity home() {
        return driver.last(HomeActivity.class);
    }

    /** Taps the bottom bar's tab; returns the page it shows. */
    private Fragment tab(int index) {
        // Indexes follow the tab order: 0 is home and 2 is mine in the built-in bar.
        home().binding.indicatorContainer.getChildAt(index).performClick();
        driver.settle();
        // The first fragment that is not hidden is returned as the shown page, or null when there
        // is none.
        for (Fragment fragment : home().getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    /** Signs in from the "mine" tab, through the login page that it opens; the feed then loads the cards. */
    private MyFragment signedInMine() {
        // Backs out of the login page that the feed's daily sign-in opened over home.
        driver.back(driver.top());
        MyFragment mine = (MyFragment) tab(2);
        // Opening mine while signed out brings the login page to the top, and that page is then
        // filled in.
        signIn((UserLoginActivity) driver.top(), "tester");
        // Switching away and back makes the tab show the signed-in account.
        tab(0);
        tab(2);
        return mine;
    }

    private void signIn(UserLoginActivity login, String account) {
        ((MytelLoginFragment) login.getSupportFragmentManager().getFragments().get(0)).mAccountET.setText(account);
        // Only the account field is filled in before the button is pressed.
        login.findViewById(R.id.login_button).performClick();
        driver.settle();
    }

    /** Taps the row that shows the text; returns the page on top. */
    private Activity tap(View root, String text) {
        View view = find(root, text);
        // Climbs from the matched text to its nearest clickable ancestor, which is the row that
        // handles the tap.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Returns what settle gives, the page on top after the tap.
        return driver.settle();
    }

    private Activity tap(Activity page, String text) {
        return tap(page.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        // Depth-first in child order, the first TextView whose whole text equals the argument
        // wins; null when none does.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<String> heard() {
        List<String> actions = new ArrayList<>();
        // From the moment heard() is called, the returned list collects the action of each login
        // broadcast.
        LoginBroadcastHelper.registerLoginReceiver(AppDriver.app(), new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                actions.add(intent.getAction());
            }
        });
        return actions;
    }

    private static JsonObject account() throws Exception {
        Method account = MtopGateway.class.getDeclaredMethod("account");
        // account is a private static method of the gateway, called here by reflection with a null
        // receiver.
        account.setAccessible(true);
        return (JsonObject) account.invoke(null);
    }

    @Test
    public void theMineTabSignsInThroughTheLoginPageAndShowsTheAccountAndItsSignInTotals() {
        List<String> heard = heard();
        // Signed out, the home feed's daily sign-in and then the tab itself ask for the login page.
        driver.back(driver.top());
        MyFragment mine = (MyFragment) tab(2);
        // Signed out, both header texts show the signed-out label.
        assertEquals(Arrays.asList("未登录", "未登录"), AppDriver.texts(mine.getView()).subList(0, 2));
        driver.back(driver.top());
        // Each of the two dismissed login pages broadcasts a cancel.
        assertEquals(Arrays.asList("NOTIFY_LOGIN_CANCEL", "NOTIFY_LOGIN_CANCEL"), heard);

        // Tapping the header asks again; the Taobao button finds no Taobao app.
        mine.getView().findViewById(R.id.home_mine_user_layout).performClick();
        // Tapping the header brings the login page up again, and settle returns it.
        UserLoginActivity login = (UserLoginActivity) driver.settle();
        login.findViewById(R.id.sso_head_container).performClick();
        assertEquals("请先安装手机淘宝", ShadowToast.getTextOfLatestToast());
        signIn(login, "tester");
        // A successful sign-in finishes the login page and sends the success action, the third one
        // heard.
        assertTrue(login.isFinishing());
        assertEquals("tester", Login.getNick());
        assertEquals("NOTIFY_LOGIN_SUCCESS", heard.get(2));
        // Switching away and back reloads the tab with the nick and the account's sign-in totals.
        tab(0);
        tab(2);
        assertEquals(Arrays.asList("tester", "累计签到6天，获得60M流量"), AppDriver.texts(mine.getView()).subList(0, 2));
    }

    @Test
    public void theMineTabsRowsOpenTheirPagesAndSettingsSignsOut() {
        MyFragment mine = signedInMine();
        // Listening starts after sign-in, so the only action heard is the logout.
        List<String> heard = heard();
        assertEquals(AboutAvtivity.class, tap(mine.getView(), "关于").getClass());
        // The About page lists the version string among its texts.
        assertEquals(Arrays.asList("关于", "1.0.0", "服务协议", "营业执照"), AppDriver.texts(driver.top()));
        assertEquals(FeedbackActivity.class, tap(mine.getView(), "帮助与反馈").getClass());

        Activity setting = tap(mine.getView(), "设置");
        // The settings page lists its rows in this order, with sign-out last.
        assertEquals(Arrays.asList("设置", "卡片排序", "关于", "帮助与反馈", "退出登录"), AppDriver.texts(setting));
        assertEquals(CardSortActivity.class, tap(setting, "卡片排序").getClass());
        assertEquals(AboutAvtivity.class, tap(setting, "关于").getClass());
        Activity feedback = tap(setting, "帮助与反馈");
        assertEquals(FeedbackActivity.class, feedback.getClass());
        assertEquals(FeedBackDirectlyActivity.class, tap(feedback, "意见反馈").getClass());

        // Signing out ends the session, broadcasts one logout and closes settings.
        tap(setting, "退出登录");
        assertFalse(Login.checkSessionValid());
        assertEquals(Collections.singletonList("NOTIFY_LOGOUT"), heard);
        assertTrue(setting.isFinishing());
    }

    /** Lays the page out at phone size, so that its rows have places to touch. */
    private void layout(Activity page) {
        View root = page.getWindow().getDecorView();
        // Both measure specs are EXACTLY, so the decor view is exactly 720 by 1280 pixels whatever
        // its children ask for.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /** Drags the second card of the shown list by its handle above the first. */
    private void dragSecondUp(Activity page) {
        // Lays out, settles, then lays out again, so views bound while settling also get sizes and
        // positions.
        layout(page);
        driver.settle();
        layout(page);
        RecyclerView list = null;
        // The list is taken from the visible fragment of the sort page, which changes when its tab
        // is switched.
        for (Fragment fragment : ((CardSortActivity) page).getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                list = fragment.getView().findViewById(R.id.card_sort_recycler_view);
            }
        }
        // The second card sits at adapter position 2 in this list.
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        View handle = row.findViewById(R.id.card_sort_drag_handler);
        int[] at = new int[2];
        handle.getLocationInWindow(at);
        // The touch point is the centre of the handle, in window coordinates.
        float x = at[0] + handle.getWidth() / 2f;
        float y = at[1] + handle.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = page.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 16 ms apart, each a sixth of a row higher than the last, leave the finger 10/6
        // of a row, about 1.67 rows, above its start.
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y - row.getHeight() * i / 6f, 0));
            // Settles and lays out after each move, so the list follows the drag before the next
            // event arrives.
            driver.settle();
            layout(page);
        }
        // The finger lifts at the last move's position, which drops the card there.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - row.getHeight() * 10 / 6f, 0));
        driver.settle();
    }

    @Test
    public void theCardOrderSetBySortingIsKeptAndIsTheHomeFeedsOrder() {
        signedInMine();
        Activity sort = tap(tap(home(), "设置"), "卡片排序");
        assertEquals(Arrays.asList("已展示亲卡", "17012345678", "≡", "17012345679"), AppDriver.texts(sort).subList(3, 7));
        dragSecondUp(sort);
        // The saved order of lines now starts with the dragged line.
        assertEquals(Arrays.asList("17012345679", "17012345678", "17012345680", "17012345681"), PalmConfigStore.getConfigs());
        // Switches to the secret-number list and sorts it the same way.
        tap(sort, "阿里小号");
        dragSecondUp(sort);
        assertEquals(Arrays.asList("17012340002", "17012340001"), SecretNumberManager.getInstance().getConfigs());

        // Closing the page refreshes home, whose feed loads the cards in the saved order: the second
        // secret number first, and the line 17012345679 (balance -15.00) before 17012345678 (59.30).
        driver.back(sort);
        // Goes to the home tab, whose feed reloads after the sort page closes.
        View feedView = tab(0).getView();
        // Lays out, settles and lays out again so the reloaded feed's rows are bound and their
        // texts can be read.
        layout(home());
        driver.settle();
        layout(home());
        List<String> feed = AppDriver.texts(feedView);
        // Both checks first require the earlier text to be present, because indexOf gives -1 for a
        // missing text and -1 would pass the less-than test.
        assertTrue(feed.indexOf("170 1234 0002") >= 0 && feed.indexOf("170 1234 0002") < feed.indexOf("170 1234 0001"));
        assertTrue(feed.indexOf("-15.00") >= 0 && feed.indexOf("-15.00") < feed.indexOf("59.30"));
    }

    @Test
    public void directFeedbackIsKeptAndItsEmptyLongAndSignedOutTextsFailAsTheCodeReads() throws Exception {
        signedInMine();
        Activity page = tap(tap(home(), "帮助与反馈"), "意见反馈");
        // The gateway keeps submitted feedback in this array of the account JSON, read by
        // reflection.
        JsonArray kept = account().getAsJsonObject("home").getAsJsonArray("feedback");
        EditText text = page.findViewById(R.id.home_feedback_text);

        // An empty submission stores nothing and shows no toast.
        tap(page, "提交");
        assertEquals(0, kept.size());
        assertEquals(0, ShadowToast.shownToastCount());
        // 501 characters is one over the 500 limit, so the text is refused with a toast.
        text.setText(String.join("", Collections.nCopies(501, "长")));
        tap(page, "提交");
        assertEquals("反馈内容不能超过500字符哦~", ShadowToast.getTextOfLatestToast());
        text.setText("通话记录希望能按号码筛选");
        tap(page, "提交");
        assertEquals("反馈成功，我们会认真听取你的建议~", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        // The accepted text is stored exactly once.
        assertEquals("通话记录希望能按号码筛选", kept.get(0).getAsJsonObject().get("content").getAsString());
        assertEquals(1, kept.size());

        // Signed out, the feedback page is opened directly by its URL.
        Login.logout();
        NavigationHelper.from(AppDriver.app()).toUrl("https://service.portal.example/home/feedback_directly.htm");
        page = driver.settle();
        ((EditText) page.findViewById(R.id.home_feedback_text)).setText("再试一次");
        tap(page, "提交");
        // The failed request stores nothing, so the count stays at 1.
        assertEquals("抱歉，反馈失败了，请稍候再试~", ShadowToast.getTextOfLatestToast());
        assertEquals(1, kept.size());
    }

    @Test
    public void aPushedMessageOpensItsPageWhichShowsTheMessage() throws Exception {
        // The message's url passes the text to show as its message query parameter.
        TaobaoRegister.deliverMessage(AppDriver.app(), "msg-2", "{\"title\":\"消息\",\"text\":\"新消息\","
                + "\"url\":\"http://app.example/home/pushmessage.htm?message=本月账单已出\"}", "ext");
        driver.serve();
        List<Notification> all = shadowOf((NotificationManager) AppDriver.app()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Taps the newest notification.
        all.get(all.size() - 1).contentIntent.send();
        driver.settle();
        PushMessageActivity page = driver.last(PushMessageActivity.class);
        // The page shows the message's title and the text of its message parameter.
        assertEquals(Arrays.asList("消息", "本月账单已出"), AppDriver.texts(page));
    }

    @Test
    public void aWeexTabHoldsItsWeexPageUntilItFallsBackToTheWebPageOfItsUrl() {
        // A URL with wh_weex=true, for which the tab makes a WeexPageFragment first.
        String url = "https://market.example/apps/flow.html?wh_weex=true";
        Map<String, String> before = new HashMap<>(OrangeConfig.getInstance().getConfigs("alicom_tab_icon_config"));
        Map<String, String> config = new HashMap<>();
        config.put("tabIcon", "[{\"title\":\"首页\",\"url\":\"https://app.example/home/fragment/main.htm\"},"
                + "{\"title\":\"流量\",\"url\":\"" + url + "\"}]");
        try {
            OrangeConfig.getInstance().publish("alicom_tab_icon_config", config);
            driver.settle();
            List<Fragment> made = new ArrayList<>();
            // Records each fragment whose view is created; true also covers fragments in child
            // managers such as the nest's.
            home().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentViewCreated(FragmentManager manager, Fragment fragment, View view, Bundle state) {
                    made.add(fragment);
                    if (fragment instanceof WeexPageFragment) {
                        // A refresh before the page falls back reloads the weex page.
                        LocalBroadcastManager.getInstance(AppDriver.app()).sendBroadcastSync(new Intent(HomeActivity.HOME_REFRESH));
                    }
                }
            }, true);
            // Tab 1 is the weex tab, which shows a NestFragment.
            NestFragment nest = (NestFragment) tab(1);
            assertEquals("流量", AppDriver.texts(nest.getView()).get(0));
            List<Class<?>> kinds = new ArrayList<>();
            for (Fragment fragment : made) {
                kinds.add(fragment.getClass());
            }
            // Views were made for the nest, then the weex page, then the web fallback, in that
            // order.
            assertEquals(Arrays.asList(NestFragment.class, WeexPageFragment.class, WindvaneFragment.class), kinds);
            List<Fragment> held = nest.getChildFragmentManager().getFragments();
            // Only the web fallback remains in the nest's child manager.
            assertEquals(Collections.singletonList(made.get(2)), held);
            // The fallback is given the tab's URL unchanged.
            assertEquals(url, held.get(0).getArguments().getString(WindvaneFragment.URL));
        } finally {
            OrangeConfig.getInstance().publish("alicom_tab_icon_config", before);
        }
    }
}

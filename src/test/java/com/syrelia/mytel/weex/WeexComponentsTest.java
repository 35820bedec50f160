/*
 * Creates each custom weex component by type through a WXSDKInstance on a plain Activity and reads
 * its host view: the mask colour, tab header texts, colour and dropdown, the nearby list's height,
 * countdown text after a tick, marquee order after scrolling, and the web component's link
 * handling. show builds the page lazily, launching the app first so the start-up graph has
 * registered the components, and attaches any view that has no parent.
 */
package com.syrelia.mytel.weex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.syrelia.mytel.AppDriver;
import com.syrelia.mytel.MoneyActivity;
import com.taobao.weex.WXSDKInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/** The weex adapter SDK's components, made as a page's elements once the start-up graph registered them. */
@RunWith(RobolectricTestRunner.class)
public class WeexComponentsTest {

    private final AppDriver driver = new AppDriver();
    private Activity page;

    /** Makes the element on a page of its own and shows its view there. */
    private View show(String type, String attrs) {
        // The first call launches the app, which registers the component types, and makes the
        // page; later calls in the same test reuse it.
        if (page == null) {
            driver.launch();
            page = Robolectric.setupActivity(Activity.class);
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> map = JSON.parseObject(attrs);
        // Ref "1" and an empty event set are all these components need here.
        View view = new WXSDKInstance(page).createComponent(type, "1", map, Collections.<String>emptySet()).getHostView();
        driver.settle();
        // Views that no parent holds are added to the content frame so they measure and lay out;
        // the mask is already in it, as the first assert shows.
        if (view.getParent() == null) {
            page.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        driver.settle();
        return view;
    }

    @Test
    public void maskTabHeaderAndNearbyListBuildTheirViews() {
        View mask = show("mask", "{\"backgroundColor\":\"#66000000\"}");
        assertSame(page.findViewById(android.R.id.content), mask.getParent());
        // "#66000000" becomes ARGB 0x66000000: alpha 0x66 over black.
        assertEquals(0x66000000, ((ColorDrawable) mask.getBackground()).getColor());

        View header = show("tabheader", "{\"data\":[\"话费\",\"流量\",\"宽带\"],\"selectedIndex\":1}");
        // texts lists every text on the page in order: the three tabs, then the dropdown arrow.
        assertEquals("[话费, 流量, 宽带, ▼]", AppDriver.texts(page).toString());
        // The tabs sit two levels down inside the header's first child; index 1 is selected, so it
        // takes the highlight colour 0xFFFF5000.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) ((ViewGroup) header).getChildAt(0)).getChildAt(0);
        assertEquals(0xFFFF5000, ((TextView) tabs.getChildAt(1)).getCurrentTextColor());
        ShadowWindowManagerImpl windows = Shadow.extract(page.getWindowManager());
        // Counts windows before the arrow is tapped; the dropdown opens as the window at index
        // shown, and tapping its close text must bring the count back.
        int shown = windows.getViews().size();
        ((ViewGroup) header).getChildAt(1).performClick();
        ArrayList<View> close = new ArrayList<>();
        windows.getViews().get(shown).findViewsWithText(close, "收起", View.FIND_VIEWS_WITH_TEXT);
        close.get(0).performClick();
        assertEquals(shown, windows.getViews().size());

        View nearby = show("nearby", "{\"data\":[{\"name\":\"营业厅A\",\"code\":\"1\"},{\"name\":\"营业厅B\",\"code\":\"2\"}]}");
        View list = ((ViewGroup) nearby).getChildAt(0);
        // The list must measure taller than zero, and the component sets its own height to that
        // measurement.
        assertTrue(list.getMeasuredHeight() > 0);
        assertEquals(list.getMeasuredHeight(), nearby.getLayoutParams().height);
    }

    @Test
    public void countdownAndMarqueeRunByTheirProperties() {
        TextView countdown = (TextView) show("countdown", "{\"remainingTime\":\"3661\",\"format\":\"hh:mm:ss\"}");
        driver.advance(1000);
        // 3661 s is 1 h 1 min 1 s; one second later hh:mm:ss reads 01:00:59.
        assertEquals("01:00:59", countdown.getText().toString());

        ViewGroup marquee = (ViewGroup) ((ViewGroup) show("marquee",
                "{\"data\":[\"a\",\"b\",\"c\"],\"itemHeight\":50,\"delay\":0,\"interval\":100,\"duration\":500}")).getChildAt(0);
        // With itemHeight 50, no delay, a 100 ms interval and 500 ms moves, after 2 s the first
        // row shows b and the third a, so the rows have moved and wrapped.
        driver.advance(2000);
        assertEquals("b", ((TextView) marquee.getChildAt(0)).getText().toString());
        assertEquals("a", ((TextView) marquee.getChildAt(2)).getText().toString());
    }

    @Test
    public void webShowsItsSrcAndOpensFollowedLinksInTheApp() {
        WebView web = (WebView) show("web", "{\"src\":\"http://app.example/page.html\"}");
        assertEquals("http://app.example/page.html", shadowOf(web).getLastLoadedUrl());
        // The src itself stays in the WebView (false); another URL is taken over (true) and opened
        // as an app screen, here MoneyActivity.
        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(web, "http://app.example/page.html"));
        // Clearing first makes index 0 the screen the link opened.
        driver.shown.clear();
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, "http://app.example/home/advertise.htm"));
        driver.settle();
        assertEquals(MoneyActivity.class, driver.shown.get(0).getClass());
    }
}

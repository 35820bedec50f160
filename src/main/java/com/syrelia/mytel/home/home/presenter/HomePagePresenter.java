/*
 * Builds the home page's item list from six sources and hands it to the fragment once all of them
 * have reported. Notice, banner and advertisement data come from remote config parsed
 * synchronously, while xiaohao slots and qinxin cards arrive through asynchronous callbacks. Each
 * source sets its own bit in flags and then calls publishItems, which assembles the list only when
 * all six bits (0x3F) are set. refresh clears everything and starts the two asynchronous loads
 * before reset fills the config-driven items, while config-change notifications rerun only reset.
 * A qinxin timeout timer sets that source's bit if no answer arrives, and the sign-in check, popup
 * and launcher shortcuts work from the same state.
 */
package com.syrelia.mytel.home.home.presenter;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syrelia.mytel.base.MytelBasePresenter;
import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.common.Logger;
import com.syrelia.mytel.common.MtopBusinessListener;
import com.syrelia.mytel.common.PreferenceStore;
import com.syrelia.mytel.home.R;
import com.syrelia.mytel.home.home.HomeFragment;
import com.syrelia.mytel.home.home.card.QinxinHomeCard;
import com.syrelia.mytel.home.home.card.XiaohaoCardItem;
import com.syrelia.mytel.home.home.item.AdvertiseItem;
import com.syrelia.mytel.home.home.item.BannerItem;
import com.syrelia.mytel.home.home.item.HomeItem;
import com.syrelia.mytel.home.home.item.MenuItem;
import com.syrelia.mytel.home.home.item.NoticeItem;
import com.syrelia.mytel.home.home.item.QinxinItem;
import com.syrelia.mytel.home.home.item.RecommendItem;
import com.syrelia.mytel.home.home.item.XiaohaoItem;
import com.syrelia.mytel.home.mtop.MtopAlicomAppSignRequest;
import com.syrelia.mytel.home.mtop.MtopAlicomAppSignResponse;
import com.syrelia.mytel.home.mtop.MtopAlicomAppSignResponseData;
import com.syrelia.mytel.palm.network.MtopAlicomAppServiceGetHomePageInfosResponseData;
import com.syrelia.mytel.palm.model.QinxinHomeInfo;
import com.syrelia.mytel.palm.tool.HomeInfoApi;
import com.syrelia.mytel.palm.tool.QinxinGuide;
import com.syrelia.xiaohao.SecretNumberManager;
import com.syrelia.xiaohao.SecretNumberSlot;
import com.syrelia.xiaohao.utils.H5UrlHelper;
import com.taobao.login4android.Login;
import com.taobao.orange.OrangeConfig;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * Presenter of {@link HomeFragment}, implementation of home page.
 */
public class HomePagePresenter implements MytelBasePresenter {

    /**
     * Timeout in milliseconds for loading requests.
     */
    private static final long TRACK_TIMEOUT = 8 * 1000;

    /**
     * The tag of this class.
     */
    private static final String TAG = "HomePagePresenter";

    /**
     * Reference to home page.
     */
    HomeFragment fragment;

    /**
     * Items of home page, should be published to {@link #fragment}.
     */
    private List<HomeItem> homeItems;

    /**
     * Notice item.
     */
    private NoticeItem noticeItem;

    /**
     * Banner items.
     */
    private BannerItem bannerItem;

    /**
     * Menu items.
     */
    private MenuItem menuItem;

    /**
     * Xiaohao items.
     */
    XiaohaoItem xiaohaoItem;

    /**
     * Qinxin items.
     */
    QinxinItem qinxinItem;

    /**
     * Advertise items.
     */
    private List<AdvertiseItem> advertiseItems;

    /**
     * Timer of Qinxin requests.
     */
    CountDownTimer qinxinTimer;

    /**
     * Timer of Xiaohao requests.
     */
    CountDownTimer xiaohaoTimer;

    /**
     * Flag of item loading.
     * <ul>
     * <li>{@code flags & 0x01 != 0} means banner items are loaded.</li>
     * <li>{@code flags & 0x02 != 0} means menu items are loaded.</li>
     * <li>{@code flags & 0x04 != 0} means xiaohao items are loaded.</li>
     * <li>{@code flags & 0x08 != 0} means qinxin items are loaded.</li>
     * <li>{@code flags & 0x10 != 0} means advertise items are loaded.</li>
     * <li>{@code flags & 0x20 != 0} means notice items are loaded.</li>
     * </ul>
     */
    int flags = 0x00;

    /**
     * The flag of refreshing.
     */
    private boolean refreshing = false;

    // passed to the xiaohao load, cleared after the first successful load
    boolean initialLoad = true;

    /**
     * Registers a config listener for the banner, icon and portal namespaces so that any change to
     * them reruns reset; release must later unregister the same three names and cancel both
     * timers.
     */
    public HomePagePresenter(HomeFragment fragment) {
        this.fragment = fragment;
        // listen to orange updates
        OrangeConfig.getInstance().registerListener(
                new String[]{
                        "alicom_banner_config",
                        "alicom_main_icon_config",
                        "alicom_business_portal_config"
                },
                new PresenterConfigListener(this));

        // Both timers use the 8-second timeout as both duration and tick interval, so each
        // finishes once after 8 s; only the qinxin timer acts on expiry, by marking qinxin loaded
        // or, while a login is in progress, by calling refresh.
        qinxinTimer = new QinxinTimeoutTimer(this, TRACK_TIMEOUT, TRACK_TIMEOUT);
        xiaohaoTimer = new XiaohaoTimeoutTimer(this, TRACK_TIMEOUT, TRACK_TIMEOUT);
    }

    /**
     * Cancelling both timers keeps a pending qinxin timeout from calling back into the presenter,
     * and the listener is unregistered by the same namespace names used at registration.
     */
    public void release() {
        qinxinTimer.cancel();
        xiaohaoTimer.cancel();
        OrangeConfig.getInstance().unregisterListener(
                new String[]{
                        "alicom_banner_config",
                        "alicom_main_icon_config",
                        "alicom_business_portal_config"
                });
    }

    @Override
    public void refresh() {
        // The guard holds until publishItems finds all six bits set, because that is the only
        // place refreshing is cleared; any call made meanwhile is dropped.
        if (refreshing) {
            return;
        }
        refreshing = true;
        fragment.showLoading();

        // clearData must run first: it zeroes every bit, so the bits that reset sets synchronously
        // cannot trigger a publish until both asynchronous loads have also reported.
        clearData();
        loadQinxin();
        loadXiaohao();
        // reset clears only the config-driven items, so a xiaohao or qinxin result that arrives
        // before it runs is kept.
        reset();
    }

    /**
     * Check the daily sign-in, then the popup.
     */
    public void checkSignIn() {

        // Sign-in is requested first, so the popup check runs only after its answer, or at once
        // when today's sign-in is already recorded.
        requestSignIn();
    }

    /**
     * Reset items, should be called on refreshing and orange config changes.
     */
    public synchronized void reset() {
        // Clears bits 0x01, 0x02, 0x10 and 0x20 but keeps 0x04 and 0x08, e.g. 0x3F & ~0x33 = 0x0C.
        // After a config change the earlier xiaohao and qinxin results therefore stay valid, and
        // the page republishes as soon as the four synchronous loads below finish.
        flags &= ~0x33;
        noticeItem = null;
        bannerItem = null;
        menuItem = null;
        advertiseItems = null;
        // Each of the four loaders sets its bit and calls publishItems; at most the last of them
        // can find 0x3F, so the list is built once per reset.
        loadNotice();
        markMenuReady();
        loadBanner();
        loadAdvertise();
    }

    /**
     * Clear unnecessary data.
     */
    private void clearData() {
        // Unlike reset, this also drops the xiaohao and qinxin results and the published list, so
        // getItems returns null until the next full publish.
        flags = 0;
        noticeItem = null;
        bannerItem = null;
        menuItem = null;
        xiaohaoItem = null;
        qinxinItem = null;
        advertiseItems = null;
        homeItems = null;
    }

    /**
     * Output data to {@link #fragment} when data are ready.
     */
    final void publishItems() {
        Logger.i(TAG, "" + flags);
        // Nothing is built until all six sources have reported, whether with data, an empty
        // result, a failure or the qinxin timeout.
        if ((flags & 0x3F) == 0x3F) {
            // Items go on the page in this order: notice, banner, overdue-xiaohao message, xiaohao
            // cards, qinxin cards, a recommendation placeholder for whichever of those two is
            // empty, then advertisements.
            homeItems = new ArrayList<>();
            if (noticeItem != null) {
                homeItems.add(noticeItem);
            }
            Logger.i(TAG, "noticeItem: " + noticeItem);
            if (bannerItem != null) {
                homeItems.add(bannerItem);
            }
            Logger.i(TAG, "bannerItem: " + bannerItem);
            if (null != xiaohaoItem) {
                // -1 means no slot is about to expire; otherwise the returned slot id is looked up
                // in the manager again for its number, type, end time and type name to build the
                // message and its link.
                long expireSlotId = xiaohaoItem.hasXiaohaoGoingOverdue();
                if (expireSlotId != -1) {//show the overdue message
                    // Only this branch adds a menu item to the list, so the menu row appears only
                    // while a slot is about to expire.
                    menuItem = new MenuItem(null);
                    menuItem.message = Html.
                            fromHtml("小号 <font color='#108ee9'>"
                                    + SecretNumberManager.getInstance().getSlotById(expireSlotId).getSecretNo()
                                    + "</font> 即将过期");
                    menuItem.messageUrl = H5UrlHelper.
                            getH5Url(3,
                                    SecretNumberManager.getInstance().getRealNumber(),
                                    expireSlotId,
                                    SecretNumberManager.getInstance().getSlotById(expireSlotId).getType(),
                                    SecretNumberManager.getInstance().getSlotById(expireSlotId).getEndTimeShow(),
                                    SecretNumberManager.getInstance().getSlotById(expireSlotId).getTypeName());
                    homeItems.add(menuItem);
                    // The banner's bottom spacing is removed when the message row sits directly
                    // beneath it.
                    if (bannerItem != null) {
                        bannerItem.bottomSpace = 0;
                    }
                }

            }

            Logger.i(TAG, "menuItem: " + menuItem);
            if (null != xiaohaoItem && null != xiaohaoItem.getSortedItems() && !xiaohaoItem.getSortedItems().isEmpty()) {
                // Records, per user id, whether the account currently has any xiaohao slots; the
                // opposite branch below writes false, so the preference is rewritten on every
                // complete publish.
                PreferenceStore.putUsePref("SP_XIAOHAO_VIP_USER" + Login.getUserId(), true);
                homeItems.add(xiaohaoItem);
            }
            Logger.i(TAG, "xiaohaoItem: " + xiaohaoItem);
            if (null != qinxinItem && null != qinxinItem.getSortedItems() && !qinxinItem.getSortedItems().isEmpty()) {
                homeItems.add(qinxinItem);
            }
            Logger.i(TAG, "qinxinItem: " + qinxinItem);
            //add the empty view at here!

            if (null == xiaohaoItem || null == xiaohaoItem.getSortedItems() || xiaohaoItem.getSortedItems().isEmpty()) {
                PreferenceStore.putUsePref("SP_XIAOHAO_VIP_USER" + Login.getUserId(), false);
                // The xiaohao placeholder replaces the cards when the load failed or left no
                // usable slots.
                homeItems.add(RecommendItem.getXiaohaoRecommendItem(true));
            }

            if (null == qinxinItem || null == qinxinItem.getSortedItems() || qinxinItem.getSortedItems().isEmpty()) {
                // The qinxin placeholder covers a failed, timed-out or empty qinxin load.
                homeItems.add(RecommendItem.getQinxinRecommendItem(true));
            }


            if (null != advertiseItems && !advertiseItems.isEmpty()) {
                homeItems.addAll(advertiseItems);
            }
            Logger.i(TAG, "advertiseItems: " + advertiseItems);


            // notifyUpdate takes no arguments, so the new list reaches the fragment only through
            // getItems.
            fragment.notifyUpdate();
            fragment.hideLoading();
            // Clearing the flag here is what lets the next refresh run.
            refreshing = false;
            //inflate the show guide dialog here
            if (Login.checkSessionValid() && QinxinGuide.isQinxinShowGuide()
                    && "701176".equals(AppContext.getTtidNumber())) { // user login ,need show the guide dialog
                // The guide also requires a valid login session, the guide preference and a
                // matching channel id from AppContext.
                fragment.showQinxinGuide();
            }
            // Shortcuts are rebuilt on every complete publish, so they follow the latest xiaohao
            // and qinxin lists.
            updateShortcuts();
        }
    }

    /**
     * update the dynamic shortcuts!
     * for api >= 25
     * for api < 25 add the legacy launcher shortcut
     */
    public void updateShortcuts() {
        // API 25 and above uses ShortcutManager; older systems get a single launcher icon
        // installed by broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager manager = AppContext.getApplication().getSystemService(ShortcutManager.class);
            List<ShortcutInfo> list = new ArrayList<>();
            if ((null != xiaohaoItem && null != xiaohaoItem.getSortedItems() && !xiaohaoItem.getSortedItems().isEmpty())) {
                List<XiaohaoCardItem> xiaohaoCardItems = xiaohaoItem.getSortedItems();
                for (XiaohaoCardItem xiaoItem : xiaohaoCardItems) {
                    if (xiaoItem != null && xiaoItem.slot != null) {
                        SecretNumberSlot slot = xiaoItem.slot;
                        // Each slot becomes a shortcut keyed by its slot id that opens the xiaohao
                        // page for that slot through an app-scheme URI.
                        list.add(new ShortcutInfo.Builder(AppContext.getApplication(), slot.getSlotId() + "")
                                .setShortLabel(slot.getSlotAlias())
                                .setLongLabel("小号-" + slot.getSlotAlias() + "|" + slot.getSecretNo())
                                .setIcon(Icon.createWithResource(AppContext.getApplication(),
                                        R.drawable.home_icon_xiaohao))
                                .setIntent(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("app://home.example/xiaohao/home.htm?slotId=" + slot.getSlotId())))
                                .build());
                    }
                }
            }
            if ((null != qinxinItem && null != qinxinItem.getSortedItems() && !qinxinItem.getSortedItems().isEmpty())) {
                List<QinxinHomeCard> qinxinCardItems = qinxinItem.getSortedItems();
                for (QinxinHomeCard item : qinxinCardItems) {
                    if (item != null) {
                        // Cards without a number are skipped because the number serves as both the
                        // shortcut id and the query parameter; an empty alias falls back to the
                        // number as the label.
                        if (TextUtils.isEmpty(item.getNumber())) {
                            continue;
                        }
                        String alias = item.getAlias();
                        if (TextUtils.isEmpty(alias)) {
                            alias = item.getNumber();
                        }
                        list.add(new ShortcutInfo.Builder(AppContext.getApplication(), item.getNumber() + "")
                                .setShortLabel(alias)
                                .setLongLabel("亲卡-" + alias + "|" + item.getNumber())
                                .setIcon(Icon.createWithResource(AppContext.getApplication(),
                                        R.drawable.home_icon_qinxin))
                                .setIntent(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("app://home.example/qinxin/home.htm?number=" + item.getNumber())))
                                .build());
                    }
                }

            }
            // The room left for dynamic shortcuts is the per-activity limit minus the manifest
            // shortcuts. For example, a limit of 5 with 1 manifest shortcut leaves 4, so of 3
            // xiaohao and 2 qinxin shortcuts, the 3 xiaohao ones and the first qinxin one are
            // kept.
            int max = manager.getMaxShortcutCountPerActivity() - manager.getManifestShortcuts().size();
            if (list.size() > max) {
                // Math.max keeps subList from receiving a negative end when manifest shortcuts
                // already fill the limit, which leaves an empty list; the copy detaches the result
                // from the original list.
                list = new ArrayList<>(list.subList(0, Math.max(max, 0)));
            }
            // setDynamicShortcuts replaces the whole dynamic set, so shortcuts for slots or
            // numbers no longer present are dropped.
            manager.setDynamicShortcuts(list);
        } else {
            //the old shortcut
            addLegacyShortcut();
        }
    }

    /**
     * the legacy shortcut icon for Api 24-
     */
    private void addLegacyShortcut() {
        //xiaohao launcher shortcut, added only once
        if (null != xiaohaoItem && null != xiaohaoItem.getSortedItems() && !xiaohaoItem.getSortedItems().isEmpty()) {
            // The app-wide flag makes the install broadcast happen at most once regardless of
            // user, and it is set only after the broadcast has been sent.
            if (PreferenceStore.getAppPref("ADD_XH_SHORTCUT_FLAG", false)) {
                return;
            }
            Intent shortcut = new Intent();
            // The shortcut launches the navigation activity directly, with a url extra pointing at
            // the xiaohao H5 home page.
            ComponentName comp = new ComponentName("com.syrelia.mytel", "com.syrelia.mytel.nav.NavActivity");
            Intent shortcutIntent = new Intent();
            shortcutIntent.setComponent(comp);
            shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            shortcutIntent.putExtra("url", "https://h5.example/xiaohao_home.html");
            shortcut.putExtra("duplicate", false);//去重
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(AppContext.getApplication(), R.drawable.home_icon_xiaohao));
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, "隐私号码");
            shortcut.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
            AppContext.getApplication().sendBroadcast(shortcut);
            PreferenceStore.putAppPref("ADD_XH_SHORTCUT_FLAG", true);
            return;
        }
    }

    /**
     * Get home page items.
     *
     * @return Items of home page.
     */
    public List<HomeItem> getItems() {
        // Returns the list built by the last complete publish, or null before the first one and
        // after a refresh clears it.
        return homeItems;
    }

    /**
     * Load notice items.
     */
    private void loadNotice() {
        // An empty notice text leaves noticeItem null, so no notice row is shown; the link is used
        // as configured.
        String noticeText = OrangeConfig.getInstance().getConfig("alicom_banner_config", "notice_text", "");
        String noticeLink = OrangeConfig.getInstance().getConfig("alicom_banner_config", "notice_link", "");

        if (!TextUtils.isEmpty(noticeText)) {
            noticeItem = new NoticeItem(noticeText, noticeLink);
        }
        // The bit is set even when no notice is configured, because an absent notice still counts
        // as loaded.
        flags |= 0x20;
        publishItems();
    }

    /**
     * Load banner items.
     */
    private void loadBanner() {
        // parse orange config
        String bannerConfig = OrangeConfig.getInstance().getConfig(
                "alicom_banner_config",
                "banner_pic_url",
                "[]");
        String clickConfig = OrangeConfig.getInstance().getConfig(
                "alicom_banner_config",
                "banner_click_url",
                "[]");

        Logger.i(TAG, "bannerConfig: " + bannerConfig + " ||||| " + clickConfig);

        // Whichever parse throws, both lists end up null: items is reset in the catch, and clicks
        // is never assigned when either call fails.
        List<String> items = null, clicks = null;
        try {
            items = JSON.parseArray(bannerConfig, String.class);
            clicks = JSON.parseArray(clickConfig, String.class);
        } catch (Exception e) {
            items = null;
        }

        // object for view layer
        bannerItem = new BannerItem(items, clicks);
        flags |= 0x01;
        publishItems();
    }

    private void markMenuReady() {
        // The menu needs no loading; this only marks its bit, and its sole content is the overdue
        // message added in publishItems.
        flags |= 0x02;
        publishItems();
    }

    private void loadXiaohao() {
        // cancel before start restarts the countdown at the full 8 s when a previous load is still
        // pending; this timer's expiry sets nothing, so an unanswered xiaohao request keeps bit
        // 0x04 clear.
        xiaohaoTimer.cancel();
        xiaohaoTimer.start();
        // initialLoad stays true until the callback's first success clears it, so only loads made
        // before that pass true.
        SecretNumberManager.getInstance().loadSlots(false, initialLoad, new XiaohaoQueryCallback(this));
    }

    public void loadQinxin() {
        // Restart the timeout for qinxin items.
        qinxinTimer.cancel();
        qinxinTimer.start();
        HomeInfoApi.getQinxinHomeInfos(false, new MtopBusinessListener<MtopAlicomAppServiceGetHomePageInfosResponseData>() {
            @Override
            public void onBusinessSucceed(MtopAlicomAppServiceGetHomePageInfosResponseData data, Object cookie) {
                // Cancelling stops the timeout from firing after the answer; if it has already
                // fired, this late result still replaces qinxinItem and publishItems runs the full
                // build again.
                qinxinTimer.cancel();
                List<QinxinHomeCard> items = new ArrayList<>();
                // Null entries are skipped; every other info becomes one card, in the order
                // received.
                for (QinxinHomeInfo info : data.homePageInfos) {
                    if (info != null) {
                        items.add(new QinxinHomeCard(info));
                    }
                }
                qinxinItem = new QinxinItem(items);
                flags |= 0x08;
                publishItems();
            }

            @Override
            public void onBusinessFail(MtopResponse response, Object cookie) {
                // Failure sets the same 0x08 bit as success, but qinxinItem stays null, which
                // publishItems turns into the qinxin placeholder.
                qinxinTimer.cancel();
                // Ignore failure of qinxin
                flags |= 0x08;
                publishItems();
            }
        });
    }

    private void loadAdvertise() {
        // parse orange config
        String advertiseConfig = OrangeConfig.getInstance().getConfig(
                "alicom_business_portal_config",
                "businessConfig",
                "[]"
        );
        Logger.i(TAG, "advertiseConfig: " + advertiseConfig);
        try {
            // A null parse result is turned into an exception, so it and malformed JSON both go
            // through the same catch and leave advertiseItems null.
            List<AdvertiseItem.Advertisement> items = JSON.parseArray(advertiseConfig, AdvertiseItem.Advertisement.class);
            if (items == null) {
                throw new Exception();
            }
            this.advertiseItems = new ArrayList<>();
            int i = 0;

            for (AdvertiseItem.Advertisement ad : items) {
                if (ad != null) {
                    // i counts only non-null ads, so the flag alternates across the ads actually
                    // shown; e.g. ads [A, null, B] give A true and B false.
                    AdvertiseItem advertiseItem = new AdvertiseItem(ad, i % 2 == 0);
                    advertiseItems.add(advertiseItem);
                    ++i;
                }
            }

        } catch (Exception e) {
            this.advertiseItems = null;
        }

        // The bit is set on parse failure too, so advertisements never hold up the page.
        flags |= 0x10;
        publishItems();

    }

    /**
     * format the date
     *
     * @return string formatted by "yyyy年MM月dd日"
     */
    final String formatToday() {
        // Uses the device's default locale; the result serves only as a marker compared with the
        // stored sign-in value, so both sides must come from this method.
        SimpleDateFormat formater = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
        return formater.format(new Date(System.currentTimeMillis()));
    }

    /**
     * request the SIGN_IN
     */
    public void requestSignIn() {
        // The stored value is the day of the last recorded sign-in for this user id; when it
        // equals today, the request is skipped and only the popup check runs.
        String signInGoodDate = PreferenceStore.getAppPref("SIGN_IN_ALREADY_FLAG" + Login.getUserId(), "");
        if (!TextUtils.isEmpty(signInGoodDate) && signInGoodDate.equals(formatToday())) {
            showPopupIfNeeded();
        } else {
            //request the SIGN_IN api and show the popup when finish
            MtopAlicomAppSignRequest request = new MtopAlicomAppSignRequest();
            request.setAsac("YOUR_ASAC_CODE");
            RemoteBusiness.build(request).registerListener(new MtopBusinessListener<MtopAlicomAppSignResponseData>() {

                @Override
                public void onBusinessSucceed(MtopAlicomAppSignResponseData data, Object cookie) {
                    if (data != null) {
                        // Only code "0000" with a non-null payload shows the success dialog.
                        if ("0000".equals(data.getCode())) { //签到成功
                            if (data.getData() != null) {
                                fragment.showSignInSuccess(data.getData());
                            }
                        }
                        // These three codes record today for the user and continue to the popup
                        // check; any other code with non-null data records nothing and shows no
                        // popup.
                        if ("0000".equals(data.getCode())
                                || "180001".equals(data.getCode())
                                || "180005".equals(data.getCode())) {//签到成功或者已签到
                            PreferenceStore.putAppPref(
                                    "SIGN_IN_ALREADY_FLAG" + Login.getUserId(),
                                    formatToday());
                            showPopupIfNeeded();
                        }
                    } else {
                        // A null payload or a failed request still runs the popup check.
                        showPopupIfNeeded();
                    }
                }

                @Override
                public void onBusinessFail(MtopResponse response, Object cookie) {
                    showPopupIfNeeded();
                }
            }).useWua().startRequest(MtopAlicomAppSignResponse.class);
        }

    }

    /**
     * Shows the configured popup at most once per user for each pair of start time and click URL:
     * the stored key is their concatenation, so changing either in config makes the popup eligible
     * again. It also needs both times set and the current time strictly between them, and the key
     * is written before the fragment is asked to show it.
     */
    public void showPopupIfNeeded() {
        //show the popup once per start time and click url, within the active period
        String showPopupDate = PreferenceStore.getAppPref("SHOW_POPUP_ALREADY_FLAG" + Login.getUserId(), "");
        String overdueDate = OrangeConfig.getInstance().getConfig("alicom_popup_config", "popup_overdue_time", "");
        String startDate = OrangeConfig.getInstance().getConfig("alicom_popup_config", "popup_start_time", "");
        String clickUrl = OrangeConfig.getInstance().getConfig("alicom_popup_config", "popup_clickUrl", "");
        // An empty stored key never matches, so a user who has never seen a popup falls through to
        // the period check.
        if (!TextUtils.isEmpty(showPopupDate) && showPopupDate.equals(startDate + clickUrl)) {
            return;
        } else if (!TextUtils.isEmpty(overdueDate) && !TextUtils.isEmpty(startDate) && isWithinPeriod(startDate, overdueDate)) {
            String hint = OrangeConfig.getInstance().getConfig("alicom_popup_config", "popup_hint", "");
            String gravity = OrangeConfig.getInstance().getConfig("alicom_popup_config", "popup_gravity", "");
            String imageUrl = OrangeConfig.getInstance().getConfig("alicom_popup_config", "popup_imageUrl", "");
            String btnHint = OrangeConfig.getInstance().getConfig("alicom_popup_config", "popup_btnHint", "");
            PreferenceStore.putAppPref("SHOW_POPUP_ALREADY_FLAG" + Login.getUserId(),
                    startDate + clickUrl);
            fragment.showPopup(hint, gravity, imageUrl, btnHint, clickUrl);
        }
    }

    /**
     * judge the date value is between the become-active date and over-due date
     */
    private boolean isWithinPeriod(String startDate, String overdueDate) {
        // Both times must be 12-digit yyyyMMddHHmm strings, read in the device's default time
        // zone; a parse failure, or a current time equal to either bound, returns false.
        SimpleDateFormat formater = new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault());
        try {
            //parse the overDate futureDate and nowDate
            Date overTime = formater.parse(overdueDate);
            Date startTime = formater.parse(startDate);
            Date currentTime = new Date();
            return overTime.getTime() > currentTime.getTime() && startTime.getTime() < currentTime.getTime();
        } catch (ParseException e) {
            //nothing to show
        }
        return false;
    }
}

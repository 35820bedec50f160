/*
 * Resolves Android data-binding objects for this module's layouts. A layout resource id is turned
 * into a small local code through LAYOUT_ID_BY_CODE, the root view's tag is checked against the
 * exact string expected for that code, and the matching binding class is constructed. getLayoutId
 * runs the other way, from a tag string back to a resource id, and convertBrIdToString names
 * binding variables by their numeric id. collectDependencies returns six further mappers for the
 * framework to consult alongside this one. All lookup tables are static and filled once in static
 * initializers, so they must be edited together when a layout is added or removed.
 */
package com.syrelia.mytel.home;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.syrelia.mytel.home.binding.AboutBindingImpl;
import com.syrelia.mytel.home.binding.ActivityHomeBindingImpl;
import com.syrelia.mytel.home.binding.ActivityPushmessageBindingImpl;
import com.syrelia.mytel.home.binding.ActivitySettingBindingImpl;
import com.syrelia.mytel.home.binding.ActivityWelcomeBindingImpl;
import com.syrelia.mytel.home.binding.AdvertiseItemBindingImpl;
import com.syrelia.mytel.home.binding.BannerItemBindingImpl;
import com.syrelia.mytel.home.binding.CardSortBindingImpl;
import com.syrelia.mytel.home.binding.FeedbackBindingImpl;
import com.syrelia.mytel.home.binding.FeedbackDirectlyBindingImpl;
import com.syrelia.mytel.home.binding.FragmentCardSortBindingImpl;
import com.syrelia.mytel.home.binding.FragmentHomeBindingImpl;
import com.syrelia.mytel.home.binding.FragmentMineBindingImpl;
import com.syrelia.mytel.home.binding.HomeBottomIconBindingImpl;
import com.syrelia.mytel.home.binding.HomeCardBindingImpl;
import com.syrelia.mytel.home.binding.LayoutCardSortItemBindingImpl;
import com.syrelia.mytel.home.binding.LayoutCardSortTitleBindingImpl;
import com.syrelia.mytel.home.binding.MenuItemBindingImpl;
import com.syrelia.mytel.home.binding.MineMenuItemBindingImpl;
import com.syrelia.mytel.home.binding.NoticeItemBindingImpl;
import com.syrelia.mytel.home.binding.QinxinItemBindingImpl;
import com.syrelia.mytel.home.binding.RecommendSingleBindingImpl;
import com.syrelia.mytel.home.binding.RecommendItemBindingImpl;
import com.syrelia.mytel.home.binding.XiaohaoItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. Every method only reads the shared static tables, and nothing writes to
 * them after class initialization, so any number of instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 24 with no gaps. Code 0 is left unused because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder treats 0 as meaning the layout is not one of
   * this module's.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;
  private static final int LAYOUT_ACTIVITYCARDSORT = 2;
  private static final int LAYOUT_ACTIVITYFEEDBACK = 3;
  private static final int LAYOUT_ACTIVITYFEEDBACKDIRECTLY = 4;
  private static final int LAYOUT_ACTIVITYHOME = 5;
  private static final int LAYOUT_ACTIVITYPUSHMESSAGE = 6;
  private static final int LAYOUT_ACTIVITYSETTING = 7;
  private static final int LAYOUT_ACTIVITYWELCOME = 8;
  private static final int LAYOUT_FRAGMENTCARDSORT = 9;
  private static final int LAYOUT_FRAGMENTHOME = 10;
  private static final int LAYOUT_FRAGMENTMINE = 11;
  private static final int LAYOUT_LAYOUTCARDSORTITEM = 12;
  private static final int LAYOUT_LAYOUTCARDSORTTITLE = 13;
  private static final int LAYOUT_LAYOUTHOMEBOTTOMICON = 14;
  private static final int LAYOUT_LAYOUTHOMECARD = 15;
  private static final int LAYOUT_LAYOUTHOMEITEMADVERTISE = 16;
  private static final int LAYOUT_LAYOUTHOMEITEMBANNER = 17;
  private static final int LAYOUT_LAYOUTHOMEITEMMENU = 18;
  private static final int LAYOUT_LAYOUTHOMEITEMNOTICE = 19;
  private static final int LAYOUT_LAYOUTHOMEITEMQINXIN = 20;
  private static final int LAYOUT_LAYOUTHOMEITEMRECOMMEND = 21;
  private static final int LAYOUT_LAYOUTHOMEITEMRECOMMENDSINGLE = 22;
  private static final int LAYOUT_LAYOUTHOMEITEMXIAOHAO = 23;
  private static final int LAYOUT_LAYOUTMINEITEMMENU = 24;
  /**
   * Maps R.layout resource ids to the local codes above so the switch can branch on compile-time
   * constants. It is sized for exactly the 24 entries put in the static block below.
   */
  private static final SparseIntArray LAYOUT_ID_BY_CODE = new SparseIntArray(24);

  static  {
    // Each put pairs one resource id with one code. A layout added here also needs a case in
    // getDataBinder and a tag entry in InnerLayoutIdLookup. Without the case, getDataBinder falls
    // through to return null; without the tag entry, getLayoutId returns 0 for its tag.
    LAYOUT_ID_BY_CODE.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    LAYOUT_ID_BY_CODE.put(R.layout.activity_card_sort, LAYOUT_ACTIVITYCARDSORT);
    LAYOUT_ID_BY_CODE.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    LAYOUT_ID_BY_CODE.put(R.layout.activity_feedback_directly, LAYOUT_ACTIVITYFEEDBACKDIRECTLY);
    LAYOUT_ID_BY_CODE.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    LAYOUT_ID_BY_CODE.put(R.layout.activity_pushmessage, LAYOUT_ACTIVITYPUSHMESSAGE);
    LAYOUT_ID_BY_CODE.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    LAYOUT_ID_BY_CODE.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    LAYOUT_ID_BY_CODE.put(R.layout.fragment_card_sort, LAYOUT_FRAGMENTCARDSORT);
    LAYOUT_ID_BY_CODE.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    LAYOUT_ID_BY_CODE.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    LAYOUT_ID_BY_CODE.put(R.layout.layout_card_sort_item, LAYOUT_LAYOUTCARDSORTITEM);
    LAYOUT_ID_BY_CODE.put(R.layout.layout_card_sort_title, LAYOUT_LAYOUTCARDSORTTITLE);
    LAYOUT_ID_BY_CODE.put(R.layout.layout_home_bottom_icon, LAYOUT_LAYOUTHOMEBOTTOMICON);
    LAYOUT_ID_BY_CODE.put(R.layout.layout_home_card, LAYOUT_LAYOUTHOMECARD);
    LAYOUT_ID_BY_CODE.put(R.layout.layout_home_item_advertise, LAYOUT_LAYOUTHOMEITEMADVERTISE);
    LAYOUT_ID_BY_CODE.put(R.layout.layout_home_item_banner, LAYOUT_LAYOUTHOMEITEMBANNER);
    LAYOUT_ID_BY_CODE.put(R.layout.layout_home_item_menu, LAYOUT_LAYOUTHOMEITEMMENU);
    LAYOUT_ID_BY_CODE.put(R.layout.layout_home_item_notice, LAYOUT_LAYOUTHOMEITEMNOTICE);
    LAYOUT_ID_BY_CODE.put(R.layout.layout_home_item_qinxin, LAYOUT_LAYOUTHOMEITEMQINXIN);
    LAYOUT_ID_BY_CODE.put(R.layout.layout_home_item_recommend, LAYOUT_LAYOUTHOMEITEMRECOMMEND);
    LAYOUT_ID_BY_CODE.put(R.layout.layout_home_item_recommend_single, LAYOUT_LAYOUTHOMEITEMRECOMMENDSINGLE);
    LAYOUT_ID_BY_CODE.put(R.layout.layout_home_item_xiaohao, LAYOUT_LAYOUTHOMEITEMXIAOHAO);
    LAYOUT_ID_BY_CODE.put(R.layout.layout_mine_item_menu, LAYOUT_LAYOUTMINEITEMMENU);
  }

  /**
   * Builds the binding for a single-root layout. Example: a resource id of
   * R.layout.activity_home gives code 5, and the view must carry the tag
   * "layout/activity_home_0" to get an ActivityHomeBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id missing from the table gives 0 here, for example a layout owned by one of the
    // dependency mappers. That case skips every check and goes straight to the null return.
    int localizedLayoutId = LAYOUT_ID_BY_CODE.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is read before the switch. A known layout whose root has no tag therefore fails
      // with a RuntimeException before any expected string is compared.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string for its layout, ending in _0. Because equals
      // is called on the literal, a tag that is not a String fails the comparison and reaches the
      // throw, rather than raising a ClassCastException.
      switch(localizedLayoutId) {
        case LAYOUT_ACTIVITYABOUT: {
          // Binding class names do not always follow the layout name. For example, activity_about
          // builds AboutBindingImpl and activity_card_sort builds CardSortBindingImpl, so read
          // each case body to see which class a layout gets.
          if("layout/activity_about_0".equals(tag)) {
            return new AboutBindingImpl(component, view);
          }
          // A tag that belongs to another layout lands here, for example layout/activity_home_0
          // arriving with the activity_about resource id. The exception message includes the
          // received tag so the mismatch is visible.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYCARDSORT: {
          if("layout/activity_card_sort_0".equals(tag)) {
            return new CardSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_sort is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYFEEDBACK: {
          if("layout/activity_feedback_0".equals(tag)) {
            return new FeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYFEEDBACKDIRECTLY: {
          if("layout/activity_feedback_directly_0".equals(tag)) {
            return new FeedbackDirectlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_directly is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYHOME: {
          if("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPUSHMESSAGE: {
          if("layout/activity_pushmessage_0".equals(tag)) {
            return new ActivityPushmessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pushmessage is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYSETTING: {
          if("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYWELCOME: {
          if("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTCARDSORT: {
          if("layout/fragment_card_sort_0".equals(tag)) {
            return new FragmentCardSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_sort is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTMINE: {
          if("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTCARDSORTITEM: {
          if("layout/layout_card_sort_item_0".equals(tag)) {
            return new LayoutCardSortItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_card_sort_item is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTCARDSORTTITLE: {
          if("layout/layout_card_sort_title_0".equals(tag)) {
            return new LayoutCardSortTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_card_sort_title is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTHOMEBOTTOMICON: {
          if("layout/layout_home_bottom_icon_0".equals(tag)) {
            return new HomeBottomIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_bottom_icon is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTHOMECARD: {
          if("layout/layout_home_card_0".equals(tag)) {
            return new HomeCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_card is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTHOMEITEMADVERTISE: {
          if("layout/layout_home_item_advertise_0".equals(tag)) {
            return new AdvertiseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_item_advertise is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTHOMEITEMBANNER: {
          if("layout/layout_home_item_banner_0".equals(tag)) {
            return new BannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_item_banner is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTHOMEITEMMENU: {
          if("layout/layout_home_item_menu_0".equals(tag)) {
            return new MenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_item_menu is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTHOMEITEMNOTICE: {
          if("layout/layout_home_item_notice_0".equals(tag)) {
            return new NoticeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_item_notice is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTHOMEITEMQINXIN: {
          if("layout/layout_home_item_qinxin_0".equals(tag)) {
            return new QinxinItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_item_qinxin is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTHOMEITEMRECOMMEND: {
          if("layout/layout_home_item_recommend_0".equals(tag)) {
            return new RecommendItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_item_recommend is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTHOMEITEMRECOMMENDSINGLE: {
          if("layout/layout_home_item_recommend_single_0".equals(tag)) {
            return new RecommendSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_item_recommend_single is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTHOMEITEMXIAOHAO: {
          if("layout/layout_home_item_xiaohao_0".equals(tag)) {
            return new XiaohaoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_item_xiaohao is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTMINEITEMMENU: {
          if("layout/layout_mine_item_menu_0".equals(tag)) {
            return new MineMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mine_item_menu is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in LAYOUT_ID_BY_CODE. Each of the 24 known codes
    // has a case that either returns a binding or throws.
    return null;
  }

  /**
   * Multi-root variant that takes a layout's root views as an array. It resolves codes the same
   * way as the single-view method but looks at only the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so no element is dereferenced.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_BY_CODE.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. A null tag there throws just as in the single-view method,
      // even though no case follows.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. A known layout whose first view carries a tag therefore still
      // falls through to null, so no layout of this module yields a binding from this method.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the single-view lookup: turns a root tag string into its R.layout id, or 0 when the
   * tag is null or unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Tags not in the table give null here and are reported as 0. For example,
    // layout/activity_home without the _0 suffix is not found. The null test has to come before
    // the Integer is unboxed, or a missing tag would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name of a binding variable from its numeric id, using the table in InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids it does not hold, and that null is passed straight to
    // the caller. Ids 0 to 14 each give a name, for example 2 gives item and 14 gives
    // selectedColor. An id of 15, or a negative id, gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list of newly constructed mappers is built on each call, so no list or mapper
    // instance is shared between callers. The capacity of 6 equals the number of adds that follow.
    ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(6);
    // Five mappers come from sibling packages and the last one is the library's base-adapters
    // mapper. Each is created with its no-argument constructor, in the order the list returns
    // them.
    mappers.add(new com.syrelia.mytel.main.DataBinderMapperImpl());
    mappers.add(new com.syrelia.mytel.palm.DataBinderMapperImpl());
    mappers.add(new com.syrelia.mytel.taobaocompat.DataBinderMapperImpl());
    mappers.add(new com.syrelia.mytel.xiaohao.DataBinderMapperImpl());
    mappers.add(new com.syrelia.xiaohao.DataBinderMapperImpl());
    mappers.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return mappers;
  }

  /**
   * Kept in a nested class so Java class initialization builds the table on first access from
   * convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      // Id 0 is _all, data binding's id for a change that affects every property at once. The
      // other fourteen ids each name a single variable, and the names are not in alphabetical
      // order, so an entry can only be looked up by its id.
      sKeys.put(0, "_all");
      sKeys.put(1, "handler");
      sKeys.put(2, "item");
      sKeys.put(3, "alias");
      sKeys.put(4, "statistic");
      sKeys.put(5, "presenter");
      sKeys.put(6, "index");
      sKeys.put(7, "detail");
      sKeys.put(8, "fragment");
      sKeys.put(9, "defaultColor");
      sKeys.put(10, "selectedIcon");
      sKeys.put(11, "activity");
      sKeys.put(12, "defaultIcon");
      sKeys.put(13, "menu");
      sKeys.put(14, "selectedColor");
    }
  }

  /**
   * Another holder that is initialized when first used, here by getLayoutId. Its 24 tag strings
   * must match the literals compared in getDataBinder character for character. Each maps back to
   * the same resource id that LAYOUT_ID_BY_CODE uses as its key.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Example: layout/activity_about_0 gives R.layout.activity_about. Passing that id back to
      // getDataBinder with a view carrying the same tag yields AboutBindingImpl, which shows that
      // the two lookup directions agree.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_card_sort_0", R.layout.activity_card_sort);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_feedback_directly_0", R.layout.activity_feedback_directly);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_pushmessage_0", R.layout.activity_pushmessage);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/fragment_card_sort_0", R.layout.fragment_card_sort);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/layout_card_sort_item_0", R.layout.layout_card_sort_item);
      sKeys.put("layout/layout_card_sort_title_0", R.layout.layout_card_sort_title);
      sKeys.put("layout/layout_home_bottom_icon_0", R.layout.layout_home_bottom_icon);
      sKeys.put("layout/layout_home_card_0", R.layout.layout_home_card);
      sKeys.put("layout/layout_home_item_advertise_0", R.layout.layout_home_item_advertise);
      sKeys.put("layout/layout_home_item_banner_0", R.layout.layout_home_item_banner);
      sKeys.put("layout/layout_home_item_menu_0", R.layout.layout_home_item_menu);
      sKeys.put("layout/layout_home_item_notice_0", R.layout.layout_home_item_notice);
      sKeys.put("layout/layout_home_item_qinxin_0", R.layout.layout_home_item_qinxin);
      sKeys.put("layout/layout_home_item_recommend_0", R.layout.layout_home_item_recommend);
      sKeys.put("layout/layout_home_item_recommend_single_0", R.layout.layout_home_item_recommend_single);
      sKeys.put("layout/layout_home_item_xiaohao_0", R.layout.layout_home_item_xiaohao);
      sKeys.put("layout/layout_mine_item_menu_0", R.layout.layout_mine_item_menu);
    }
  }
}

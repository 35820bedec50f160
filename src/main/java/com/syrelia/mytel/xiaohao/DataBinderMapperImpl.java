/*
 * Routes data-binding requests for thirty-three layouts to their generated binding classes. A
 * static SparseIntArray turns each R.layout id into a local id from 1 to 33. getDataBinder
 * switches on that local id, checks the root view's tag against the expected "layout/<name>_0"
 * string and constructs the matching binding. Two nested holder classes give the reverse lookups:
 * tag string to R.layout id for getLayoutId, and variable id to name for convertBrIdToString.
 * Layout ids it doesn't know give null or 0, and collectDependencies supplies four other mappers
 * alongside it.
 */
package com.syrelia.mytel.xiaohao;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.syrelia.mytel.xiaohao.databinding.RealNumberSetBindingImpl;
import com.syrelia.mytel.xiaohao.databinding.SettingBindingImpl;
import com.syrelia.mytel.xiaohao.databinding.Black106BindingImpl;
import com.syrelia.mytel.xiaohao.databinding.BlacklistBindingImpl;
import com.syrelia.mytel.xiaohao.databinding.AliasItemBindingImpl;
import com.syrelia.mytel.xiaohao.databinding.BlacklistItemBindingImpl;
import com.syrelia.mytel.xiaohao.databinding.ContactItemBindingImpl;
import com.syrelia.mytel.xiaohao.databinding.ContactDetailCallLogBindingImpl;
import com.syrelia.mytel.xiaohao.databinding.ContactDetailNoCallLogBindingImpl;
import com.syrelia.mytel.xiaohao.databinding.ItemContactDetailNumberBinding;
import com.syrelia.mytel.xiaohao.databinding.ItemContactDetailSubtitleBinding;
import com.syrelia.mytel.xiaohao.databinding.ItemContactDetailTitleBinding;
import com.syrelia.mytel.xiaohao.databinding.ItemContactTitleBinding;
import com.syrelia.mytel.xiaohao.databinding.ItemConversationBindingImpl;
import com.syrelia.mytel.xiaohao.databinding.ItemDailCalllogListBinding;
import com.syrelia.mytel.xiaohao.databinding.ItemDailContactListBinding;
import com.syrelia.mytel.xiaohao.databinding.ItemDailKeyboardBinding;
import com.syrelia.mytel.xiaohao.databinding.ItemMessageReceiveBinding;
import com.syrelia.mytel.xiaohao.databinding.ItemMessageSendBinding;
import com.syrelia.mytel.xiaohao.databinding.XiaohaoHomePageBindingImpl;
import com.syrelia.mytel.xiaohao.databinding.XiaohaoBlacklistAddBindingImpl;
import com.syrelia.mytel.xiaohao.databinding.XiaohaoBlacklistBindingImpl;
import com.syrelia.mytel.xiaohao.databinding.XiaohaoContactBindingImpl;
import com.syrelia.mytel.xiaohao.databinding.XiaohaoAutoshutBindingImpl;
import com.syrelia.mytel.xiaohao.databinding.ActivityAliasBindingImpl;
import com.syrelia.mytel.xiaohao.databinding.ActivityContactDetailBinding;
import com.syrelia.mytel.xiaohao.databinding.ActivityConversationBindingImpl;
import com.syrelia.mytel.xiaohao.databinding.ActivityDailBinding;
import com.syrelia.mytel.xiaohao.databinding.ActivityDoublecardHelpBinding;
import com.syrelia.mytel.xiaohao.databinding.ActivityHomeBinding;
import com.syrelia.mytel.xiaohao.databinding.ActivityMessageBinding;
import com.syrelia.mytel.xiaohao.databinding.ActivityMessageEditBinding;
import com.syrelia.mytel.xiaohao.databinding.ActivityProtocolBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads 0 as a layout this mapper doesn't own. The constants follow layout-name
   * order: activities first, then fragments, then items, then the home-page layout, ending at 33.
   */
  private static final int LAYOUT_XIAOHAOACTIVITYALIAS = 1;

  private static final int LAYOUT_XIAOHAOACTIVITYAUTOSHUT = 2;

  private static final int LAYOUT_XIAOHAOACTIVITYBLACKLIST = 3;

  private static final int LAYOUT_XIAOHAOACTIVITYBLACKLISTADD = 4;

  private static final int LAYOUT_XIAOHAOACTIVITYCONTACT = 5;

  private static final int LAYOUT_XIAOHAOACTIVITYCONTACTDETAIL = 6;

  private static final int LAYOUT_XIAOHAOACTIVITYCONVERSATION = 7;

  private static final int LAYOUT_XIAOHAOACTIVITYDAIL = 8;

  private static final int LAYOUT_XIAOHAOACTIVITYDOUBLECARDHELP = 9;

  private static final int LAYOUT_XIAOHAOACTIVITYHOME = 10;

  private static final int LAYOUT_XIAOHAOACTIVITYMESSAGE = 11;

  private static final int LAYOUT_XIAOHAOACTIVITYMESSAGEEDIT = 12;

  private static final int LAYOUT_XIAOHAOACTIVITYPROTOCOL = 13;

  private static final int LAYOUT_XIAOHAOACTIVITYREALNUMBERSET = 14;

  private static final int LAYOUT_XIAOHAOACTIVITYSETTING = 15;

  private static final int LAYOUT_XIAOHAOFRAGMENTBLACK106 = 16;

  private static final int LAYOUT_XIAOHAOFRAGMENTBLACKLIST = 17;

  private static final int LAYOUT_XIAOHAOITEMALIAS = 18;

  private static final int LAYOUT_XIAOHAOITEMBLACKLIST = 19;

  private static final int LAYOUT_XIAOHAOITEMCONTACT = 20;

  private static final int LAYOUT_XIAOHAOITEMCONTACTDETAILCALLLOG = 21;

  private static final int LAYOUT_XIAOHAOITEMCONTACTDETAILNOCALLLOG = 22;

  /**
   * The layout name keeps the spelling numer; the constant, both tables and the tag string all use
   * it, so a rename must change all of them together.
   */
  private static final int LAYOUT_XIAOHAOITEMCONTACTDETAILNUMER = 23;

  private static final int LAYOUT_XIAOHAOITEMCONTACTDETAILSUBTITLE = 24;

  private static final int LAYOUT_XIAOHAOITEMCONTACTDETAILTITLE = 25;

  private static final int LAYOUT_XIAOHAOITEMCONTACTTITLE = 26;

  private static final int LAYOUT_XIAOHAOITEMCONVERSATION = 27;

  private static final int LAYOUT_XIAOHAOITEMDAILCALLLOGLIST = 28;

  private static final int LAYOUT_XIAOHAOITEMDAILCONTACTLIST = 29;

  private static final int LAYOUT_XIAOHAOITEMDAILKEYBOARD = 30;

  private static final int LAYOUT_XIAOHAOITEMMESSAGERECEIVE = 31;

  private static final int LAYOUT_XIAOHAOITEMMESSAGESEND = 32;

  /**
   * 33 is the highest id and equals the number of layouts, so each lookup table below holds
   * exactly 33 entries.
   */
  private static final int LAYOUT_XIAOHAOLAYOUTHOMEPAGE = 33;

  /**
   * Sized for its 33 entries. Keys are R.layout resource ids and values are the local ids above;
   * it is filled once in the static block and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // There is one put per layout. A layout missing here gets local id 0, and getDataBinder
    // returns null for it even if it has a case below. Example: R.layout.xiaohao_item_alias maps
    // to 18.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xiaohao_activity_alias, LAYOUT_XIAOHAOACTIVITYALIAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xiaohao_activity_autoshut, LAYOUT_XIAOHAOACTIVITYAUTOSHUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xiaohao_activity_blacklist, LAYOUT_XIAOHAOACTIVITYBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xiaohao_activity_blacklist_add, LAYOUT_XIAOHAOACTIVITYBLACKLISTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xiaohao_activity_contact, LAYOUT_XIAOHAOACTIVITYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xiaohao_activity_contact_detail, LAYOUT_XIAOHAOACTIVITYCONTACTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xiaohao_activity_conversation, LAYOUT_XIAOHAOACTIVITYCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xiaohao_activity_dail, LAYOUT_XIAOHAOACTIVITYDAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xiaohao_activity_doublecard_help, LAYOUT_XIAOHAOACTIVITYDOUBLECARDHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xiaohao_activity_home, LAYOUT_XIAOHAOACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xiaohao_activity_message, LAYOUT_XIAOHAOACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xiaohao_activity_message_edit, LAYOUT_XIAOHAOACTIVITYMESSAGEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xiaohao_activity_protocol, LAYOUT_XIAOHAOACTIVITYPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xiaohao_activity_real_number_set, LAYOUT_XIAOHAOACTIVITYREALNUMBERSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xiaohao_activity_setting, LAYOUT_XIAOHAOACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xiaohao_fragment_black106, LAYOUT_XIAOHAOFRAGMENTBLACK106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xiaohao_fragment_blacklist, LAYOUT_XIAOHAOFRAGMENTBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xiaohao_item_alias, LAYOUT_XIAOHAOITEMALIAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xiaohao_item_blacklist, LAYOUT_XIAOHAOITEMBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xiaohao_item_contact, LAYOUT_XIAOHAOITEMCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xiaohao_item_contact_detail_calllog, LAYOUT_XIAOHAOITEMCONTACTDETAILCALLLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xiaohao_item_contact_detail_nocalllog, LAYOUT_XIAOHAOITEMCONTACTDETAILNOCALLLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xiaohao_item_contact_detail_numer, LAYOUT_XIAOHAOITEMCONTACTDETAILNUMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xiaohao_item_contact_detail_subtitle, LAYOUT_XIAOHAOITEMCONTACTDETAILSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xiaohao_item_contact_detail_title, LAYOUT_XIAOHAOITEMCONTACTDETAILTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xiaohao_item_contact_title, LAYOUT_XIAOHAOITEMCONTACTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xiaohao_item_conversation, LAYOUT_XIAOHAOITEMCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xiaohao_item_dail_calllog_list, LAYOUT_XIAOHAOITEMDAILCALLLOGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xiaohao_item_dail_contact_list, LAYOUT_XIAOHAOITEMDAILCONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xiaohao_item_dail_keyboard, LAYOUT_XIAOHAOITEMDAILKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xiaohao_item_message_receive, LAYOUT_XIAOHAOITEMMESSAGERECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xiaohao_item_message_send, LAYOUT_XIAOHAOITEMMESSAGESEND);
    // The home-page layout closes the table at 33, matching the SparseIntArray's initial capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xiaohao_layout_home_page, LAYOUT_XIAOHAOLAYOUTHOMEPAGE);
  }

  /**
   * Builds the binding for a single root view. Example: R.layout.xiaohao_activity_alias maps to
   * local id 1, and a root tagged "layout/xiaohao_activity_alias_0" yields ActivityAliasBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layout id not in the table comes back as 0, skips the whole block and ends at the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts found in the table, so views of other layouts are never
      // checked here.
      final Object tag = view.getTag();
      // For an owned layout, a missing tag is a hard failure rather than a null return, so a root
      // without its tag stops with a RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its one exact tag, "layout/" plus the layout name plus "_0". Any
      // other tag, such as one ending in "_1" or one that is not a String, throws
      // IllegalArgumentException naming the layout and the tag received. No case falls through,
      // since each one either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_XIAOHAOACTIVITYALIAS: {
          if ("layout/xiaohao_activity_alias_0".equals(tag)) {
            return new ActivityAliasBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for xiaohao_activity_alias is invalid. Received: " + tag);
        }
        // Binding class names don't follow the layout names: the autoshut activity layout builds
        // XiaohaoAutoshutBindingImpl. A new case must be checked against the imported class list,
        // not derived from the layout name.
        case  LAYOUT_XIAOHAOACTIVITYAUTOSHUT: {
          if ("layout/xiaohao_activity_autoshut_0".equals(tag)) {
            return new XiaohaoAutoshutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for xiaohao_activity_autoshut is invalid. Received: " + tag);
        }
        // The activity blacklist layout builds XiaohaoBlacklistBindingImpl, while the
        // blacklist_add layout at the next case has its own tag and class,
        // XiaohaoBlacklistAddBindingImpl.
        case  LAYOUT_XIAOHAOACTIVITYBLACKLIST: {
          if ("layout/xiaohao_activity_blacklist_0".equals(tag)) {
            return new XiaohaoBlacklistBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for xiaohao_activity_blacklist is invalid. Received: " + tag);
        }
        case  LAYOUT_XIAOHAOACTIVITYBLACKLISTADD: {
          if ("layout/xiaohao_activity_blacklist_add_0".equals(tag)) {
            return new XiaohaoBlacklistAddBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for xiaohao_activity_blacklist_add is invalid. Received: " + tag);
        }
        // xiaohao_activity_contact is distinct from xiaohao_activity_contact_detail at local id 6;
        // the equals check is exact, so neither tag is accepted for the other.
        case  LAYOUT_XIAOHAOACTIVITYCONTACT: {
          if ("layout/xiaohao_activity_contact_0".equals(tag)) {
            return new XiaohaoContactBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for xiaohao_activity_contact is invalid. Received: " + tag);
        }
        // Some cases build classes without the Impl suffix, as ActivityContactDetailBinding does
        // here; the constructor takes the same component and root view either way.
        case  LAYOUT_XIAOHAOACTIVITYCONTACTDETAIL: {
          if ("layout/xiaohao_activity_contact_detail_0".equals(tag)) {
            return new ActivityContactDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for xiaohao_activity_contact_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_XIAOHAOACTIVITYCONVERSATION: {
          if ("layout/xiaohao_activity_conversation_0".equals(tag)) {
            return new ActivityConversationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for xiaohao_activity_conversation is invalid. Received: " + tag);
        }
        // dail is the spelling used in the layout name, the tag and the binding class alike, so
        // all three must match as written.
        case  LAYOUT_XIAOHAOACTIVITYDAIL: {
          if ("layout/xiaohao_activity_dail_0".equals(tag)) {
            return new ActivityDailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for xiaohao_activity_dail is invalid. Received: " + tag);
        }
        // doublecard_help is written as one word in the layout and tag, and as
        // ActivityDoublecardHelpBinding in the class name.
        case  LAYOUT_XIAOHAOACTIVITYDOUBLECARDHELP: {
          if ("layout/xiaohao_activity_doublecard_help_0".equals(tag)) {
            return new ActivityDoublecardHelpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for xiaohao_activity_doublecard_help is invalid. Received: " + tag);
        }
        // The home activity layout builds ActivityHomeBinding, while the separate
        // xiaohao_layout_home_page at local id 33 builds XiaohaoHomePageBindingImpl; these are two
        // distinct entries.
        case  LAYOUT_XIAOHAOACTIVITYHOME: {
          if ("layout/xiaohao_activity_home_0".equals(tag)) {
            return new ActivityHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for xiaohao_activity_home is invalid. Received: " + tag);
        }
        // The message and message_edit layouts have separate tags, so a message_edit root passed
        // with the message layout id throws.
        case  LAYOUT_XIAOHAOACTIVITYMESSAGE: {
          if ("layout/xiaohao_activity_message_0".equals(tag)) {
            return new ActivityMessageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for xiaohao_activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_XIAOHAOACTIVITYMESSAGEEDIT: {
          if ("layout/xiaohao_activity_message_edit_0".equals(tag)) {
            return new ActivityMessageEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for xiaohao_activity_message_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_XIAOHAOACTIVITYPROTOCOL: {
          if ("layout/xiaohao_activity_protocol_0".equals(tag)) {
            return new ActivityProtocolBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for xiaohao_activity_protocol is invalid. Received: " + tag);
        }
        // The real-number-set activity layout maps to RealNumberSetBindingImpl, without the
        // Xiaohao or Activity parts of the name.
        case  LAYOUT_XIAOHAOACTIVITYREALNUMBERSET: {
          if ("layout/xiaohao_activity_real_number_set_0".equals(tag)) {
            return new RealNumberSetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for xiaohao_activity_real_number_set is invalid. Received: " + tag);
        }
        case  LAYOUT_XIAOHAOACTIVITYSETTING: {
          if ("layout/xiaohao_activity_setting_0".equals(tag)) {
            return new SettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for xiaohao_activity_setting is invalid. Received: " + tag);
        }
        // The two fragment layouts build Black106BindingImpl and, at the next case,
        // BlacklistBindingImpl. The fragment blacklist layout is a different entry from the
        // activity blacklist at local id 3.
        case  LAYOUT_XIAOHAOFRAGMENTBLACK106: {
          if ("layout/xiaohao_fragment_black106_0".equals(tag)) {
            return new Black106BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for xiaohao_fragment_black106 is invalid. Received: " + tag);
        }
        case  LAYOUT_XIAOHAOFRAGMENTBLACKLIST: {
          if ("layout/xiaohao_fragment_blacklist_0".equals(tag)) {
            return new BlacklistBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for xiaohao_fragment_blacklist is invalid. Received: " + tag);
        }
        case  LAYOUT_XIAOHAOITEMALIAS: {
          if ("layout/xiaohao_item_alias_0".equals(tag)) {
            return new AliasItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for xiaohao_item_alias is invalid. Received: " + tag);
        }
        // The item blacklist layout builds BlacklistItemBindingImpl, with Item after the subject,
        // unlike the ItemContactDetail classes further down.
        case  LAYOUT_XIAOHAOITEMBLACKLIST: {
          if ("layout/xiaohao_item_blacklist_0".equals(tag)) {
            return new BlacklistItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for xiaohao_item_blacklist is invalid. Received: " + tag);
        }
        case  LAYOUT_XIAOHAOITEMCONTACT: {
          if ("layout/xiaohao_item_contact_0".equals(tag)) {
            return new ContactItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for xiaohao_item_contact is invalid. Received: " + tag);
        }
        // Contact detail item layouts come in calllog and nocalllog forms, with separate tags and
        // classes, so each needs its own case.
        case  LAYOUT_XIAOHAOITEMCONTACTDETAILCALLLOG: {
          if ("layout/xiaohao_item_contact_detail_calllog_0".equals(tag)) {
            return new ContactDetailCallLogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for xiaohao_item_contact_detail_calllog is invalid. Received: " + tag);
        }
        case  LAYOUT_XIAOHAOITEMCONTACTDETAILNOCALLLOG: {
          if ("layout/xiaohao_item_contact_detail_nocalllog_0".equals(tag)) {
            return new ContactDetailNoCallLogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for xiaohao_item_contact_detail_nocalllog is invalid. Received: " + tag);
        }
        // The tag keeps numer as in the layout name, while the class is
        // ItemContactDetailNumberBinding; the equals check compares against the tag string, not
        // the class name.
        case  LAYOUT_XIAOHAOITEMCONTACTDETAILNUMER: {
          if ("layout/xiaohao_item_contact_detail_numer_0".equals(tag)) {
            return new ItemContactDetailNumberBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for xiaohao_item_contact_detail_numer is invalid. Received: " + tag);
        }
        case  LAYOUT_XIAOHAOITEMCONTACTDETAILSUBTITLE: {
          if ("layout/xiaohao_item_contact_detail_subtitle_0".equals(tag)) {
            return new ItemContactDetailSubtitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for xiaohao_item_contact_detail_subtitle is invalid. Received: " + tag);
        }
        // Detail title, detail subtitle and plain contact title are three separate layouts with
        // three different tags and classes.
        case  LAYOUT_XIAOHAOITEMCONTACTDETAILTITLE: {
          if ("layout/xiaohao_item_contact_detail_title_0".equals(tag)) {
            return new ItemContactDetailTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for xiaohao_item_contact_detail_title is invalid. Received: " + tag);
        }
        case  LAYOUT_XIAOHAOITEMCONTACTTITLE: {
          if ("layout/xiaohao_item_contact_title_0".equals(tag)) {
            return new ItemContactTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for xiaohao_item_contact_title is invalid. Received: " + tag);
        }
        // Conversation items build ItemConversationBindingImpl, the only imported class starting
        // with Item that has the Impl suffix.
        case  LAYOUT_XIAOHAOITEMCONVERSATION: {
          if ("layout/xiaohao_item_conversation_0".equals(tag)) {
            return new ItemConversationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for xiaohao_item_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_XIAOHAOITEMDAILCALLLOGLIST: {
          if ("layout/xiaohao_item_dail_calllog_list_0".equals(tag)) {
            return new ItemDailCalllogListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for xiaohao_item_dail_calllog_list is invalid. Received: " + tag);
        }
        case  LAYOUT_XIAOHAOITEMDAILCONTACTLIST: {
          if ("layout/xiaohao_item_dail_contact_list_0".equals(tag)) {
            return new ItemDailContactListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for xiaohao_item_dail_contact_list is invalid. Received: " + tag);
        }
        case  LAYOUT_XIAOHAOITEMDAILKEYBOARD: {
          if ("layout/xiaohao_item_dail_keyboard_0".equals(tag)) {
            return new ItemDailKeyboardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for xiaohao_item_dail_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_XIAOHAOITEMMESSAGERECEIVE: {
          if ("layout/xiaohao_item_message_receive_0".equals(tag)) {
            return new ItemMessageReceiveBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for xiaohao_item_message_receive is invalid. Received: " + tag);
        }
        // Receive and send item layouts have their own tags, so a view tagged for one cannot be
        // bound as the other; the wrong tag throws.
        case  LAYOUT_XIAOHAOITEMMESSAGESEND: {
          if ("layout/xiaohao_item_message_send_0".equals(tag)) {
            return new ItemMessageSendBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for xiaohao_item_message_send is invalid. Received: " + tag);
        }
        // This is the last case, local id 33, and the only layout under the layout_ prefix.
        case  LAYOUT_XIAOHAOLAYOUTHOMEPAGE: {
          if ("layout/xiaohao_layout_home_page_0".equals(tag)) {
            return new XiaohaoHomePageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for xiaohao_layout_home_page is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts outside the table; every owned layout returns a binding or throws
    // inside the switch.
    return null;
  }

  /**
   * This multi-view variant returns null at once for a null or empty array. For an owned layout
   * only views[0] is looked at, and a missing tag there throws. Every path that does not throw
   * ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The same zero-means-unknown rule applies as in the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check above: it maps a tag string to its R.layout id through
   * InnerLayoutIdLookup. Example: "layout/xiaohao_item_alias_0" gives R.layout.xiaohao_item_alias,
   * while a null tag or one not in the map gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The Integer is checked before unboxing, so a missing key gives 0 instead of a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name for a variable id in InnerBrLookup. Only five ids are stored, so an id such
   * as 4, which BR names statistic, returns null here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Returns four other mappers, newly created on each call, in a list sized for exactly four.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The mappers come from the main, taobaocompat and com.syrelia.xiaohao packages plus the base
    // adapters library, and the list keeps the order of the adds.
    result.add(new com.syrelia.mytel.main.DataBinderMapperImpl());
    result.add(new com.syrelia.mytel.taobaocompat.DataBinderMapperImpl());
    result.add(new com.syrelia.xiaohao.DataBinderMapperImpl());
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table. As a nested class with a static initializer, its map is built
   * the first time convertBrIdToString touches sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 5 matches the five puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // These ids must match the same names in BR: _all 0, handler 1, item 2, alias 3,
      // activity 11.
      sKeys.put(0, "_all");
      sKeys.put(1, "handler");
      sKeys.put(2, "item");
      sKeys.put(3, "alias");
      // activity is the only id above 3 kept here, so ids 4 to 10 and 12 to 14 return null from
      // convertBrIdToString.
      sKeys.put(11, "activity");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId, loaded on first access like
   * InnerBrLookup. Each key must equal the string that the matching case in getDataBinder compares
   * against, or a tag would resolve here but fail there.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With 33 as initial capacity, HashMap rounds its table up to 64 buckets, so the 33 entries
     * stay under the 0.75 load threshold of 48 and never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Values are the R.layout ids, the same keys used by INTERNAL_LAYOUT_ID_LOOKUP, so
      // getLayoutId's result can be passed straight to getDataBinder.
      sKeys.put("layout/xiaohao_activity_alias_0", R.layout.xiaohao_activity_alias);
      sKeys.put("layout/xiaohao_activity_autoshut_0", R.layout.xiaohao_activity_autoshut);
      sKeys.put("layout/xiaohao_activity_blacklist_0", R.layout.xiaohao_activity_blacklist);
      sKeys.put("layout/xiaohao_activity_blacklist_add_0", R.layout.xiaohao_activity_blacklist_add);
      sKeys.put("layout/xiaohao_activity_contact_0", R.layout.xiaohao_activity_contact);
      sKeys.put("layout/xiaohao_activity_contact_detail_0", R.layout.xiaohao_activity_contact_detail);
      sKeys.put("layout/xiaohao_activity_conversation_0", R.layout.xiaohao_activity_conversation);
      sKeys.put("layout/xiaohao_activity_dail_0", R.layout.xiaohao_activity_dail);
      sKeys.put("layout/xiaohao_activity_doublecard_help_0", R.layout.xiaohao_activity_doublecard_help);
      sKeys.put("layout/xiaohao_activity_home_0", R.layout.xiaohao_activity_home);
      sKeys.put("layout/xiaohao_activity_message_0", R.layout.xiaohao_activity_message);
      sKeys.put("layout/xiaohao_activity_message_edit_0", R.layout.xiaohao_activity_message_edit);
      sKeys.put("layout/xiaohao_activity_protocol_0", R.layout.xiaohao_activity_protocol);
      sKeys.put("layout/xiaohao_activity_real_number_set_0", R.layout.xiaohao_activity_real_number_set);
      sKeys.put("layout/xiaohao_activity_setting_0", R.layout.xiaohao_activity_setting);
      sKeys.put("layout/xiaohao_fragment_black106_0", R.layout.xiaohao_fragment_black106);
      sKeys.put("layout/xiaohao_fragment_blacklist_0", R.layout.xiaohao_fragment_blacklist);
      sKeys.put("layout/xiaohao_item_alias_0", R.layout.xiaohao_item_alias);
      sKeys.put("layout/xiaohao_item_blacklist_0", R.layout.xiaohao_item_blacklist);
      sKeys.put("layout/xiaohao_item_contact_0", R.layout.xiaohao_item_contact);
      sKeys.put("layout/xiaohao_item_contact_detail_calllog_0", R.layout.xiaohao_item_contact_detail_calllog);
      sKeys.put("layout/xiaohao_item_contact_detail_nocalllog_0", R.layout.xiaohao_item_contact_detail_nocalllog);
      sKeys.put("layout/xiaohao_item_contact_detail_numer_0", R.layout.xiaohao_item_contact_detail_numer);
      sKeys.put("layout/xiaohao_item_contact_detail_subtitle_0", R.layout.xiaohao_item_contact_detail_subtitle);
      sKeys.put("layout/xiaohao_item_contact_detail_title_0", R.layout.xiaohao_item_contact_detail_title);
      sKeys.put("layout/xiaohao_item_contact_title_0", R.layout.xiaohao_item_contact_title);
      sKeys.put("layout/xiaohao_item_conversation_0", R.layout.xiaohao_item_conversation);
      sKeys.put("layout/xiaohao_item_dail_calllog_list_0", R.layout.xiaohao_item_dail_calllog_list);
      sKeys.put("layout/xiaohao_item_dail_contact_list_0", R.layout.xiaohao_item_dail_contact_list);
      sKeys.put("layout/xiaohao_item_dail_keyboard_0", R.layout.xiaohao_item_dail_keyboard);
      sKeys.put("layout/xiaohao_item_message_receive_0", R.layout.xiaohao_item_message_receive);
      sKeys.put("layout/xiaohao_item_message_send_0", R.layout.xiaohao_item_message_send);
      // This is the final entry; the map ends with the same 33 layouts, in the same order, as the
      // SparseIntArray table.
      sKeys.put("layout/xiaohao_layout_home_page_0", R.layout.xiaohao_layout_home_page);
    }
  }
}

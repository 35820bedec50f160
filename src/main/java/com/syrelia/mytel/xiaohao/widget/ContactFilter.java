/*
 * Builds a searchable index from a map of contacts and matches a typed keyword against each phone
 * number, the full pinyin, the initials pinyin and, outside T9 mode, the display name.
 * updateSourceData must run first. It fills two lists: one row per contact for display, and one
 * entry per non-empty phone number for matching, which performFiltering scans. Each match becomes
 * a SearchResult with the hit wrapped in a green HTML font tag. At most 50 results are kept, and
 * in combine mode only one result per lookup key. publishResults does nothing with the results.
 */
package com.syrelia.mytel.xiaohao.widget;

import android.text.Html;
import android.text.TextUtils;
import android.widget.Filter;

import com.syrelia.mytel.xiaohao.contact.ContactInfo;
import com.syrelia.mytel.xiaohao.contact.NumberInfo;
import com.syrelia.mytel.xiaohao.contact.SearchResult;
import com.syrelia.xiaohao.SecretNumberManager;
import com.syrelia.xiaohao.model.ContactData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ContactFilter extends Filter {

    /**
     * One row per non-null contact, rebuilt by updateSourceData and returned by the two show
     * getters.
     */
    private List<ContactInfo> contactShowDatas = new ArrayList<>();
    /**
     * One entry per non-empty phone number, made from a per-contact base with copyWithName;
     * performFiltering scans only this list.
     */
    private List<NumberInfo> contactFilterDatas = new ArrayList<>();
    /**
     * When true, the keyword is matched as-is against pinyinOnKeyboard strings and the title is
     * not searched directly; otherwise pinyin strings are matched against the upper-cased keyword.
     */
    private boolean isT9Mode = false;
    /**
     * When true, only the first hit per lookup key is kept, and rows created by pinyin or title
     * hits get an empty subtitle.
     */
    private boolean isCombineMode = false;

    public ContactFilter(boolean isT9Mode, boolean isCombineMode) {
        this.isT9Mode = isT9Mode;
        this.isCombineMode = isCombineMode;
    }

    /**
     * Builds new lists and then assigns them, so a null contacts map leaves both lists empty
     * rather than keeping the previous ones.
     */
    public void updateSourceData(Map<String, ContactData> contacts, Map<Long, List<String>> xiaohaoContacts) {
        List<ContactInfo> showDatas = new ArrayList<>();
        List<NumberInfo> filterDatas = new ArrayList<>();
        if (null != contacts) {
            for (ContactData data : contacts.values()) {
                if (null != data) {
                    ContactInfo contactInfo = new ContactInfo();
                    // name and remark take the first full and initials pinyin strings; if either
                    // is missing, the exception is swallowed and the fields set so far are kept.
                    try {
                        contactInfo.name = data.pinyin.pinyin.get(0);
                        contactInfo.remark = data.initialPinyin.pinyin.get(0);
                    } catch (Exception e) {
                    }
                    contactInfo.pinyin = data.pinyin;
                    contactInfo.namePinyin = data.initialPinyin;
                    // Fields keep these names as they are: note holds the lookup key, number the
                    // display name and tags the phone number list.
                    contactInfo.note = data.lookUpKey;
                    contactInfo.number = data.displayName;
                    contactInfo.tags = data.phoneNumber;
                    if (null != xiaohaoContacts) {

                        // Every slot whose list contains this lookup key adds its id, so a contact
                        // listed under two slots ends up with two ids.
                        for (Map.Entry<Long, List<String>> entry : xiaohaoContacts.entrySet()) {
                            if (null != entry.getValue() && entry.getValue().contains(data.lookUpKey)) {
                                contactInfo.ids.add(entry.getKey());

                                // If the slot lookup throws, the id stays added but no number is
                                // added, so ids and numbers can differ in length.
                                try {
                                    contactInfo.numbers.add(SecretNumberManager.getInstance().getSlotById(entry.getKey()).getSecretNo());
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                    showDatas.add(contactInfo);
                    // Only contacts with phone numbers get filter entries; the base shares the
                    // same ids, numbers and tags list objects as the contact row.
                    if (null != data.phoneNumber && !data.phoneNumber.isEmpty()) {
                        NumberInfo baseInfo = new NumberInfo();
                        baseInfo.remark = data.lookUpKey;
                        baseInfo.title = data.displayName;
                        baseInfo.pinyin = data.pinyin;
                        baseInfo.namePinyin = data.initialPinyin;
                        baseInfo.ids = contactInfo.ids;
                        baseInfo.numbers = contactInfo.numbers;
                        baseInfo.tags = contactInfo.tags;
                        for (String number : data.phoneNumber) {
                            // Empty numbers are skipped, so a contact whose numbers are all empty
                            // is shown but can never be found by search.
                            if (!TextUtils.isEmpty(number)) {
                                filterDatas.add(baseInfo.copyWithName(number));
                            }
                        }
                    }
                }
            }
        }
        this.contactShowDatas = showDatas;
        this.contactFilterDatas = filterDatas;
    }

    public boolean contains(List<SearchResult> arrays, String value) {
        if (TextUtils.isEmpty(value) || arrays == null) {
            return false;
        }

        for (SearchResult data : arrays) {
            if (value.equals(data.key)) {
                return true;
            }
        }

        return false;
    }

    public List<ContactInfo> getAllContactsToShow() {
        return contactShowDatas;
    }

    /**
     * Returns a new list of display rows whose ids contain slotId; for example, a contact linked
     * to slots 3 and 7 appears for either id.
     */
    public List<ContactInfo> getXiaohaoContactsToShow(long slotId) {
        List<ContactInfo> targetArray = new ArrayList<>();
        List<ContactInfo> showDatas = this.contactShowDatas;
        if (showDatas == null) {
            return targetArray;
        }
        for (ContactInfo data : showDatas) {
            if (null != data && null != data.ids && data.ids.contains(slotId)) {
                targetArray.add(data);
            }
        }
        return targetArray;
    }

    /**
     * A null list gives a count of 0 with null values.
     */
    private FilterResults makeFilterResults(List<SearchResult> result) {
        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        filterResults.count = result == null ? 0 : result.size();
        return filterResults;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {

        List<SearchResult> filterArray = new ArrayList<>();

        if (this.contactFilterDatas == null) {
            return makeFilterResults(filterArray);
        }

        // The constraint is dereferenced without a check, so callers must pass a non-null one.
        String keyword = constraint.toString();
        for (NumberInfo info : this.contactFilterDatas) {
            // Entries with no name are skipped before any matching, so their pinyin and title are
            // never searched.
            if (null == info || TextUtils.isEmpty(info.name)) {
                continue;
            }

            // Combine mode drops an entry whose lookup key already has a result; an empty remark
            // never counts as a duplicate because contains returns false for it.
            if (isCombineMode && contains(filterArray, info.remark)) {
                // already exist;
                continue;
            }
            // The limit is checked before matching, so the scan stops as soon as 50 results are
            // held.
            if (filterArray.size() >= 50) {
                //at most 50
                break;
            }

            SearchResult data = null;
            // A number match splices the keyword back inside a green font tag; for example,
            // 13812345678 with keyword 1234 gives 138, the tagged 1234, then 5678.
            if (!TextUtils.isEmpty(info.name)) {
                int start = info.name.indexOf(keyword);
                if (start >= 0) {
                    data = new SearchResult();
                    data.subtitle = Html.fromHtml(info.name.substring(0, start) + "<font color='#43bf94'>" + keyword + "</font>" + info.name.substring(start + keyword.length(), info.name.length()));
                    data.title = info.title;
                }
            }

            // pinyinOnKeyboard, pinyin and pinyinIndex are all read at the same index i, so the
            // other two lists need at least as many entries as pinyinOnKeyboard.
            if (null != info.pinyin && null != info.pinyin.pinyinOnKeyboard) {
                for(int i = 0; i< info.pinyin.pinyinOnKeyboard.size(); i++) {
                    int start = -1;
                    if (isT9Mode) {
                        String pinyin = info.pinyin.pinyinOnKeyboard.get(i);
                        if (TextUtils.isEmpty(pinyin)) {
                            continue;
                        }
                        start = pinyin.indexOf(keyword);
                        // if match, get this data.
                    } else {
                        String pinyin = info.pinyin.pinyin.get(i);
                        if (TextUtils.isEmpty(pinyin)) {
                            continue;
                        }
                        // Only the keyword is upper-cased, so lower-case letters in a stored
                        // pinyin string can never match.
                        start = pinyin.indexOf(keyword.toUpperCase());
                        // if match, get this data.
                    }

                    if (start >= 0) {
                        // A pinyin hit without a number hit still creates a result, with the plain
                        // number as its subtitle, or an empty one in combine mode.
                        if (null == data) {
                            data = new SearchResult();
                            data.subtitle = isCombineMode ? "" : info.name;
                        }
                        // index[j] is the pinyin offset where title character j starts; tagStart
                        // and tagEnd are the last characters starting at or before the match's
                        // first and last positions. For example, with index {0,5} and a 3-letter
                        // hit at 5, both are 1, so only the second character is highlighted. A
                        // later matching i overwrites the title.
                        int[] index = info.pinyin.pinyinIndex.get(i);
                        int tagStart = 0;
                        int tagEnd = 0;
                        for (int j = 0; j < index.length; j++) {
                            // find tag start index.
                            if(index[j] <= start) {
                                tagStart = j;
                            }
                            // find tag end index.
                            if (index[j] <= start + keyword.length() -1) {
                                tagEnd = j;
                            }
                        }
                        // tag name.
                        data.title =
                                Html.fromHtml(info.title.substring(0, tagStart)
                                + "<font color='#43bf94'>"
                                + info.title.substring(tagStart, tagEnd + 1)
                                + "</font>"
                                + info.title.substring(tagEnd + 1, info.title.length()));
                    }
                }
            }

            if (null != info.namePinyin && null != info.namePinyin.pinyinOnKeyboard) {
                for(int i = 0; i< info.namePinyin.pinyinOnKeyboard.size(); i++) {
                    int start = -1;
                    if (isT9Mode) {
                        String pinyin = info.namePinyin.pinyinOnKeyboard.get(i);
                        if (TextUtils.isEmpty(pinyin)) {
                            continue;
                        }
                        start = pinyin.indexOf(keyword);
                        // if match, get this data.
                    } else {
                        String pinyin = info.namePinyin.pinyin.get(i);
                        if (TextUtils.isEmpty(pinyin)) {
                            continue;
                        }
                        start = pinyin.indexOf(keyword.toUpperCase());
                        // if match, get this data.
                    }

                    if (start >= 0) {
                        if (null == data) {
                            data = new SearchResult();
                            data.subtitle = isCombineMode ? "" : info.name;
                        }
                        int[] index = info.namePinyin.pinyinIndex.get(i);
                        int tagStart = 0;
                        int tagEnd = 0;
                        // Unlike the full-pinyin loop, tagEnd is the first character whose offset
                        // reaches the match's last position, and the loop stops there. With index
                        // {0,1,2} and a 2-letter hit at 1, tagStart is 1 and tagEnd is 2. If no
                        // offset reaches that position, tagEnd stays 0.
                        for (int j = 0; j < index.length; j++) {
                            // find tag start index.
                            if(index[j] <= start) {
                                tagStart = j;
                            }
                            // find tag end index.
                            if (index[j] >= start + keyword.length() -1) {
                                tagEnd = j;
                                break;
                            }
                        }
                        // tag name.
                        data.title =
                                Html.fromHtml(info.title.substring(0, tagStart)
                                        + "<font color='#43bf94'>"
                                        + info.title.substring(tagStart, tagEnd + 1)
                                        + "</font>"
                                        + info.title.substring(tagEnd + 1, info.title.length()));
                    }
                }
            }
            if (!isT9Mode && !TextUtils.isEmpty(info.title)) {
                // outside T9 mode, also match the title text directly.
                int start = info.title.indexOf(keyword);
                // The direct title hit is applied last, so its highlight replaces any pinyin
                // highlight on the title.
                if (start >= 0) {
                    if (null == data) {
                        data = new SearchResult();
                        data.subtitle = isCombineMode ? "" : info.name;
                    }
                    data.title =
                            Html.fromHtml(info.title.substring(0, start)
                                    + "<font color='#43bf94'>"
                                    + keyword
                                    + "</font>"
                                    + info.title.substring(start + keyword.length(), info.title.length()));
                }
            }
            // Only entries that matched somewhere are added; ids, items, key and values come from
            // the contact's shared fields.
            if (null != data) {
                data.ids = info.ids;
                data.items = info.numbers;
                data.key = info.remark;
                data.values = info.tags;
                filterArray.add(data);
            }
        }
        return makeFilterResults(filterArray);
    }

    /**
     * Left empty, so running this filter through filter() computes results but delivers nothing
     * from here.
     */
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {

    }
}

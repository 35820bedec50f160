package com.syrelia.mytel.xiaohao.contact.list;

import android.text.TextUtils;

import com.syrelia.mytel.base.MytelBasePresenter;
import com.syrelia.mytel.xiaohao.contact.ContactInfo;
import com.syrelia.mytel.xiaohao.widget.ContactFilter;
import com.syrelia.xiaohao.SecretNumberManager;
import com.syrelia.xiaohao.SecretNumberSlot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The rows of the contact list: without a search keyword, the chosen tab's contacts under their
 * section letters (A to Z, then "#"); with one, the filter's matches. Outside choose mode a contact
 * matches once; in choose mode each of its numbers matches on its own row.
 */
public class XiaohaoContactPresenter implements MytelBasePresenter {
    final XiaohaoContactActivity activity;
    final SecretNumberSlot slot;
    final ContactFilter filter;
    /** 0: all contacts, 1: the slot's contacts. */
    int tab = 0;
    List<Object> items = new ArrayList<>();
    private String keyword = "";

    XiaohaoContactPresenter(XiaohaoContactActivity activity, long slotId) {
        this.activity = activity;
        this.slot = SecretNumberManager.getInstance().getSlotById(slotId);
        this.filter = new ContactFilter(false, !activity.chooseMode) {
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // A result for an older keyword is dropped.
                if (constraint.toString().equals(keyword)) {
                    items = new ArrayList<Object>((List) results.values);
                    XiaohaoContactPresenter.this.activity.notifyUpdate();
                }
            }
        };
    }

    public long getSlotId() {
        return slot.getSlotId();
    }

    public List<String> getTabTitles() {
        return Arrays.asList("全部联系人", slot.getSlotAlias());
    }

    public void selectTab(int tab) {
        this.tab = tab;
        applyFilter();
    }

    public void search(String keyword) {
        this.keyword = keyword == null ? "" : keyword.trim();
        applyFilter();
    }

    @Override
    public void refresh() {
        activity.showLoading();
        slot.loadContacts(new ContactLoadCallback(this));
    }

    public void applyFilter() {
        if (!TextUtils.isEmpty(keyword)) {
            filter.filter(keyword);
            return;
        }
        List<ContactInfo> contacts = new ArrayList<>(tab == 0 ? filter.getAllContactsToShow()
                : filter.getXiaohaoContactsToShow(getSlotId()));
        Collections.sort(contacts, (a, b) -> sortKey(a).compareTo(sortKey(b)));
        List<Object> rows = new ArrayList<>();
        String section = null;
        for (ContactInfo contact : contacts) {
            if (!sectionOf(contact).equals(section)) {
                section = sectionOf(contact);
                rows.add(section);
            }
            rows.add(contact);
        }
        items = rows;
        activity.notifyUpdate();
    }

    /** The first letter of the name's spelling, or "#". */
    static String sectionOf(ContactInfo contact) {
        char first = TextUtils.isEmpty(contact.name) ? '#' : Character.toUpperCase(contact.name.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    private static String sortKey(ContactInfo contact) {
        return ("#".equals(sectionOf(contact)) ? "~" : "") + (contact.name == null ? "" : contact.name.toUpperCase());
    }
}

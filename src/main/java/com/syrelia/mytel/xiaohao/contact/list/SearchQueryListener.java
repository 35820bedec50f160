/*
 * Runs a contact search on every change of the search text. Returning false leaves the
 * SearchView's default handling in place, and submitting adds nothing because results already
 * follow each keystroke.
 */
package com.syrelia.mytel.xiaohao.contact.list;

import android.support.v7.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final XiaohaoContactActivity contactActivity;

    SearchQueryListener(XiaohaoContactActivity contactActivity) {
        this.contactActivity = contactActivity;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        contactActivity.presenter.search(newText);
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }
}

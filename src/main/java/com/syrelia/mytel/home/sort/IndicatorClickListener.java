/*
 * Forwards a tab selection from the card-sort indicator to the activity's PageFragmentManager,
 * which shows the page with the same index.
 */
package com.syrelia.mytel.home.sort;

import com.syrelia.mytel.widget.IndicatorView;

class IndicatorClickListener implements IndicatorView.OnIndicatorClickedListener {

    final CardSortActivity activity;

    IndicatorClickListener(CardSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectChanged(int i) {
        activity.pageManager.showPage(i);
    }
}

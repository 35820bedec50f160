package com.syrelia.mytel.widget;

import android.view.View;

/**
 * Selects the tab whose index the clicked item holds in its tag.
 */
class TabClickListener implements View.OnClickListener {
    final IndicatorView indicatorView;

    TabClickListener(IndicatorView indicatorView) {
        this.indicatorView = indicatorView;
    }

    @Override
    public void onClick(View view) {
        indicatorView.setSelected((int) (Integer) view.getTag());
    }
}

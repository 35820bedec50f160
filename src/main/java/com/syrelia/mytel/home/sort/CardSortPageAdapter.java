/*
 * Builds a new CardSortFragment for each requested page index, with mode "qinxin" for index 0 and
 * "xiaohao" for index 1. Any other index gets an empty argument bundle, which CardSortFragment
 * shows as its empty state.
 */
package com.syrelia.mytel.home.sort;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.syrelia.mytel.widget.PageFragmentManager;

class CardSortPageAdapter implements PageFragmentManager.PageAdapter {

    final CardSortActivity activity;

    CardSortPageAdapter(CardSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public Fragment getFragment(int index) {
        Fragment fragment = new CardSortFragment();
        Bundle bundle = new Bundle();

        if(index == 0) {
            bundle.putString("mode", "qinxin");
        } else if(index == 1) {
            bundle.putString("mode", "xiaohao");
        }
        fragment.setArguments(bundle);
        return fragment;
    }
}

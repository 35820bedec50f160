/*
 * Switches an activity's container between fragments by index, adding each fragment from the
 * adapter the first time and hiding or showing it afterwards. Fragments are found by a tag built
 * from the index. currentIndex records the visible page and maxIndex the highest page shown, which
 * clearPages uses to remove them all. Exceptions inside either transaction are swallowed.
 */
package com.syrelia.mytel.widget;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class PageFragmentManager {

    {
        fragmentManager = null;
        currentIndex = -1;
        maxIndex = -1;
    }

    public interface PageAdapter {
        public Fragment getFragment(int position);
    }

    private PageAdapter adapter;
    private FragmentManager fragmentManager;
    private int containerId;
    private int currentIndex;
    private int maxIndex;

    public PageFragmentManager(FragmentActivity activity, @IdRes int id) {
        containerId = id;
        fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager != null) {
            // Popping inclusively from back stack entry 0 empties the whole back stack.
            fragmentManager.popBackStackImmediate(0, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    public void setPageAdapter(PageAdapter adapter) {
        this.adapter = adapter;
    }

    public void showPage(int index) {
        try {
            if (fragmentManager == null || index == currentIndex) {
                return;
            }
            // Raised before the transaction, so clearPages also visits an index whose transaction
            // failed.
            if (index > maxIndex) {
                maxIndex = index;
            }
            Fragment fragment = findFragment(index);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (getCurrentFragment() != null) {
                transaction.hide(getCurrentFragment());
            }
            if (fragment != null) {
                transaction.show(fragment);
            } else if (adapter != null) {
                fragment = adapter.getFragment(index);
                transaction.add(containerId, fragment, getPageTag(index));
            }
            transaction.commitAllowingStateLoss();
            // Runs the commit at once so findFragment sees the new fragment on the next call.
            fragmentManager.executePendingTransactions();
            currentIndex = index;
        } catch (Exception e) {
            // transaction failures are ignored
        }
    }

    public void clearPages() {
        try {
            if (fragmentManager == null) {
                return;
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Every index up to the highest shown is checked, since the shown pages need not be
            // contiguous.
            for (int i = 0; i <= maxIndex; ++i) {
                if (findFragment(i) != null) {
                    transaction.remove(findFragment(i));
                }
            }
            transaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
            maxIndex = -1;
            currentIndex = -1;
        } catch (Exception e) {
            // transaction failures are ignored
        }
    }

    public Fragment findFragment(int index) {
        if (fragmentManager == null) {
            return null;
        }
        return fragmentManager.findFragmentByTag(getPageTag(index));
    }

    public Fragment getCurrentFragment() {
        return findFragment(currentIndex);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    private String getPageTag(int index) {
        return "page_fragment_manager:" + index;
    }
}

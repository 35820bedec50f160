/*
 * Posted by notifyUpdate so the list is refilled with the presenter's current items on the view's
 * message queue.
 */
package com.syrelia.mytel.home.home;

class NotifyUpdateRunnable implements Runnable {
    final HomeFragment fragment;

    NotifyUpdateRunnable(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    public void run() {
        fragment.update(fragment.presenter.getItems());
    }
}

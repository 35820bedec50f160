/*
 * Runnable posted by WindvaneFragment.toast. It shows a short toast with the application context,
 * so it does not depend on the fragment still being attached.
 */
package com.syrelia.mytel.windvane;

import android.widget.Toast;

import com.syrelia.mytel.common.AppContext;

class WindvaneFragmentToast implements Runnable {
    final String text;
    final WindvaneFragment fragment;

    WindvaneFragmentToast(WindvaneFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void run() {
        Toast.makeText(AppContext.getApplication(), text, Toast.LENGTH_SHORT).show();
    }
}

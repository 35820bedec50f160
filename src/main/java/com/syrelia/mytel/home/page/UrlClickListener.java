/*
 * Click listener bound to one fixed url. Each click opens that url with NavigationHelper, using
 * the NestFragment's context as it is at click time.
 */
package com.syrelia.mytel.home.page;

import android.view.View;

import com.syrelia.mytel.common.NavigationHelper;

/**
 * 跳转到指定的url地址
 * @see NestFragment
 */
class UrlClickListener implements View.OnClickListener {

    final String url;
    final NestFragment fragment;

    UrlClickListener(NestFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        NavigationHelper.from(fragment.getContext()).toUrl(url);
    }
}

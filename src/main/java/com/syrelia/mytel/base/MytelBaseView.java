package com.syrelia.mytel.base;

/**
 * What a presenter may ask of its page.
 */
public interface MytelBaseView {
    void showLoading();

    void hideLoading();

    void toast(String msg);

    void notifyUpdate();
}

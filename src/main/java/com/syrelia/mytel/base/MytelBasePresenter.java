package com.syrelia.mytel.base;

/**
 * A page's presenter: refresh reloads its data and updates its view.
 */
public interface MytelBasePresenter {
    void refresh();
}

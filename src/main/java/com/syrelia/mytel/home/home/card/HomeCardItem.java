/*
 * Common contract for home cards: each exposes a number and an alias.
 */
package com.syrelia.mytel.home.home.card;

public interface HomeCardItem {

    String getNumber();

    String getAlias();
}

/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.syrelia.mytel.home.sort;

class SortPlaceholder {
}

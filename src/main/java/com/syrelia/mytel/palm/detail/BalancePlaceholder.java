package com.syrelia.mytel.palm.detail;

/**
 * Declares an empty class with no fields or methods, visible only within its package.
 */
class BalancePlaceholder {
}

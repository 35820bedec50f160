/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.ali.money.shield.mssdk.util.threadpool;

class PoolPlaceholder {
}

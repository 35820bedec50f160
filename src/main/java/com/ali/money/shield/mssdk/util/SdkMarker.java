/*
 * Declares an empty package-private class with no members.
 */
package com.ali.money.shield.mssdk.util;

class SdkMarker
{
}

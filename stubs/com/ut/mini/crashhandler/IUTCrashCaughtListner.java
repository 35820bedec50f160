// Stand-in for the UT analytics SDK (not served): hears of crashes (the SDK catches none here).
package com.ut.mini.crashhandler;

public interface IUTCrashCaughtListner {
}

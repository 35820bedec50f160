// Stand-in for the mtop client SDK's log switch (not served): at VerboseEnable the client logs each
// request and answer.
package mtopsdk.common.util;

public class TBSdkLog {

    public enum LogEnable {
        VerboseEnable, NoneEnable
    }

    private static LogEnable logEnable = LogEnable.NoneEnable;

    public static void setLogEnable(LogEnable enable) {
        logEnable = enable;
    }

    public static boolean isLogEnable(LogEnable enable) {
        return enable.ordinal() >= logEnable.ordinal();
    }

    /** Remote logging (TLog) has no counterpart here. */
    public static void setTLogEnabled(boolean enabled) {
    }
}

// Stand-in for the Orange remote-config SDK's log switches (not served): the print switch turns
// OrangeLog's logcat output on. There is no TLog here, so the TLog switch changes nothing.
package com.taobao.orange.c;

import com.taobao.orange.util.OrangeLog;

public class d {

    public static void setPrintLog(boolean print) {
        OrangeLog.setPrintLog(print);
    }

    public static void setUseTlog(boolean useTlog) {
    }
}

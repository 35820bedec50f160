// Stand-in for the ACCS push SDK's log switch (not served): logs nothing.
package com.taobao.accs.utl;

public class ALog {
    public static void setUseTlog(boolean useTlog) {
    }
}

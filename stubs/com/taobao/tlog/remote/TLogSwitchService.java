// Stand-in for the TLog SDK's remote switch (not served): takes no remote command.
package com.taobao.tlog.remote;

import android.content.Context;

public class TLogSwitchService {
    public static void init(Context context) {
    }
}

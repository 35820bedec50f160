/*
 * Forwards each WeChat SDK log level to the app Logger at the same level, adding the prefix "WX."
 * to every tag, so a tag "Req" is logged as "WX.Req".
 */
package com.syrelia.mytel.share;

import com.syrelia.mytel.common.Logger;
import com.tencent.mm.opensdk.utils.ILog;

final class WXLogAdapter implements ILog {
    @Override
    public void v(String tag, String log) {
        Logger.v("WX." + tag, log);
    }

    @Override
    public void d(String tag, String log) {
        Logger.d("WX." + tag, log);
    }

    @Override
    public void i(String tag, String log) {
        Logger.i("WX." + tag, log);
    }

    @Override
    public void w(String tag, String log) {
        Logger.w("WX." + tag, log);
    }

    @Override
    public void e(String tag, String log) {
        Logger.e("WX." + tag, log);
    }
}

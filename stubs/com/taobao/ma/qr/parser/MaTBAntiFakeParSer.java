// Stand-in for the code-scan SDK (not served): the anti-fake code parser. Anti-fake codes are a
// service of the SDK's maker that is not here, so it answers no code and leaves QR codes to
// MaQrParSer.
package com.taobao.ma.qr.parser;

import com.google.zxing.Result;
import com.taobao.ma.analyze.api.MaResultParser;
import com.taobao.ma.common.result.MaResult;

public class MaTBAntiFakeParSer implements MaResultParser {

    @Override
    public MaResult parse(Result decoded) {
        return null;
    }
}

// Stand-in for the code-scan SDK (not served): the QR-code parser.
package com.taobao.ma.qr.parser;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.taobao.ma.analyze.api.MaResultParser;
import com.taobao.ma.common.result.MaResult;
import com.taobao.ma.common.result.MaType;

public class MaQrParSer implements MaResultParser {

    @Override
    public MaResult parse(Result decoded) {
        return decoded.getBarcodeFormat() == BarcodeFormat.QR_CODE
                ? new MaResult(MaType.QR, decoded.getText()) : null;
    }
}

// Stand-in for the code-scan SDK (not served): the bar-code parser; EAN/UPC codes are products,
// other linear codes express numbers.
package com.taobao.ma.bar.parser;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.taobao.ma.analyze.api.MaResultParser;
import com.taobao.ma.common.result.MaResult;
import com.taobao.ma.common.result.MaType;

public class MaBarParSer implements MaResultParser {

    @Override
    public MaResult parse(Result decoded) {
        BarcodeFormat format = decoded.getBarcodeFormat();
        if (format == BarcodeFormat.QR_CODE) {
            return null;
        }
        boolean product = format == BarcodeFormat.EAN_13 || format == BarcodeFormat.EAN_8
                || format == BarcodeFormat.UPC_A || format == BarcodeFormat.UPC_E;
        return new MaResult(product ? MaType.PRODUCT : MaType.EXPRESS, decoded.getText());
    }
}

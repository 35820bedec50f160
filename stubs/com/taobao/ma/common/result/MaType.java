// Stand-in for the code-scan SDK (not served): the kinds of code a scan looks for.
package com.taobao.ma.common.result;

public enum MaType {
    QR, PRODUCT, EXPRESS, MEDICINE
}

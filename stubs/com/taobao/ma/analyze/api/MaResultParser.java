// Stand-in for the code-scan SDK (not served): turns a decoded code of its kinds into a result.
package com.taobao.ma.analyze.api;

import com.google.zxing.Result;
import com.taobao.ma.common.result.MaResult;

public interface MaResultParser {
    /** The result for a decoded code of this parser's kind, or null. */
    MaResult parse(Result decoded);
}

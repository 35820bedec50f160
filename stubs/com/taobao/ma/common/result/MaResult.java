// Stand-in for the code-scan SDK (not served): a decoded code.
package com.taobao.ma.common.result;

public class MaResult {

    private final MaType type;
    private final String text;

    public MaResult(MaType type, String text) {
        this.type = type;
        this.text = text;
    }

    public MaType getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}

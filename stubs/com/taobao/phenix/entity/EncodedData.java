// Stand-in for the image loading SDK's encoded image bytes (not served).
package com.taobao.phenix.entity;

public class EncodedData {

    public final boolean completed;
    public final byte[] data;
    public final int offset;
    public final int length;

    public EncodedData(boolean completed, byte[] data, int offset, int length) {
        this.completed = completed;
        this.data = data;
        this.offset = offset;
        this.length = length;
    }
}

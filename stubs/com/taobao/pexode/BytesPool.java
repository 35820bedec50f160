// Stand-in for the image SDKs' pool of reusable byte arrays (not served): keeps none.
package com.taobao.pexode;

public class BytesPool {
}

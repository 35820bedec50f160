// Stand-in for the image strategy SDK (not served): what the app tells it.
package com.taobao.tao.image;

public interface IImageStrategySupport {
    boolean isNetworkSlow();

    boolean isSupportWebP();
}

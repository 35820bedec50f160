// Stand-in for the image strategy SDK (not served): what the app tells it.
package com.taobao.tao.image;

public interface IImageStrategySupport {
    String getConfigString(String group, String key, String defaultValue);

    boolean isNetworkSlow();

    boolean isSupportWebP();
}

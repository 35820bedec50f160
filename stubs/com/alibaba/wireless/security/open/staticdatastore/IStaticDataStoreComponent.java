// Stand-in for the security-guard SDK's open static data store (not served).
package com.alibaba.wireless.security.open.staticdatastore;

public interface IStaticDataStoreComponent {
    String getAppKeyByIndex(int index, String authCode);
}

// Stand-in for the security-guard SDK's open static data encryption (not served).
package com.alibaba.wireless.security.open.staticdataencrypt;

public interface IStaticDataEncryptComponent {
    String staticSafeEncrypt(int mode, String key, String data, String authCode);

    String staticSafeDecrypt(int mode, String key, String data, String authCode);
}

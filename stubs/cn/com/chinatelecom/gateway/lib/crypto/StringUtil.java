// Stand-in for the China Telecom gateway sign-in SDK's text helper (not served): UTF-8 bytes.
package cn.com.chinatelecom.gateway.lib.crypto;

import java.nio.charset.StandardCharsets;

public class StringUtil {

    public static byte[] getBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}

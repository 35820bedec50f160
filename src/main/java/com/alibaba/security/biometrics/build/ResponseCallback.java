package com.alibaba.security.biometrics.build;

import android.os.Bundle;

/**
 * Hears the face check's end (-1 passed, 200 error) and its messages on the way.
 */
public interface ResponseCallback {
    void onResponse(int resultType);

    void onMessage(Bundle message);
}

/*
 * Adapts a pair of Runnables to SecretNumberCallback, running the success action from onSucceed
 * and the failure action from onFail while ignoring the result and the error text.
 */
package com.syrelia.xiaohao.utils;

import com.syrelia.xiaohao.SecretNumberCallback;

public class SimpleSecretNumberCallback extends SecretNumberCallback<Object>{
    /**
     * Either action may be null, in which case that outcome does nothing.
     */
    private Runnable successAction, failureAction;

    public SimpleSecretNumberCallback(Runnable succ, Runnable fail){
        super();
        successAction = succ;
        failureAction = fail;
    }

    @Override
    public void onSucceed(Object result) {
        if(successAction != null) {
            successAction.run();
        }
    }

    @Override
    public void onFail(String errorString) {
        if(failureAction != null) {
            failureAction.run();
        }
    }
}

package com.syrelia.xiaohao.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Answer data of the carrier number check: code "OK" and module.verifyResult "PASS" when the token
 * was given for the number.
 */
public class MtopAlicomNsMobileVerifyResponseData implements IMTOPDataObject {

    private String code;

    private Module module;

    public String getCode() {
        return code;
    }

    public Module getModule() {
        return module;
    }

    public static class Module {

        private String verifyResult;

        public String getVerifyResult() {
            return verifyResult;
        }
    }
}

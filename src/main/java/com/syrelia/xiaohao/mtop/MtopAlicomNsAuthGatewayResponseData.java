/*
 * Holds the body returned by the auth gateway: a code and message, a key string, a partner id and
 * an AuthRet module, all null until set. toString prints every field, so a logged instance shows
 * the module through AuthRet's own toString.
 */
package com.syrelia.xiaohao.mtop;

import com.syrelia.xiaohao.model.AuthRet;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopAlicomNsAuthGatewayResponseData implements IMTOPDataObject {

    private String code;

    private String keyString;

    /**
     * 描述
     */
    private String message;

    /**
     * 具体实体
     */
    private AuthRet module;

    private String partnerId;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getKeyString() {
        return keyString;
    }

    public void setKeyString(String keyString) {
        this.keyString = keyString;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public AuthRet getModule() {
        return module;
    }

    public void setModule(AuthRet module) {
        this.module = module;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    @Override
    public String toString() {
        // String concatenation turns null fields into the text null rather than throwing, so
        // toString works on a half-filled object; string fields are quoted, but module is not.
        return "MtopAlicomNsAuthGatewayResponseData{" +
                "code='" + code + '\'' +
                ", keyString='" + keyString + '\'' +
                ", message='" + message + '\'' +
                ", module=" + module +
                ", partnerId='" + partnerId + '\'' +
                '}';
    }
}

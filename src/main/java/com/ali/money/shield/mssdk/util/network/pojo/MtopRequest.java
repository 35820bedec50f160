package com.ali.money.shield.mssdk.util.network.pojo;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * One request to the scan service: the client info and the request's data, each as JSON text.
 */
public class MtopRequest implements IMTOPDataObject {
    private String API_NAME;
    private String VERSION = "1.0";
    private boolean NEED_SESSION = false;
    public String client;
    public String data;

    public MtopRequest(String apiName) {
        this.API_NAME = apiName;
    }
}

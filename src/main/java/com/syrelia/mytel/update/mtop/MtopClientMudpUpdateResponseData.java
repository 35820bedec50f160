/*
 * Update data parsed from the reply and also stored in preferences as JSON. hasUpdate, a non-null
 * main and a non-empty main.etag decide whether an update is offered.
 */
package com.syrelia.mytel.update.mtop;

import java.io.Serializable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopClientMudpUpdateResponseData implements IMTOPDataObject {

    public boolean hasUpdate;

    public Main main;
        
    public static class Main implements Serializable {
        
        public String etag;

        public String info;

        public String md5;

        public String packageUrl;

        public String httpsUrl;

        public String remindCound;

        public String remindStrategy;

        public String channelNum;

        public String size;

        public String version;
    }
}

package com.syrelia.xiaohao.mtop;

import com.syrelia.xiaohao.model.greendao.CallLog;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Answer data: the call records after the requested one, oldest first.
 */
public class MtopAlicomSecretRecordsGetResponseData implements IMTOPDataObject {

    public List<CallLog> result;
}

package com.syrelia.xiaohao.mtop;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Answer data: the secret number's whole blacklist after the request.
 */
public class MtopAlicomSecretBlacklistGetResponseData implements IMTOPDataObject {

    public List<String> result;
}

package com.syrelia.xiaohao.mtop;

import com.syrelia.xiaohao.model.MessageFromWeb;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Answer data: the secret number's unread SMS, oldest first, at most one page.
 */
public class MtopAlicomSecretSmsGetResponseData implements IMTOPDataObject {

    public List<MessageFromWeb> result;
}

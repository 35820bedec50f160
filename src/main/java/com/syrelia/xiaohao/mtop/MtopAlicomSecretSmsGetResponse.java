/*
 * Typed reply for the SMS fetch: getData returns the narrower data type instead of the base one
 * and is null until setData runs.
 */
package com.syrelia.xiaohao.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomSecretSmsGetResponse extends  BaseOutDo {
  
  private MtopAlicomSecretSmsGetResponseData data;

  @Override
  public MtopAlicomSecretSmsGetResponseData getData() {
    return this.data;
  }

  public void setData(MtopAlicomSecretSmsGetResponseData data) {
    this.data = data;
  }

}

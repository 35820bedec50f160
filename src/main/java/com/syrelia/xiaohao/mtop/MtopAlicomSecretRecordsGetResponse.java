/*
 * Typed reply for the records query: getData overrides the base accessor with the narrower data
 * type and returns null until setData is called.
 */
package com.syrelia.xiaohao.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomSecretRecordsGetResponse extends  BaseOutDo {
  
  private MtopAlicomSecretRecordsGetResponseData data;

  @Override
  public MtopAlicomSecretRecordsGetResponseData getData() {
    return this.data;
  }

  public void setData(MtopAlicomSecretRecordsGetResponseData data) {
    this.data = data;
  }

}

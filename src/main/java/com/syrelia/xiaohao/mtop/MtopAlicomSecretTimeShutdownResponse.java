/*
 * Typed reply for the timed shutdown call: getData returns the narrower data type instead of the
 * base one and is null until setData runs.
 */
package com.syrelia.xiaohao.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomSecretTimeShutdownResponse extends   BaseOutDo {
  
  private MtopAlicomSecretTimeShutdownResponseData data;

  @Override
  public MtopAlicomSecretTimeShutdownResponseData getData() {
    return this.data;
  }

  public void setData(MtopAlicomSecretTimeShutdownResponseData data) {
    this.data = data;
  }
}

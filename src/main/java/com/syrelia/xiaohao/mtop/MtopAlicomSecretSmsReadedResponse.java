/*
 * Typed reply for the mark-as-read call: the overriding getData narrows the return type and gives
 * null until setData has been called.
 */
package com.syrelia.xiaohao.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomSecretSmsReadedResponse extends  BaseOutDo {
  
  private MtopAlicomSecretSmsReadedResponseData data;

  @Override
  public MtopAlicomSecretSmsReadedResponseData getData() {
    return this.data;
  }

  public void setData(MtopAlicomSecretSmsReadedResponseData data) {
    this.data = data;
  }

}

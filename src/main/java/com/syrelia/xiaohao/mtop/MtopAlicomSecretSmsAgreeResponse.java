/*
 * Typed reply for the SMS agreement call: getData narrows the inherited accessor's type and
 * returns null until setData supplies a value.
 */
package com.syrelia.xiaohao.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomSecretSmsAgreeResponse extends BaseOutDo {
  
  private MtopAlicomSecretSmsAgreeResponseData data;

  @Override
  public MtopAlicomSecretSmsAgreeResponseData getData() {
    return data;
  }

  public void setData(MtopAlicomSecretSmsAgreeResponseData data) {
    this.data = data;
  }

}

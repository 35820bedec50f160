/*
 * Typed reply for the switch call: getData narrows the inherited accessor's type and returns null
 * until setData supplies a value.
 */
package com.syrelia.xiaohao.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomSecretSwitchResponse extends   BaseOutDo {
  
  private MtopAlicomSecretSwitchResponseData data;

  @Override
  public MtopAlicomSecretSwitchResponseData getData() {
    return this.data;
  }

  public void setData(MtopAlicomSecretSwitchResponseData data) {
    this.data = data;
  }

}

/*
 * Typed reply for the alias call: getData narrows the inherited accessor's type and returns null
 * until setData supplies a value.
 */
package com.syrelia.xiaohao.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopAlicomSlotAliasSetResponse extends   BaseOutDo {
  
  private MtopAlicomSlotAliasSetResponseData data;

  @Override
  public MtopAlicomSlotAliasSetResponseData getData() {
    return this.data;
  }

  public void setData(MtopAlicomSlotAliasSetResponseData data) {
    this.data = data;
  }

}

/*
 * Typed reply for the mobile info lookup: getData returns the narrower data type instead of the
 * base one and is null until setData runs.
 */
package com.syrelia.xiaohao.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopChongzhimobileGetMtsInfoResponse extends BaseOutDo {

  private MtopChongzhimobileGetMtsInfoResponseData data;

  @Override
  public MtopChongzhimobileGetMtsInfoResponseData getData() {
    return this.data;
  }

  public void setData(MtopChongzhimobileGetMtsInfoResponseData data) {
    this.data = data;
  }

}

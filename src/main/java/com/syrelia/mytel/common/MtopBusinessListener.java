/*
 * Turns the three MTOP callbacks into two: system errors, errors and successes that carry no data
 * all go to onBusinessFail, and only a success with data reaches onBusinessSucceed. Each callback
 * first logs the response at info level, and the three are final so subclasses handle only the two
 * abstract methods.
 */
package com.syrelia.mytel.common;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MtopResponse;

public abstract class MtopBusinessListener<T extends IMTOPDataObject>
  implements IRemoteBaseListener
{
  public final void onSystemError(int requestType, MtopResponse response, Object requestContext)
  {
    Logger.i("Mtop.onSystemError", response == null ? "null" : response.toString());
    // The response handed on may be null, as the log line above allows.
    onBusinessFail(response, requestContext);
  }
  
  public final void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object requestContext)
  {
    Logger.i("Mtop.onSuccess", response == null ? "null" : response.toString());
    // A successful response without data is reported as a failure
    if ((outDo != null) && (outDo.getData() != null))
    {
      onBusinessSucceed((T)outDo.getData(), requestContext);
      return;
    }
    onBusinessFail(response, requestContext);
  }
  
  public abstract void onBusinessFail(MtopResponse response, Object requestContext);
  
  public abstract void onBusinessSucceed(T data, Object requestContext);
  
  public final void onError(int requestType, MtopResponse response, Object requestContext)
  {
    Logger.i("Mtop.onError", response == null ? "null" : response.toString());
    onBusinessFail(response, requestContext);
  }
}

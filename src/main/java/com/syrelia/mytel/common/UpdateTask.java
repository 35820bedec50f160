/*
 * Runnable that, when run, starts an update check through UpdateChecker for this app's MTL id.
 */
package com.syrelia.mytel.common;

import com.syrelia.mytel.update.UpdateChecker;

class UpdateTask
  implements Runnable
{
  final AppInitializer.UpdateInitTask task;
  
  UpdateTask(AppInitializer.UpdateInitTask task)
  {
    this.task = task;
  }
  
  public void run()
  {
    UpdateChecker.update(AppContext.getMtlId());
  }
}

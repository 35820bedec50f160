/*
 * Runnable that, when run, calls finish on the sync init task it was given.
 */
package com.syrelia.mytel.common;

class RefreshTask
  implements Runnable
{
  final AppInitializer.XiaohaoSyncInitTask task;
  
  RefreshTask(AppInitializer.XiaohaoSyncInitTask task)
  {
    this.task = task;
  }
  
  public void run()
  {
    this.task.finish();
  }
}

/*
 * Supplies image-loading strategy answers: every config lookup returns the caller's default
 * unchanged, the slow-network check reads the current speed from the network monitor, and WebP
 * support is the flag fixed at construction.
 */
package com.syrelia.mytel.common;

import anetwork.channel.monitor.Monitor;
import anetwork.channel.monitor.speed.NetworkSpeed;

import com.taobao.tao.image.IImageStrategySupport;

class ImageStrategy
  implements IImageStrategySupport
{
  final AppInitializer.PhenixInitTask task;
  final boolean supportWebP;
  
  ImageStrategy(AppInitializer.PhenixInitTask task, boolean supportWebP)
  {
    this.task = task;
    this.supportWebP = supportWebP;
  }
  
  public String getConfigString(String group, String key, String defaultValue)
  {
    return defaultValue;
  }
  
  public boolean isNetworkSlow()
  {
    return Monitor.getNetworkSpeed() == NetworkSpeed.Slow;
  }
  
  public boolean isSupportWebP()
  {
    return this.supportWebP;
  }
}

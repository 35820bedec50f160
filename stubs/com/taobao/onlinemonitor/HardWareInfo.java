// Stand-in for the online performance monitor SDK's device facts (not served): what the device
// scores (onlinemonitor.evaluate) are computed from.
package com.taobao.onlinemonitor;

public class HardWareInfo {
}

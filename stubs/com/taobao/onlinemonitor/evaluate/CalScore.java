// Stand-in for the online performance monitor SDK's device scoring (not served): one score of the
// device from its facts.
package com.taobao.onlinemonitor.evaluate;

import com.taobao.onlinemonitor.HardWareInfo;

public interface CalScore {

    int getScore(HardWareInfo info);
}

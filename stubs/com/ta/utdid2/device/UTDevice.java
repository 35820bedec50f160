// Stand-in for the UT device-id SDK (not served) under its older package: the same id as
// com.ut.device.UTDevice.
package com.ta.utdid2.device;

public class UTDevice extends com.ut.device.UTDevice {
}

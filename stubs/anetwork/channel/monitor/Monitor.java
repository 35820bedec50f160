// Stand-in for the network SDK's quality monitor (not served): measures nothing and reports the
// network as fast.
package anetwork.channel.monitor;

import anetwork.channel.monitor.speed.NetworkSpeed;

public class Monitor {
    public static NetworkSpeed getNetworkSpeed() {
        return NetworkSpeed.Fast;
    }
}

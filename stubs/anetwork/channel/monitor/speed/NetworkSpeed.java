// Stand-in for the network SDK's speed classes (not served).
package anetwork.channel.monitor.speed;

public enum NetworkSpeed {
    Slow,
    Fast
}

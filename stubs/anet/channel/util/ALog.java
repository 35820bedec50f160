// Stand-in for the network SDK's log switch (not served): logs nothing.
package anet.channel.util;

public class ALog {
    public static void setUseTlog(boolean useTlog) {
    }
}

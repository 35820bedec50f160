// Stand-in for the mtop client SDK's start-up check (not served): the in-process client is ready
// as soon as it is loaded.
package mtopsdk.mtop.global;

public class b {

    public static void checkMtopSDKInit() {
    }
}

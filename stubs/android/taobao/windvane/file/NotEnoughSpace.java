// Stand-in for the WindVane web container's file error (not served): the disk cannot hold a write.
package android.taobao.windvane.file;

public class NotEnoughSpace extends Exception {

    public NotEnoughSpace(String message) {
        super(message);
    }
}

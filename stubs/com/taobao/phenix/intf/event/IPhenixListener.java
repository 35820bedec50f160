// Stand-in for the image loading SDK's event listener (not served).
package com.taobao.phenix.intf.event;

public interface IPhenixListener<T> {
    boolean onHappen(T event);
}

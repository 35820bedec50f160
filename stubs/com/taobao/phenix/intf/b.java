// Stand-in for the image loading SDK (not served): Phenix under its second name.
package com.taobao.phenix.intf;

public class b extends Phenix {
    private b() {
    }
}

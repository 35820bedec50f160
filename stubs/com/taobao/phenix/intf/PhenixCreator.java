// Stand-in for the image loading SDK (not served): Phenix under its creator's name.
package com.taobao.phenix.intf;

public class PhenixCreator {

    public static Phenix instance() {
        return Phenix.instance();
    }
}

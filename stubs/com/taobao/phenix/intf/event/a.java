// Stand-in for the image loading SDK's failure event (not served).
package com.taobao.phenix.intf.event;

public class a {
}

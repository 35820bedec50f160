// Stand-in for the virtual file-system adapter SDK's monitor adapter (not served).
package com.taobao.alivfsadapter.b.a;

public class a {
}

// Stand-in for the virtual file-system adapter SDK's database adapter (not served).
package com.taobao.alivfsadapter.a;

public class a {
}

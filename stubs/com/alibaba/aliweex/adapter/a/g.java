// Stand-in for one of the weex adapter SDK's default adapters (not served).
package com.alibaba.aliweex.adapter.a;

public class g {
}

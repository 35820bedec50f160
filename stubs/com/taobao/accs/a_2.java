// Stand-in for the ACCS push SDK (not served): the client under its second name, ACCSClient.
package com.taobao.accs;

public class a_2 extends ACCSClient {
    private a_2() {
    }
}

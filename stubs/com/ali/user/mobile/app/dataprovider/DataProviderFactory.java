// Stand-in for the sign-in service's client (not rebuilt): answers the settings given to Login.init.
package com.ali.user.mobile.app.dataprovider;

import com.taobao.login4android.login.DefaultTaobaoAppProvider;

public class DataProviderFactory {

    private static DefaultTaobaoAppProvider dataProvider = new DefaultTaobaoAppProvider();

    public static DefaultTaobaoAppProvider getDataProvider() {
        return dataProvider;
    }

    public static void setDataProvider(DefaultTaobaoAppProvider provider) {
        dataProvider = provider;
    }
}

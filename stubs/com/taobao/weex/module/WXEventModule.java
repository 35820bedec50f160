// Stand-in for the weex SDK's event module adapter (not served): opens a URL by handing it to
// this app's activities.
package com.taobao.weex.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.aliweex.adapter.IEventModuleAdapter;

public class WXEventModule implements IEventModuleAdapter {

    @Override
    public void openURL(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

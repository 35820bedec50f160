/*
 * Trampoline activity that takes an incoming url, records a push click when the launch came from a
 * notification, and routes the url without showing any screen of its own. If the app is already
 * initialized, it opens the home page and then the url on top of it. Otherwise it starts
 * SplashActivity carrying the url, so initialization happens first. The activity finishes on every
 * path, including when any step throws.
 */
package com.syrelia.mytel.nav;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.syrelia.mytel.SplashActivity;
import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.common.AppInitializer;
import com.syrelia.mytel.common.Logger;
import com.syrelia.mytel.common.NavigationHelper;
import com.taobao.agoo.TaobaoRegister;

public class NavActivity extends Activity
{

    public static final String TAG = "NavActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        try
        {
            super.onCreate(savedInstanceState);
            Intent intent = getIntent();
            // The "url" extra takes priority; the intent's data string is used only when that
            // extra is missing or empty.
            String url = intent.getStringExtra("url");

            String fromWhere = intent.getStringExtra("from");
            if("push".equals(fromWhere))
            {
                Application application = AppContext.getApplication();
                String id = intent.getStringExtra("id");
                String ext = intent.getStringExtra("extData");
                // Reports the click for a push-launched intent, using the message id and extra
                // data carried by the intent.
                TaobaoRegister.clickMessage(application, id, ext);
            }
            if (TextUtils.isEmpty(url))
            {
                url = intent.getDataString();
            }
            if (AppInitializer.initialed)
            {
                Logger.i(TAG, "initialed, url: " + url);
                // Open the home page, then the requested url
                NavigationHelper.from(this).toUrl("http://carrier.example/home.htm");
                if (!TextUtils.isEmpty(url))
                {
                    NavigationHelper.from(this).toUrl(url);
                }
            }
            else
            {
                Logger.i(TAG, "not initialed, to splash first, url: " + url);
                Intent i = new Intent(this, SplashActivity.class);
                if (!TextUtils.isEmpty(url))
                {
                    // The splash screen receives the url under the same "url" key that this
                    // activity reads.
                    i.putExtra("url", url);
                }
                startActivity(i);
            }
            finish();
        }
        catch (Exception e)
        {
            // Any failure, including one inside super.onCreate, still finishes, so the trampoline
            // never stays open.
            finish();
        }
    }
}

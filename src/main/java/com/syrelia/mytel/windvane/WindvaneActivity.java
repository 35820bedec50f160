/*
 * Web container with a toolbar and a progress bar, driven by messages from the web clients.
 * WindvaneWebClient and ProgressChromeClient post the MESSAGE_* codes to the handler from
 * getMessageHandler. handleMessage applies them on the main looper: it resets or recolours the
 * toolbar, sets the title, advances the progress bar, shows a toast or closes. The page itself
 * lives in a WindvaneFragment built from the intent's data URL. Back presses go to that fragment
 * first, and scripts returned for request code 111 are run in its page.
 */
package com.syrelia.mytel.windvane;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import com.syrelia.mytel.base.MytelBaseActivity;
import com.syrelia.mytel.R;
import com.syrelia.mytel.widget.TBProgressBar;

public class WindvaneActivity extends MytelBaseActivity implements Handler.Callback {

    /**
     * These values are used as Message.what. String payloads travel in obj and progress travels in
     * arg1.
     */
    public static final int MESSAGE_BACK = 1101;
    public static final int MESSAGE_TITLE = 1102;
    public static final int MESSAGE_START = 1103;
    public static final int MESSAGE_TOAST = 1104;
    public static final int MESSAGE_PROGRESS = 1105;
    public static final int MESSAGE_FINISH = 1106;
    public static final int MESSAGE_NAVCOLOR = 1107;
    public static final int MESSAGE_NAVTEXTCOLOR = 1108;

    private TBProgressBar progressBar;
    private Toolbar toolbar;
    private Handler messageHandler;
    /**
     * This flag makes the first title of a page stick. MESSAGE_TITLE is applied only while it is
     * false, and MESSAGE_START clears it for the next page.
     */
    private boolean titleSet = false;
    private WindvaneFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_windvane);
        progressBar = (TBProgressBar) findViewById(R.id.windvane_progress);
        toolbar = (Toolbar) findViewById(R.id.windvane_toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The handler is bound to the main looper, so messages from the web clients touch views on
        // the UI thread.
        messageHandler = new Handler(Looper.getMainLooper(), this);
        fragment = new WindvaneFragment();
        try {
            Bundle bundle = getIntent().getExtras();
            // The intent extras become the fragment arguments. With no extras, the put throws and
            // the catch finishes the activity.
            bundle.putString(WindvaneFragment.URL, getIntent().getDataString());
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, fragment)
                    .commit();
        } catch (Exception e) {
            finish();
        }
    }

    public void loadUrl(String url) {
        fragment.loadUrl(url);
    }

    public Handler getMessageHandler() {
        return messageHandler;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MESSAGE_BACK:
                finish();
                break;
            case MESSAGE_TITLE:
                // Example: a URL with title=Cart posts MESSAGE_START and then MESSAGE_TITLE, which
                // sets "Cart". The page title posted at finish is then ignored until the next
                // start.
                if (!titleSet) {
                    setTitle((String) msg.obj);
                }
                titleSet = true;
                break;
            case MESSAGE_TOAST:
                toast((String) msg.obj);
                break;
            case MESSAGE_PROGRESS:
                progressBar.setCurrentProgress(msg.arg1);
                break;
            case MESSAGE_START:
                // On each new page, the default toolbar and status-bar colours, a black title and
                // an untinted back icon are restored, so the previous page's navbar colours do not
                // carry over.
                progressBar.resetProgress();
                toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                toolbar.setTitleTextColor(0xFF000000);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                }
                toolbar.getNavigationIcon().setColorFilter(null);
                titleSet = false;
                break;
            case MESSAGE_FINISH:
                // Finishing a page forces the bar to 100 whatever progress was last reported.
                progressBar.setCurrentProgress(100);
                break;
            case MESSAGE_NAVCOLOR:
                try {
                    // The colour arrives without its #, so navbarColor=ff6600 becomes #ff6600. A
                    // value that cannot be parsed throws, and the change is skipped.
                    toolbar.setBackgroundColor(Color.parseColor("#" + msg.obj));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        getWindow().setStatusBarColor(Color.parseColor("#" + msg.obj));
                    }
                } catch(Exception e) {
                }
                break;
            case MESSAGE_NAVTEXTCOLOR:
                try {
                    toolbar.setTitleTextColor(Color.parseColor("#" + msg.obj));
                    // The same colour tints both the title text and the back icon.
                    toolbar.getNavigationIcon().setColorFilter(Color.parseColor("#" + msg.obj), PorterDuff.Mode.SRC_ATOP);
                } catch(Exception e) {
                }
                break;
        }
        // Every message is reported as handled, including unknown codes.
        return true;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Any explicit title blocks later MESSAGE_TITLE updates until the next page start.
        titleSet = true;
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the back press first. The activity closes only when there is no live
        // fragment or the fragment does not consume the press.
        if (fragment == null || fragment.isDetached() || !fragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request code 111 with a non-empty script extra is acted on.
        if (requestCode == 111 && resultCode == RESULT_OK && data != null) {
            String script = data.getStringExtra("script");
            if (TextUtils.isEmpty(script)) {
                return;
            }
            // The script is inserted raw as the event detail, so it must be a valid JavaScript
            // expression. For example, {"a":1} reaches the page as a resume event on window whose
            // detail is that object.
            loadUrl("javascript:(function(){var event = new CustomEvent('resume', { 'detail': " + script + " });window.dispatchEvent(event);})()");
        }
    }
}

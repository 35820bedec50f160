// Stand-in for the Nav router SDK (not served): a small working replacement. A URL becomes an
// ACTION_VIEW Intent pinned to this package; the registered preprocessors run in order (one that
// returns false stops the navigation, any may rewrite the data); the resolver then finds the
// activity among this package's intent filters (the manifest decides), and the Intent is started.
package com.taobao.android.nav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Nav {

    public interface NavPreprocessor {
        boolean beforeNavTo(Intent intent);
    }

    public interface NavResolver {
        List<ResolveInfo> queryIntentActivities(PackageManager pm, Intent intent, int flags);

        ResolveInfo resolveActivity(PackageManager pm, Intent intent, int flags);
    }

    private static final List<NavPreprocessor> sPreprocessors = new CopyOnWriteArrayList<>();
    private static volatile NavResolver sResolver = new PackageManagerResolver();

    private final Context mContext;
    private int mRequestCode = -1;

    private Nav(Context context) {
        mContext = context;
    }

    public static Nav from(Context context) {
        return new Nav(context);
    }

    public static void setNavResolver(NavResolver resolver) {
        sResolver = resolver;
    }

    public static void registerPreprocessor(NavPreprocessor preprocessor) {
        sPreprocessors.add(preprocessor);
    }

    public Nav forResult(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public boolean toUri(String url) {
        return url != null && toUri(Uri.parse(url));
    }

    public boolean toUri(Uri uri) {
        return to(uri, false) != null;
    }

    /**
     * Returns the Intent resolved to one of this package's activities, or null when a preprocessor
     * stopped the navigation or no activity here answers. With queryOnly (what
     * NavigationHelper.shouldOverrideToNative asks for, by reflection) the URI is resolved as it
     * stands: no preprocessor runs, so none of their side effects happen, and nothing is started.
     */
    private Intent to(Uri uri, boolean queryOnly) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(mContext.getPackageName());
        if (!queryOnly) {
            for (NavPreprocessor preprocessor : sPreprocessors) {
                if (!preprocessor.beforeNavTo(intent)) {
                    return null;
                }
            }
        }
        ResolveInfo target = resolve(intent);
        if (target == null) {
            return null;
        }
        intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        if (queryOnly) {
            return intent;
        }
        // The pages add to the Intent's extras (WindvaneActivity), so it always has some: the sender.
        intent.putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://" + mContext.getPackageName()));
        if (mRequestCode >= 0 && mContext instanceof Activity) {
            ((Activity) mContext).startActivityForResult(intent, mRequestCode);
        } else {
            if (!(mContext instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(intent);
        }
        return intent;
    }

    /**
     * The resolver's best match when it is one of ours; otherwise (several equal matches, or no
     * answer) the first of ours in its query, which lists the most specific filter first.
     */
    private ResolveInfo resolve(Intent intent) {
        PackageManager pm = mContext.getPackageManager();
        ResolveInfo best = sResolver.resolveActivity(pm, new Intent(intent), PackageManager.MATCH_DEFAULT_ONLY);
        if (isOurs(best)) {
            return best;
        }
        List<ResolveInfo> all = sResolver.queryIntentActivities(pm, new Intent(intent), PackageManager.MATCH_DEFAULT_ONLY);
        if (all != null) {
            for (ResolveInfo info : all) {
                if (isOurs(info)) {
                    return info;
                }
            }
        }
        return null;
    }

    private boolean isOurs(ResolveInfo info) {
        return info != null && info.activityInfo != null
                && mContext.getPackageName().equals(info.activityInfo.packageName);
    }

    /** Used until setNavResolver: the context's PackageManager, limited to this package. */
    private static final class PackageManagerResolver implements NavResolver {
        @Override
        public List<ResolveInfo> queryIntentActivities(PackageManager pm, Intent intent, int flags) {
            return pm.queryIntentActivities(intent, flags);
        }

        @Override
        public ResolveInfo resolveActivity(PackageManager pm, Intent intent, int flags) {
            return pm.resolveActivity(intent, flags);
        }
    }
}

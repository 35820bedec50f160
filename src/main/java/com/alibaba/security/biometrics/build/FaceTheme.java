/*
 * Resolves themed images and text colors for the face-capture screens and fetches missing theme
 * images into app storage. A singleton holds the chosen theme, the per-theme config from an assets
 * JSON file listing downloadable files by name, type, size and url, and a separate color map from
 * facetheme/theme.json. setImageByKey tries a plain asset, a built-in drawable, a theme-specific
 * asset and finally a downloaded file, and starts a download when that file is absent.
 * downloadTheme prefetches every missing file through a shared queue. Call setContext before
 * anything that reads assets or the files directory, changeTheme before image lookups that need
 * the file list, and loadThemeConfig before applying colors.
 */
package com.alibaba.security.biometrics.build;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.security.biometrics.face.auth.Setting;
import com.alibaba.security.biometrics.face.auth.util.FileUtil;
import com.alibaba.security.biometrics.facelivenesssdk.R;
import com.alibaba.security.biometrics.util.LogUtil;

import java.io.File;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;

public class FaceTheme {

    /**
     * Pending downloads from the last downloadTheme call. Each call replaces the queue rather than
     * merging into it. ConcurrentLinkedQueue.poll hands each entry to only one downloader chain,
     * even when chains finish concurrently.
     */
    ConcurrentLinkedQueue<Bundle> downloadQueue;

    public static String orangeTheme = "orange";
    public static String blueTheme = "blue";

    /**
     * Image keys serve both as asset file names (key.png) and as the name field matched in a
     * theme's files list.
     */
    public static String circleInnerBgKey = "face_circle_inner_bg";
    public static String navButtonKey = "face_nav_button";
    public static String topBackKey = "face_top_back";
    public static String topSoundOffKey = "face_top_sound_off";
    public static String topSoundOnKey = "face_top_sound_on";
    public static String resultFailIconKey = "face_result_icon_fail";
    public static String resultOkIconKey = "face_result_icon_ok";
    public static String waitingKey = "face_waiting";

    /**
     * Keys that setTextColorFromTheme looks up as integers in the theme.json color map.
     */
    public static String errorTextColorKey = "color_error_text";
    public static String buttonTextColorKey = "color_button_text";
    public static String promptTextColorKey = "color_prompt_text";
    public static String tipTextColorKey = "color_tip_text";

    private static FaceTheme instance;

    /**
     * Created lazily on the first call; after release(), the next call builds a fresh instance
     * with no context, theme or loaded config.
     */
    public static FaceTheme getInstance() {
        if (instance == null) {
            instance = new FaceTheme();
        }
        return instance;
    }

    public static void release() {
        final String TAG = "FaceTheme";
        LogUtil.debug(TAG, "[release] start ...");
        instance = null;
        LogUtil.debug(TAG, "[release] ... end");
    }

    /**
     * Parsed theme config (theme_blue.json or theme_orange.json) whose files array drives
     * findFileBundle. Switching back to the default theme leaves the previously loaded value in
     * place.
     */
    private JSONObject themeConfig; // 配置文件内容
    private String currentTheme = Setting.DEFAULT_THEME; // 当前使用的主题

    /**
     * 切换主题
     *
     * @param theme 主题名称
     */
    public void changeTheme(String theme) {
        final String TAG = "FaceTheme";
        LogUtil.debug(TAG, "[changeTheme] start ... --mCurrentTheme: " + theme);
        currentTheme = theme;
        // Only non-default themes load a config. The theme name is stored first, so image lookups
        // use it even when the config fails to load.
        if (!Setting.DEFAULT_THEME.equals(currentTheme)) {
            themeConfig = readConfigFromAsset(currentTheme); // 读取
            if (themeConfig == null) {
                LogUtil.e("mConfig == null");
            }
        }
        LogUtil.debug(TAG, "[changeTheme] ... end");
    }

    public void downloadTheme(String theme, int concurrentCount) {
        final String TAG = "FaceTheme";
        LogUtil.debug(TAG, "[downloadTheme] start ... --theme: " + theme + " concurrentCount: " + concurrentCount);
        try {
            downloadQueue = loadDownloadQueue(theme);
            LogUtil.debug(TAG, "... downloadQueue=" + downloadQueue);
            int queueSize = downloadQueue.size();
            // Starts at most concurrentCount download chains and never more than the number of
            // missing files. With 3 and 5 missing files, three downloaders each take the next
            // queued file when their current one finishes, until the queue is empty; a count of 0
            // or less starts nothing.
            for (int i = 0; i < concurrentCount && i < queueSize; i++) {
                doDownload(new FileDownloader(context));
            }
        } catch (Throwable throwable) {
            LogUtil.error(TAG, throwable);
        }
        LogUtil.debug(TAG, "[downloadTheme] ... end");
    }

    /**
     * 下载资源队列
     *
     * @param theme 主题名称
     */
    public ConcurrentLinkedQueue<Bundle> loadDownloadQueue(String theme) {
        final String TAG = "FaceTheme";
        LogUtil.debug(TAG, "[ConcurrentLinkedQueue] start ... --theme: " + theme);

        ConcurrentLinkedQueue<Bundle> queue = new ConcurrentLinkedQueue<>();

        // The do/while(false) acts as a block that can be left early. Default and orange themes
        // yield an empty queue, and readConfigFromAsset knows only blue and orange, so only blue
        // can queue files.
        do {
            if (Setting.DEFAULT_THEME.equals(theme) || orangeTheme.equals(theme)) {
                return queue;
            }
            try {
                JSONObject config = readConfigFromAsset(theme);
                if (config == null) {
                    LogUtil.debug(TAG, "... mConfig == null, " + config);
                    return queue;
                }
                // getJSONArray throws when files is absent, and the catch then returns an empty
                // queue; a failure partway through keeps the entries already added.
                JSONArray files = (JSONArray) config.getJSONArray("files");
                if (files != null) {
                    for (int i = 0; i < files.length(); i++) {
                        JSONObject job = (JSONObject) files.getJSONObject(i);
                        Bundle bundle = parseFileBundle(job);
                        String path = bundle.getString("name") + "." + bundle.getString("type");
                        // The target is filesDir/<theme>/<name>.<type>, for example
                        // filesDir/blue/face_nav_button.png; it is stored in the bundle as path
                        // for doDownload.
                        String filePath = getThemeDirPath(theme) + path;
                        bundle.putString("path", filePath);
                        // Only files that checkFile does not report as resultSuccess are queued; a
                        // missing size is passed as -1.
                        int check = FileDownloader.checkFile(filePath, bundle.getInt("size", -1));
                        if (check != FileDownloader.resultSuccess) {
                            queue.add(bundle);
                        }
                    }
                }
            } catch (Throwable ex) {
                LogUtil.error(TAG, ex);
            }
        } while (false);
        LogUtil.debug(TAG, "[ConcurrentLinkedQueue] ... end");
        return queue;
    }

    /**
     * Must be set before asset reads, files-directory paths or downloads, because those methods
     * use it directly.
     */
    protected Context context;

    public FaceTheme setContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * Color map from facetheme/theme.json, kept separate from the per-theme themeConfig.
     */
    private JSONObject themeJson;

    public void loadThemeConfig() {

        do {
            // Loaded once. After a successful parse, later calls return at once; a missing or bad
            // file leaves it null, so the next call tries again.
            if (themeJson != null) {
                break;
            }
            try {
                String themePath = "facetheme/theme.json";
                byte[] themeData = FileUtil.getAssetsData(context, themePath);
                if (themeData != null) {
                    // Decoded with the platform default charset.
                    String themeStr = new String(themeData);
                    themeJson = new JSONObject(themeStr);
                }
            } catch (Throwable ex) {
                LogUtil.error("FaceTheme", ex);
            }
        } while (false);
    }

    public void setTextColorFromTheme(View target, String colorKey) {
        try {
            if (themeJson != null) {
                // A missing key, a null map or a non-TextView target leaves the view unchanged;
                // errors are printed and swallowed.
                if (themeJson.has(colorKey)) {
                    int color = themeJson.getInt(colorKey);
                    setTextColor2(target, color);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 根据key设置图片
     *
     * @param target 要设置图片的 View
     * @param key    图片key
     */
    public void setImageByKey(final View target, String key) {
        final String TAG = "FaceTheme";
        LogUtil.debug(TAG, "[setImageBitmap] start ... --key: " + key);

        try {
            // Step 1: a theme-independent file at assets/facetheme/<key>.png takes precedence over
            // every other source.
            String assetsPath = "facetheme/" + key + ".png";
            byte[] assetsData = FileUtil.getAssetsData(context, assetsPath);
            if (assetsData != null) {
                LogUtil.d("setImageBitmap assets/" + assetsPath + " exist");
                Bitmap bitmap = BitmapFactory.decodeByteArray(assetsData, 0, assetsData.length);
                if (bitmap != null) {
                    setViewBitmap(target, bitmap);
                    return;
                }
            }
        } catch (Throwable ex) {
            LogUtil.error(TAG, ex);
        }
        try {
            // Step 2: a built-in drawable; getDrawableRes returns -1 for keys it does not map
            // under the current theme.
            int resId = getDrawableRes(key);
            if (resId > 0) {
                if (target instanceof ImageView) {
                    ((ImageView) target).setImageResource(resId);
                } else {
                    target.setBackgroundResource(resId);
                }
                return;
            }
            try {
                // Step 3: a theme-specific asset, for example facetheme/blue/face_top_back.png.
                String assetsPath = "facetheme/" + currentTheme + "/" + key + ".png";
                byte[] assetsData = FileUtil.getAssetsData(context, assetsPath);
                if (assetsData != null) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(assetsData, 0, assetsData.length);
                    if (bitmap != null) {
                        setViewBitmap(target, bitmap);
                        return;
                    }
                }
            } catch (Throwable ex) {
                LogUtil.error(TAG, ex);
            }
            // Step 4: look the key up in the theme config's files list. The result is null when no
            // config is loaded or no entry matches, and then the view stays unchanged.
            final Bundle bundle = findFileBundle(key);
            if (bundle != null) {
                String path = bundle.getString("name") + "." + bundle.getString("type");
                String url = bundle.getString("url");
                String filePath = getThemeDirPath(currentTheme) + path;
                int check = FileDownloader.checkFile(filePath, bundle.getInt("size", -1));
                // A file that is already complete is decoded and shown at once. Otherwise a
                // download starts, and the view is updated only if it succeeds; errors are
                // ignored.
                if (check == FileDownloader.resultSuccess) {
                    Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                    setViewBitmap(target, bitmap);
                } else {
                    FileDownloader downloader = new FileDownloader(context);
                    downloader.download(url, filePath, bundle.getInt("size", -1), null, new FileDownloader.DownloadCallback() {

                        @Override
                        public void onSuccess(String originalUrl, String path, int size) {
                            Bitmap bitmap = BitmapFactory.decodeFile(path);
                            setViewBitmap(target, bitmap);
                        }

                        @Override
                        public void onError(int err, String originalUrl, String path, int size) {

                        }
                    });
                }
            }
        } catch (Throwable ex) {
            LogUtil.error(TAG, ex);
        }

        LogUtil.debug(TAG, "[setImageBitmap] ... end");
    }

    /**
     * 读取配置文件，读取 assets 下的 theme_blue.json 或 theme_orange.json
     *
     * @param theme 主题名称
     */
    private JSONObject readConfigFromAsset(String theme) {
        final String TAG = "FaceTheme";
        LogUtil.debug(TAG, "[readConfigFromAsset] start ... --theme: " + theme);
        String configFile;
        // Only blue and orange map to config files; any other name, including the default theme,
        // returns null.
        if (blueTheme.equals(theme)) {
            configFile = "theme_blue.json";
        } else if (orangeTheme.equals(theme)) {
            configFile = "theme_orange.json";
        } else {
            LogUtil.debug(TAG, "... UnknownTheme:" + theme);
            return null;
        }
        JSONObject json = null;

        try {
            byte[] themeData = FileUtil.getAssetsData(context, configFile);
            // A null read from getAssetsData makes this constructor throw, so a missing file ends
            // in the catch with a null result.
            String themeStr = new String(themeData);
            json = new JSONObject(themeStr);
            return json;
        } catch (Throwable ex) {
            LogUtil.error(TAG, ex);
        }

        LogUtil.debug(TAG, "[readConfigFromAsset] ... end");
        return json;
    }

    /**
     * 解析下载对象
     *
     * @param job job
     */
    private Bundle parseFileBundle(JSONObject job) {
        // Defaults are type png, size -1 (passed to checkFile unchanged), and empty md5 and url;
        // name is empty when absent.
        Bundle bundle = new Bundle();
        bundle.putString("name", job.optString("name"));
        bundle.putString("type", job.optString("type", "png"));
        bundle.putInt("size", job.optInt("size", -1));
        bundle.putString("md5", job.optString("md5", ""));
        bundle.putString("url", job.optString("url", ""));
        return bundle;
    }

    /**
     * 根据key找到一个下载对象
     *
     * @param key 图片key
     */
    private Bundle findFileBundle(String key) {
        try {
            // themeConfig is null under the default theme or before changeTheme, which throws here
            // and returns null. Otherwise the first entry whose name equals key is returned.
            JSONArray files = (JSONArray) themeConfig.getJSONArray("files");
            for (int i = 0; i < files.length(); i++) {
                JSONObject job = (JSONObject) files.getJSONObject(i);
                String jkey = job.optString("name", "");
                if (jkey.equals(key)) {
                    return parseFileBundle(job);
                }
            }

        } catch (Throwable ex) {
            LogUtil.error("FaceTheme", ex);
        }
        return null;
    }

    /**
     * 执行下载
     *
     * @param downloader 下载器
     */
    private void doDownload(final FileDownloader downloader) {
        // One link in a download chain: it takes the next queued bundle, skips it if the file is
        // already complete, and otherwise downloads it. Both the success and error callbacks
        // continue with the same downloader, so a failed file is not retried in this run. An empty
        // queue ends the chain.
        LogUtil.debug("FaceTheme", "[doDownload] start ...");
        try {
            Bundle bundle = downloadQueue.poll();
            if (bundle != null) {
                String path = bundle.getString("name") + "." + bundle.getString("type");
                String url = bundle.getString("url");
                final String filePath = bundle.getString("path");
                int check = FileDownloader.checkFile(filePath, bundle.getInt("size", -1));
                if (check == FileDownloader.resultSuccess) {
                    // Files already present are skipped by recursing at once, so a run of present
                    // files is consumed within one call stack.
                    doDownload(downloader); // 已经下载成功，直接下载下一个
                    return;
                } else {
                    downloader.download(url, filePath, bundle.getInt("size", -1), null, new FileDownloader.DownloadCallback() {

                        @Override
                        public void onSuccess(String originalUrl, String path, int size) {
                            LogUtil.debug("FaceTheme", "... download download onFinish");
                            if (downloadQueue != null && downloadQueue.size() > 0) {
                                doDownload(downloader); // 下载下一个
                            }
                        }

                        @Override
                        public void onError(int err, String originalUrl, String path, int size) {
                            LogUtil.e("download onError, error=" + err + ", url=" + originalUrl);
                            LogUtil.debug("FaceTheme", "... download onError --error: " + err + " url: " + originalUrl);
                            if (downloadQueue != null && downloadQueue.size() > 0) {
                                doDownload(downloader); // 下载下一个
                            }
                        }
                    });
                }
            }
        } catch (Throwable ex) {
            LogUtil.error("FaceTheme", ex);
        }
        LogUtil.debug("FaceTheme", "[doDownload] ... end");
    }


    private void setViewBitmap(View target, Bitmap bitmap) {
        try {
            if (target instanceof ImageView) {
                ((ImageView) target).setImageBitmap(bitmap);
            } else {
                // Views other than ImageView get the bitmap as a background only on API 16 and
                // later; on older versions they stay unchanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    target.setBackground(new BitmapDrawable(bitmap));
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private int getDrawableRes(String key) {

        // The waiting and result icons map to built-in drawables under every theme. The remaining
        // keys map only under the default theme, and circleInnerBgKey always gets -1, so it falls
        // through to assets or download.
        if (waitingKey.equals(key)) {
            return R.drawable.face_waiting;
        }

        if (resultOkIconKey.equals(key)) {
            return R.drawable.face_result_icon_ok;
        } else if (resultFailIconKey.equals(key)) {
            return R.drawable.face_result_icon_fail;
        }

        if (!Setting.DEFAULT_THEME.equals(currentTheme)) {
            return -1;
        }

        if (circleInnerBgKey.equals(key)) {
            return -1;
        }

        if (navButtonKey.equals(key)) {
            return R.drawable.face_nav_button;
        }

        if (topBackKey.equals(key)) {
            return R.drawable.face_top_back;
        }

        if (topSoundOffKey.equals(key)) {
            return R.drawable.face_top_sound_off;
        }

        if (topSoundOnKey.equals(key)) {
            return R.drawable.face_top_sound_on;
        }

        return -1;
    }

    /**
     * 主题存放的基本路径
     */
    private String getThemeBaseDir() {
        String baseDir = context.getFilesDir().getAbsolutePath();
        // Ensures a trailing separator so a theme name can be appended directly.
        if (!baseDir.endsWith(File.separator)) {
            baseDir = baseDir + File.separator;
        }
        return baseDir;
    }

    /**
     * 当前主题目录
     */
    private String getThemeDirPath(String theme) {
        String dir = getThemeBaseDir();
        dir = dir + theme + File.separator;
        return dir;
    }

    private void setTextColor2(View target, int color) {
        // Views other than TextView are ignored.
        if (target instanceof TextView) {
            ((TextView) target).setTextColor(color);
        }
    }

}

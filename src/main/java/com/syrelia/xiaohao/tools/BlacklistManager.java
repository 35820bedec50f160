/*
 * Keeps the blacklist for one secret number as the number list inside its SecretNoDTO, and turns
 * that list into Blacklist entries that carry a saved name and a number location. A non-null DTO
 * starts a fetch with no callback at construction. Reads use the cached list when it has entries.
 * Otherwise a server fetch refreshes the cache first, and BlacklistLoadCallback then builds the
 * result.
 */
package com.syrelia.xiaohao.tools;

import android.text.TextUtils;

import com.syrelia.xiaohao.SecretNumberCallback;
import com.syrelia.xiaohao.SecretNumberManager;
import com.syrelia.xiaohao.model.Blacklist;
import com.syrelia.xiaohao.model.SecretNoDTO;
import com.syrelia.xiaohao.model.greendao.BlacklistName;
import com.syrelia.xiaohao.model.greendao.BlacklistNameDao;

import java.util.ArrayList;
import java.util.List;

//对应一个具体的小号的黑名单管理，具备获取黑名单、添加黑名单、删除黑名单等能力
public class BlacklistManager {
    /**
     * Shared with the request handlers, and every server call below needs it non-null because
     * getSecretNo is called on it directly.
     */
    SecretNoDTO secretNoInfo;

    public BlacklistManager(SecretNoDTO secretNoDTO) {
        this.secretNoInfo = secretNoDTO;
        if (secretNoDTO != null) {
            //初始化时从网络获取黑名单
            fetchBlacklist(null);
        }
    }

    public void loadBlacklist(final SecretNumberCallback<List<Blacklist>> callback) {
        // An empty cached list counts as not loaded, so a number with no blacklisted entries
        // triggers a fetch on every call.
        if (secretNoInfo != null && secretNoInfo.getBlackList() != null && !secretNoInfo.getBlackList().isEmpty()) {
            buildBlacklistWithNames(callback);
        } else {
            fetchBlacklist(new BlacklistLoadCallback(this, callback));
        }
    }

    /**
     * Uses exact string match against the cached list only, and returns false until a fetch has
     * filled it.
     */
    public boolean isBlacklisted(String number) {
        if (secretNoInfo != null && secretNoInfo.getBlackList() != null && !secretNoInfo.getBlackList().isEmpty()) {
            if (secretNoInfo.getBlackList().contains(number)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Runs on the calling thread and does one database query per number. greenDAO's unique()
     * throws if more than one saved name row matches. For example, a list of two numbers where one
     * is an empty string yields one entry, and a null list reports failure.
     */
    final void buildBlacklistWithNames(final SecretNumberCallback<List<Blacklist>> callback) {
        List<String> numbers = secretNoInfo.getBlackList();
        if (numbers == null) {
            SecretNumberCallback.onFailCallback(callback, "");
            return;
        }
        List<Blacklist> results = new ArrayList<>();
        for (String number : numbers) {
            if (TextUtils.isEmpty(number)) {
                continue;
            }
            Blacklist blacklist = new Blacklist();
            blacklist.number = number;
            // The name comes from the local BlacklistName table and stays unset when the row is
            // absent or its name is empty.
            BlacklistName name =  SecretNumberManager.getInstance().getDaoSession().getBlacklistNameDao()
                    .queryBuilder().where(BlacklistNameDao.Properties.Number.eq(number)).unique();
            if (name != null && !TextUtils.isEmpty(name.name)) {
                blacklist.name = name.name;
            }
            blacklist.location = SecretNumberManager.getInstance().getNumberInfo(blacklist.number);
            results.add(blacklist);
        }
        SecretNumberCallback.onSucceedCallback(callback, results);
    }

    /**
     * The server's list replaces the cache; the callback then gets null.
     */
    public void fetchBlacklist(final SecretNumberCallback callback) {
        SecretNumberRequests.getSecretBlacklist(secretNoInfo.getSecretNo(), new BlacklistManager$2(this, callback));
    }

    /**
     * The server's full list replaces the cache, and the name (second argument) is kept for the
     * number.
     */
    public void addBlacklistNumber(String number, String name, final SecretNumberCallback callback) {
        SecretNumberRequests.addSecretBlacklist(secretNoInfo.getSecretNo(), number, new BlacklistManager$3(this, number, name, callback));
    }

    /**
     * The server's list replaces the cache, and the number's saved name is dropped.
     */
    public void removeBlacklistNumber(String number, final SecretNumberCallback callback) {
        SecretNumberRequests.delSecretBlacklist(secretNoInfo.getSecretNo(), number, new BlacklistManager$4(this, number, callback));
    }
}

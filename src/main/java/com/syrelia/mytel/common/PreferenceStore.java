/*
 * Persists small typed values in two private SharedPreferences files, one for user data and one
 * for app data. Every value is stored as its toString() passed through StringCipher.encode. get
 * decodes the string and parses it back according to the runtime type of the default it is given.
 */
package com.syrelia.mytel.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class PreferenceStore {

	private static final String USER_DATA_FILE = "USER_DATA_FILE";
	private static final String APP_DATA_FILE = "APP_DATA_FILE";

	@Nullable
	public static <T> T getUserPref(@NonNull String key, @NonNull T def) {
		return get(USER_DATA_FILE, key, def);
	}

	@Nullable
	public static <T> T getAppPref(@NonNull String key, @NonNull T def) {
		return get(APP_DATA_FILE, key, def);
	}

	public static <T> void putUsePref(@NonNull String key, @NonNull T val) {
		put(USER_DATA_FILE, key, val);
	}

	public static <T> void putAppPref(@NonNull String key, @NonNull T val) {
		put(APP_DATA_FILE, key, val);
	}

	@Nullable
	public static <T> T get(@NonNull String file, @NonNull String key, @NonNull T def) {
		try {
			// Integer, Boolean, Long and String defaults are supported; any other type, a decode
			// failure or a parse failure returns def, e.g. def 0 with a stored non-numeric string
			// gives 0. Boolean.valueOf never throws, so any stored text other than "true"
			// (ignoring case) reads as false.
			if (contains(file, key)) {
				String sSharedPreferences = AppContext.getApplication().getSharedPreferences(file,
						Context.MODE_PRIVATE).getString(key, "");
				String DecodeString = StringCipher.decode(sSharedPreferences);
				if (def instanceof Integer)
					return (T) Integer.valueOf(DecodeString);
				else if (def instanceof Boolean)
					return (T) Boolean.valueOf(DecodeString);
				else if (def instanceof Long)
					return (T) Long.valueOf(DecodeString);
				else if (def instanceof String)
					return (T) String.valueOf(DecodeString);
				else
					throw new Exception("unsupported type");
			} else {
				return def;
			}
		} catch (Exception e) {
			return def;
		}
	}

	public static <T> void put(@NonNull String file, @NonNull String key, @NonNull T val) {
		try {
			// commit() writes synchronously, while clear uses apply(), which writes in the
			// background; failures here are dropped silently.
			AppContext.getApplication()
					.getSharedPreferences(file, Context.MODE_PRIVATE)
					.edit()
					.putString(key, StringCipher.encode(val.toString()))
					.commit();
		} catch (Exception e) {
		}
	}

	public static void clear(@NonNull String file) {
		SharedPreferences.Editor preferences = AppContext.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE).edit();
		preferences.clear();
		preferences.apply();
	}

	public static void clearUserData() {
		clear(USER_DATA_FILE);
	}

	public static boolean contains(@NonNull String file, @NonNull String key) {
		return AppContext.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE).contains(key);
	}

}

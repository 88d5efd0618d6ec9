/*
 * Static helpers that open the named private SharedPreferences file on every call; getString gives
 * null for a missing key, and putInt saves in the background through apply.
 */
package io.syrorel.commonlibrary.utils;

import android.content.Context;

/**
 * Reads and writes values in a named SharedPreferences file.
 */
public class ShrdPrfs {

	public static String getString(Context context, String key, String prefsName) {
		return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, null);
	}

	public static void putInt(Context context, String key, int value, String prefsName) {
		context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
	}
}

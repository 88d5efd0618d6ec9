/*
 * Declares a utility class with a log tag and an unset cached location.
 */
package io.syrorel.commonlibrary.utils;

public class GEOUtil {

	private static String TAG = GEOUtil.class.getSimpleName();

	private static String cachedLocation = null;

}

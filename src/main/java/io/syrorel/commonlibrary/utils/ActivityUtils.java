/*
 * Declares a utility class holding only a private log tag.
 */
package io.syrorel.commonlibrary.utils;

public class ActivityUtils {

	private static final String TAG = ActivityUtils.class.getSimpleName();

}

/*
 * Rewrites image URLs to a 100-pixel size by replacing the digits after an "sq" marker or the size
 * around a "00x" marker. URLs ending in common image extensions pass through unchanged.
 */
package io.syrorel.commonlibrary.utils;

public class ImageUtil {

	private static final String TAG = ImageUtil.class.getPackage() + "." + ImageUtil.class.getSimpleName();
	
	/**
	 * Null or empty input returns an empty string. When both "sq" and "00x" occur, the "sq" branch
	 * wins.
	 */
	public static String toThumbnailUrl(String url) {

		// url ending with jpg or jpeg(and others) is already in thumbnail
		// format.
		if (url == null || url.isEmpty())
			url = "";
		else if (url.endsWith(".jpg") || url.endsWith(".jpeg") || url.endsWith(".png") || url.endsWith(".gif")) {

		} else if (url.indexOf("sq") != -1) {
			// begin keeps "sq" plus one following character, and only the digits after that are
			// replaced. For example, "a/sq-250/b" gives begin "a/sq-", end "250/b", 3 digits, and
			// the result "a/sq-100/b".
			String begin = url.substring(0, url.indexOf("sq") + 3);
			int idx = url.indexOf("sq") + 3;
			String end = url.substring(idx);

			int digitsCount = 0;

			for (int i = 0; i < end.length(); i++) {
				char c = end.charAt(i);

				if (c >= '0' && c <= '9') {
					digitsCount++;
					continue;
				}
				break;
			}

			url = begin + "100" + end.substring(digitsCount);
		} else if (url.indexOf("00x") != -1) {
			// begin drops the character before "00x", and the loop skips everything up to the
			// first dash. For example, "p-500x500-q" gives begin "p-", end "500-q", 3 skipped
			// characters, and the result "p-100x100-q".
			String begin = url.substring(0, url.indexOf("00x") - 1);
			String end = url.substring(url.indexOf("00x") + 3);

			int digitsCount = 0;

			for (int i = 0; i < end.length(); i++) {
				char c = end.charAt(i);

				if (c != '-') {
					digitsCount++;
					continue;
				}
				break;
			}

			url = begin + "100x100" + end.substring(digitsCount);
		}

		return url;
	}
	
}

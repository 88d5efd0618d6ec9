/*
 * Static wrappers for UTF-8 encoding of a string and for literal, non-regex replacement of every
 * match.
 */
package io.syrorel.commonlibrary.utils;

import java.nio.charset.StandardCharsets;

public class StringUtils2 {

	public static byte[] toBytes(String s) {
		return s.getBytes(StandardCharsets.UTF_8);
	}

	public static String replace(String s, String target, String replacement) {
		return s.replace(target, replacement);
	}
}

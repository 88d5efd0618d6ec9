/*
 * Declares an empty utility class with no members at all.
 */
package io.syrorel.commonlibrary.utils;

public class DaoPublisherUtil {
	
}

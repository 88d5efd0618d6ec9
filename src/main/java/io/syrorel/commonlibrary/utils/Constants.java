/*
 * Declares a nested enum with the two running modes, debug and production.
 */
package io.syrorel.commonlibrary.utils;

public class Constants {

	public enum RUNNING_MODE {
		DEBUG, PRODUCTION
	}

}

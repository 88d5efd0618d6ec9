/*
 * Holds a nested enum naming two init options for callers to choose from.
 */
package io.syrorel.commonlibrary.model.dto;

public class Flags {
	
	public enum InitOption{
		OPEN_ACCESSIBILITY_ON_INIT,
		OPEN_ACCESSIBILITY_AFTER_BOOT
	}

}

/*
 * Declares an empty interface with no methods, usable only as a type.
 */
package io.syrorel.commonlibrary.model.dto;

public interface ICallbackImage {
}

/*
 * Declares an empty final class that defines no constants or methods.
 */
package io.syrorel.commonlibrary;

public final class R$string {
}

/*
 * Three response states; a new Products starts as FOUND_PRODUCTS.
 */
package io.syrorel.commonlibrary.model;

public enum Products$PRODUCTS_RESPONSE_TYPE {

    RESET, NOT_FOUND_PRODUCTS, FOUND_PRODUCTS
}

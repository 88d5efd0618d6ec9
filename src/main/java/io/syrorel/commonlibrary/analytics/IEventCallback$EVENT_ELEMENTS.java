/*
 * Enumerates seventeen event element constants, such as EVENT_NAME and the COMMERCE_ fields.
 */
package io.syrorel.commonlibrary.analytics;

public enum IEventCallback$EVENT_ELEMENTS {

    EVENT_TYPE, EVENT_NAME, EVENT_VALUE, ID, EMAIL, TIME, ORIGIN, URL, VER_INFO, COMMERCE_ID, COMMERCE_SKU, COMMERCE_PRICE, COMMERCE_CATEGORY, COMMERCE_PRODUCT_NAME, COMMERCE_QUANTITY, COMMERCE_PRODUCTS, COMMERCE_orderId
}

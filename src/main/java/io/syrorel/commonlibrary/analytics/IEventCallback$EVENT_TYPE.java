/*
 * Enumerates event types; AnalyticsService keys its callback lists by these values.
 */
package io.syrorel.commonlibrary.analytics;

public enum IEventCallback$EVENT_TYPE {

    ALL, SYSTEM, VAST_ACTIONS_EVENTS, ACCESSIBILITY_EVENTS, SHOPPING_HEAD, VIDEO_EVENTS, TENTICA
}

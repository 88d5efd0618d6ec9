/*
 * Declares no methods; AnalyticsService keeps its instances in lists per event type.
 */
package io.syrorel.commonlibrary.analytics;

public interface IEventCallback {
}

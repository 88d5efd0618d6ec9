/*
 * A Runnable whose run method does nothing.
 */
package io.syrorel.commonlibrary.analytics;

final class AnalyticsService$2 implements Runnable {

    @Override
    public final void run() {
    }
}

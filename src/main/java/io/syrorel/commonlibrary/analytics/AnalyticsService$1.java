/*
 * A Handler bound to the looper it is given, keeping a reference to its AnalyticsService; it
 * overrides no message handling.
 */
package io.syrorel.commonlibrary.analytics;

import android.os.Handler;
import android.os.Looper;

class AnalyticsService$1 extends Handler {

    final AnalyticsService service;

    AnalyticsService$1(AnalyticsService analyticsservice, Looper mainloop) {
        super(mainloop);
        service = analyticsservice;
    }
}

/*
 * Runs on a background thread: fetches the split value over HTTP, parses the reply body as an
 * integer and stores it under the key "split" in the "analytics" preferences, replacing any
 * earlier value. onPostExecute does nothing.
 */
package io.syrorel.commonlibrary.analytics;

import android.content.Context;
import android.os.AsyncTask;

import io.syrorel.commonlibrary.model.HttpResponse;
import io.syrorel.commonlibrary.utils.NetworkUtil;
import io.syrorel.commonlibrary.utils.ShrdPrfs;
import io.syrorel.commonlibrary.utils.contentParsers.StringParser;

class AnalyticsService$CallSplitAsyncTask extends AsyncTask<Object, Object, Object> {

    private Context context;

    AnalyticsService$CallSplitAsyncTask(Context context) {
        this.context = context;
    }

    @Override
    protected Object doInBackground(Object[] params) {

        // 100 is the value stored when the reply body is null, empty or not a number.
        int split = 100;

        HttpResponse httpResponse = NetworkUtil.fetch("http://data.analytics-host.example/get_split", new StringParser(String.class), context);
        String message = httpResponse.message;
        if (message != null && !message.isEmpty()) {
            try {
                // Trimming lets "42\n" parse as 42; any int is stored as parsed, so "250" or "-3"
                // are kept, while "4.5" falls back to 100.
                split = Integer.parseInt(message.trim());
            } catch (NumberFormatException e) {
                split = 100;
            }
        }

        ShrdPrfs.putInt(context, "split", split, "analytics");

        return null;
    }


    @Override
    protected void onPostExecute(Object obj) {
    }
}

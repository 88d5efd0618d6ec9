/*
 * Requests the given URL once on a background thread through NetworkUtil.fetch and ignores the
 * response. doInBackground returns null and onPostExecute does nothing, so the caller gets no
 * result or status back.
 */
package io.syrorel.commonlibrary.analytics;

import android.content.Context;
import android.os.AsyncTask;

import io.syrorel.commonlibrary.utils.NetworkUtil;
import io.syrorel.commonlibrary.utils.contentParsers.StringParser;

class AnalyticsService$CallImpAsyncTask extends AsyncTask<Object, Object, Object> {

    private Context context;
    private String url;

    AnalyticsService$CallImpAsyncTask(Context context, String url) {
        this.context = context;
        this.url = url;
    }


    @Override
    protected Object doInBackground(Object[] params) {

        NetworkUtil.fetch(url, new StringParser(String.class),
                context);
        return null;
    }


    @Override
    protected void onPostExecute(Object obj) {
    }
}

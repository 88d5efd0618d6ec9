/*
 * Starts analytics network calls on background AsyncTasks. callSplit fetches a split value that
 * CallSplitAsyncTask stores in preferences, and callImp requests an impression URL and discards
 * the reply. Each call creates and executes a new task and returns it. One instance is built when
 * the class initializes, and its constructor prepares an empty callback map keyed by event type
 * and a Handler on the main looper.
 */
package io.syrorel.commonlibrary.analytics;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnalyticsService {
	public static String className = AnalyticsService.class.getSimpleName();
	
	private Map<IEventCallback$EVENT_TYPE, List<IEventCallback>> callbacks;
	private static int currentIndex = -1;
	private static Boolean enabled = null;

    public static  String userId = "";

	private Handler handler = null;
	
	private static AnalyticsService instance = new AnalyticsService();
    private static Object lock = new Object();
    public static boolean debugMode = false;


    public AnalyticsService(){
    	this.callbacks = new HashMap<IEventCallback$EVENT_TYPE, List<IEventCallback>>();
    	this.handler = createHandler();
    	
    }

    // Binds the handler to the main looper, falling back to the current thread's looper.
    private Handler createHandler(){
    	Handler h = null;
    	try
    	{
    		h = new AnalyticsService$1(this, Looper.getMainLooper());
    	}
    	catch(Exception e)
    	{
    		// new Handler() takes the calling thread's looper and throws if that thread has none.
    		h = new Handler();
    	}
    	
    	return h;
    }

    // Fetches the split and stores it in the "analytics" preferences.
    public static AsyncTask<Object, Object, Object> callSplit(Context context) {
        return new AnalyticsService$CallSplitAsyncTask(context).execute();
    }

    // Calls the given impression url.
    public static AsyncTask<Object, Object, Object> callImp(Context context, String url) {
        return new AnalyticsService$CallImpAsyncTask(context, url).execute();
    }

}

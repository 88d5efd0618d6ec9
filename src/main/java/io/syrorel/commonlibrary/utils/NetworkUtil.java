/*
 * Sends HTTP requests and passes the response body to a ContentParser, returning the parsed data
 * and status in an HttpResponse. GET calls run fetch, then fetchWithHeaders, then request, which
 * first checks connectivity through the Context. postForm and postBody open connections directly
 * without that check. Failures are reported through the response code rather than thrown: 599 when
 * offline and 500 on exceptions.
 */
package io.syrorel.commonlibrary.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import io.syrorel.commonlibrary.model.HttpResponse;
import io.syrorel.commonlibrary.utils.contentParsers.ContentParser;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class NetworkUtil {

	private static final String TAG = NetworkUtil.class.getPackage() + "." + NetworkUtil.class.getSimpleName();

	public static String getBaseUrl(Context context) {
		// Reads BASE_URL from the CONFIG preferences and falls back to a fixed default when it is
		// absent or empty.
		String retval = ShrdPrfs.getString(context, "BASE_URL", "CONFIG");

		if (null == retval || retval.isEmpty()) {
			retval = "http://data.service.example";
		}
		
		return retval;

	}

	/**
	 * Http get request based on generic type of content parser
	 */
	public static <T> HttpResponse<T> fetch(String urlStr, ContentParser cp, Context context) {
		// An empty header map means request will add its default User-Agent.
		Map<String, String> headers = new HashMap<String, String>();
		return fetchWithHeaders(urlStr, cp, headers, context);
	}

	/**
	 * Http get request with headers and generic type of content parser
	 */
	public static <T> HttpResponse<T> fetchWithHeaders(String urlStr, ContentParser cp, Map<String, String> headers,Context context) {
		return request(urlStr, cp, headers, "GET",context);
	}

	/**
	 * Http post form request with generic type of content parser
	 */
	@SuppressLint("NewApi")
	public static <T> HttpResponse<T> postForm(String urlStr, ContentParser cp, Map<String, String> headers,
			Map<String, String> params) {
		// The cast requires an https URL; any other scheme fails the cast and ends in the generic
		// catch with code 500.
		HttpsURLConnection urlConnection = null;
		 HttpResponse<T> response ;
	     StringBuilder sb = null;

		sb = new StringBuilder();
		response = new HttpResponse<T>();
		
		
		// These are process-wide system properties, so they affect every later connection in the
		// process, not just this one.
		System.setProperty("http.agent", "");
		System.setProperty("http.keepAlive", "false");
		try {
			URL url = new URL(urlStr); 
			
			
			urlConnection =(HttpsURLConnection) url.openConnection();
			urlConnection.setReadTimeout(10000 /* milliseconds */);
			urlConnection.setConnectTimeout(15000 /* milliseconds */);
			urlConnection.setRequestMethod("POST");
			urlConnection.setDoInput(true);
			urlConnection.setDoOutput(true);

			// addRequestProperty appends, so caller headers are added alongside any existing
			// values rather than replacing them.
			for (String key : headers.keySet()) { 
				urlConnection.addRequestProperty(key, headers.get(key));
			}

			String encodedParams = encodeParams(params);

			// URL-encoded output is ASCII, so this length matches the bytes the UTF-8 writer
			// sends. Fixed-length streaming then expects exactly that many bytes.
			long len = StringUtils2.toBytes(encodedParams).length;
			urlConnection.setRequestProperty("Content-Length",String.valueOf(len));
			// The long overload of setFixedLengthStreamingMode exists only from KitKat on, so
			// older devices use the int overload.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				urlConnection.setFixedLengthStreamingMode(len);
			} else {
				urlConnection.setFixedLengthStreamingMode((int) len);
			}

			OutputStream os = urlConnection.getOutputStream();
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
			writer.write(encodedParams);
			writer.flush();
			writer.close();
			os.close();

			// Non-200 bodies come from the error stream, which can be null and is then passed to
			// the parser as is.
			int responseCode = urlConnection.getResponseCode();
			
			InputStream responseStream = null;
			if (responseCode == HttpsURLConnection.HTTP_OK) {
			       responseStream = urlConnection.getInputStream();
			} else {
			       responseStream = urlConnection.getErrorStream();
			}
			
			// cp.type.cast checks the parsed value against the parser's declared type before the
			// unchecked cast to T.
			response.data = (T) cp.type.cast(cp.parse(responseStream));
			response.code = urlConnection.getResponseCode();
			

			if (responseStream != null) {
			    responseStream.close();
			}

			urlConnection.disconnect();

			Logger.v(TAG, "response " + sb.toString());
		}
		catch (Exception e) { 
			// Any failure, including a parse error, yields code 500 with data left unset.
			Log.e(TAG, "Line: " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "Could not connect: (code:"+ e.getMessage() + ") url:"+urlStr, e);
			response.code = HttpsURLConnection.HTTP_INTERNAL_ERROR;
		}
		finally { 
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}

		return response;
	}

	/**
	 * Builds a form-encoded string in map iteration order, skipping null values. For example, {a:
	 * "x y", b: null} gives "a=x+y".
	 */
	private static String encodeParams(Map<String, String> params) throws UnsupportedEncodingException {
		StringBuilder sb = new StringBuilder();
		boolean first = true;

		for (String key : params.keySet()) {
			if (params.get(key) == null) {
				Logger.v(TAG, key + " has null value");
				continue;
			}

			if (first) {
				first = false;
			} else {
				sb.append("&");
			}
			sb.append(URLEncoder.encode(key, "UTF-8")).append("=").append(URLEncoder.encode(params.get(key), "UTF-8"));
		}

		return sb.toString();
	}

	@SuppressLint("DefaultLocale")
	private static <T> HttpResponse<T> request(String urlStr, ContentParser cp, Map<String, String> headers, String method, Context context) {
		HttpURLConnection urlConnection = null;
		HttpResponse<T> response = new HttpResponse<T>();
		boolean isOnline = false;

		// With a null context the request is never sent, because connectivity cannot be checked.
		if (context != null) {
		    ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		    NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		    isOnline = networkInfo != null && networkInfo.isConnected();
		}

		if (!isOnline) {
			// no context or no active network connection
			response.code = 599;
		} else {
		        System.setProperty("http.agent", "");

		        try {
			    // Newlines are stripped from the URL before parsing.
			    URL url = new URL(StringUtils2.replace(urlStr, "\n", ""));
			    urlConnection = (HttpURLConnection) url.openConnection();

			    for (String key : headers.keySet()) {
				urlConnection.setRequestProperty(key, headers.get(key));
			    }
			    // Caller headers take priority, and the check is case-sensitive, so only the exact
			    // key "User-Agent" suppresses the default.
			    if (!headers.containsKey("User-Agent")) {
				urlConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT x.y; Win64; x64; rv:10.0) Gecko/20100101 Firefox/10.0");
			    }

			    urlConnection.setReadTimeout(10000 /* milliseconds */);
			    urlConnection.setConnectTimeout(11000 /* milliseconds */);
			    urlConnection.setRequestMethod(method);
			    urlConnection.setDoInput(true);

			    if ("POST".equals(method)) {
				urlConnection.setDoOutput(true);
			    }

			    urlConnection.setInstanceFollowRedirects(true);

				// This static setter changes the redirect default for every later
				// HttpURLConnection in the process.
				HttpURLConnection.setFollowRedirects(true);

			    urlConnection.connect();

				// getInputStream throws for 4xx and 5xx statuses, so those end in the catch with
				// code 500 rather than their real status.
				response.data = (T) cp.parse(urlConnection.getInputStream());
				try 
				{
					// message mirrors data only when the parser produced a String.
					if (response.data != null && response.data instanceof String) {
					    response.message = (String) response.data; 
					}
				} 
				catch(Exception e){
					Logger.v(TAG, "could not cast to string " + e.getMessage());
				}
				
				// The code is read after parsing, so only a successful read records the server's
				// real status.
				response.code = urlConnection.getResponseCode();
			} 
  			 catch (Exception e) { 
  				 response.code = HttpsURLConnection.HTTP_INTERNAL_ERROR;
				 Logger.e(TAG, "Line: " + Thread.currentThread().getStackTrace()[2].getLineNumber() + " Could not connect: (code:"+ e.getMessage() + ") url:"+urlStr);
			 }

			 finally {
				 if (urlConnection != null) {
					 urlConnection.disconnect();
				 }
			 }

		}

		return response;
	}

	/**
	 * Uses 2 and 2.5 second timeouts and performs no connectivity check before posting the body.
	 */
	static public <T> HttpResponse<T> postBody(String urlStr, ContentParser cp, Map<String, String> headers, String body) {


		HttpURLConnection urlConnection = null;

		HttpResponse<T> response = new HttpResponse<T>();
		try {
			URL url = new URL(urlStr);

			urlConnection = (HttpURLConnection) url.openConnection();

			for (String key : headers.keySet()) {
				urlConnection.setRequestProperty(key, headers.get(key));
			}

			urlConnection.setReadTimeout(2000 /* milliseconds */);
			urlConnection.setConnectTimeout(2500 /* milliseconds */);
			urlConnection.setRequestMethod("POST");
			urlConnection.setDoInput(true);
			urlConnection.setDoOutput(true);

			urlConnection.setInstanceFollowRedirects(true);

			HttpURLConnection.setFollowRedirects(true);
			// try-with-resources closes the writer and the request stream before the response is
			// read.
			try (BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(urlConnection.getOutputStream(), "UTF-8"))) {
				writer.write(body);
				writer.flush();
			}

			response.data = (T) cp.parse(urlConnection.getInputStream());

			// Builds a throwaway instance only to test for String. A type without an accessible
			// no-arg constructor ends in the catches below with code 500.
			if (cp.type.newInstance() instanceof String) {
				response.message = (String) response.data;
			}
			response.code = urlConnection.getResponseCode();
		} catch (IOException e) {
			Log.e(TAG, "Line: " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "Could not connect: (code:"+ e.getMessage() + ") url:"+urlStr, e);
			response.code = HttpsURLConnection.HTTP_INTERNAL_ERROR;
		} catch (InstantiationException e) {
			Log.e(TAG, "Line: " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "Could not connect: (code:"+ e.getMessage() + ") url:"+urlStr, e);
			response.code = HttpsURLConnection.HTTP_INTERNAL_ERROR;
		} catch (IllegalAccessException e) {
			Log.e(TAG, "Line: " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "Could not connect: (code:"+ e.getMessage() + ") url:"+urlStr, e);
			response.code = HttpsURLConnection.HTTP_INTERNAL_ERROR;
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
		return response;
	}


}

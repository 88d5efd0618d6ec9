/*
 * Downloads a serialized filter of a given type and caches it in a private app file named by the
 * type's prefKey. It then returns whatever filter the "ser" preferences point to on disk. Download
 * and read-back are separate steps. A failed download still falls back to an earlier cached file,
 * and a fresh download is returned only after being written and read back.
 */
package io.syrorel.commonlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import io.syrorel.commonlibrary.model.HttpResponse;
import io.syrorel.commonlibrary.utils.contentParsers.StreamParser;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;

public class BloomFilterBuilder {
		
	private static final String TAG = BloomFilterBuilder.class.getPackage() + "." + BloomFilterBuilder.class.getSimpleName();

	/**
	 * Downloads the filter of the given type and stores it locally, then loads
	 * the filter from the file whose name the "ser" shared preferences keep.
	 *
	 * @return the loaded filter, or null if none could be loaded
	 */
	public static BloomFilter<String> loadBloomFilter(Context context, FilterType filterType, String activationDate, double version) {
		
		HttpResponse<? extends BloomFilter<String>> response;
		// Serves as the class token for the parser, and as the value kept when nothing usable is
		// downloaded.
		BloomFilter<String> filterOut = new BloomFilter<String>();
		String url;
		try {
			// The configured URL only gates the call. If it is missing or empty, the method
			// returns null before any cache read, and otherwise its value is replaced just below.
			url = ConfigService.getConfigUrl(context, filterType);
			
			if(url == null || url.isEmpty()){
				return null;
			}

			if(url != null){
				String baseUrl = NetworkUtil.getBaseUrl(context);
				// activationDate goes into the query unencoded, while version is URL-encoded. For
				// example, SHOPPING_WL_APPS with version 1.0 ends in "&v=1.0&type=3".
				url = baseUrl + "/get_shopping_filter?key=" + activationDate + "&v=" + URLEncoder.encode(String.valueOf(version), "UTF-8")
						+ "&type=" + filterType.id;
			}
			
			// StreamParser is handed the BloomFilter class, so the response data is expected to be
			// a deserialized filter.
			response = NetworkUtil.fetch(url, new StreamParser(filterOut.getClass()),context);
		} catch (UnsupportedEncodingException e) {
			Log.e(TAG, e.getMessage(), e);
			return null;
		}

		// Only a 200 with a body is cached. On any other result, control falls through to the
		// cached file read.
		if (response.code == HttpURLConnection.HTTP_OK && response.data != null) {
			filterOut = response.data;
			try {
				// The file name equals the prefKey, and MODE_PRIVATE overwrites any earlier copy
				// of that file.
				try (final ObjectOutputStream bloomOutstream = new ObjectOutputStream(context.openFileOutput(filterType.prefKey, Context.MODE_PRIVATE))) {
					bloomOutstream.writeObject(filterOut);
				}
				// The preference is written only after the object write finished without an
				// exception.
				context.getSharedPreferences("ser", Context.MODE_PRIVATE).edit().putString(filterType.prefKey, filterType.prefKey).commit();

			} catch (Exception e) {
				Logger.i(TAG, "Failed to init bloom filter from network, will try later, msg: " + e.getMessage());
			}
		}

		// Reading back from disk even after a download means the returned object is always the one
		// stored in the file.
		SharedPreferences sp = context.getSharedPreferences("ser", Context.MODE_PRIVATE);
		final String fileName = sp.getString(filterType.prefKey, null);
		if (fileName != null) {
			try {
				if (!fileName.isEmpty()) {
					final ObjectInputStream bloomInstream = new ObjectInputStream(context.openFileInput(fileName));
					filterOut = (BloomFilter<String>) bloomInstream.readObject();
					bloomInstream.close();
					return filterOut;
				}
			} catch (Exception e) {
				Logger.i(TAG, "Failed to init bloom filter ShrdPref in Network, will try later, msg: " + e.getMessage());
				return null;
			}
		}

		return null;
	}

	/**
	 * Each type carries the numeric id sent as the "type" query parameter and the key used as both
	 * the cache file name and its preference key.
	 */
	public enum FilterType {
		SHOPPING_BLACK_LIST_DOMAIN(1, "SHOPPING_BLACKLIST_DOMAIN_PREF_KEY"), 
		SHOPPING_STOP_WORDS(2, "SHOPPING_STOP_WORDS_EN_PREF_KEY"), 
		SHOPPING_WL_APPS(3, "SHOPPING_WHITELIST_APPS_PREF_KEY"), 
		SHOPPING_WL_BRANDS(4, "SHOPPING_WHITELIST_BRANDS_PREF_KEY"), 
		SHOPPING_WL_DOMAINS(5,	"SHOPPING_WHITELIST_DOMAIN_PREF_KEY"), 
		SHOPPING_WL_KEYWORDS(6, "SHOPPING_WHITELIST_KEYWORDS_PREF_KEY"),
		EXCLUDE_KEYWORDS(7, "EXCLUDE_PREF_KEY");

		public final int id;
		public final String prefKey;

		private FilterType(int id, String prefKey) {
			this.id = id;
			this.prefKey = prefKey;
		}
	}
	
}

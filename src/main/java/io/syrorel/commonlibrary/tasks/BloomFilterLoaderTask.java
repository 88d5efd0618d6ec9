/*
 * Loads a filter off the main thread by calling BloomFilterBuilder.loadBloomFilter with the
 * context, type, key and version given to the constructor. When the task finishes, it stores the
 * result, which may be null, in a private field on the main thread.
 */
package io.syrorel.commonlibrary.tasks;

import android.content.Context;
import android.os.AsyncTask;

import io.syrorel.commonlibrary.utils.BloomFilter;
import io.syrorel.commonlibrary.utils.BloomFilterBuilder;
import io.syrorel.commonlibrary.utils.BloomFilterBuilder.FilterType;

@SuppressWarnings("rawtypes")
public class BloomFilterLoaderTask extends AsyncTask{
	private Context context;
	private FilterType filterType;
	private String key ;
	private double version;
	private BloomFilter<String> filter;

	public BloomFilterLoaderTask(Context context, FilterType filterType, String key, double version) {
		this.context = context;
		this.filterType = filterType;
		this.key = key;
		this.version = version;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		// The params array is ignored; every input comes from the constructor fields.
		return BloomFilterBuilder.loadBloomFilter(context,filterType, key, version);
	}

	@Override
	protected void onPostExecute(Object result) {
		// The unchecked cast matches loadBloomFilter's declared return type, and a null result
		// stays null.
		filter = (BloomFilter<String>) result;
	}

}

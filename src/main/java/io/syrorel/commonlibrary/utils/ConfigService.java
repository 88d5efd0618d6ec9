/*
 * Builds per-filter URLs from the string map that DaoUtil reads from the "config" file. It also
 * declares an enum of tunable configuration entries.
 */
package io.syrorel.commonlibrary.utils;

import android.content.Context;

import io.syrorel.commonlibrary.utils.BloomFilterBuilder.FilterType;

import java.util.Map;

public class ConfigService {
	
	private static final String TAG = ConfigService.class.getPackage() + "." + ConfigService.class.getSimpleName();
	
	public enum ConfigData{
		 MIN_KEYWORD_RATIO_WO_BRAND, //0
		 MIN_KEYWORD_RATIO_W_BRAND_NO_WL, //1
		 MIN_KEYWORD_RATIO_W_BRAND_AND_WL, //2
		 MIN_TITLE_RATIO_WO_BRAND, //3
		 MIN_TITLE_RATIO_W_BRAND_NO_WL, //4
		 MIN_TITLE_RATIO_W_BRAND_AND_WL, //5
		 MIN_SCORE_THRESHOLD, //6
		 MIN_REQUIRED_KEYWORD, //7
		 MIN_SHOPPING_WORDS_SEQUENCE, // 8
		 MIN_SHOPPING_BRAND_SEQUENCE, // 9
		 MIN_KEYWORDS_NUMBER //10
	}

	public static String getConfigUrl(Context context, FilterType filterType) {
		String retval = null;
        Map<String, String>  resultMap = DaoUtil.readMap(context, "config");
		// Requires both a BASE_URL entry and an entry named after the enum constant, otherwise
		// returns null. For example, BASE_URL "a" and an entry "b" give "ab".
		if(resultMap != null && resultMap.containsKey(filterType.name()) && resultMap.containsKey("BASE_URL")){
		    retval = resultMap.get("BASE_URL") + resultMap.get(filterType.name());
		}
		
		return retval;
	}
}

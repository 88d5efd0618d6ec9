/*
 * A list of Product plus query, category, keyword, responseType and hasMore; a new list starts as
 * FOUND_PRODUCTS, with empty strings and hasMore true.
 */
package io.syrorel.commonlibrary.model;

import java.util.ArrayList;
import java.util.Comparator;

@com.bluelinelabs.logansquare.annotation.JsonObject
public class Products extends ArrayList<Product> {

	private static final long serialVersionUID = 8789413456293546960L;
	
	public static final Comparator<Product> BY_SCORE = new Products$1();
	
	public Products$PRODUCTS_RESPONSE_TYPE responseType;
	public String query;
	public String category;
	public String keyword;
	public boolean hasMore; 
	
	public Products() {
		super();
		responseType = Products$PRODUCTS_RESPONSE_TYPE.FOUND_PRODUCTS;
		query = "";
		category = "";
		keyword = "";
		hasMore = true;
	}
	
	@Override
	public String toString() {
		StringBuilder bld = new StringBuilder(100);
		// Writes one line per product, keywords then score, such as "shoes*7\r\n"; null keywords
		// print as "null", and an empty list gives "".
		for (Product p : this) 
			bld.append(p.getKeywords()).append("*").append(p.score).append("\r\n");
		
		return bld.toString();
	}
}

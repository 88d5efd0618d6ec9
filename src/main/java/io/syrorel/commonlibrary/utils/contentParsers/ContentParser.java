package io.syrorel.commonlibrary.utils.contentParsers;

import java.io.IOException;
import java.io.InputStream;

/**
 * Turns a response body into an object of {@link #type}.
 */
public abstract class ContentParser<T> {

	public final Class<T> type;

	protected ContentParser(Class<T> type) {
		this.type = type;
	}

	public abstract T parse(InputStream in) throws IOException;
}

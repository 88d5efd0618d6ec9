package io.syrorel.commonlibrary.utils.contentParsers;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

/**
 * Reads the body as one Java-serialized object of the given class.
 */
public class StreamParser<T> extends ContentParser<T> {

	public StreamParser(Class<T> type) {
		super(type);
	}

	@Override
	public T parse(InputStream in) throws IOException {
		try {
			return type.cast(new ObjectInputStream(in).readObject());
		} catch (ClassNotFoundException e) {
			throw new IOException(e);
		}
	}
}

/*
 * Reads a response stream to its end into memory and decodes the whole of it once as UTF-8 text.
 */
package io.syrorel.commonlibrary.utils.contentParsers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the whole body as UTF-8 text.
 */
public class StringParser extends ContentParser<String> {

	public StringParser(Class<String> type) {
		super(type);
	}

	@Override
	public String parse(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int read;
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
		// Decoding only after the loop keeps a multi-byte character that spans two 4096-byte reads
		// intact.
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}
}

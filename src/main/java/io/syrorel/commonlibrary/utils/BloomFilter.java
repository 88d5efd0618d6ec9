/*
 * Defines a serializable generic filter whose state is a bit set plus counters. Equality and
 * hashing are value-based and cover the count, hash count, bit size and bits.
 */
package io.syrorel.commonlibrary.utils;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.BitSet;

public class BloomFilter<E> implements Serializable {

	private static final long serialVersionUID = 2249672149411346520L;
	private static final String TAG = BloomFilter.class.getSimpleName();

	private static final Charset UTF8_CHARSET = Charset.forName("UTF-8");
	/**
	 * The static block swallows NoSuchAlgorithmException, so this is null if MD5 is unavailable.
	 */
	private static final MessageDigest MD5_DIGEST;
	
	static {
		MessageDigest digest = null;
		try {
			digest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			/* should never happen */
		}
		MD5_DIGEST = digest;
	}

	private int count = 0;
	private int hashCount = 0;
	private double falsePositiveRate = 0;
	/**
	 * Field initializers run in textual order, so this reads falsePositiveRate as 0, and ceil(0)
	 * gives a bitSize of 0.
	 */
	private int bitSize = (int) Math.ceil(falsePositiveRate);
	private int expectedSize = 0;

	private BitSet bits = new BitSet(bitSize);

	/**
	 * falsePositiveRate and expectedSize take no part in equality, so two filters differing only
	 * in those compare equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null || this.getClass() != obj.getClass())
			return false;

		// The getClass check above guarantees this cast succeeds.
		BloomFilter<E> o = (BloomFilter<E>) obj;
		if (this.count != o.count)
			return false;
		if (this.hashCount != o.hashCount)
			return false;
		if (this.bitSize != o.bitSize)
			return false;
		if (this.bits == null)
			return o.bits == null;
		return this.bits.equals(o.bits);
	}

	/**
	 * Mixes the same four fields that equals compares, so equal filters always hash alike.
	 */
	@Override
	public int hashCode() {
		int hash = 7;
		hash = 61
				* hash
				+ (bits == null ? 0
						: bits.hashCode());
		hash = 61 * hash + count;
		hash = 61 * hash + bitSize;
		hash = 61 * hash + hashCount;
		return hash;
	}
}

/*
 * Wraps a QoneData built from an empty first argument plus the given mask and seed, forwarding
 * getQ36, isEmpty and toString to it.
 */
package com.android.gdt.qone.sdk;

import com.android.gdt.qone.ai.QoneData;

public final class Qone {

	public final QoneData delegate;

	public Qone() {
		this("");
	}

	/**
	 * Chains with an empty mask.
	 */
	public Qone(String seed) {
		this("", seed);
	}

	public Qone(String mask, String seed) {
		delegate = new QoneData("", mask, seed);
	}

	public String getQ36() {
		return delegate.getQ36();
	}

	public boolean isEmpty() {
		return delegate.isEmpty();
	}

	@Override
	public String toString() {
		return delegate.toString();
	}
}

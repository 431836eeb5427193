// Stand-in for Cisco NSO's Java API (see README): a real NSO's own jars replace it on deployment.
package com.tailf.conf;

/** A value of the data model, shown by its text. */
public abstract class ConfObject {
	private final String text;

	protected ConfObject(Object value) {
		text = String.valueOf(value);
	}

	public String toString() {
		return text;
	}
}

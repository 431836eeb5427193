// Stand-in for Cisco NSO's Java API (see README): a real NSO's own jars replace it on deployment.
package com.tailf.conf;

/** An enumeration value, shown by its ordinal. */
public class ConfEnumeration extends ConfObject {
	private final int ordinal;

	public ConfEnumeration(int ordinal) {
		super(ordinal);
		this.ordinal = ordinal;
	}

	public int getOrdinalValue() {
		return ordinal;
	}
}

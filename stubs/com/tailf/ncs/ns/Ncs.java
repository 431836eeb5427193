// Stand-in for Cisco NSO's Java API (see README): a real NSO's own jars replace it on deployment.
package com.tailf.ncs.ns;

/** The ncs namespace. */
public class Ncs {
	public static final String prefix = "ncs";

	public int hash() {
		return prefix.hashCode();
	}
}

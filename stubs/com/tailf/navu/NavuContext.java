// Stand-in for Cisco NSO's Java API (see README): a real NSO's own jars replace it on deployment.
package com.tailf.navu;

import com.tailf.maapi.Maapi;

/** The Maapi session that Navu nodes work through; the stand-in's state is shared, not kept per transaction. */
public class NavuContext {
	final Maapi maapi;

	/**
	 * Ignores th, while the real NavuContext works in that transaction.
	 */
	public NavuContext(Maapi maapi, int th) {
		this.maapi = maapi;
	}
}

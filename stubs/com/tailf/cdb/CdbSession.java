// Stand-in for Cisco NSO's Java API (see README): a real NSO's own jars replace it on deployment.
package com.tailf.cdb;

/** A session on one Cdb; the stand-in holds nothing for it, so ending it frees nothing. */
public class CdbSession {
	private final Cdb cdb;

	CdbSession(Cdb cdb) {
		this.cdb = cdb;
	}

	public Cdb getCdb() {
		return cdb;
	}

	public void endSession() {
	}
}

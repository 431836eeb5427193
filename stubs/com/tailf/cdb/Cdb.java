// Stand-in for Cisco NSO's Java API (see README): a real NSO's own jars replace it on deployment.
package com.tailf.cdb;

import java.net.Socket;

/** A CDB connection to the stand-in NSO over its socket. */
public class Cdb {
	private final Socket socket;

	/**
	 * The name is ignored here; NSO's Cdb uses it to name the connection.
	 */
	public Cdb(String name, Socket socket) {
		this.socket = socket;
	}

	public Socket getSocket() {
		return socket;
	}

	public CdbSession startSession(CdbDBType db) {
		return new CdbSession(this);
	}
}

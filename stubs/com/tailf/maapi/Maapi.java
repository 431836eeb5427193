// Stand-in for Cisco NSO's Java API (see README): a real NSO's own jars replace it on deployment.
package com.tailf.maapi;

import com.tailf.conf.ConfException;
import com.tailf.conf.ConfXMLParam;
import com.tailf.ncs.NcsMain;

import java.net.InetAddress;
import java.net.Socket;

/** A MAAPI connection to the stand-in NSO over its socket. */
public class Maapi {
	private final Socket socket;
	private String user;
	private int lastTrans;

	public Maapi(Socket socket) {
		this.socket = socket;
	}

	public Socket getSocket() {
		return socket;
	}

	/**
	 * Only the user is kept; NSO itself opens the session on the server.
	 */
	public void startUserSession(String user, InetAddress source, String context, String[] groups,
			MaapiUserSessionFlag proto) {
		this.user = user;
	}

	/** Starts a transaction for the session's user and returns its handle. */
	public int startTrans(int db, int mode) throws ConfException {
		if (user == null) {
			throw new ConfException("No user session");
		}
		return ++lastTrans;
	}

	public ConfXMLParam[] requestAction(ConfXMLParam[] params, String fmt, Object... arguments) throws ConfException {
		return NcsMain.getInstance().runAction(String.format(fmt, arguments), params);
	}
}

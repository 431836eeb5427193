// Stand-in for Cisco NSO's Java API (see README): a real NSO's own jars replace it on deployment.
package com.tailf.navu;

import com.tailf.conf.ConfException;
import com.tailf.conf.ConfXMLParam;

public class NavuAction extends NavuNode {
	NavuAction(NavuContext context, String path) {
		super(context, path);
	}

	/** Runs the action through the context's Maapi session. */
	public ConfXMLParam[] call(ConfXMLParam[] params) throws NavuException {
		try {
			return context.maapi.requestAction(params, "%s", path);
		} catch (ConfException e) {
			throw new NavuException(e.getMessage());
		}
	}
}

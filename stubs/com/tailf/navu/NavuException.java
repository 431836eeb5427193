// Stand-in for Cisco NSO's Java API (see README): a real NSO's own jars replace it on deployment.
package com.tailf.navu;

import com.tailf.conf.ConfException;

@SuppressWarnings("serial")
public class NavuException extends ConfException {
	public NavuException(String message) {
		super(message);
	}
}

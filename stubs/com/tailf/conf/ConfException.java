// Stand-in for Cisco NSO's Java API (see README): a real NSO's own jars replace it on deployment.
package com.tailf.conf;

@SuppressWarnings("serial")
public class ConfException extends Exception {
	public ConfException(String message) {
		super(message);
	}
}

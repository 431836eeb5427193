// Stand-in for Cisco NSO's Java API (see README): a real NSO's own jars replace it on deployment.
package com.tailf.conf;

public class ConfIPv4AndPrefixLen extends ConfObject {
	public ConfIPv4AndPrefixLen(String value) {
		super(value);
	}
}

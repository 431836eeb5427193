// Stand-in for Cisco NSO's Java API (see README): a real NSO's own jars replace it on deployment.
package com.tailf.conf;

public class ConfIPv4Prefix extends ConfObject {
	public ConfIPv4Prefix(String value) {
		super(value);
	}
}

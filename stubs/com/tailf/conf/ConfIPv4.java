// Stand-in for Cisco NSO's Java API (see README): a real NSO's own jars replace it on deployment.
package com.tailf.conf;

public class ConfIPv4 extends ConfObject {
	public ConfIPv4(String value) {
		super(value);
	}
}

// Stand-in for Cisco NSO's Java API (see README): a real NSO's own jars replace it on deployment.
package com.tailf.conf;

public class ConfIPPrefix extends ConfObject {
	public ConfIPPrefix(String value) {
		super(value);
	}
}

// Stand-in for Cisco NSO's Java API (see README): a real NSO's own jars replace it on deployment.
package com.tailf.conf;

public class ConfBuf extends ConfObject {
	public ConfBuf(String value) {
		super(value);
	}
}

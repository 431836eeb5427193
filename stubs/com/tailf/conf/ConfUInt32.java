// Stand-in for Cisco NSO's Java API (see README): a real NSO's own jars replace it on deployment.
package com.tailf.conf;

public class ConfUInt32 extends ConfObject {
	public ConfUInt32(int value) {
		super(value);
	}
}

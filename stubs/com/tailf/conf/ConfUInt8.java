// Stand-in for Cisco NSO's Java API (see README): a real NSO's own jars replace it on deployment.
package com.tailf.conf;

public class ConfUInt8 extends ConfObject {
	public ConfUInt8(int value) {
		super(value);
	}
}

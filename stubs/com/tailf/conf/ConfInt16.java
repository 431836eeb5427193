// Stand-in for Cisco NSO's Java API (see README): a real NSO's own jars replace it on deployment.
package com.tailf.conf;

public class ConfInt16 extends ConfObject {
	public ConfInt16(int value) {
		super((short) value);
	}
}

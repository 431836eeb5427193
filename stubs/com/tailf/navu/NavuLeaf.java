// Stand-in for Cisco NSO's Java API (see README): a real NSO's own jars replace it on deployment.
package com.tailf.navu;

import com.tailf.ncs.NcsMain;

public class NavuLeaf extends NavuNode {
	NavuLeaf(NavuContext context, String path) {
		super(context, path);
	}

	public NavuLeaf set(String value) {
		NcsMain.getInstance().leaves.put(path, value);
		return this;
	}
}

// Stand-in for Cisco NSO's Java API (see README): a real NSO's own jars replace it on deployment.
package com.tailf.navu;

import com.tailf.ncs.NcsMain;

public class NavuList extends NavuNode {
	NavuList(NavuContext context, String path) {
		super(context, path);
	}

	public boolean containsNode(String[] keys) {
		return NcsMain.getInstance().entries.contains(path + "{" + String.join(" ", keys) + "}");
	}
}

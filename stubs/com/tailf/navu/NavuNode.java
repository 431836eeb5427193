// Stand-in for Cisco NSO's Java API (see README): a real NSO's own jars replace it on deployment.
package com.tailf.navu;

/** A node of the data tree, known by its path from the root. */
public class NavuNode {
	protected final NavuContext context;
	protected final String path;

	NavuNode(NavuContext context, String path) {
		this.context = context;
		this.path = path;
	}

	public String getPath() {
		return path;
	}

	String child(String name) {
		return path.endsWith(":") ? path + name : path + "/" + name;
	}
}

// Stand-in for Cisco NSO's Java API (see README): a real NSO's own jars replace it on deployment.
package com.tailf.navu;

import com.tailf.ncs.ns.Ncs;

public class NavuContainer extends NavuNode {
	/** The root of the data tree. */
	public NavuContainer(NavuContext context) {
		super(context, "");
	}

	NavuContainer(NavuContext context, String path) {
		super(context, path);
	}

	/** The top of a module by its hash; the stand-in knows the ncs module. */
	public NavuContainer container(int moduleHash) throws NavuException {
		if (moduleHash != new Ncs().hash()) {
			throw new NavuException("Unknown module " + moduleHash);
		}
		return new NavuContainer(context, child(Ncs.prefix + ":"));
	}

	public NavuContainer container(String tag) {
		return new NavuContainer(context, child(tag));
	}

	public NavuContainer container(String module, String tag) {
		return new NavuContainer(context, child(module + ":" + tag));
	}

	public NavuList list(String module, String tag) {
		return new NavuList(context, child(module + ":" + tag));
	}

	public NavuLeaf leaf(String tag) {
		return new NavuLeaf(context, child(tag));
	}

	public NavuAction action(String name) {
		return new NavuAction(context, child(name));
	}
}

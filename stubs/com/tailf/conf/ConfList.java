// Stand-in for Cisco NSO's Java API (see README): a real NSO's own jars replace it on deployment.
package com.tailf.conf;

import java.util.ArrayList;
import java.util.List;

/** A list of values, shown as their texts one space apart. */
public class ConfList extends ConfObject {
	private final List<String> elems = new ArrayList<String>();

	public ConfList() {
		super("");
	}

	public void addElem(ConfObject elem) {
		elems.add(elem.toString());
	}

	public String toString() {
		return String.join(" ", elems);
	}
}

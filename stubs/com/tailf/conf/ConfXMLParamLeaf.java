// Stand-in for Cisco NSO's Java API (see README): a real NSO's own jars replace it on deployment.
package com.tailf.conf;

/** An empty leaf: a tag with no value. */
public class ConfXMLParamLeaf extends ConfXMLParam {
	public ConfXMLParamLeaf(int nsHash, int tagHash) {
		super(nsHash, tagHash, null);
	}
}

// Stand-in for Cisco NSO's Java API (see README): a real NSO's own jars replace it on deployment.
package com.tailf.conf;

public class ConfXMLParamValue extends ConfXMLParam {
	public ConfXMLParamValue(int nsHash, int tagHash, ConfObject value) {
		super(nsHash, tagHash, value);
	}

	public ConfXMLParamValue(String ns, String tag, ConfObject value) {
		super(ns, tag, value);
	}
}

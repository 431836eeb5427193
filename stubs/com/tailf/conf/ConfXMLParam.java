// Stand-in for Cisco NSO's Java API (see README): a real NSO's own jars replace it on deployment.
package com.tailf.conf;

/**
 * One element of an action's input or output. A param made from hashes has no schema
 * here to name it: its namespace and tag texts are the hashes' numbers.
 */
public abstract class ConfXMLParam {
	private final String ns;
	private final String tag;
	private final int nsHash;
	private final int tagHash;
	private final ConfObject value;

	protected ConfXMLParam(String ns, String tag, ConfObject value) {
		this(ns, tag, 0, 0, value);
	}

	protected ConfXMLParam(int nsHash, int tagHash, ConfObject value) {
		this(String.valueOf(nsHash), String.valueOf(tagHash), nsHash, tagHash, value);
	}

	private ConfXMLParam(String ns, String tag, int nsHash, int tagHash, ConfObject value) {
		this.ns = ns;
		this.tag = tag;
		this.nsHash = nsHash;
		this.tagHash = tagHash;
		this.value = value;
	}

	public String getTag() {
		return tag;
	}

	public ConfObject getValue() {
		return value;
	}

	public int getNSHash() {
		return nsHash;
	}

	public int getTagHash() {
		return tagHash;
	}

	public String toString() {
		return getClass().getSimpleName() + "[" + ns + ":" + tag + ", " + value + "]";
	}

	public static String toXML(ConfXMLParam[] params, String top, String ns) {
		StringBuilder xml = new StringBuilder("<").append(top).append(" xmlns=\"").append(ns).append("\">\n");
		for (ConfXMLParam param : params) {
			xml.append("  <").append(param.tag).append(">");
			xml.append(param.value == null ? "" : param.value).append("</").append(param.tag).append(">\n");
		}
		return xml.append("</").append(top).append(">").toString();
	}
}

// Stand-in for Cisco NSO's Java API (see README): a real NSO's own jars replace it on deployment.
package com.tailf.ncs.template;

import java.util.Properties;

@SuppressWarnings("serial")
public class TemplateVariables extends Properties {
	public void putQuoted(String name, String value) {
		setProperty(name, "'" + value + "'");
	}
}

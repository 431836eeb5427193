// Stand-in for Cisco NSO's Java API (see README): a real NSO's own jars replace it on deployment.
package com.tailf.ncs.template;

import com.tailf.dp.services.ServiceContext;
import com.tailf.navu.NavuNode;

/** The stand-in has no template engine: applying a template records it on the ServiceContext. */
public class Template {
	private final ServiceContext context;
	private final String name;

	public Template(ServiceContext context, String name) {
		this.context = context;
		this.name = name;
	}

	public void apply(NavuNode node, TemplateVariables variables) {
		context.applied.put(name + " " + node.getPath(), variables);
	}
}

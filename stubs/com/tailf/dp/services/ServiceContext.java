// Stand-in for Cisco NSO's Java API (see README): a real NSO's own jars replace it on deployment.
package com.tailf.dp.services;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/** The context of a service; the stand-in keeps on it what its templates were applied with. */
public class ServiceContext {
	/** The variables of each template applied, by template name and node path: "name path". */
	public final Map<String, Properties> applied = new HashMap<String, Properties>();
}

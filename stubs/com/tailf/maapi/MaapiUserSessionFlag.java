// Stand-in for Cisco NSO's Java API (see README): a real NSO's own jars replace it on deployment.
package com.tailf.maapi;

public enum MaapiUserSessionFlag {
	PROTO_TCP
}

// Stand-in for Cisco NSO's Java API (see README): a real NSO's own jars replace it on deployment.
package com.tailf.conf;

public class Conf {
	public static final int DB_RUNNING = 2;
	public static final int MODE_READ_WRITE = 2;
}

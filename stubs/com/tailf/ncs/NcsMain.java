// Stand-in for Cisco NSO's Java API (see README): a real NSO's own jars replace it on deployment.
package com.tailf.ncs;

import com.tailf.conf.ConfBuf;
import com.tailf.conf.ConfEnumeration;
import com.tailf.conf.ConfException;
import com.tailf.conf.ConfObject;
import com.tailf.conf.ConfXMLParam;
import com.tailf.conf.ConfXMLParamValue;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The one stand-in NSO of this JVM: it accepts sockets on a loopback port and holds
 * NSO's state in memory, which every Maapi, Cdb and Navu object shares.
 */
public class NcsMain {
	private static NcsMain instance;
	private static final Pattern DEVICE_ACTION = Pattern.compile("/ncs:devices/device\\{(.+)\\}/(.+)");
	private static final Pattern SERVICE_CHECK_SYNC = Pattern.compile("(/ncs:services/.+\\})/check-sync");

	/** Registered devices by name, each with its check-sync result: unknown 0, locked 1, in-sync 2, out-of-sync 3. */
	public final Map<String, Integer> devices = new HashMap<String, Integer>();
	/** Keyed list entries that exist, such as /ncs:services/enterpriseOnboard:enterpriseOnboard{k1 k2}. */
	public final Set<String> entries = new HashSet<String>();
	/** Leaf values that were set, by path. */
	public final Map<String, String> leaves = new HashMap<String, String>();

	private final ServerSocket server;

	private NcsMain() throws IOException {
		server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		Thread acceptor = new Thread(() -> {
			try {
				// Accepted sockets are never read or written, unlike real NSO, which speaks its
				// own protocol on this port.
				while (true) {
					server.accept();
				}
			} catch (IOException e) {
				// the stand-in stops accepting
			}
		});
		acceptor.setDaemon(true);
		acceptor.start();
	}

	public static synchronized NcsMain getInstance() {
		if (instance == null) {
			try {
				instance = new NcsMain();
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return instance;
	}

	public InetAddress getNcsHost() {
		return server.getInetAddress();
	}

	public int getNcsPort() {
		return server.getLocalPort();
	}

	/** Runs the action at the given path, for Maapi.requestAction and NavuAction.call. */
	public ConfXMLParam[] runAction(String path, ConfXMLParam[] params) throws ConfException {
		Matcher device = DEVICE_ACTION.matcher(path);
		Matcher service = SERVICE_CHECK_SYNC.matcher(path);
		if (device.matches() && device.group(2).equals("connect")) {
			return result("result", new ConfBuf(String.valueOf(devices.containsKey(device.group(1)))));
		}
		if (device.matches() && devices.containsKey(device.group(1))) {
			switch (device.group(2)) {
			case "disconnect":
				return new ConfXMLParam[0];
			case "check-sync":
				return result("result", new ConfEnumeration(devices.get(device.group(1))));
			case "live-status/ios-stats:exec/show":
				return result("result", new ConfBuf(device.group(1) + "# show " + params[0].getValue()));
			}
		}
		if (service.matches() && entries.contains(service.group(1))) {
			return result("in-sync", new ConfBuf("true"));
		}
		throw new ConfException("No action at " + path);
	}

	private static ConfXMLParam[] result(String tag, ConfObject value) {
		return new ConfXMLParam[] { new ConfXMLParamValue("ncs", tag, value) };
	}
}

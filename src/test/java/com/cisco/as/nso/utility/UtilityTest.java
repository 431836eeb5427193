/*
 * Tests the static helpers of Utility one group at a time: reading values from action input,
 * adding typed output elements, headers and error elements, mapping exceptions to response codes,
 * opening and closing sessions, writing service leaves, applying templates, IPv4 arithmetic and
 * running a device command. The helpers name output elements with a namespace hash and tag hashes
 * held in Utility's static state, set before each test. Small numbers serve as those hashes, so
 * elements can be checked by number. The NAVU-based tests share one MAAPI session with an open
 * write transaction.
 */
package com.cisco.as.nso.utility;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.cisco.as.nso.exception.ErrorStates;
import com.cisco.as.nso.exception.NSOException;
import com.tailf.cdb.CdbSession;
import com.tailf.conf.ConfBuf;
import com.tailf.conf.ConfEnumeration;
import com.tailf.conf.ConfException;
import com.tailf.conf.ConfIPPrefix;
import com.tailf.conf.ConfIPv4;
import com.tailf.conf.ConfIPv4AndPrefixLen;
import com.tailf.conf.ConfIPv4Prefix;
import com.tailf.conf.ConfList;
import com.tailf.conf.ConfUInt16;
import com.tailf.conf.ConfUInt32;
import com.tailf.conf.ConfUInt8;
import com.tailf.conf.ConfXMLParam;
import com.tailf.conf.ConfXMLParamValue;
import com.tailf.dp.services.ServiceContext;
import com.tailf.maapi.Maapi;
import com.tailf.navu.NavuContainer;
import com.tailf.navu.NavuContext;
import com.tailf.navu.NavuException;
import com.tailf.ncs.NcsMain;
import com.tailf.ncs.ns.Ncs;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class UtilityTest {

	/**
	 * These map in order to the hash parameters of setCommonParamNameSpacesUtility. FIELD is the
	 * tag for values added together with headers.
	 */
	private static final int NS = 100, REQUEST_ID = 1, REQUEST_ACTION = 2, DEVICE = 3, CODE = 4, MESSAGE = 5, DIFF = 6, FIELD = 7;
	/**
	 * vlan appears twice so that reading every repeat can be told apart from reading one value.
	 * acl holds a comma-joined leaf-list.
	 */
	private static final ConfXMLParam[] INPUT = { new ConfXMLParamValue("eo", "request-id", new ConfBuf("req-7")),
			new ConfXMLParamValue("eo", "request-action", new ConfEnumeration(3)),
			new ConfXMLParamValue("eo", "device", new ConfBuf("pe1")),
			new ConfXMLParamValue("eo", "vlan", new ConfBuf("10")),
			new ConfXMLParamValue("eo", "vlan", new ConfBuf("20")),
			new ConfXMLParamValue("eo", "acl", new ConfBuf("a,b,c")) };
	private static Maapi maapi;
	private final Utility utility = new Utility();

	@BeforeClass
	public static void openSession() throws Exception {
		maapi = Utility.getNewMaapi();
		Utility.openMaapiWrite(maapi);
	}

	/**
	 * Runs before each test because responseSetUpNamesHeaderElements replaces the static names,
	 * and the other tests expect these.
	 */
	@Before
	public void setNames() {
		Utility.setCommonParamNameSpacesUtility(NS, REQUEST_ID, REQUEST_ACTION, DEVICE, CODE, MESSAGE, DIFF,
				"request-id", "request-action", "device");
	}

	private static NavuContainer ncsRoot() throws NavuException {
		// Handle 1 is the transaction openMaapiWrite started in openSession, since startTrans
		// numbers a session's transactions from 1.
		return new NavuContainer(new NavuContext(maapi, 1)).container(new Ncs().hash());
	}

	private static void assertElem(int tagHash, String value, ConfXMLParam elem) {
		assertEquals(NS, elem.getNSHash());
		assertEquals(tagHash, elem.getTagHash());
		// String.valueOf makes a null value, such as addEmptyElem gives, compare as "null".
		assertEquals(value, String.valueOf(elem.getValue()));
	}

	@Test
	public void responseSetUpNamesHeaderElements() {
		// The three names choose which input params the headers copy. Their values land under tags
		// 11, 12 and 13, and the first of the two vlan values is the one taken.
		Utility.setCommonParamNameSpacesUtility(NS, 11, 12, 13, CODE, MESSAGE, DIFF, "vlan", "request-action", "acl");
		List<ConfXMLParam> out = new ArrayList<ConfXMLParam>();
		Utility.addResponseHeaders(out, INPUT);
		assertElem(11, "10", out.get(0));
		assertElem(12, "3", out.get(1));
		assertElem(13, "a,b,c", out.get(2));
	}

	@Test
	public void readsRequestInput() {
		assertEquals("pe1", Utility.getStringParam(INPUT, "device"));
		assertNull(Utility.getStringParam(INPUT, "mask"));
		// getEmptyParam only tells whether the tag is present; acl's value plays no part.
		assertTrue(Utility.getEmptyParam(INPUT, "acl"));
		assertFalse(Utility.getEmptyParam(INPUT, "mask"));
		// getParamList keeps every repeat in input order. getParamLeafList instead splits one
		// value on the delimiter and gives an empty list for an absent tag.
		assertEquals(Arrays.asList("10", "20"), Utility.getParamList(INPUT, "vlan"));
		assertEquals(Arrays.asList(3), Utility.getEnumParamList(INPUT, "request-action"));
		assertEquals(Arrays.asList("a", "b", "c"), Utility.getParamLeafList(INPUT, "acl", ","));
		assertTrue(Utility.getParamLeafList(INPUT, "mask", ",").isEmpty());
		assertEquals(3, Utility.getEnumParam(INPUT, "request-action").getOrdinalValue());
		assertNull(Utility.getEnumParam(INPUT, "mask"));
		// An absent enum reads as -1 from getEnumStringParam but as null from the other enum
		// readers.
		assertEquals(3, Utility.getEnumStringParam(INPUT, "request-action"));
		assertEquals(-1, Utility.getEnumStringParam(INPUT, "mask"));
		assertEquals("3", Utility.getStrEnumStringParam(INPUT, "request-action"));
		assertNull(Utility.getStrEnumStringParam(INPUT, "mask"));
		// As these two cases show, it returns the first argument when it equals the second and
		// null otherwise.
		assertEquals("gateway", Utility.getACLType("gateway", "gateway"));
		assertNull(Utility.getACLType("natpool", "gateway"));
	}

	@Test
	public void logsRequestInput() throws Exception {
		StringWriter log = new StringWriter();
		WriterAppender appender = new WriterAppender(new SimpleLayout(), log);
		// The appender captures Utility's log4j output. It is removed before the asserts so later
		// tests do not write into this log.
		Logger.getLogger(Utility.class).addAppender(appender);
		Utility.PrintParams(INPUT, "acl");
		Utility.DumpMessage("Request", INPUT, "eo");
		Logger.getLogger(Utility.class).removeAppender(appender);
		// PrintParams logs the param with the given tag by its toString. DumpMessage logs the
		// values and an XML form of the input.
		assertTrue(log.toString().contains("Tag Prefix Value " + INPUT[5]));
		assertTrue(log.toString().contains("Tag Value pe1"));
		assertTrue(log.toString().contains("<device>pe1</device>"));
	}

	@Test
	public void addsEachElementUnderNamespaceWithItsTag() {
		List<ConfXMLParam> out = new ArrayList<ConfXMLParam>();
		ConfList vlans = new ConfList();
		vlans.addElem(new ConfBuf("10"));
		vlans.addElem(new ConfBuf("20"));
		// Element i carries tag 10 + i, so the loop below checks each one by index. The add
		// methods differ in argument order, and addStrElem accepts both orders.
		Utility.addEmptyElem(10, out);
		Utility.addStrElem("east", 11, out);
		Utility.addStrElem(12, "west", out);
		Utility.addListElem(13, vlans, out);
		Utility.addUInt32Elem(14, "4094", out);
		Utility.addIPElem(15, "192.0.2.1", out);
		Utility.addIPElem(16, new ConfIPv4("192.0.2.2"), out);
		Utility.addIPPrefixElem(17, new ConfIPv4Prefix("192.0.2.0/24"), out);
		Utility.addIPPrefixElem(18, new ConfIPPrefix("2001:db8::/32"), out);
		Utility.addIPPrefixAndLengthElem(19, new ConfIPv4AndPrefixLen("192.0.2.1/24"), out);
		Utility.addUint8Elem(20, new ConfUInt8(8), out);
		Utility.addUint16Elem(21, 40000, out);
		Utility.addInt16Elem(22, new ConfUInt16(17), out);
		Utility.addInt32Elem(23, new ConfUInt32(32), out);
		Utility.addEnumElem(24, 1, out);
		Utility.addEnumElem(25, new ConfEnumeration(2), out);
		String[] values = { "null", "east", "west", "10 20", "4094", "192.0.2.1", "192.0.2.2", "192.0.2.0/24",
				"2001:db8::/32", "192.0.2.1/24", "8", "40000", "17", "32", "1", "2" };
		assertEquals(values.length, out.size());
		for (int i = 0; i < values.length; i++) {
			assertElem(10 + i, values[i], out.get(i));
		}
		assertTrue(out.get(4).getValue() instanceof ConfUInt32);
		assertTrue(out.get(5).getValue() instanceof ConfIPv4);
		assertTrue(out.get(14).getValue() instanceof ConfEnumeration);

		// A null value adds nothing, so the list stays at 16 elements.
		Utility.addStrElem(null, 11, out);
		Utility.addStrElem(12, null, out);
		Utility.addListElem(13, null, out);
		Utility.addUInt32Elem(14, null, out);
		Utility.addIPElem(15, (String) null, out);
		Utility.addIPElem(16, (ConfIPv4) null, out);
		assertEquals(values.length, out.size());
	}

	@Test
	public void headersCopyRequestInput() {
		List<ConfXMLParam> out = new ArrayList<ConfXMLParam>();
		// Only the first two input elements are given, so no device header is added.
		Utility.addResponseHeaders(out, Arrays.copyOf(INPUT, 2));
		assertEquals(2, out.size());
		assertElem(REQUEST_ID, "req-7", out.get(0));
		assertElem(REQUEST_ACTION, "3", out.get(1));

		out.clear();
		// Each call adds four elements: request-id, request-action, device (the given pe2, not the
		// input's pe1) and the value. Three calls give 12, with the values at 3, 7 and 11. Numeric
		// text becomes ConfUInt32 and other text stays ConfBuf, while addStrElementsWithHeaders
		// keeps "99" as ConfBuf.
		Utility.addIntElementsWithHeaders(FIELD, "42", out, INPUT, "pe2");
		Utility.addIntElementsWithHeaders(FIELD, "ge-0/1", out, INPUT, "pe2");
		Utility.addStrElementsWithHeaders(FIELD, "99", out, INPUT, "pe2");
		assertEquals(12, out.size());
		assertElem(DEVICE, "pe2", out.get(2));
		assertTrue(out.get(3).getValue() instanceof ConfUInt32);
		assertElem(FIELD, "ge-0/1", out.get(7));
		assertTrue(out.get(7).getValue() instanceof ConfBuf);
		assertTrue(out.get(11).getValue() instanceof ConfBuf);
	}

	@Test
	public void setsErrorResponses() {
		int[] errorCode = new int[1];
		// setError returns the given message, or a default text chosen by code and error index.
		// When given an array it stores index plus code in its first slot; a null array is
		// skipped.
		assertEquals("Invalid or unknown attribute specificed",
				Utility.setError(Utility.ERROR_BAD_ATTRIBUTE, null, Utility.CREATE_ERROR_INDEX, errorCode));
		assertEquals(Utility.CREATE_ERROR_INDEX + Utility.ERROR_BAD_ATTRIBUTE, errorCode[0]);
		assertEquals("Unspecified Create Error", Utility.setError(Utility.ERROR_INTF_IN_USE, null, Utility.CREATE_ERROR_INDEX, null));
		assertEquals("Unexpected Error Index.", Utility.setError(Utility.ERROR_BAD_ATTRIBUTE, null, Utility.MODIFY_ERROR_INDEX, null));
		assertEquals("VRF in use", Utility.setError(Utility.ERROR_INTF_IN_USE, "VRF in use", Utility.DELETE_ERROR_INDEX, null));

		List<ConfXMLParam> out = new ArrayList<ConfXMLParam>();
		// A zero code adds only the message, and a null message adds no message element, so the
		// three calls give 1 + 2 + 2 = 5 elements.
		Utility.setErrorReturn(out, 0, "no code");
		Utility.setErrorReturn(out, 90002, null, "diff");
		Utility.setErrorReturn(0, out, 99, "failed");
		assertEquals(5, out.size());
		assertElem(MESSAGE, "no code", out.get(0));
		assertElem(CODE, "90002", out.get(1));
		assertElem(DIFF, "diff", out.get(2));
		assertElem(CODE, "99", out.get(3));
		assertElem(MESSAGE, "failed", out.get(4));
	}

	@Test
	public void exceptionsGiveResponseCodes() {
		HashMap<String, Boolean> primaryParams = new HashMap<String, Boolean>();
		primaryParams.put("mask", false);
		// The failing check runs first, raising 90004, before messages with the
		// EnterpriseOnboardException text are mapped; those then give 90004.
		assertThrows(NSOException.class,
				() -> new ErrorStates().evaluatePayloadForMissingParams(3, INPUT, primaryParams, new HashMap<String, Boolean>()));
		assertEquals(90004, utility.responseValuesForExceptions(new ConfException("EnterpriseOnboardException: mask")));
		// Other codes come from the message text: Network Element Driver gives 90000, incompatible
		// value gives 90020, and anything else gives 99. This holds for IOException as well as
		// ConfException.
		assertEquals(90000, utility.responseValuesForExceptions(new ConfException("Network Element Driver error on pe1")));
		assertEquals(90020, utility.responseValuesForExceptions(new ConfException("vlan resulted in an incompatible value")));
		assertEquals(99, utility.responseValuesForExceptions(new ConfException("timeout")));
		assertEquals(90004, utility.responseValuesForExceptions(new IOException("EnterpriseOnboardException")));
		assertEquals(99, utility.responseValuesForExceptions(new IOException("closed")));
	}

	@Test
	public void opensAndClosesNsoSessions() throws Exception {
		Maapi session = Utility.getNewMaapi();
		assertEquals(NcsMain.getInstance().getNcsPort(), session.getSocket().getPort());
		Utility.openMaapiWrite(session);
		// A null logger is accepted, and the socket ends up closed.
		Utility.closeMaapiSock(session, null);
		assertTrue(session.getSocket().isClosed());

		CdbSession cdbSession = Utility.getNewCdbOperSession(UtilityTest.class);
		assertTrue(cdbSession.getCdb().getSocket().isConnected());
		Utility.closeCdbSession(cdbSession, null);
		assertTrue(cdbSession.getCdb().getSocket().isClosed());
	}

	@Test
	public void setsServiceLeafFromInput() throws Exception {
		NavuContainer services = ncsRoot().container("services");
		// The two-argument form writes input param device into a leaf of the same name. The
		// three-argument form reads request-id and writes it to leaf name.
		utility.addServiceStrElem(services, "device", INPUT);
		utility.addServiceStrElem(services, "request-id", "name", INPUT);
		assertEquals("pe1", NcsMain.getInstance().leaves.get("/ncs:services/device"));
		assertEquals("req-7", NcsMain.getInstance().leaves.get("/ncs:services/name"));
	}

	@Test
	public void appliesTemplatesWithQuotedValues() throws Exception {
		NavuContainer services = ncsRoot().container("services");
		ServiceContext context = new ServiceContext();
		HashMap<String, String> values = new HashMap<String, String>();
		values.put("plain", "ge-0/1");
		values.put("single", "it's");
		values.put("both", "say \"it's\"");
		values.put("none", null);
		// Each value is wrapped in single quotes, or in double quotes when it holds a single
		// quote, but in single quotes again when it holds both kinds. A null value is left out.
		// Applied variables are looked up by template name and node path.
		utility.applyDeviceConfigIntoTemplates("vrf-template", services, context, values);
		Properties applied = context.applied.get("vrf-template /ncs:services");
		assertEquals("'ge-0/1'", applied.getProperty("plain"));
		assertEquals("\"it's\"", applied.getProperty("single"));
		assertEquals("'say \"it's\"'", applied.getProperty("both"));
		assertFalse(applied.containsKey("none"));

		HashMap<String, Boolean> flags = new HashMap<String, Boolean>();
		flags.put("shutdown", true);
		values.remove("none");
		// This variant single-quotes every value, "it's" included, and adds each flag as its
		// Boolean text.
		utility.applyDeviceConfigIntoTemplatesExgw("exgw-template", services, context, values, flags);
		applied = context.applied.get("exgw-template /ncs:services");
		assertEquals("'it's'", applied.getProperty("single"));
		assertEquals("'true'", applied.getProperty("shutdown"));
	}

	@Test
	public void calculatesIPv4Addresses() throws Exception {
		// 130 is 10000010 and .192 keeps the top two bits, giving 128.
		assertEquals("192.0.2.128", utility.calculateNetworkAddressFromIPAndMask("192.0.2.130", "255.255.255.192"));
		// Prefix 20 is 8 + 8 + 4 one-bits, which gives 255.255.240.0. Prefixes 0 and 32 are the
		// ends of the range, and the component name matches whether its first letter is upper or
		// lower case.
		assertEquals("255.255.240.0", utility.calculateNetworkMaskFromIPWithPrefixLength("198.51.100.7/20", "prefixComponent"));
		assertEquals("0.0.0.0", utility.calculateNetworkMaskFromIPWithPrefixLength("198.51.100.7/0", "prefixComponent"));
		assertEquals("255.255.255.255", utility.calculateNetworkMaskFromIPWithPrefixLength("198.51.100.7/32", "PrefixComponent"));
		// ipComponent returns the address part before the slash.
		assertEquals("198.51.100.7", utility.calculateNetworkMaskFromIPWithPrefixLength("198.51.100.7/20", "ipComponent"));
		// Each octet is 255 minus the mask's octet, for example 255 - 240 = 15.
		assertEquals("0.0.15.255", utility.calculateInversNetworkeMask("255.255.240.0"));
	}

	@Test
	public void runsShowCommandOnDevice() throws Exception {
		// Status 2 registers asr1k as in sync. ghost is never registered, so its command throws
		// NavuException.
		NcsMain.getInstance().devices.put("asr1k", 2);
		NavuContainer devices = ncsRoot().container("devices");
		ConfXMLParam[] result = utility.executeCommandsonASR1KDevice(devices.container("device{asr1k}"), "ip interface brief");
		assertTrue(result[0].getValue().toString().contains("ip interface brief"));
		assertThrows(NavuException.class, () -> utility.executeCommandsonASR1KDevice(devices.container("device{ghost}"), "version"));
	}

	@Test
	public void smallHelpers() {
		assertArrayEquals(new String[] { "231", "pe1" },
				Utility.getStringArrayFromConfBufArray(new ConfBuf[] { new ConfBuf("231"), new ConfBuf("pe1") }));
		// Pattern.quote is needed because the split takes a regular expression, and the bar
		// characters that separate eo from pe1 are regex operators.
		assertArrayEquals(new String[] { "eo", "pe1" },
				Utility.SplitStringBasedOnDelimiter("eo||pe1", Pattern.quote(Utility.getRollbackServiceNameDeviceDelimit())));
		// The 1090 interface name is kept in static state, so it outlasts this test.
		Utility.setIpsec1090InterfaceName("GigabitEthernet0/0/1.1090");
		assertEquals("GigabitEthernet0/0/1.1090", Utility.getIpsec1090InterfaceName());
	}
}

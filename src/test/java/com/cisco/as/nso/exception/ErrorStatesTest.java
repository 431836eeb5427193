/*
 * Tests the request checks of ErrorStates against a device registry and service entries seeded
 * once before all tests, sharing one MAAPI session and write transaction. Passing checks are
 * called plainly. Each failing check goes through assertError, which checks the thrown code and
 * message and the code ErrorStates keeps in static state. KEYS and PAYLOAD describe the one
 * existing eo service, vrf 231 on pe-in-sync.
 */
package com.cisco.as.nso.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.cisco.as.nso.utility.Utility;
import com.tailf.conf.ConfBuf;
import com.tailf.conf.ConfException;
import com.tailf.conf.ConfXMLParam;
import com.tailf.conf.ConfXMLParamValue;
import com.tailf.maapi.Maapi;
import com.tailf.ncs.NcsMain;

import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class ErrorStatesTest {

	private static Maapi maapi;
	private static int th;
	/**
	 * Key order is vrf then device, the order of the seeded entry {231 pe-in-sync}.
	 */
	private static final ConfBuf[] KEYS = { new ConfBuf("231"), new ConfBuf("pe-in-sync") };
	private static final ConfXMLParam[] PAYLOAD = { new ConfXMLParamValue("eo", "device", new ConfBuf("pe-in-sync")),
			new ConfXMLParamValue("eo", "vrf", new ConfBuf("231")) };
	private final ErrorStates errorStates = new ErrorStates();

	@BeforeClass
	public static void seedNso() throws Exception {
		NcsMain ncs = NcsMain.getInstance();
		// The statuses are the ones the sync tests expect: 0 is sync status unknown (90013), 2 is
		// in sync, and 3 is out of sync (90002).
		ncs.devices.put("pe-unknown", 0);
		ncs.devices.put("pe-in-sync", 2);
		ncs.devices.put("pe-out-of-sync", 3);
		ncs.entries.add("/ncs:services/eo:eo{231 pe-in-sync}");
		// evaluateService reads this customer-vrf entry. For an out-of-sync device it raises
		// ConfException rather than NSOException.
		ncs.entries.add("/ncs:services/enterpriseOnboard:customer-vrf{231 pe-in-sync}");
		maapi = Utility.getNewMaapi();
		th = Utility.openMaapiWrite(maapi);
	}

	/**
	 * Builds a required-field map in which each given name maps to false.
	 */
	private static HashMap<String, Boolean> fields(String... names) {
		HashMap<String, Boolean> fields = new HashMap<String, Boolean>();
		for (String name : names) {
			fields.put(name, false);
		}
		return fields;
	}

	private static void assertError(String code, String message, ThrowingRunnable check) {
		NSOException e = assertThrows(NSOException.class, check);
		assertEquals(code, e.getErrorCode());
		// getErrorCodeKey is static, so it is read right after the throw, before another check can
		// set it.
		assertEquals(code, ErrorStates.getErrorCodeKey());
		assertEquals(message, e.getMessage());
	}

	@Test
	@SuppressWarnings("deprecation")
	public void errorCodeCatalogueDescribesEachCode() {
		assertEquals("No 1090 Sub-interfaces are found", ErrorCodes.getErrorCodeDesc(ErrorCodes.missing1090SubInterface));
		assertEquals("Diff output for Create Request", ErrorCodes.getErrorCodeMap().get("92001"));
		assertEquals(ErrorCodes.getErrorCodeDesc("99"), new ErrorCodes().getErrorCode(ErrorCodes.unIdentifiedError));
		// An unknown code has no description and gives null, not an exception.
		assertNull(ErrorCodes.getErrorCodeDesc("12345"));
	}

	@Test
	public void deviceMustBeRegistered() throws Exception {
		errorStates.evaluateDeviceExistsInNCS("pe-in-sync", maapi);
		assertError("90001", "Invalid Device Name. Device pe-ghost is not Registered with NCS",
				() -> errorStates.evaluateDeviceExistsInNCS("pe-ghost", maapi));
	}

	@Test
	public void deviceMustBeInSync() throws Exception {
		errorStates.evaluateDeviceSyncStatus("pe-in-sync", maapi);
		assertError("90002", "NCS Device pe-out-of-sync is out of Sync. Please Sync your device and retry",
				() -> errorStates.evaluateDeviceSyncStatus("pe-out-of-sync", maapi));
		assertError("90013", "NCS Device pe-unknown sync status is unknown. Please Sync your device and retry",
				() -> errorStates.evaluateDeviceSyncStatus("pe-unknown", maapi));
	}

	/**
	 * Per the calls below, action 1 fails when the service exists and action 2 when it is absent,
	 * both with 90003. Action 3 passes with the service present and action 4 with it absent. The
	 * message lists each key followed by a space.
	 */
	@Test
	public void createNeedsServiceAbsentOtherActionsPresent() throws Exception {
		ConfBuf[] absentKeys = { new ConfBuf("232"), new ConfBuf("pe-in-sync") };
		errorStates.evaluateServiceExistenceInDevice(4, "pe-in-sync", maapi, th, absentKeys, "eo");
		errorStates.evaluateServiceExistenceInDevice(3, "pe-in-sync", maapi, th, KEYS, "eo");
		assertError("90003", "Service exists for pe-in-sync with keys {231 pe-in-sync }",
				() -> errorStates.evaluateServiceExistenceInDevice(1, "pe-in-sync", maapi, th, KEYS, "eo"));
		assertError("90003", "No Service exists for pe-in-sync with keys {232 pe-in-sync }",
				() -> errorStates.evaluateServiceExistenceInDevice(2, "pe-in-sync", maapi, th, absentKeys, "eo"));
	}

	/**
	 * 90004 names fields missing from the payload, and 90005 names fields present with an empty
	 * value; each name is followed by a bar. Secondary fields are required for action 5 but not
	 * for action 3.
	 */
	@Test
	public void payloadNeedsFieldsWithValues() throws Exception {
		ConfXMLParam[] emptyDevice = { new ConfXMLParamValue("eo", "device", new ConfBuf("")) };
		assertError("90004", "Missing Fields in payload for mask|",
				() -> errorStates.evaluatePayloadForMissingParams(3, PAYLOAD, fields("device", "mask"), fields()));
		assertError("90005", "Invalid Values in payload for fields device|",
				() -> errorStates.evaluatePayloadForMissingParams(3, emptyDevice, fields("device"), fields()));
		errorStates.evaluatePayloadForMissingParams(3, PAYLOAD, fields("device"), fields("description"));
		assertError("90004", "Missing Fields in payload for description|",
				() -> errorStates.evaluatePayloadForMissingParams(5, PAYLOAD, fields("device"), fields("description")));
	}

	/**
	 * An octet above 255 fails, and so does an empty value, which leaves two spaces in the
	 * message.
	 */
	@Test
	public void ipAddressMustBeDottedIPv4() throws Exception {
		errorStates.evaluateIPFormat("192.0.2.255");
		assertError("90006", "Value of 300.1.1.1 provided as an ip address does not adhere to a valid IP Format",
				() -> errorStates.evaluateIPFormat("300.1.1.1"));
		assertError("90006", "Value of  provided as an ip address does not adhere to a valid IP Format",
				() -> errorStates.evaluateIPFormat(""));
	}

	/**
	 * The failures show the order: sync status first, then service existence, then fields. Action
	 * 1 on an existing service gives 90003 before the missing mask is reported, and an out-of-sync
	 * device gives 90002 before either.
	 */
	@Test
	public void preLoadValidationStopsAtFirstFailingCheck() throws Exception {
		errorStates.preLoadErrorValidation(2, "pe-in-sync", maapi, th, KEYS, "eo", PAYLOAD, fields("device"), fields("vrf"));
		assertError("90003", "Service exists for pe-in-sync with keys {231 pe-in-sync }", () -> errorStates
				.preLoadErrorValidation(1, "pe-in-sync", maapi, th, KEYS, "eo", PAYLOAD, fields("mask"), fields()));
		assertError("90002", "NCS Device pe-out-of-sync is out of Sync. Please Sync your device and retry", () -> errorStates
				.preLoadErrorValidation(1, "pe-out-of-sync", maapi, th, KEYS, "eo", PAYLOAD, fields("mask"), fields()));
	}

	@Test
	public void rollbackNeedsRegisteredDeviceInSync() throws Exception {
		errorStates.checkDeviceForRollback("pe-in-sync", maapi);
		assertError("90002", "NCS Device pe-out-of-sync is out of Sync. Please Sync your device and retry",
				() -> errorStates.checkDeviceForRollback("pe-out-of-sync", maapi));
	}

	@Test
	public void serviceCheckSyncRunsOnCustomerVrf() throws Exception {
		errorStates.evaluateService("pe-in-sync", maapi);
		assertThrows(ConfException.class, () -> errorStates.evaluateService("pe-out-of-sync", maapi));
	}

	@Test
	public void requestParamErrorNamesField() {
		// Unlike the payload check, the field name here has no trailing bar.
		assertError("90005", "Invalid Values in payload for fields request-id",
				() -> errorStates.evauluateRequestActionParamVal("request-id"));
	}
}

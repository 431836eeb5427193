/*
 * Registers two devices and one existing service entry, sets the names the response helpers use,
 * opens one write transaction and runs the pre-load checks of ErrorStates for two requests on it.
 * Each response starts with headers copied from its request. A failed check adds an error code and
 * message, and each response is printed as XML. The name setup must come before process, whose
 * header and error elements are built from those names.
 */
package com.cisco.as.nso;

import com.cisco.as.nso.exception.ErrorStates;
import com.cisco.as.nso.exception.NSOException;
import com.cisco.as.nso.utility.Utility;
import com.tailf.conf.ConfBuf;
import com.tailf.conf.ConfEnumeration;
import com.tailf.conf.ConfException;
import com.tailf.conf.ConfXMLParam;
import com.tailf.conf.ConfXMLParamValue;
import com.tailf.maapi.Maapi;
import com.tailf.ncs.NcsMain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Short example: does the host's part on the NSO stand-in of stubs/ (see README) and runs
 * the pre-load checks of two enterpriseOnboard requests, one that passes and one that fails.
 */
public class Example {

	private static Logger LOGGER = Logger.getLogger(Example.class);
	private static final String NAMESPACE = "http://example.com/enterpriseOnboard";

	public static void main(String[] args) throws Exception {
		NcsMain ncs = NcsMain.getInstance();
		// By the statuses ErrorStatesTest seeds, 2 marks a device in sync and 3 one out of sync,
		// so req-2 on asr1k-west fails at the sync check.
		ncs.devices.put("asr1k-east", 2);
		ncs.devices.put("asr1k-west", 3);
		// The keys are vrf 231 then the device, the order process builds. So req-1 (action 2,
		// which needs the service present) passes.
		ncs.entries.add("/ncs:services/enterpriseOnboard:enterpriseOnboard{231 asr1k-east}");

		// The namespace and tag hashes come from each name's hashCode. Elements built from hashes
		// print their tag as that number in the XML that process prints.
		Utility.setCommonParamNameSpacesUtility(NAMESPACE.hashCode(), "request-id".hashCode(), "request-action".hashCode(),
				"device".hashCode(), "code".hashCode(), "message".hashCode(), "diff-output".hashCode(),
				"request-id", "request-action", "device");
		Maapi maapi = Utility.getNewMaapi();
		int th = Utility.openMaapiWrite(maapi);

		process(maapi, th, request("req-1", 2, "asr1k-east"));
		process(maapi, th, request("req-2", 1, "asr1k-west"));
		Utility.closeMaapiSock(maapi, LOGGER);
	}

	private static ConfXMLParam[] request(String requestId, int action, String device) {
		return new ConfXMLParam[] {
				new ConfXMLParamValue("enterpriseOnboard", "request-id", new ConfBuf(requestId)),
				new ConfXMLParamValue("enterpriseOnboard", "request-action", new ConfEnumeration(action)),
				new ConfXMLParamValue("enterpriseOnboard", "device", new ConfBuf(device)),
				new ConfXMLParamValue("enterpriseOnboard", "vrf", new ConfBuf("231")) };
	}

	/**
	 * The keys must follow the entry's key order: vrf first, then device.
	 */
	private static void process(Maapi maapi, int th, ConfXMLParam[] request) throws Exception {
		String device = Utility.getStringParam(request, "device");
		ConfBuf[] keys = { new ConfBuf(Utility.getStringParam(request, "vrf")), new ConfBuf(device) };
		HashMap<String, Boolean> primaryParams = new HashMap<String, Boolean>();
		primaryParams.put("device", false);
		HashMap<String, Boolean> secondaryParams = new HashMap<String, Boolean>();
		secondaryParams.put("vrf", false);
		List<ConfXMLParam> output = new ArrayList<ConfXMLParam>();

		// Headers are added before the checks, so a failed request's response also names its
		// request-id, action and device.
		Utility.addResponseHeaders(output, request);
		try {
			new ErrorStates().preLoadErrorValidation(Utility.getEnumStringParam(request, "request-action"), device, maapi, th,
					keys, "enterpriseOnboard", request, primaryParams, secondaryParams);
			LOGGER.info(new StringBuilder("Request ").append(Utility.getStringParam(request, "request-id")).append(" passed the pre-load checks").toString());
		} catch (NSOException e) {
			// responseValuesForExceptions picks the response code from the exception it is given,
			// so the NSOException is wrapped with this prefix in its text.
			ConfException hostException = new ConfException("EnterpriseOnboardException: " + e.getMessage());
			Utility.setErrorReturn(output, new Utility().responseValuesForExceptions(hostException), e.getMessage());
		}
		System.out.println(ConfXMLParam.toXML(output.toArray(new ConfXMLParam[0]), "output", NAMESPACE));
	}
}

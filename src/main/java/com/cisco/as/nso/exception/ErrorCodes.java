/*
 * Defines string error codes as public constants and, in a static initializer, maps every one of
 * them to a human-readable message. Some messages carry placeholders that begin with two
 * underscores, such as __deviceName, which callers swap for real values with String.replace or
 * replaceAll before raising an NSOException. Lookups go through the static getErrorCodeDesc; the
 * other two accessors are marked deprecated.
 */
package com.cisco.as.nso.exception;

import java.util.HashMap;
import java.util.Map;

	/**
	 * All members except getErrorCode are static, so the class is normally used without creating
	 * an instance.
	 */
	public class ErrorCodes 
	{
		//Generic Error Codes
		public static final String unknownServiceType = "90500"; //< Unknown Service Type
		public static final String unknownActionType = "90501";
		public static final String unIdentifiedError ="99";
		public static final String nedError = "90000";
		public static final String invalidNCSDevice = "90001";
		public static final String outOfSyncNCSDevice = "90002";
		public static final String existingServiceInDevice = "90003";
		public static final String missingFieldsinRequestPayloads = "90004";
		public static final String NullFieldsinRequestPayloads = "90005";
		public static final String invalidIPAddressFormat = "90006";
		public static final String inCompatibleDeviceConfigTemplateValue = "90020";
		public static final String createReviewErrIndexNum = "92001";
		public static final String modifyReviewErrIndexNum = "92002";
		public static final String deleteReviewErrIndexNum = "92003";
		
		
		//Workflow Error Codes
		public static final String unsupportedSubPoolService = "91001";
		public static final String unsupportedGatewayACLService = "91002";
		public static final String missing1090SubInterface = "90007";
		public static final String missingAccessListfor1090SubInterface = "90008";
		public static final String missingEntryInAccessListfor1090SubInterface = "90009";
		public static final String unsupportedInterface = "90010";
		public static final String workflowRevertErr = "90011";
		public static final String noWorkflowRevertErr = "90012";
		public static final String UnknownNCSDevice = "90013";
		
		/**
		 * Filled once when the class loads, with the code constants as keys, so two constants
		 * sharing a value would overwrite each other's message. Being protected, static and
		 * mutable, it can also be changed by subclasses or by code in the same package.
		 */
		protected static Map<String, String> errorCodeMap = new HashMap<String, String>();
		
		static {
			errorCodeMap.put(unknownServiceType, "Requested service is not recognized.");
			errorCodeMap.put(unknownActionType, "Action type from YANG model is not recognized.");
			errorCodeMap.put(unIdentifiedError,"NCS Failed to apply Transaction");
			// Unlike the other templates, this one ends in a bare "__" rather than a named
			// placeholder.
			errorCodeMap.put(nedError,"NCS Failed to apply Transaction due to NED errors caused by __");
			errorCodeMap.put(inCompatibleDeviceConfigTemplateValue,"NCS Failed to apply Transaction due to Invalid Values for Device Config Template caused by __");
			errorCodeMap.put(invalidNCSDevice,"Invalid Device Name. Device __deviceName is not Registered with NCS");
			errorCodeMap.put(outOfSyncNCSDevice,"NCS Device __deviceName is out of Sync. Please Sync your device and retry");
			// Takes two placeholders, and the braces stay in the final text, e.g. device r1 with
			// keys A and B gives "Service exists for r1 with keys {A B }".
			errorCodeMap.put(existingServiceInDevice,"Service exists for __deviceName with keys {__compositeKeys}");
			errorCodeMap.put(missingFieldsinRequestPayloads,"Missing Fields in payload for __missingFields");
			errorCodeMap.put(NullFieldsinRequestPayloads,"Invalid Values in payload for fields __nullFields");
			errorCodeMap.put(invalidIPAddressFormat,"Value of __inValidIPVal provided as an ip address does not adhere to a valid IP Format");
			errorCodeMap.put(createReviewErrIndexNum,"Diff output for Create Request");
			errorCodeMap.put(modifyReviewErrIndexNum,"Diff output for Modify Request");
			errorCodeMap.put(deleteReviewErrIndexNum,"Diff output for Delete Request");
			errorCodeMap.put(unsupportedSubPoolService,"Pool Type provided is not Natpool. Unsupported pool-type");
			errorCodeMap.put(unsupportedGatewayACLService,"ACL Type provided is Gateway. Unsupported ACL-type");
			errorCodeMap.put(missing1090SubInterface,"No 1090 Sub-interfaces are found");
			errorCodeMap.put(missingAccessListfor1090SubInterface,"No Access List is found for 1090 Sub-interfaces ");
			errorCodeMap.put(missingEntryInAccessListfor1090SubInterface,"No Entry found in Access list for 1090 Sub-interfaces");
			errorCodeMap.put(unsupportedInterface,"Interface __interfaceName is not supported for this request.");
			errorCodeMap.put(workflowRevertErr,"NCS Failed to load Rollback file due to an exception.");
			errorCodeMap.put(noWorkflowRevertErr,"NCS Failed to load No Rollback needed state and apply noworkflow revert due to an exception.");
			errorCodeMap.put(UnknownNCSDevice,"NCS Device __deviceName sync status is unknown. Please Sync your device and retry");
		}
		
		@Deprecated
		public static Map <String, String> getErrorCodeMap() {
			return errorCodeMap;
		}
		
		/**
		 * Returns null for a code that has no entry, and also for null input, since HashMap
		 * accepts a null key.
		 */
		public static String getErrorCodeDesc(String errorCode){
			return errorCodeMap.get(errorCode);
		}
		@Deprecated
		public String getErrorCode(String errorCode){
			return getErrorCodeMap().get(errorCode);
		}
}

/*
 * Runs pre-flight checks for NSO service requests through a Maapi session and turns each failed
 * check into an NSOException carrying a code and message from ErrorCodes. Each check reads a
 * device action result, a service list entry, a request payload or an IP string, then picks a
 * small inner class for the outcome; that class either logs success or records the code in the
 * static errorCodeKey and throws. preLoadErrorValidation runs the device existence, device sync,
 * service existence and payload checks in that order, so the first failure stops the rest.
 */
package com.cisco.as.nso.exception;

import com.tailf.conf.ConfBuf;
import com.tailf.conf.ConfException;
import com.tailf.conf.ConfXMLParam;
import com.tailf.maapi.Maapi;
import com.tailf.navu.NavuContainer;
import com.tailf.navu.NavuContext;
import com.tailf.navu.NavuList;
import com.tailf.ncs.ns.Ncs;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

	@SuppressWarnings("unused")
	public class ErrorStates 
	{
		
		
		/**
		 * An instance field rather than a static one, so the non-static inner outcome classes
		 * reach it through their enclosing ErrorStates object.
		 */
		public Logger LOGGER = Logger.getLogger(ErrorStates.class);
		/**
		 * Shared by every instance and thread. Each failing check overwrites it just before
		 * throwing, so it holds the code of the most recent failure anywhere, and it stays null
		 * until a failure occurs. Nothing here resets it after a success.
		 */
		private static String errorCodeKey = null;
		
		public static String getErrorCodeKey(){
			return errorCodeKey;
		}
		
		/**
		 * Private, so only the failing outcome classes in this file change the key.
		 */
		private static void setErrorCodeKey(String errorCodeKey) {
			ErrorStates.errorCodeKey = errorCodeKey;
		}
		
		
		/**
		 * Uses the device connect action as an existence probe and searches the text of the first
		 * output parameter for its last true or false token. true logs the device as registered
		 * and then calls the disconnect action for the same device; false throws code 90001 with
		 * __deviceName filled in. Any other extracted value leaves the method without logging or
		 * throwing.
		 */
		protected void evaluateDeviceExistsInNCS(String deviceName, Maapi currentMaapiSession) throws NSOException, IOException, ConfException{
			
			String deviceExistsCheckResponseVal = null;
			ConfXMLParam[] deviceExistsParamsOut = null;
			
		    // The Object array fills the %s in the path, so device r1 gives
		    // /ncs:devices/device{r1}/connect.
		    deviceExistsParamsOut = currentMaapiSession.requestAction(new ConfXMLParam[0], "/ncs:devices/device{%s}/connect", new Object[] { deviceName });
	
		    LOGGER.info(new StringBuilder("deviceExistsParamsOut  ").append(deviceExistsParamsOut[0].toString()).toString());
			deviceExistsCheckResponseVal = extractStatusKeyFlag("-?(true|false)+", deviceExistsParamsOut[0].toString());
		    
			if (deviceExistsCheckResponseVal.equals("true")) { 
				ValidNCSDevice evaluateDeviceContext = new ValidNCSDevice();
		    	evaluateDeviceContext.updateDeviceValidity(deviceName);
		    	currentMaapiSession.requestAction(new ConfXMLParam[0], "/ncs:devices/device{%s}/disconnect", new Object[] { deviceName });
		    }
			else if (deviceExistsCheckResponseVal.equals("false")) {
				InValidNCSDevice evaluateDeviceContext = new InValidNCSDevice();
		    	evaluateDeviceContext.updateDeviceValidity(deviceName);
		    }
			
		}
		
		
		/**
	     * Device state objects, inner classes of the outer class.
	     * Each one handles one device state.
	     */
		class ValidNCSDevice {

	        public ValidNCSDevice() {
	        	
	        }

	        public void updateDeviceValidity(String deviceName) {          	   
					LOGGER.info(new StringBuilder("Device ").append(deviceName).append(" is registered with NCS CDB").toString());
			
	        }
	    }

		class InValidNCSDevice {

	        public InValidNCSDevice() {
	        	
	        }

	        /**
	         * Always throws, after storing the code in errorCodeKey so the code can still be read
	         * once the exception has propagated.
	         */
	        public void updateDeviceValidity(String deviceName) throws NSOException {
					setErrorCodeKey(ErrorCodes.invalidNCSDevice);
					LOGGER.error(new StringBuilder(ErrorCodes.invalidNCSDevice).append("   ").append(deviceName).append("   ").append(ErrorCodes.getErrorCodeDesc(ErrorCodes.invalidNCSDevice).replace("__deviceName", deviceName)).toString());
					throw new NSOException(ErrorCodes.invalidNCSDevice, ErrorCodes.getErrorCodeDesc(ErrorCodes.invalidNCSDevice).replace("__deviceName", deviceName));
	        }
	    }

		
		/**
		 * Runs the device check-sync action and takes the second comma-separated field of the
		 * first output parameter's text, keeping the last integer found there. A value of 3 throws
		 * out-of-sync (90002), 2 only logs, and 0 throws unknown status (90013); any other value
		 * falls through silently. Text with fewer than two fields makes split(",")[1] throw
		 * ArrayIndexOutOfBoundsException.
		 */
		protected void evaluateDeviceSyncStatus(String deviceName, Maapi currentMaapiSession) throws NSOException, IOException, ConfException{
			
			String syncStatusEnumValResponseVal = null;
			ConfXMLParam[] syncParamsOut = null;
			
			syncParamsOut = currentMaapiSession.requestAction(new ConfXMLParam[0], "/ncs:devices/device{%s}/check-sync", new Object[] { deviceName });
	
			LOGGER.info(new StringBuilder("Enum Val: ").append(syncParamsOut[0].toString().split(",")[1]).toString());
			// The regex allows a leading minus, so "-1" is returned whole and matches none of the
			// branches below.
			syncStatusEnumValResponseVal = extractStatusKeyFlag("-?\\d+", syncParamsOut[0].toString().split(",")[1]);
		    
			if (syncStatusEnumValResponseVal.equals("3")) { 
				OutOfSyncDeviceStatus evaluateDeviceSync = new OutOfSyncDeviceStatus();
				evaluateDeviceSync.updateDeviceSyncStatus(deviceName);
		    }
			else if (syncStatusEnumValResponseVal.equals("2")) {
				InSyncDeviceStatus evaluateDeviceSync = new InSyncDeviceStatus();
				evaluateDeviceSync.updateDeviceSyncStatus(deviceName);
		    }
			else if(syncStatusEnumValResponseVal.equals("0")){
				UnknownDeviceStatus evaluateDeviceSync = new UnknownDeviceStatus();
				evaluateDeviceSync.updateDeviceSyncStatus(deviceName);
			}
			
		}
		
		
		/**
	     * Device sync state objects, inner classes of the outer class.
	     * Each one handles one sync state.
	     */
		class InSyncDeviceStatus {

	        public InSyncDeviceStatus() {
	        	
	        }

	        public void updateDeviceSyncStatus(String deviceName) {          	   
					LOGGER.info(new StringBuilder("Device ").append(deviceName).append(" is in Sync with NCS CDB").toString());
			
	        }
	    }

		class OutOfSyncDeviceStatus {

	        public OutOfSyncDeviceStatus() {
	        	
	        }

	        /**
	         * Like the other failing outcomes, it sets errorCodeKey, logs the code, device and
	         * message on one line, then throws with the same message.
	         */
	        public void updateDeviceSyncStatus(String deviceName) throws NSOException {
					setErrorCodeKey(ErrorCodes.outOfSyncNCSDevice);
					LOGGER.error(new StringBuilder(ErrorCodes.outOfSyncNCSDevice).append("   ").append(deviceName).append("   ").append(ErrorCodes.getErrorCodeDesc(ErrorCodes.outOfSyncNCSDevice).replace("__deviceName", deviceName)).toString());
					throw new NSOException(ErrorCodes.outOfSyncNCSDevice, ErrorCodes.getErrorCodeDesc(ErrorCodes.outOfSyncNCSDevice).replace("__deviceName", deviceName));
	        }
	    }
		
		class UnknownDeviceStatus {
	        
			public UnknownDeviceStatus() {
	        	
	        }

	        public void updateDeviceSyncStatus(String deviceName) throws NSOException {
					setErrorCodeKey(ErrorCodes.UnknownNCSDevice);
					LOGGER.error(new StringBuilder(ErrorCodes.UnknownNCSDevice).append("   ").append(deviceName).append("   ").append(ErrorCodes.getErrorCodeDesc(ErrorCodes.UnknownNCSDevice).replace("__deviceName", deviceName)).toString());
					throw new NSOException(ErrorCodes.UnknownNCSDevice, ErrorCodes.getErrorCodeDesc(ErrorCodes.UnknownNCSDevice).replace("__deviceName", deviceName));
	        }
	    }
		
		/**
		 * Checks whether an entry with the given key values exists in the service list named
		 * serviceListName under /ncs:services, read inside transaction th of the Maapi session.
		 * Action 1 or 4 requires the entry to be absent and throws 90003 if it is present. Every
		 * other action requires the entry to be present and throws 90003, with the message
		 * prefixed by "No", if it is absent.
		 */
		protected void evaluateServiceExistenceInDevice(int action, String deviceName, Maapi currentMaapiSession, int th, ConfBuf[] compositeKeyElemArr, String serviceListName) throws NSOException, IOException, ConfException {
					
			LOGGER.info("Inside service existence error check block ");
			String[] confBufKeys = null;			
			StringBuilder compKeys = null;
			NavuContext ctx = null;
			NavuList serviceList = null;
			boolean doesServiceExist;
			
			confBufKeys = new String[compositeKeyElemArr.length];			
			compKeys = new StringBuilder();
						
			ctx = new NavuContext(currentMaapiSession, th);			
			serviceList = new NavuContainer(ctx).container(new Ncs().hash()).container("services").list(serviceListName, serviceListName);
	
			LOGGER.info(new StringBuilder("comp array length: ").append(compositeKeyElemArr.length).toString());
			// Builds both the String keys for the lookup and a space-separated copy for messages,
			// so keys A and B give "A B " with a trailing space.
			for(int i=0; i<compositeKeyElemArr.length;i++){
				confBufKeys[i] = compositeKeyElemArr[i].toString();
				compKeys.append(confBufKeys[i]);
				compKeys.append(" ");
			}
			doesServiceExist = serviceList.containsNode(confBufKeys);
			LOGGER.info(new StringBuilder("Does Exist: ").append(doesServiceExist).toString());
			if(!doesServiceExist){
				// Absent entry: accepted for action 1 or 4, an error for any other action.
				if(action==1 || action==4)
				{
					ValidNewService evaluateService = new ValidNewService();
					evaluateService.updateServiceExistenceStatus(compKeys.toString(), deviceName);
				}
				else	{
					InValidExistingService evaluateService = new InValidExistingService();
					evaluateService.updateServiceExistenceStatus(compKeys.toString(), deviceName);
				}
			}
			else{
				// Present entry: an error for action 1 or 4, accepted for any other action.
				if(action==1 || action==4)
				{
					InValidNewService evaluateService = new InValidNewService();
					evaluateService.updateServiceExistenceStatus(compKeys.toString(), deviceName);
				}
				else{
					ValidExistingService evaluateService = new ValidExistingService();
					evaluateService.updateServiceExistenceStatus(compKeys.toString(), deviceName);
				}
			}
			
		}
		
		class ValidNewService {
			
			public void updateServiceExistenceStatus(String compositeKeyOfService, String deviceName){
				LOGGER.info(new StringBuilder("Device ").append(deviceName).append(" does not have any").append("  Service with Keys{").append(compositeKeyOfService).append("} in NCS CDB").toString());
			}
		}
		
		class InValidNewService {
			
			/**
			 * Fills both placeholders, e.g. device r1 and keys "A B " give "Service exists for r1
			 * with keys {A B }". Only the code is logged, not the message.
			 */
			public void updateServiceExistenceStatus(String compositeKeyOfService, String deviceName) throws NSOException {
				String errorTextMessage = null;
				setErrorCodeKey(ErrorCodes.existingServiceInDevice);
				errorTextMessage = ErrorCodes.getErrorCodeDesc(ErrorCodes.existingServiceInDevice).replaceAll("__deviceName", deviceName);
				errorTextMessage = errorTextMessage.replaceAll("__compositeKeys", compositeKeyOfService);
				LOGGER.error(ErrorCodes.existingServiceInDevice + "   ");
				throw new NSOException(ErrorCodes.existingServiceInDevice, errorTextMessage);
			}
		}
		
		class ValidExistingService {
			
			public void updateServiceExistenceStatus(String compositeKeyOfService, String deviceName){
				LOGGER.info(new StringBuilder("Device ").append(deviceName).append(" has").append("  Service with Keys{").append(compositeKeyOfService).append("} in NCS CDB and Request action can be processed further").toString());
			}
		}
		
		class InValidExistingService {
			
			/**
			 * Reuses the 90003 template but prefixes "No ", giving "No Service exists for r1 with
			 * keys {A B }" for a request that needs an existing entry.
			 */
			public void updateServiceExistenceStatus(String compositeKeyOfService, String deviceName) throws NSOException {
				String errorTextMessage = null;
				setErrorCodeKey(ErrorCodes.existingServiceInDevice);
				errorTextMessage = ErrorCodes.getErrorCodeDesc(ErrorCodes.existingServiceInDevice).replaceAll("__deviceName", deviceName);
				errorTextMessage = errorTextMessage.replaceAll("__compositeKeys", compositeKeyOfService);
				LOGGER.error(ErrorCodes.existingServiceInDevice + "   ");
				throw new NSOException(ErrorCodes.existingServiceInDevice,new StringBuilder("No ").append(errorTextMessage).toString());
			}
		}
		
		/**
		 * Compares payload tags against two caller-supplied maps whose keys are required tag names
		 * and whose values act as seen flags. Each matching tag sets its flag to true, and a tag
		 * whose value text is empty is also listed as invalid; tags found in neither map are
		 * ignored. Failures are checked in the order primary missing, primary invalid, secondary
		 * missing, secondary invalid, and the first one found throws.
		 */
		public void evaluatePayloadForMissingParams(int action, ConfXMLParam[] paramList, HashMap<String, Boolean> primaryParams, HashMap<String, Boolean> secondaryParams) throws NSOException{
		
			StringBuilder missingFieldsForPrimaryParams = null;
			StringBuilder missingFieldsForSecondaryParams = null;
			StringBuilder invalidValuesForPrimaryParams = null;
			StringBuilder invalidValuesForSecondaryParams = null;

			missingFieldsForPrimaryParams = new StringBuilder();
			missingFieldsForSecondaryParams = new StringBuilder();
			invalidValuesForPrimaryParams = new StringBuilder();
			invalidValuesForSecondaryParams = new StringBuilder();
			
			// The maps are modified in place, so their values must start false; a map reused
			// across calls keeps the true flags set by earlier calls.
			for(int i=0;i<paramList.length;i++){
				if(primaryParams.containsKey(paramList[i].getTag())){
					primaryParams.put(paramList[i].getTag(), true);
					if(((paramList[i].getValue().toString()==null)) || (paramList[i].getValue().toString().length()==0)){
						invalidValuesForPrimaryParams.append(paramList[i].getTag());
						invalidValuesForPrimaryParams.append("|");
					}
				}
				else{
					// Reached only for tags that are not primary, so a tag present in both maps is
					// counted as primary alone.
					if(secondaryParams.containsKey(paramList[i].getTag())){
						secondaryParams.put(paramList[i].getTag(), true);
						if(((paramList[i].getValue().toString()==null)) || (paramList[i].getValue().toString().length()==0)){
							invalidValuesForSecondaryParams.append(paramList[i].getTag());
							invalidValuesForSecondaryParams.append("|");
						}
					}
				}
			}
						
			// HashMap iteration order is unspecified, so names in the missing list, e.g.
			// "vlan|mtu|", can appear in any order.
			for(Map.Entry<String, Boolean> primaryParamEntry : primaryParams.entrySet()){
				if(!primaryParamEntry.getValue()){
					missingFieldsForPrimaryParams.append(primaryParamEntry.getKey());
					missingFieldsForPrimaryParams.append("|");
				}
			}
			
			for(Map.Entry<String, Boolean> secondaryParamEntry : secondaryParams.entrySet()){
				if(!secondaryParamEntry.getValue()){
					missingFieldsForSecondaryParams.append(secondaryParamEntry.getKey());
					missingFieldsForSecondaryParams.append("|");
				}
			}
			
					
			// split takes a regex and "|" matches the empty string, so the text is split into
			// single characters. Each entry adds a name and a bar, so any entry makes the length
			// exceed 1, e.g. "vlan|" gives five parts while "" gives one.
			if((missingFieldsForPrimaryParams.toString().split("|")).length>1){
				IsMissingParemetersinPayload evaluatePrimaryParamMissing = new IsMissingParemetersinPayload();
				evaluatePrimaryParamMissing.updateParamCheckStatus(missingFieldsForPrimaryParams.toString());
			}
			else{
				IsNotMissingParemetersinPayload evaluatePrimaryParamMissing = new IsNotMissingParemetersinPayload();
				evaluatePrimaryParamMissing.updateParamCheckStatus("Primary");
			}
			
			if((invalidValuesForPrimaryParams.toString().split("|")).length>1){
				InvalidPayloadItems evaluatePayloadForInvalidParamsStatus = new InvalidPayloadItems();
				evaluatePayloadForInvalidParamsStatus.updatePayloadItemCheckStatus(invalidValuesForPrimaryParams.toString());
			}
			else{
				ValidPayloadItems evaluatePayloadForInvalidParamsStatus = new ValidPayloadItems();
				evaluatePayloadForInvalidParamsStatus.updatePayloadItemCheckStatus("Primary");
			}
			
			// Secondary parameters are enforced only for these four action values. For other
			// actions their flags are still updated above but never reported.
			if((action == 1 || action == 4 ||
					action == 2 || action == 5)){
				
				if((missingFieldsForSecondaryParams.toString().split("|")).length>1){
					IsMissingParemetersinPayload evaluateSecondaryParamMissing = new IsMissingParemetersinPayload();
					evaluateSecondaryParamMissing.updateParamCheckStatus(missingFieldsForSecondaryParams.toString());
				}
				else{
					IsNotMissingParemetersinPayload evaluateSecondaryParamMissing = new IsNotMissingParemetersinPayload();
					evaluateSecondaryParamMissing.updateParamCheckStatus("Secondary");
				}
				
				
				if((invalidValuesForSecondaryParams.toString().split("|")).length>1){
					InvalidPayloadItems evaluatePayloadForInvalidParamsStatus = new InvalidPayloadItems();
					evaluatePayloadForInvalidParamsStatus.updatePayloadItemCheckStatus(invalidValuesForSecondaryParams.toString());
				}
				else{
					ValidPayloadItems evaluatePayloadForInvalidParamsStatus = new ValidPayloadItems();
					evaluatePayloadForInvalidParamsStatus.updatePayloadItemCheckStatus("Secondary");
				}
			}
		}
		
		class IsNotMissingParemetersinPayload {
			
			public void updateParamCheckStatus(String paramType){
				LOGGER.info(new StringBuilder("Payload has been passed with all necessary ").append(paramType).append(" parameters that are needed to process the request").toString());
			}
		}
		
		class IsMissingParemetersinPayload {
			
			public void updateParamCheckStatus(String missingParameters) throws NSOException {
				String errorTextMessage = null;
				setErrorCodeKey(ErrorCodes.missingFieldsinRequestPayloads);
				// Substitutes the bar-separated list, e.g. "vlan|mtu|" gives "Missing Fields in
				// payload for vlan|mtu|".
				errorTextMessage = ErrorCodes.getErrorCodeDesc(ErrorCodes.missingFieldsinRequestPayloads).replaceAll("__missingFields", missingParameters);
				LOGGER.error(new StringBuilder("Payload request is missing values for: ").append(missingParameters).toString());
				throw new NSOException(ErrorCodes.missingFieldsinRequestPayloads, errorTextMessage);
			}
		}
		
		class ValidPayloadItems {
			
			public void updatePayloadItemCheckStatus(String paramType){
				LOGGER.info(new StringBuilder("Payload has been passed with all necessary ").append(paramType).append(" parameters in correct format").toString());
			}
		}
		
		class InvalidPayloadItems {
			
			public void updatePayloadItemCheckStatus(String invalidParameters) throws NSOException {
				String errorTextMessage = null;
				setErrorCodeKey(ErrorCodes.NullFieldsinRequestPayloads);
				// Used for tags whose value text is empty, e.g. "vlan|" becomes "Invalid Values in
				// payload for fields vlan|".
				errorTextMessage = ErrorCodes.getErrorCodeDesc(ErrorCodes.NullFieldsinRequestPayloads).replaceAll("__nullFields", invalidParameters);
				LOGGER.error(new StringBuilder("Payload request has invalid values for: ").append(invalidParameters).toString());
				throw new NSOException(ErrorCodes.NullFieldsinRequestPayloads, errorTextMessage);
			}
		}
		
		/**
		 * Scans the whole string and keeps the last match, not the first, and returns null when
		 * the pattern never matches. For example, pattern -?\d+ on " status=2" returns "2".
		 */
		protected String extractStatusKeyFlag(String regexPatternToExtract, String responseOutputToParse) {
			
			String extractedStatusKey = null;
			Pattern statusResponsePattern = null;
			Matcher statusResponseVal = null;
			
			statusResponsePattern = Pattern.compile(regexPatternToExtract);
			statusResponseVal = statusResponsePattern.matcher(responseOutputToParse);
			
			while(statusResponseVal.find()) {
				extractedStatusKey = statusResponseVal.group();
			}
			LOGGER.info(new StringBuilder("extractStatusKeyFlag: ").append(extractedStatusKey).toString());
			return extractedStatusKey;
		}
		
		/**
		 * Accepts only dotted-quad IPv4 text with each octet from 0 to 255. Anything else,
		 * including IPv6 or text with surrounding spaces, throws 90006 with the value filled into
		 * the message.
		 */
		protected void evaluateIPFormat(String givenIPAddress) throws NSOException{
			Pattern ipPattern = null;
			Matcher isValidIP = null;
			String ipAddressPattern = "^([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
				              "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
				              "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
				              "([01]?\\d\\d?|2[0-4]\\d|25[0-5])$";

			ipPattern = Pattern.compile(ipAddressPattern);
			isValidIP = ipPattern.matcher(givenIPAddress);
						
			if(isValidIP.matches()){
				LOGGER.info(new StringBuilder("IP address: ").append(givenIPAddress).append(" is a valid IP Address which adheres to the right IP Format ").toString());
			}
			else{
				InvalidIPAddressFormat invalidIP = new InvalidIPAddressFormat();
				invalidIP.updatIPFormatCheckStatus(givenIPAddress);
			}
		}
		
		class InvalidIPAddressFormat {
			
			public void updatIPFormatCheckStatus(String givenIPAddress) throws NSOException {
				String errorTextMessage = null;
				setErrorCodeKey(ErrorCodes.invalidIPAddressFormat);
				errorTextMessage = ErrorCodes.getErrorCodeDesc(ErrorCodes.invalidIPAddressFormat).replaceAll("__inValidIPVal", givenIPAddress);
				LOGGER.error(new StringBuilder(givenIPAddress).append(" is not in a valid IP Address Format").toString());
				throw new NSOException(ErrorCodes.invalidIPAddressFormat, errorTextMessage);
			}
		}
		/**
		 * Runs only the device checks, existence first and then sync; the first failure throws and
		 * skips the other.
		 */
		public void checkDeviceForRollback(String deviceName, Maapi maapi) throws NSOException, IOException, ConfException{
			evaluateDeviceExistsInNCS(deviceName, maapi);
			evaluateDeviceSyncStatus(deviceName, maapi);
		}
		
		/**
		 * Order matters because each step throws on failure, so a request for a device not found
		 * in NCS never reaches the sync, service or payload checks. The primaryParams and
		 * secondaryParams maps are updated in place by the payload step.
		 */
		public void preLoadErrorValidation(int actionMethod, String givenDeviceName, Maapi givenMaapiSession, int givenTH, ConfBuf[] compositeKeyElementsArr, String givenServiceName,
												ConfXMLParam[] parameterArgs, HashMap<String, Boolean> primaryParams, HashMap<String, Boolean> secondaryParams) throws NSOException, IOException, ConfException{
			
			evaluateDeviceExistsInNCS(givenDeviceName, givenMaapiSession);
			evaluateDeviceSyncStatus(givenDeviceName, givenMaapiSession);
			evaluateServiceExistenceInDevice(actionMethod, givenDeviceName,	givenMaapiSession, givenTH, compositeKeyElementsArr, givenServiceName);
			evaluatePayloadForMissingParams(actionMethod, parameterArgs, primaryParams, secondaryParams);
		}
		
		
		/**
		 * Calls check-sync on a customer-vrf service whose first key is a fixed string and whose
		 * second key is the device name. It then only logs the response count and first entry, and
		 * nothing is checked or thrown based on the result.
		 */
		protected void evaluateService(String deviceName, Maapi currentMaapiSession) throws NSOException, IOException, ConfException{
		
			String vrf = "231";
			ConfXMLParam[] requestActionResponse = null;
			requestActionResponse = currentMaapiSession.requestAction(new ConfXMLParam[0], new StringBuilder("/ncs:services/enterpriseOnboard:customer-vrf{").append(vrf).append(" %s}/check-sync").toString(), new Object[] { deviceName});
			LOGGER.info(new StringBuilder("requestActionResponse size:  ").append(requestActionResponse.length).toString());
			LOGGER.info(new StringBuilder("requestActionResponse:  ").append(requestActionResponse[0].toString()).toString());
			
		}
		
		/**
		 * Always throws code 90005 with the given element name listed as the invalid field, so the
		 * -1 is never returned to a caller.
		 */
		protected int evauluateRequestActionParamVal(String missingKeyElement) throws NSOException{
			InvalidPayloadItems evaluateRequestId = new InvalidPayloadItems();
			evaluateRequestId.updatePayloadItemCheckStatus(missingKeyElement);
			return -1;
		}
		
	}

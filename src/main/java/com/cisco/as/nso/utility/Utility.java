/*
 * Reads values out of incoming NCS action parameter arrays, builds the reply parameter list, opens
 * and closes NCS sockets with their MAAPI and CDB sessions, applies service templates and does
 * IPv4 mask arithmetic. The reply builders share static namespace and tag hashes and input tag
 * names. setCommonParamNameSpacesUtility must run before any add*, setErrorReturn or
 * addResponseHeaders call; until then every element is built with hash 0 and header lookups search
 * for a null tag and find nothing. Most builders catch and log their own exceptions, so a bad
 * value leaves its element out instead of failing the caller. The IP helpers are instance methods
 * because the parser classes they use are inner classes.
 */
package com.cisco.as.nso.utility;

import com.cisco.as.nso.exception.ErrorCodes;
import com.cisco.as.nso.exception.ErrorStates;
import com.tailf.cdb.Cdb;
import com.tailf.cdb.CdbDBType;
import com.tailf.cdb.CdbSession;
import com.tailf.conf.Conf;
import com.tailf.conf.ConfBuf;
import com.tailf.conf.ConfEnumeration;
import com.tailf.conf.ConfException;
import com.tailf.conf.ConfIPPrefix;
import com.tailf.conf.ConfIPv4;
import com.tailf.conf.ConfIPv4AndPrefixLen;
import com.tailf.conf.ConfIPv4Prefix;
import com.tailf.conf.ConfInt16;
import com.tailf.conf.ConfInt32;
import com.tailf.conf.ConfList;
import com.tailf.conf.ConfUInt16;
import com.tailf.conf.ConfUInt32;
import com.tailf.conf.ConfUInt8;
import com.tailf.conf.ConfXMLParam;
import com.tailf.conf.ConfXMLParamLeaf;
import com.tailf.conf.ConfXMLParamValue;
import com.tailf.dp.services.ServiceContext;
import com.tailf.maapi.Maapi;
import com.tailf.maapi.MaapiUserSessionFlag;
import com.tailf.navu.NavuAction;
import com.tailf.navu.NavuContainer;
import com.tailf.navu.NavuException;
import com.tailf.navu.NavuNode;
import com.tailf.ncs.NcsMain;
import com.tailf.ncs.template.Template;
import com.tailf.ncs.template.TemplateVariables;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * General utility class for properly encoding and returning error messages from
 * ASE services.
 * 
 */
public class Utility {

	
	public static final int socketTimeoutInterval = 1200;
	
	/**
	 * Error index bases. setError adds a code below to one of these, so CREATE_ERROR_INDEX 100
	 * plus ERROR_BAD_ATTRIBUTE 50 reports 150.
	 */
	public static final int CREATE_ERROR_INDEX = 100;
	public static final int MODIFY_ERROR_INDEX = 101;
	public static final int DELETE_ERROR_INDEX = 102;
	/**
	 * Codes added to an index base by setError; they stay below 100, so index and code do not
	 * overlap in the sum.
	 */
	public static final int ERROR_AS_NOT_FOUND  = 10;
	public static final int ERROR_CUSTID_NOT_FOUND  = 20;
	public static final int ERROR_CUSTID_DESCR_NOT_FOUND  = 30;
	public static final int ERROR_INTF_IN_USE  = 40;
	public static final int ERROR_BAD_ATTRIBUTE  = 50;
	
	public static final int ERROR_NULL_KEY_ATTRIBUTE  = 51;
	
	// General Errors range 90 - 99 
	public static final int ERROR_SERVICE_DOESNOT_EXIST = 98;
	public static final int ERROR_NCS_GENERIC_ERROR = 99;

	// Create delimitter between multiple error messages
	public static final String errorMessageDelimiter="--------------------";

	private static Logger LOGGER = Logger.getLogger(Utility.class);
	/**
	 * Namespace hash passed as the first argument of every ConfXMLParamValue and ConfXMLParamLeaf
	 * built here; set only by setCommonParamNameSpacesUtility.
	 */
	private static int hashVal;
	/**
	 * Tag hashes for the reply header and error leaves (request id, action, device, code, message,
	 * diff output).
	 */
	private static int request_Id_Hash;
	private static int request_Action_Hash;
	private static int device_Hash;
	private static int code_Hash;
	private static int message_Hash;
	private static int diffOutput_Hash;
	/**
	 * Tag names used to find the header values in the input parameters.
	 */
	private static String request_Id_Val;
	private static String request_Action_Val;
	private static String device_Val;
	/**
	 * Process-wide holder read and written only through its static getter and setter, so every
	 * user of the class sees the last value set.
	 */
	private static String ipsec1090InterfaceName;  

	/**
	 * Sets common parameters used by all classes.  Makes this class self contained
	 * for convenience.  
	 * 
	 * @param Hash
	 * @param requestIdHash
	 * @param requestActionHash
	 * @param deviceHash
	 * @param requestId
	 * @param requestAction
	 * @param device
	 */
	public static void setCommonParamNameSpacesUtility(int Hash,
			int requestIdHash, int requestActionHash, int deviceHash,int codeHash, int messageHash, int diffOutputHash,
			String requestId, String requestAction, String device) {
		// All targets are static, so each call replaces the values for every later user of this
		// class in the JVM; the last caller's namespace wins.
		hashVal = Hash;
		request_Id_Hash = requestIdHash;
		request_Action_Hash = requestActionHash;
		device_Hash = deviceHash;
		request_Id_Val = requestId;
		request_Action_Val = requestAction;
		device_Val = device;
		code_Hash = codeHash;
		message_Hash = messageHash;
		diffOutput_Hash = diffOutputHash;
	}

    /**
     * Linear scan that returns the first parameter whose tag equals name, rendered with toString.
     * Returns null when no tag matches, which callers such as addResponseHeaders use to skip a
     * header.
     */
    public static String getStringParam(ConfXMLParam[] params, String name) {
    	for(int i=0; i<params.length; i++) {
    		if (params[i].getTag().equals(name)){
                return params[i].getValue().toString();
    		}
    	}
    	return null;
    }

    /**
     * Presence test only, for empty-type leaves: any parameter with the tag gives true, whatever
     * its value. The result is never null.
     */
    public static Boolean getEmptyParam(ConfXMLParam[] params, String name) {
    	for(int i=0; i<params.length; i++) {
    		if (params[i].getTag().equals(name)){
                return true;
    		}
    	}
    	return false;
    }

	/**
	 * Adds a valueless leaf, the form used for empty-type nodes. Any exception is logged, and the
	 * element is then missing from output.
	 */
	public static void addEmptyElem(int ParamHashVal, List<ConfXMLParam> output) {
		try {
            output.add(new ConfXMLParamLeaf(hashVal, ParamHashVal));
		} catch (Exception e) {
			LOGGER.error("Error setting ASE empty element", e);
		}
                
	}

        /**
         * Returns aclType when it equals name and null otherwise; ("permit", "permit") gives
         * "permit". A null aclType throws.
         */
        public static String getACLType(String aclType, String name){
    	        if (aclType.equals(name)){
                        return aclType;
		}
    	        return null;
        }

	/**
	 * Collects every matching value in input order, so repeated tags become repeated entries.
	 * Returns an empty list, never null, when nothing matches.
	 */
	public static ArrayList<String> getParamList(ConfXMLParam[] params,
			String name) {

		ArrayList<String> arrayList = new ArrayList<String>();

		for (int i = 0; i < params.length; i++) {
			if (params[i].getTag().equals(name)) {
				arrayList.add(params[i].getValue().toString());
			}
		}
		return arrayList;

	}

    /**
     * Returns the ordinal of every matching enumeration. A matching parameter that holds a value
     * other than ConfEnumeration throws ClassCastException, which is not caught here.
     */
    public static ArrayList<Integer> getEnumParamList(ConfXMLParam[] params,
			String name) {

		ArrayList<Integer> arrayList = new ArrayList<Integer>();

		for (int i = 0; i < params.length; i++) {
			if (params[i].getTag().equals(name)) {
				ConfEnumeration confEnum = (ConfEnumeration) (params[i]
						.getValue());
				arrayList.add(confEnum.getOrdinalValue());
			}
		}
		return arrayList;

	}
	
    /**
     * Seperator is a regular expression, because String.split is used, so "." or "|" must be
     * escaped. For the value "a b c" split on " ", the list gains a, b and c. Trailing empty
     * pieces are dropped by split.
     */
    public static ArrayList<String> getParamLeafList(ConfXMLParam[] params,
			String name, String Seperator) {

		ArrayList<String> arrayList = new ArrayList<String>();

		for (int i = 0; i < params.length; i++) {

			if (params[i].getTag().equals(name)) {
				String strLeafList = params[i].getValue().toString();
				String[] parts = strLeafList.split(Seperator);
				LOGGER.info(" LeafList Original Value " + strLeafList);
				for (int j = 0; j < parts.length; j++) {
					LOGGER.info("List Item Value " + parts[j]);
					arrayList.add(parts[j]); // populate the list
				}
			}
		}
		return arrayList;
	}

    /**
     * Logs every tag. The matching parameter is logged whole; all others are logged by value. The
     * inner seq branch can only fire when name is "seq".
     */
    public static void PrintParams(ConfXMLParam[] params,
			String name) throws ConfException {

		for (int i = 0; i < params.length; i++) {

			LOGGER.info("Tag Name " + params[i].getTag());
			if (params[i].getTag().equals(name)) {
				LOGGER.info("Tag Prefix Value " + params[i].toString());
				if (params[i].getTag().equals("seq")) {
					LOGGER.info("Tag seq Value " + params[i].toString());
				}
			} else {
				LOGGER.info(" Tag Value " + params[i].getValue().toString());
			}
		}
	}

    /**
     * Returns the ordinal of the first matching enumeration, or -1 when the tag is absent. Callers
     * must treat -1 as "not given".
     */
    public static int getEnumStringParam(ConfXMLParam[] params,
			String name) {

		for (int i = 0; i < params.length; i++) {
			if (params[i].getTag().equals(name)) {

				ConfEnumeration confEnum = (ConfEnumeration) (params[i]
						.getValue());
				return confEnum.getOrdinalValue();
			}
		}
		return -1;
	}
	
    /**
     * Like getEnumParam, but returns the enumeration's toString form, or null when the tag is
     * absent.
     */
    public static String getStrEnumStringParam(ConfXMLParam[] params, String name) {
    	
    	for(int i=0; i<params.length; i++) {
    		if (params[i].getTag().equals(name)){

            	ConfEnumeration confEnum = (ConfEnumeration)(params[i].getValue());
            	return confEnum.toString();
    		}
    	}
    	return null;
    	
    }
    
        /**
         * Helper to log parameters as XML
         */
	public static void DumpMessage(String msg, ConfXMLParam[] params, String service){
    	// Renders the parameters as XML for the log. Exceptions are logged, so dumping never
    	// interrupts the caller.
    	try {
			String setParamsXML = ConfXMLParam.toXML(params, service, "");
			LOGGER.info(msg + "\n" + setParamsXML);
		} catch (Exception e) {
			LOGGER.error("Dump Messages exception", e);
		}
	}

        /**
         * Helper to print output messages
         */
	private static void LogOutputMessage(String msg, List<ConfXMLParam> output){
    	try {
            // toXML takes an array, so the list is copied first; msg is used both as the log
            // prefix and as the third toXML argument.
            ConfXMLParam[] res = output.toArray(new ConfXMLParam[0]);
    		String setParamsXML = ConfXMLParam.toXML(res, "output", msg);
			LOGGER.info(msg + "\n" + setParamsXML);
		} catch (Exception e) {
			LOGGER.error("LogOutputMessage Exception", e);
		}
	}
	
    /**
     * Utility function to correlate response error messages to return code.
     * 
     * @param code
     * @param errorMessage
     * @param errIdx
     * @param errorCode
     * @return
     */
	public static String setError(int code, String errorMessage, int errIdx, int[] errorCode) {
		// Picks the reply text and the numeric code. A caller's message always wins. Canned texts
		// exist only for CREATE_ERROR_INDEX. setError(50, null, 100, arr) returns "Invalid or
		// unknown attribute specificed" and sets arr[0] to 150. setError(99, null, 101, arr)
		// returns "Unexpected Error Index." and sets arr[0] to 200.
		String errorMsg="";

		// If not message is passed in, create one based on error
		if (errorMessage == null) {
			// Commonly used error messages here
			if (errIdx == CREATE_ERROR_INDEX ) {
				switch( code ) {
					case ERROR_BAD_ATTRIBUTE:
						errorMsg="Invalid or unknown attribute specificed";
						break;
					default:
						errorMsg="Unspecified Create Error";
						break;
				}
			} else {
				errorMsg="Unexpected Error Index.";
			}

		} else {
			errorMsg = errorMessage;
		}

		// errorCode is a one-element out parameter; pass null to get only the message.
		if (errorCode != null) {
			errorCode[0] = errIdx+code;
		}

		return errorMsg;
	}
	
	/**
	 * Set the error in the response.
	 */
	public static void setErrorReturn(List<ConfXMLParam> output, int errorCode, String errorMsg) {
    	// Zero means "no code", so no code leaf is added. A null message adds no message leaf.
    	// When both are present, code comes before message in output.
    	try {
        	if (errorCode != 0) {
    			output.add(new ConfXMLParamValue(hashVal, code_Hash, new ConfInt32(errorCode)));
    		}

    		if (errorMsg != null) {
    			output.add(new ConfXMLParamValue(hashVal, message_Hash, new ConfBuf(
    					errorMsg) ));
    		}
		} catch (Exception e) {
			LOGGER.error("Error setting error header", e);
		}

}
	
	/**
	 * Set the error in the response.
	 */
	public static void setErrorReturn(List<ConfXMLParam> output, int errorCode, String errorMsg, String diffOutput) {
    	try {
        	if (errorCode != 0) {
    			output.add(new ConfXMLParamValue(hashVal, code_Hash, new ConfInt32(errorCode)));
    		}

    		if (errorMsg != null) {
    			output.add(new ConfXMLParamValue(hashVal, message_Hash, new ConfBuf(
    					errorMsg) ));
    		}

    		// The diff text follows the code and message leaves, and only when it is non-null.
    		if (diffOutput != null) {
    			output.add(new ConfXMLParamValue(hashVal, diffOutput_Hash, new ConfBuf(
    					diffOutput) ));
    		}
		} catch (Exception e) {
			LOGGER.error("Error setting error header", e);
		}

}
	

	// Same as setErrorReturn(output, errorCode, errorMsg); the first argument is not used.
	public static void setErrorReturn(int unused, List<ConfXMLParam> output, int errorCode, String errorMsg) {
    	try {
        	if (errorCode != 0) {
    			output.add(new ConfXMLParamValue(hashVal, code_Hash, new ConfInt32(errorCode)));
    		}

    		if (errorMsg != null) {
    			output.add(new ConfXMLParamValue(hashVal, message_Hash, new ConfBuf(
    					errorMsg) ));
    		}
		} catch (Exception e) {
			LOGGER.error("Error setting L2LAG error header", e);
		}

}
	
	
	/**
	 * Same effect as addStrElem(int, String, List), with the value first and the tag hash second;
	 * the two overloads differ only in argument order. A null value adds nothing.
	 */
	public static void addStrElem(String val, int Param, List<ConfXMLParam> output) {
		if (val == null) return;

		try {
                    output.add(new ConfXMLParamValue(hashVal, Param,
                        new ConfBuf(val)));
		} catch (Exception e) {
			LOGGER.error("Error setting customer VRF string element", e);
		}
	}
	
	/**
	 * Appends request id, request action and device headers, then the field. The field is uint32
	 * when val parses as an int, otherwise a string: "42" becomes ConfUInt32(42) and "Gi0/1" a
	 * ConfBuf. If the request-action parameter is absent, getEnumParam returns null and the
	 * dereference throws. The outer catch logs it, leaving only the request-id leaf in output. The
	 * device header comes from deviceParam, not from the input.
	 */
	public static void addIntElementsWithHeaders(int fieldhashVal, String val,
			List<ConfXMLParam> output, ConfXMLParam[] inputParams, String deviceParam){
		LOGGER.info("XXXXXXXXXXXXXXXXXXXXXXXXXXX");

        	try {
             			String requestId = getStringParam(inputParams, request_Id_Val);
            			LOGGER.info("Setting Request Object:  " + requestId);
					output.add(new ConfXMLParamValue(hashVal,request_Id_Hash, new ConfBuf(requestId) ));

				ConfEnumeration reqAction = getEnumParam(inputParams, request_Action_Val);
					output.add(new ConfXMLParamValue(hashVal,request_Action_Hash, new ConfEnumeration(reqAction.getOrdinalValue())));

					output.add(new ConfXMLParamValue(hashVal, device_Hash, new ConfBuf(deviceParam) ));
		try {
			// The first parse is only a probe; a NumberFormatException sends val to the string
			// branch. Values past the int range, such as "4000000000", also take the string path.
			Integer.parseInt(val);
			LOGGER.info("addIntElementsWithHeaders: Val is an Integer. " + val +".");
			output.add(new ConfXMLParamValue(hashVal,fieldhashVal,
					new ConfUInt32(Integer.parseInt(val))));
			
		} catch ( NumberFormatException e) {
			LOGGER.info("addIntElementsWithHeaders: Val is a string. " + val +".");
			output.add(new ConfXMLParamValue(hashVal,fieldhashVal,
					new ConfBuf(val)));
		}
        }
		catch (Exception e) {
		LOGGER.error("Error setting output elements", e);
		}
	}
	
	/**
	 * Same header sequence and failure behaviour as addIntElementsWithHeaders, but the field is
	 * always added as a string.
	 */
	public static void addStrElementsWithHeaders(int fieldhashVal, String val,
			List<ConfXMLParam> output, ConfXMLParam[] inputParams, String deviceParam){
		LOGGER.info("XXXXXXXXXXXXXXXXXXXXXXXXXXX");

        	try {
             			String requestId = getStringParam(inputParams, request_Id_Val);
            			LOGGER.info("Setting Request Object:  " + requestId);
					output.add(new ConfXMLParamValue(hashVal,request_Id_Hash, new ConfBuf(requestId) ));

				ConfEnumeration reqAction = getEnumParam(inputParams, request_Action_Val);
					output.add(new ConfXMLParamValue(hashVal,request_Action_Hash, new ConfEnumeration(reqAction.getOrdinalValue())));

					output.add(new ConfXMLParamValue(hashVal, device_Hash, new ConfBuf(deviceParam) ));

					LOGGER.info("addStrElementsWithHeaders: Val is a string. " + val +".");
					output.add(new ConfXMLParamValue(hashVal,fieldhashVal,
							new ConfBuf(val)));

				    }catch (Exception e) {
					LOGGER.error("Error setting output elements", e);
				    }
	}
	
	/**
	 * Copies an input parameter into a service leaf of the same name.
	 */
	public void addServiceStrElem(NavuContainer uniPort, String atag, ConfXMLParam[] params) {
		addServiceStrElem(uniPort, atag, atag, params);
	}
	
	/**
	 * Writes every parameter tagged atag into leaf stag, so a later match overwrites an earlier
	 * one. A null value returns at once and skips the remaining parameters. Errors from the leaf
	 * set are logged and stop the loop.
	 */
	public void addServiceStrElem(NavuContainer uniPort, String atag, String stag, ConfXMLParam[] params) {
    	try {
        	for(int i=0; i<params.length; i++) {
        		if (params[i].getTag().equals(atag)){
        			String value;
        			value = params[i].getValue().toString();
                	if (value == null) return;
                	uniPort.leaf(stag).set(value);
        		}
        	}
		} catch (Exception e) {
			LOGGER.error("Error setting services string", e);
		}		
	}
      
    /**
     * Returns the first matching enumeration cast directly, or null when the tag is absent. A
     * non-enumeration value throws ClassCastException to the caller.
     */
    public static ConfEnumeration getEnumParam(ConfXMLParam[] params, String name) {
	    	for(int i=0; i<params.length; i++) {
	    		if (params[i].getTag().equals(name)){
	    			return (ConfEnumeration)params[i].getValue();
	    		}
	    	}
	    	return null;
	}
    
    /**
     * Opens a new TCP connection to the host and port NcsMain reports. The caller owns the socket
     * and must release it through closeNcsSock or one of the session closers.
     */
    public static Socket newNcsSock() throws IOException{
    	NcsMain ncsServ = NcsMain.getInstance();
    	return new Socket(ncsServ.getNcsHost(), ncsServ.getNcsPort());
    }
    
    /**
     * Accepts null. A failed close is only reported as a warning, and only when a logger is
     * supplied.
     */
    public static void closeNcsSock(Socket ncsSock, Logger log){
    	if (ncsSock != null){
    		try {
				ncsSock.close();
			} catch (Exception e) {
				if (log != null){
					log.warn("NCS socket is not closed: " + e.getMessage());
				}
			}
    	}
    }

    /**
     * Each call opens its own socket, so each Maapi must be released with closeMaapiSock.
     */
    public static Maapi getNewMaapi() throws IOException, ConfException{
    	return new Maapi(newNcsSock());
    }
    
    /**
     * Starts a user session as admin from the local host address over TCP, then a read-write
     * transaction on the running datastore. It returns that transaction handle, which the caller
     * uses for the reads and writes and must apply or finish.
     */
    public static int openMaapiWrite(Maapi maapi)  throws IOException, ConfException{
    	maapi.startUserSession("admin", InetAddress.getLocalHost(),"maapi",
    			new String[] {"admin"}, MaapiUserSessionFlag.PROTO_TCP);

    	int th = maapi.startTrans(Conf.DB_RUNNING, Conf.MODE_READ_WRITE);
    	return th;
    }
    
    /**
     * The Cdb connection is named after the calling class plus a fixed suffix and runs on its own
     * socket. The session reads the operational datastore; release it with closeCdbSession.
     */
    public static CdbSession getNewCdbOperSession(Class caller) throws IOException, ConfException{
    	Cdb cdb = new Cdb(caller.getName() + "-cdb-operational", newNcsSock());
    	return cdb.startSession(CdbDBType.CDB_OPERATIONAL);
    }
    
    /**
     * Closes only the underlying socket; no user session or transaction is ended explicitly here.
     */
    public static void closeMaapiSock(Maapi maapi, Logger log){
    	if (maapi != null){
    		closeNcsSock(maapi.getSocket(), log);
    	}
    }
    
    public static void closeCdbSession(CdbSession session, Logger log) {
        if (session != null){
        	// The socket is fetched before endSession, so it can still be closed when ending the
        	// session fails.
        	Socket ncsSock = session.getCdb().getSocket();
    		try {
				session.endSession();
			} catch (Exception e) {
				if (log != null){
					log.warn("CDB session is not closed: " + e.getMessage());
				}
			}
    		closeNcsSock(ncsSock, log);
        }
    	
    }
    
	/**
	 * Quotes each non-null value so the template reads it as one literal; null values leave their
	 * variable unset. For ab (no single quote) the value becomes 'ab'. For it's (a single quote
	 * but no double quote) it becomes "it's", and the replace changes nothing there. When both
	 * quote kinds are present, the text is wrapped in single quotes with its content kept as is.
	 */
	public void applyDeviceConfigIntoTemplates(String myTemplateName,
			NavuNode service, ServiceContext context,
			HashMap<String, String> myDeviceUseCaseMap) throws ConfException {

		
		TemplateVariables variables = null;
		Template template = null;

		variables = new TemplateVariables();

		template = new Template(context, myTemplateName);

		String description;
		LOGGER.info("quoted value has been entered: ");
		
			for(String key:myDeviceUseCaseMap.keySet()){
				description = myDeviceUseCaseMap.get(key);
				LOGGER.info("Description: " + description);

				if(description != null){
			String quotVal;
			
			if(description.indexOf('\'') == -1){
				quotVal = "'"+description+"'";
				LOGGER.info("No Single  quotes: " +quotVal);

				//Single quotes Only
			}else if(description.indexOf('\"') == -1){				
				quotVal = "\""+ description.replace('\"', '\'') + "\"";
				System.out.println("Single quotes Only with no double quotes: " +quotVal);

			}else{
				quotVal = "'"+ description.replace('\"', '\"') + "'";
				LOGGER.info("Double & Single quotes present: " +quotVal);
			}
			LOGGER.info("Before Applying to Template: key: "+key+" :quotVal: "+quotVal);
			variables.setProperty(key, quotVal);
			}
		}
		
		// Applied once, after every variable has been set, so all keys are visible to the template
		// together.
		template.apply(service, variables);

	}
	
	/**
	 * Quoting is left to putQuoted. The Boolean map is applied as the strings "true" or "false"; a
	 * null Boolean throws NullPointerException at toString.
	 */
	public void applyDeviceConfigIntoTemplatesExgw(String myTemplateName, NavuNode service, ServiceContext context,
			HashMap<String, String> myDeviceUseCaseMap, HashMap<String, Boolean> myDeviceUseCaseMap1) throws ConfException {

		TemplateVariables variables = null;
		Template template = null;

		variables = new TemplateVariables();

		template = new Template(context, myTemplateName);

		for(String key:myDeviceUseCaseMap.keySet())
			variables.putQuoted(key, myDeviceUseCaseMap.get(key));
		
		for(String key:myDeviceUseCaseMap1.keySet())
			variables.putQuoted(key, myDeviceUseCaseMap1.get(key).toString());

		template.apply(service, variables);

	}
	/**
	 * Maps an exception to a numeric reply code by message substring, checked in order, and the
	 * first match wins. The codes are held as strings and parsed here. An exception with no
	 * message throws NullPointerException at the first contains.
	 */
	public int responseValuesForExceptions(ConfException e){
		LOGGER.info("responseValuesForExceptions");
		if(e.getMessage().contains("EnterpriseOnboardException")){
			return Integer.parseInt(ErrorStates.getErrorCodeKey());
		}
		else if(e.getMessage().contains("Network Element Driver error")){
			return Integer.parseInt(ErrorCodes.nedError);
		}
		else if(e.getMessage().contains("resulted in an incompatible value")){
			LOGGER.info("Exception Due to incompatible Device Config Value passed in Payload Input: ");
			return Integer.parseInt(ErrorCodes.inCompatibleDeviceConfigTemplateValue);
		}else{
			LOGGER.info("Enterprise Onboard Exception: Else block");
			return Integer.parseInt(ErrorCodes.unIdentifiedError);
		}
	}
	
/**
 * IOException variant: only the onboarding text is recognised; any other message maps to the
 * unidentified-error code.
 */
public int responseValuesForExceptions(IOException e){
	LOGGER.info("responseValuesForExceptions");
		if(e.getMessage().contains("EnterpriseOnboardException")){
			return Integer.parseInt(ErrorStates.getErrorCodeKey());
		}
		else{
			LOGGER.info("Enterprise Onboard Exception: Else block");
			return Integer.parseInt(ErrorCodes.unIdentifiedError);
		}
}
/**
 * Adds consistent headers in response back to caller.
 * 
 * @param output
 * @param inputParams
 */
public static void addResponseHeaders (List<ConfXMLParam> output,ConfXMLParam[] inputParams ){
	// Unlike the add*ElementsWithHeaders methods, each header is added only when the input carries
	// it. The order stays request id, action, device, and the device name is read from the input.
	try{
		LOGGER.info("Got request addResponseHeaders");
		
		String requestId = getStringParam(inputParams, request_Id_Val);
		if(requestId !=null) {
			output.add(new ConfXMLParamValue(hashVal,request_Id_Hash, new ConfBuf(requestId) ));
		}
		
		ConfEnumeration reqAction = getEnumParam(inputParams, request_Action_Val);
		if (reqAction !=null) {
			output.add(new ConfXMLParamValue(hashVal,request_Action_Hash, new ConfEnumeration(reqAction.getOrdinalValue())));
		}
		
		
		String deviceName = getStringParam(inputParams, device_Val);
		if(deviceName !=null) {
			output.add(new ConfXMLParamValue(hashVal, device_Hash, new ConfBuf(deviceName) ));
		}	
		
	}catch (Exception e) {
		LOGGER.error("Error setting output elements", e);
	}
	
}

	/**
	 * Adds an already-built list value as is; a null list adds nothing.
	 */
	public static void addListElem(int ParamHashVal, ConfList val,
			List<ConfXMLParam> output) {
		LOGGER.info("In addStrElem method.......");

		if (val == null)
			return;
		try {

			output.add(new ConfXMLParamValue(hashVal, ParamHashVal,
					val));

		} catch (Exception e) {
			LOGGER.error("Error setting customer VRF string element", e);
		}
	}
	
	/**
	 * A null value is logged and adds nothing.
	 */
	public static void addStrElem(int ParamHashVal, String val, List<ConfXMLParam> output) {
		if (val == null){
			LOGGER.info("Value is null");
			return;
		}
		try {

			output.add(new ConfXMLParamValue(hashVal,ParamHashVal, new ConfBuf(val)));


		} catch (Exception e) {
			LOGGER.error("Error setting customer VRF string element", e);
		}
	}

	/**
	 * Parses with Integer.parseInt, so text that is not a number, or a number past the int range
	 * such as "4294967295", throws inside the try. The exception is logged and the element is left
	 * out.
	 */
	public static void addUInt32Elem(int ParamHashVal, String val, List<ConfXMLParam> output) {
		if (val == null)
			return;
		try {

			output.add(new ConfXMLParamValue(hashVal,ParamHashVal,
					new ConfUInt32(Integer.parseInt(val))));

		} catch (Exception e) {
			LOGGER.error("Error setting customer VRF string element", e);
		}
	}
	
	/**
	 * Any exception from building the address is logged and the element is omitted.
	 */
	public static void addIPElem(int ParamHashVal, String val, List<ConfXMLParam> output) {
		if (val == null)
			return;
		try {

			output.add(new ConfXMLParamValue(hashVal,ParamHashVal,new ConfIPv4(val)));
			
		} catch (Exception e) {
			LOGGER.error("Error setting customer VRF string element", e);
		}
	}
	
	public static void addIPElem(int ParamHashVal, ConfIPv4 val, List<ConfXMLParam> output) {
		if (val == null)
			return;
		try {

			output.add(new ConfXMLParamValue(hashVal,ParamHashVal, val));
			
		} catch (Exception e) {
			LOGGER.error("Error setting customer VRF string element", e);
		}
	}

	/**
	 * No null check here, unlike the string and IP adders, so a null prefix is passed straight
	 * into the element.
	 */
	public static void addIPPrefixElem(int ParamHashVal, ConfIPv4Prefix val, List<ConfXMLParam> output) {
		LOGGER.info("In addIPPrefixElem method.......");
		
		try {

			output.add(new ConfXMLParamValue(hashVal,ParamHashVal,val));
			
		} catch (Exception e) {
			LOGGER.error("Error setting customer IPPrefixElem string element", e);
		}
	}
	
	public static void addIPPrefixElem(int ParamHashVal, ConfIPPrefix val, List<ConfXMLParam> output) {
		LOGGER.info("In addIPPrefixElem method.......");
			
		try {
			LOGGER.info("Val of IPPREFIXLEN IS: " + val);
			output.add(new ConfXMLParamValue(hashVal,ParamHashVal,val));
			
		} catch (Exception e) {
			LOGGER.error("Error setting customer IPPrefixElem string element", e);
		}
	}
	
	public static void addIPPrefixAndLengthElem(int ParamHashVal, ConfIPv4AndPrefixLen val, List<ConfXMLParam> output) {
		LOGGER.info("In IPPrefixAndLengthElem method.......");
			
		try {
			output.add(new ConfXMLParamValue(hashVal,ParamHashVal,val));
			
		} catch (Exception e) {
			LOGGER.error("Error setting customer IPPrefixAndLengthElem string element", e);
		}
	}
	

	/**
	 * Thin typed adders: each wraps an already-built value, except addUint16Elem and the int form
	 * of addEnumElem, which build the value from an int. Failures are logged and the element is
	 * omitted.
	 */
	public static void addUint8Elem(int ParamHashVal, ConfUInt8 val, List<ConfXMLParam> output) {
		try {

			output.add(new ConfXMLParamValue(hashVal, ParamHashVal, val));

		} catch (Exception e) {
			LOGGER.error("Error setting ASE Uint8 element", e);
		}
	}

	
	public static void addUint16Elem(int ParamHashVal, int val, List<ConfXMLParam> output) {
		try {

			output.add(new ConfXMLParamValue(hashVal, ParamHashVal, new ConfUInt16(val)));

		} catch (Exception e) {
			LOGGER.error("Error setting ASE Uint16 element", e);
		}
	}

	
	public static void addInt16Elem(int ParamHashVal, ConfUInt16 val, List<ConfXMLParam> output) {
		try {

			output.add(new ConfXMLParamValue(hashVal, ParamHashVal, val));

		} catch (Exception e) {
			LOGGER.error("Error setting ASE Int16 element", e);
		}
	}

	public static void addInt32Elem(int ParamHashVal, ConfUInt32 val, List<ConfXMLParam> output) {
		try {

			output.add(new ConfXMLParamValue(hashVal,ParamHashVal, val));

		} catch (Exception e) {
			LOGGER.error("Error setting ASE Int32 element", e);
		}
	}

	/**
	 * val is an enumeration ordinal, not a label.
	 */
	public static void addEnumElem(int ParamHashVal, int val, List<ConfXMLParam> output) {
		try {

			output.add(new ConfXMLParamValue(hashVal, ParamHashVal, new ConfEnumeration(val)));

		} catch (Exception e) {
			LOGGER.error("Error setting ASE enum element", e);
		}
	}

	public static void addEnumElem(int ParamHashVal, ConfEnumeration val, List<ConfXMLParam> output) {
		try {

			output.add(new ConfXMLParamValue(hashVal,ParamHashVal, val));

		} catch (Exception e) {
			LOGGER.error("Error setting ASE enum element", e);
		}
	}

	/**
	 * The result has the same length and order as the input. A null array or a null element throws
	 * NullPointerException.
	 */
	public static String[] getStringArrayFromConfBufArray(ConfBuf[] givenConfBufArr) {
				
		String[] keyElemArr = null;
		
		keyElemArr = new String[givenConfBufArr.length];
		
		for (int i = 0; i < givenConfBufArr.length; i++) {
			keyElemArr[i] = givenConfBufArr[i].toString();
		}
		return keyElemArr;
	}
	

	public String calculateNetworkAddressFromIPAndMask(String ip, String mask) {

		StringBuilder networkAddressBuilder = null;
		IPAddressParser givenIPAddress = null;
		IPAddressParser givenNetworkMask = null;
		BitwiseANDOperationOfTwoIPs bitwiseAND = null;
		networkAddressBuilder = new StringBuilder();
		givenIPAddress = new IPAddressParser(ip);
		givenNetworkMask = new IPAddressParser(mask);
		bitwiseAND = new BitwiseANDOperationOfTwoIPs(givenIPAddress,
				givenNetworkMask);
		networkAddressBuilder.append(bitwiseAND
				.getFirstOctetOfBitwiseAndIPs());
		networkAddressBuilder.append(".");
		networkAddressBuilder.append(bitwiseAND
				.getSecondOctetOfBitwiseAndIPs());
		networkAddressBuilder.append(".");
		networkAddressBuilder.append(bitwiseAND
				.getThirdOctetOfBitwiseAndIPs());
		networkAddressBuilder.append(".");
		networkAddressBuilder.append(bitwiseAND
				.getFourthOctetOfBitwiseAndIPs());

		return networkAddressBuilder.toString();

	}

	/**
	 * Splits a dotted IPv4 address into its four octets.
	 */
	class IPAddressParser {
		public static final long serialVersionUID = -1L;

		private int firstOctetOfIP;
		private int secondOctetOfIP;
		private int thirdOctetOfIP;
		private int fourthOctetOfIP;

		/**
		 * Splits on a literal dot, escaped because split takes a regex. Fewer than four parts
		 * throws ArrayIndexOutOfBoundsException, and a non-numeric part throws
		 * NumberFormatException. Parts after the fourth are ignored, and octet values are not
		 * range-checked.
		 */
		protected IPAddressParser(String myIPAddress) {
			firstOctetOfIP = Integer.parseInt(myIPAddress.split("\\.")[0]);
			secondOctetOfIP = Integer.parseInt(myIPAddress.split("\\.")[1]);
			thirdOctetOfIP = Integer.parseInt(myIPAddress.split("\\.")[2]);
			fourthOctetOfIP = Integer.parseInt(myIPAddress.split("\\.")[3]);
		}

		protected int getFirstOctetOfIP() {
			return firstOctetOfIP;
		}

		protected int getSecondOctetOfIP() {
			return secondOctetOfIP;
		}

		protected int getThirdOctetOfIP() {
			return thirdOctetOfIP;
		}

		protected int getFourthOctetOfIP() {
			return fourthOctetOfIP;
		}

	}

	/**
	 * Holds the octet-wise AND of two parsed addresses, computed once in the constructor.
	 */
	class BitwiseANDOperationOfTwoIPs {
		public static final long serialVersionUID = -1L;

		private int firstOctetOfBitwiseAndIPs;
		private int secondOctetOfBitwiseAndIPs;
		private int thirdOctetOfBitwiseAndIPs;
		private int fourthOctetOfBitwiseAndIPs;

		protected BitwiseANDOperationOfTwoIPs(IPAddressParser ipOne,
				IPAddressParser ipTwo) {
			
			
			firstOctetOfBitwiseAndIPs = ipOne.getFirstOctetOfIP()
					& ipTwo.getFirstOctetOfIP();
			secondOctetOfBitwiseAndIPs = ipOne.getSecondOctetOfIP()
					& ipTwo.getSecondOctetOfIP();
			thirdOctetOfBitwiseAndIPs = ipOne.getThirdOctetOfIP()
					& ipTwo.getThirdOctetOfIP();
			fourthOctetOfBitwiseAndIPs = ipOne.getFourthOctetOfIP()
					& ipTwo.getFourthOctetOfIP();
		}

		protected int getFirstOctetOfBitwiseAndIPs() {
			return firstOctetOfBitwiseAndIPs;
		}

		protected int getSecondOctetOfBitwiseAndIPs() {
			return secondOctetOfBitwiseAndIPs;
		}

		protected int getThirdOctetOfBitwiseAndIPs() {
			return thirdOctetOfBitwiseAndIPs;
		}

		protected int getFourthOctetOfBitwiseAndIPs() {
			return fourthOctetOfBitwiseAndIPs;
		}

	}

	public String calculateNetworkMaskFromIPWithPrefixLength(
			String ipWithPrefixLength, String neededComponent)
			throws UnknownHostException {

		int netMask = 0;
		InetAddress networkMaskAddress = null;
		
		LOGGER.info("Given Prefix is: "+Integer.parseInt(ipWithPrefixLength.split("/")[1]));
		LOGGER.info("Given Address is: "+ipWithPrefixLength.split("/")[0]);


		// /0 needs its own branch because Java uses only the low five bits of an int shift count:
		// -1 << 32 stays -1 and would give 255.255.255.255.
		if ((Integer.parseInt(ipWithPrefixLength.split("/")[1]) != 0)
				&& (Integer.parseInt(ipWithPrefixLength.split("/")[1]) != 32)) {
			// Subtraction binds tighter than the shift, so this is -1 << (32 - length).
			netMask = -1 << 32 - Integer
					.parseInt(ipWithPrefixLength.split("/")[1]);

			// Unsigned shift for the top byte; the others are masked to one byte before the cast.
			byte[] prefixBytes = { (byte) (netMask >>> 24),
					(byte) (netMask >> 16 & 0xff),
					(byte) (netMask >> 8 & 0xff),
					(byte) (netMask & 0xff) };

			// Four raw bytes give an IPv4 address directly, with no name lookup.
			networkMaskAddress = InetAddress.getByAddress(prefixBytes);

		} else {

			if (Integer.parseInt(ipWithPrefixLength.split("/")[1]) == 0) {
				networkMaskAddress = InetAddress.getByName("0.0.0.0");
			} else if (Integer.parseInt(ipWithPrefixLength.split("/")[1]) == 32) {
				networkMaskAddress = InetAddress.getByName("255.255.255.255");

			}

		}

		LOGGER.info("Mask=" + networkMaskAddress.getHostAddress());

		return neededComponent.equalsIgnoreCase("prefixComponent") ? networkMaskAddress
				.getHostAddress() : ipWithPrefixLength.split("/")[0];

	}

	public String calculateInversNetworkeMask(String ipMaskAddress) {
		StringBuilder inverseMask = null;
		IPAddressParser ipParser = null;

		inverseMask = new StringBuilder();

		ipParser = new IPAddressParser(ipMaskAddress);
		inverseMask.append(255 - ipParser.getFirstOctetOfIP());
		inverseMask.append(".");
		inverseMask.append(255 - ipParser.getSecondOctetOfIP());
		inverseMask.append(".");
		inverseMask.append(255 - ipParser.getThirdOctetOfIP());
		inverseMask.append(".");
		inverseMask.append(255 - ipParser.getFourthOctetOfIP());

		return inverseMask.toString();
	}

	/**
	 * Executes a command on an ASR1K device through the live-status exec
	 * show action.
	 * 
	 * @param deviceContainer
	 * @param deviceCommandOnASR1K
	 * @return
	 * @throws NavuException
	 */
	public ConfXMLParam[] executeCommandsonASR1KDevice(
			NavuContainer deviceContainer, String deviceCommandOnASR1K)
			throws NavuException {
		ConfXMLParam[] deviceOutputExecutionResultSet = null;
		// Calls the show action under live-status, container ios-stats:exec.
		NavuAction action = deviceContainer.container("live-status")
				.container("ios-stats", "exec").action("show");

		ConfXMLParam[] args = new ConfXMLParam[1];
		// The action takes its command as a list argument, so the single command string is wrapped
		// in a one-element ConfList tagged args.
		ConfList l = new ConfList();
		l.addElem(new ConfBuf(deviceCommandOnASR1K));
		args[0] = new ConfXMLParamValue("ios-stats", "args", l);

		// The raw action result is returned unchanged; parsing it is left to the caller.
		deviceOutputExecutionResultSet = action.call(args);

		return deviceOutputExecutionResultSet; // Returning the Device Output.

	}

	public static String getIpsec1090InterfaceName() {
		return ipsec1090InterfaceName;
	}

	public static void setIpsec1090InterfaceName(
			String givenIPsec1090InterfaceName) {
		ipsec1090InterfaceName = givenIPsec1090InterfaceName;
	}

	/**
	 * The delimiter is a regular expression, because String.split is used.
	 */
	public static String[] SplitStringBasedOnDelimiter(String valueAsString,
			String string) {
		return valueAsString.split(string);
	}

	/**
	 * As a regex, "||" matches the empty string, so splitting on it with
	 * SplitStringBasedOnDelimiter needs the delimiter quoted, e.g. with Pattern.quote.
	 */
	public static String getRollbackServiceNameDeviceDelimit() {
		return "||";
	}
	
}

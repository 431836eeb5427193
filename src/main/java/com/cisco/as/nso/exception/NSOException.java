package com.cisco.as.nso.exception;

	/**
	 * Error of a service request check: one of the codes in ErrorCodes and its message.
	 */
	@SuppressWarnings("serial")
	public class NSOException extends Exception 
	{
		/**
		 * A code from ErrorCodes, such as "90004"; the message goes to getMessage().
		 */
		private final String errorCode;
		
		public NSOException(String errorCode, String errorMessage) {
			super(errorMessage);
			this.errorCode = errorCode;
		}
		
		public String getErrorCode(){
			return errorCode;
		}
	}

/*
 * Maps an HTTP status code to a retry message: 408 gives "busy", 502 and 504 give "heavy traffic",
 * and every other code gives the generic server error.
 */
package com.brirovo.utilities;

import android.content.Context;

public class ApiError {
		
	public static String ErrorMessage(int status_code, Context mContext){
		String ERROR_MESSAGE = "";
		if (status_code == 408) {
			ERROR_MESSAGE = "Server is busy, please try again";
		} else if (status_code == 502 || status_code == 504) {			
			ERROR_MESSAGE = "We are facing heavy traffic, please try again later";
		}else {
			ERROR_MESSAGE ="There is server Error Please try again !";
		}
		return ERROR_MESSAGE;
	}
}

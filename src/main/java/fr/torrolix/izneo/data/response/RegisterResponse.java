/*
 * Registration reply exposing an error code and a message to callers.
 */
package fr.torrolix.izneo.data.response;

import com.google.gson.annotations.SerializedName;

public class RegisterResponse {

	public int getErrorCode() {
		return error_code;
	}

	@SerializedName("error_code")
	int error_code;

	public String getMessage() {
		return message;
	}

	/**
	 * Has no SerializedName, so Gson reads it from the key "message".
	 */
	String message;
}

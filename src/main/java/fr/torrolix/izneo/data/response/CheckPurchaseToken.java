package fr.torrolix.izneo.data.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reads the JSON "message" field as a boolean success flag.
 */
public class CheckPurchaseToken {

	@SerializedName("message")
	public boolean successful;

}

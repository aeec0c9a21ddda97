/*
 * Wraps an API reply that carries only a boolean "result" field.
 */
package fr.torrolix.izneo.data.response;

import com.google.gson.annotations.SerializedName;

public class SimpleResulResponse {

	@SerializedName("result")
	boolean result;

	public boolean isPositive() {
		return result;
	}

}

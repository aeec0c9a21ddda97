/*
 * Registration reply. The message field has no annotation, so Gson matches it to the JSON key
 * "message" by its field name.
 */
package fr.torrolix.izneo.http.model;

import com.google.gson.annotations.SerializedName;

public class RegisterResponse {
    @SerializedName("error_code")
    int error_code;
    String message;

    public int getErrorCode() {
        return error_code;
    }

    public String getMessage() {
        return message;
    }
}

/*
 * Builds an OkHttp JSON request body that holds a single string field.
 */
package fr.torrolix.izneo.player.http

import java.util.HashMap

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * For ("login", "x") the body is {"login":"x"} with the UTF-8 JSON media type.
 */
fun getRequestBodyByField(fieldName: String, fieldValue: String): RequestBody {
    return JSONObject(HashMap<String, String>().also { it[fieldName] = fieldValue })
        .toString()
        .toRequestBody("application/json; charset=utf-8".toMediaType())
}

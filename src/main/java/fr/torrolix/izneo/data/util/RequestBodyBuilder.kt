/*
 * Turns field names and values into OkHttp JSON request bodies, or a multipart form part, for API
 * calls. Every builder logs the call through logApiCall before returning. In the pair each method
 * takes, the first part is a name shown in the log and the second is appended to a base URL, also
 * only in the log. So the URL has no effect on the body that is built.
 */
package fr.torrolix.izneo.data.util

import android.content.Context
import fr.torrolix.izneo.data.R
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import timber.log.Timber

class RequestBodyBuilder @Inject constructor(private val context: Context) {

    companion object {
        const val LOG_TAG = "API_CALL"
    }

    fun getRequestBodyByField(
        methodNameWithPostfix: Pair<String, String>,
        fieldName: String,
        isReader: Boolean = false,
        additionalParams: String = ""
    ): RequestBody {
        val arguments = HashMap<String, Any>()
        // The field is always sent as true: fieldName "read" gives {"read":true}.
        arguments[fieldName] = true
        logApiCall(methodNameWithPostfix, arguments, additionalParams, isReader)
        return JSONObject(arguments).toString()
            .toRequestBody("application/json; charset=utf-8".toMediaType())
    }

    fun getRequestBodyByField(
        methodNameWithPostfix: Pair<String, String>,
        fieldName: String, fieldValue: Any?,
        isReader: Boolean = false,
        additionalParams: String = ""
    ): RequestBody {
        val arguments = HashMap<String, Any?>()
        arguments[fieldName] = fieldValue
        logApiCall(methodNameWithPostfix, arguments, additionalParams, isReader)
        return JSONObject(arguments).toString()
            .toRequestBody("application/json; charset=utf-8".toMediaType())
    }

    fun getRequestBodyByFieldsValuePairs(
        methodNameWithPostfix: Pair<String, String>,
        additionalParams: String = "",
        isReader: Boolean = false,
        vararg pairOfFieldNameAndValue: Pair<String, Any?>?
    ): RequestBody {
        val arguments = HashMap<String, Any?>()
        // Null pairs are dropped; if a name repeats, the later pair's value overwrites the earlier
        // one.
        pairOfFieldNameAndValue.filterNotNull().forEach { (first, second) -> arguments[first] = second }
        logApiCall(methodNameWithPostfix, arguments, additionalParams, isReader)

        return JSONObject(arguments).toString()
            .toRequestBody("application/json; charset=utf-8".toMediaType())
    }

    fun getMultipartBody(
        methodNameWithPostfix: Pair<String, String>,
        additionalParams: String = "",
        isReader: Boolean = false,
        purpose: String
    ): MultipartBody.Part {
        // The same additionalParams string is used both as the part's content and as its filename,
        // under the form field named by purpose.
        val requestBody = additionalParams.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        // Logs with an empty field map, since the content is only in additionalParams.
        logApiCall(methodNameWithPostfix, HashMap(), additionalParams, isReader)
        return MultipartBody.Part.createFormData(purpose, additionalParams, requestBody)
    }

    fun logApiCall(
        methodNameWithPostfix: Pair<String, String>,
        fields: Map<String, Any?>? = mapOf(),
        additionalParams: String = "",
        isReader: Boolean = false
    ) {
        val params = if (additionalParams.isNotEmpty()) " | values: $additionalParams" else ""
        // Reader calls are logged against clean_base_url; the rest use base_url_v8 formatted with
        // "fr", followed by the pair's second part.
        val url = if (isReader) context.resources.getString(R.string.clean_base_url) else
            context.resources.getString(R.string.base_url_v8, "fr")
        Timber.tag(LOG_TAG)
            .d("API CALL [ ${methodNameWithPostfix.first} ], body  $fields, url: ${url}${methodNameWithPostfix.second} $params")
    }
}

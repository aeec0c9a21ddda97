/*
 * Downloads an image URL into a byte array on the IO dispatcher and reports the result through
 * callbacks. Status 200 passes the bytes to onSuccess and 403 calls on403Error, both on the Main
 * dispatcher. An IOException, including a malformed URL, goes to onFailure on the IO thread. Any
 * other status code, or a URL that does not open an HttpURLConnection, invokes no callback.
 */
package fr.torrolix.izneo.player.util

import android.util.Log
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getImageByteArrayFromURL(imageUrl: String,
                             onSuccess: (ByteArray) -> Unit,
                             on403Error: () -> Unit,
                             onFailure: ((Throwable) -> Unit)? = null) {

    Log.d("LoadImage", "getImageByteArrayFromURL imageUrl $imageUrl")

    withContext(Dispatchers.IO) {
        try {
            val connection = URL(imageUrl).openConnection() as? HttpURLConnection
            connection?.setRequestProperty("User-Agent", "Mozilla/5.0") // Simule un navigateur
            if(connection != null) {
                try {
                // Reading responseCode sends the request. An IOException thrown here still runs
                // finally to disconnect, then reaches the outer catch.
                when (connection.responseCode) {
                    200 -> {
                        connection.inputStream.use { inputStream ->
                            ByteArrayOutputStream().use { output ->
                                val buffer = ByteArray(4096)
                                // Copies the body in 4096-byte chunks until read returns -1 at the
                                // end of the stream.
                                var bytesRead = inputStream.read(buffer)
                                while (bytesRead != -1) {
                                    output.write(buffer, 0, bytesRead)
                                    bytesRead = inputStream.read(buffer)
                                }
                                // The switch to Main happens inside the use blocks, so both
                                // streams stay open until onSuccess returns.
                                withContext(Dispatchers.Main) {
                                    onSuccess(output.toByteArray())
                                }
                            }
                        }
                    }

                    403 ->
                        withContext(Dispatchers.Main) {
                            on403Error()
                        }
                }
                } finally {
                    connection.disconnect()
                }

            }

        } catch (e: IOException) {
            onFailure?.invoke(e)
            e.printStackTrace()
        }
    }
}

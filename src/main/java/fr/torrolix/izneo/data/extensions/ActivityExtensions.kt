/*
 * Runs a suspending block on a background dispatcher, logs its outcome and passes the value or
 * error to optional callbacks on the main thread. Both launch variants follow the same path:
 * safeCall turns the block's outcome into a Result and rethrows cancellation, so the callbacks
 * only see work that finished. safeCallA runs its block on IO and waits for it, dropping the
 * value.
 */
package fr.torrolix.izneo.data.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Runs in the receiver's lifecycleScope, so it is cancelled with that lifecycle; the owner
 * argument only names the log entry.
 */
fun <T> LifecycleOwner.launch(
    owner: LifecycleOwner,
    methodName: String?,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    logError: String? = null,
    logSuccess: String? = null,
    onSuccess: ((T) -> Unit)? = null,
    onFailure: ((Throwable) -> Unit)? = null,
    block: suspend () -> T
) {
    lifecycleScope.launch(dispatcher) {
        val result = safeCall(owner.javaClass.simpleName ,methodName, logSuccess, logError, block)

        if (result.isSuccess) {
            val data = result.getOrThrow()
            // Main.immediate runs the callback at once if already on the main thread, and
            // dispatches to it otherwise.
            withContext(Dispatchers.Main.immediate) {
                onSuccess?.invoke(data)
            }
            return@launch
        }

        // A Result that is not a success always holds an exception, so this never sees null.
        val throwable = result.exceptionOrNull()!!
        withContext(Dispatchers.Main.immediate) {
            onFailure?.invoke(throwable)
        }
    }
}

/**
 * Same flow, but the coroutine is a child of the receiver scope and the log name is passed in as a
 * string.
 */
fun <T> CoroutineScope.launch(
    ownerName: String,
    methodName: String?,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    logError: String? = null,
    logSuccess: String? = null,
    onSuccess: ((T) -> Unit)? = null,
    onFailure: ((Throwable) -> Unit)? = null,
    block: suspend () -> T
) {
    launch(dispatcher) {
        val result = safeCall(ownerName, methodName, logSuccess, logError, block)

        if (result.isSuccess) {
            val data = result.getOrThrow()
            withContext(Dispatchers.Main.immediate) {
                onSuccess?.invoke(data)
            }
            return@launch
        }

        val throwable = result.exceptionOrNull()!!
        withContext(Dispatchers.Main.immediate) {
            onFailure?.invoke(throwable)
        }
    }
}

// Runs the call, logs its outcome under the API_CALL tag and wraps it in a Result.
suspend fun <T> safeCall(
    ownerName: String?,
    methodName: String?,
    successLogs: String? = null,
    errorLogs: String? = null,
    call: suspend () -> T
): Result<T> = try {

    // Without custom messages the log prefix is built as, for example, "[Reader: fetch]".
    val result = call()
    (successLogs ?: "[$ownerName: $methodName]").let { Timber.tag("API_CALL").d("$it SUCCESS with result | $result |") }
    Result.success(result)
} catch (e: Exception) {
    // Rethrowing lets the coroutine stop, rather than logging cancellation and passing it to
    // onFailure.
    if (e is CancellationException) throw e
    (errorLogs ?: "[$ownerName: $methodName]").let { Timber.tag("API_CALL").d("$it FAILURE with | $e |") }
    Result.failure(e)
}


suspend fun <T> safeCallA(
    ownerName: String?,
    methodName: String?,
    successLogs: String? = null,
    errorLogs: String? = null,
    call: suspend () -> T
){

    // coroutineScope returns only after the async child ends, so the following await gets a
    // finished value.
    coroutineScope {

        // Failures other than cancellation fall back to an empty list.
        async<Any?>(context = Dispatchers.IO) {
            try {
                call()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                emptyList<Any>()
            }
        }
    }.await()
}

package fr.torrolix.izneo

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.torrolix.izneo.data.entity.model.Subscription
import fr.torrolix.izneo.data.entity.model.User
import fr.torrolix.izneo.data.extensions.hasActiveSubscription
import fr.torrolix.izneo.data.helper.PreferencesHelper
import fr.torrolix.izneo.data.session.Session
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

abstract class BaseViewModel() : ViewModel(){

    /**
     * Set by injection. Reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mSession: Session
        protected set

    fun getSession(): Session {
        return mSession
    }

    /**
     * Start a coroutine in the viewModelScope
     *
     * @param dispatcher the [CoroutineDispatcher] used to select which thread will run the coroutine.
     * @param methodName the name of the function called by [launch] (for logs).
     * If none is set, the name of the method enclosing [block] is used.
     * @param logError the log prefix used, with the exception, if a failure occurs. Defaults to "[<ViewModel Name>: <methodName>]".
     * @param logSuccess the log prefix used, with the result, if the block succeeds. Defaults to "[<ViewModel Name>: <methodName>]".
     * @param onSuccess the method called on the main thread on success. The value passed is the result of the [block]
     * @param onFailure the method called on the main thread on failure. The value passed is the [Exception] thrown.
     * @param block the block of code to execute.
     */
    fun <T> launch(
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
        methodName: String? = null,
        logError: String? = null,
        logSuccess: String? = null,
        onSuccess: ((data: T) -> Unit)? = null,
        onFailure: ((cause: Throwable) -> Unit)? = null,
        block: suspend () -> T
    ) {
        // The block runs on the given dispatcher, IO by default. Both callbacks switch to
        // Main.immediate, which runs them at once when already on the main thread instead of
        // re-posting them.
        viewModelScope.launch(dispatcher) {
            // Without a methodName, the name comes from the lambda's enclosing method through
            // reflection. If none is found, the log shows "null".
            safeCall(methodName ?: block.javaClass.enclosingMethod?.name, logSuccess, logError) { block() }.onSuccess {
                withContext(Dispatchers.Main.immediate) {
                    onSuccess?.invoke(it)
                }
            }.onFailure {
                withContext(Dispatchers.Main.immediate) {
                    onFailure?.invoke(it)
                }
            }
        }
    }

    /**
     * Try to execute a coroutine and handle success as well as error results.
     *
     * Results and exceptions are logged by Timber. A [CancellationException] is rethrown.
     *
     * Logs looks like the following:
     *
     * d: <[<ClassName>: <functionName>] | errorLogs> FAILURE with | <error> |
     *
     * OR
     *
     * d: <[<ClassName>: <functionName>] | successLogs> SUCCESS with result | <value> |
     *
     * @param functionName the name of the function, used in logs.
     * @param successLogs the log prefix used if the block succeeds. If null, "[<ViewModel Name>: <methodName>]" is used.
     * @param errorLogs the log prefix used if a failure occurs. If null, "[<ViewModel Name>: <methodName>]" is used.
     * @param call the block of code to execute.
     *
     * @return a successful [Result] holding the value of [call], or a failed one holding the exception
     */
    private suspend fun <T> safeCall(functionName: String?, successLogs: String?, errorLogs: String?, call: suspend () -> T): Result<T> {
        try {
            call().let {
                (successLogs ?: "[${getOwnerNameForLogs()}: $functionName]").let { logPrefix -> Timber.tag(LOG_TAG).d("$logPrefix SUCCESS with result | $it |") }
                return Result.success(it)
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so viewModelScope can cancel the coroutine. Without this, a
            // cancelled coroutine would be logged and sent to onFailure as an ordinary error.
            return if (e is CancellationException) {
                throw e
            } else {
                (errorLogs ?: "[${getOwnerNameForLogs()}: $functionName]").let { Timber.tag(LOG_TAG).d("$it FAILURE with | $e |") }
                Result.failure(e)
            }
        }
    }

    /**
     * Name of this ViewModel used in logs.
     *
     * This name is the class name with "ViewModel" replaced by "VM" following the naming conventions
     * of most ViewModels (example: "ExampleViewModel" becomes "ExampleVM").
     */
    open fun getOwnerNameForLogs(): String {
        // "LibraryViewModel" becomes "LibraryVM". A name without "ViewModel" is left unchanged.
        return this::class.java.simpleName.replace("ViewModel", "VM")
    }

    fun disconnectSession(context: Context) {
        mSession.disconnect(context)
    }

    open fun setConnectedUser(context: Context?, user: User, isLogin: Boolean) {
        mSession.setConnectedUser(user, context, isLogin)
    }

    open fun isConnectedAndHasSubscription(): Boolean {
        // A user counts only while the session is connected, even if connectedUser is still set.
        return if(mSession.isConnected){
            mSession.connectedUser?.hasActiveSubscription() == true
        }else{
            false
        }
    }

    open fun isAllowedToInitSubscription(context: Context): Boolean {
        return if(mSession.isConnected){
            // Returns false when the stored language code is "EN". The !! throws if no language
            // has been stored.
            mSession.connectedUser?.hasActiveSubscription() == true && PreferencesHelper.retrieveLanguage(context)!!.code !="EN"
        }else{
            false
        }
    }

    fun getUserFromSession(): User? {
        return mSession.connectedUser
    }

    open fun isUserConnectedToSession(): Boolean {
        return mSession.isConnected
    }

    fun getUserSubscriptions(): List<Subscription> {
        // With no connected user, or no subscriptions, callers get an empty list instead of null.
        return mSession.connectedUser?.subscriptions ?: mutableListOf<Subscription>()
    }



    companion object {
        private const val LOG_TAG = "COROUTINE"
    }
}

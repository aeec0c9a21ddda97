package fr.torrolix.izneo.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

fun isInternetConnectionAvailable(context: Context?): Boolean {
    val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    val nw = cm.activeNetwork
    val actNw = cm.getNetworkCapabilities(nw)
    // False when there is no active network or its capabilities are unavailable.
    return (actNw?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false)
}

/**
 * Runs a block only when at least [intervalMillis] have passed since the last block this instance
 * ran. The first call always runs.
 */
class RateLimitedFunction(private val intervalMillis: Long) {

    private var lastCallMillis: Long? = null

    fun callIfRateLimitedPassed(block: () -> Unit) {
        val now = System.currentTimeMillis()
        val last = lastCallMillis
        if (last == null || now - last >= intervalMillis) {
            lastCallMillis = now
            block()
        }
    }
}

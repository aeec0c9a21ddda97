package fr.torrolix.izneo.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock

fun isInternetConnectionAvailable(context: Context?): Boolean {
    val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val nw = cm.activeNetwork
    val actNw = cm.getNetworkCapabilities(nw)
    // False when there is no active network or its capabilities are unavailable.
    return (actNw?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false)
}

/**
 * Runs a block only when at least intervalMillis have passed since this instance last ran one.
 */
class RateLimitedFunction(private val intervalMillis: Long) {
    private var lastCallTime: Long? = null

    fun callIfRateLimitedPassed(block: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        val last = lastCallTime
        if (last == null || now - last >= intervalMillis) {
            lastCallTime = now
            block()
        }
    }
}

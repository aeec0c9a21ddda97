package fr.torrolix.izneo.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

fun isInternetConnectionAvailable(context: Context?): Boolean {
    val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val nw = cm.activeNetwork
    val actNw = cm.getNetworkCapabilities(nw)
    // False when there is no active network or its capabilities are unavailable.
    return (actNw?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false)
}

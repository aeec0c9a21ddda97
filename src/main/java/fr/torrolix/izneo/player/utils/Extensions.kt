/*
 * Context and Pair helpers that build avatar image URLs from the base_url resource, merge an
 * optional leading review with a review list, and report whether a network is connected or
 * connecting.
 */
package fr.torrolix.izneo.player.utils

import android.content.Context
import android.net.ConnectivityManager
import android.util.Pair
import fr.torrolix.izneo.player.R
import fr.torrolix.izneo.player.model.Review

fun Context?.getAvatarUrl(userId:String?, widthInPixel:Int = 100):String?{
    // base_url is used as a format string with "fr" as its argument; userId 42 at width 100 ends
    // the URL with "images/user/42-w100.jpg".
    return (String.format(this?.getString(R.string.base_url) ?: "", "fr") + "images/user/"+userId + "-w"+widthInPixel+".jpg")
}

fun Context?.getAvatarUrl(userId:String?, version:String?, widthInPixel:Int = 100):String?{
    // A null version adds no query; version "3" appends "?v=3".
    val versionParam = if(version == null) "" else "?v=$version"
    return (String.format(this?.getString(R.string.base_url) ?: "", "fr") + "images/user/"+userId + "-w"+widthInPixel+".jpg" + versionParam)
}

fun Pair<Review?, List<Review>?>?.prepareList(): List<Review> {
    val reviews = mutableListOf<Review>()

    this?.first?.let {
        reviews.add(it)
    }
    this?.second?.let {
        reviews.addAll(it)
    }
    // The pair's first review comes before the list's, and reviews whose id is empty are dropped.
    return reviews.filter { it.id != "" }.toMutableList()
}

fun Context?.isOnline(): Boolean {
    if (this == null) return false
    val connectivityManager =
        this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = connectivityManager.activeNetworkInfo
    return activeNetwork != null && activeNetwork.isConnectedOrConnecting
}

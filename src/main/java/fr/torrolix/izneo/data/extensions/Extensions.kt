/*
 * Shared helpers for the data layer. They build album labels and image paths, check subscriptions
 * and prices, and show dialogs and log tags. They also read screen and network state from the
 * Android context. Most are stateless extensions. The span-count helpers resolve dimension
 * resources on each call, and the picture URL falls back to the application context when none is
 * given.
 */
package fr.torrolix.izneo.data.extensions

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.util.DisplayMetrics
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import fr.torrolix.izneo.IzneoApplication
import fr.torrolix.izneo.data.R
import fr.torrolix.izneo.data.entity.model.User
import fr.torrolix.izneo.domain.entity.AlbumModel

import kotlin.math.pow
import kotlin.math.sqrt

/**
 * True only when the user is non-null, has at least one subscription and the classic flag is
 * exactly true.
 */
internal fun User?.hasActiveSubscription(): Boolean =
    this?.subscriptions?.isNotEmpty() == true && this.hasActiveClassicSubscription == true

/**
 * Relative path with no host, e.g. id 42 and width 300 give images/album/42-w300.jpg.
 */
internal fun AlbumModel.getImageForWidth(width: Int): String {
    return "images/album/$id-w$width.jpg"
}

internal fun AlbumModel.getSerieTitle(context: Context): String {
    // Chapter wins over volume; a volume with a blank or null synopsis is labelled as an episode
    // rather than a volume.
    return if (chapter != null) {
        context.getString(R.string.serie_chapter_item) + " " + chapter
    } else if (volume != null) {
        if (synopsis.isNullOrBlank()) {
            context.getString(R.string.detail_page_webtoon_serie_episode) + " " + volume
        } else {
            context.getString(R.string.serie_volume_item) + " " + volume
        }
    } else {
        title.toString()

    }
}

/**
 * Prices such as "0" or "0.00" count as free; a null or non-numeric price gives false.
 */
internal fun AlbumModel.isAlbumFree(): Boolean =
    price?.toFloatOrNull() == 0f

internal fun AlbumModel.getInAppId(): String = googleProductId ?: ""

internal fun Activity.tag() = this.localClassName

internal fun Fragment.tag() = this::class.java.name

internal inline fun Int?.getProperValue(
    context: Context,
    tag: String,
    singleString: Int,
    pluralString: Int,
    onAddToList: (String) -> Unit
) {
    // Null, zero or negative counts add nothing; exactly 1 adds the singular string, any larger
    // count the plural one.
    if (this != null && this > 0) {
        if (this == 1) {
            onAddToList(context.getString(singleString))
        } else {
            onAddToList(context.getString(pluralString))
        }
    }
}

internal fun Context?.showAlert(
    title: String,
    message: String,
    view: View,
    positiveAnswer: () -> Unit,
    negativeAnswer: (() -> Unit)? = null
) {
    // A null context shows nothing and neither callback runs.
    if (this == null) return
    val builder = AlertDialog.Builder(this)
    builder.setMessage(message)
    builder.setTitle(title)
    builder.setView(view)
    builder.setPositiveButton("Yes") { _, _ -> positiveAnswer() }
    builder.setNegativeButton("No") { _, _ -> negativeAnswer?.invoke() }
    builder.show()
}

/*
* Build the album picture URL from the base url and the album id
* */
internal inline fun getAlbumPicture(context: Context?, albumId: String): String {
    // Uses the application context when none is passed, formatting base_url with the "fr"
    // argument.
    return (context ?: IzneoApplication.context).getString(R.string.base_url, "fr") +  "images/album/" + albumId + "-w200.jpg"
}

internal fun Context.isTablet(): Boolean {
    val metrics: DisplayMetrics = resources.displayMetrics

    val widthPixels = metrics.widthPixels
    val heightPixels = metrics.heightPixels
    val widthDpi = metrics.xdpi
    val heightDpi = metrics.ydpi
    // Pixels divided by dots per inch give inches; e.g. 1080x1920 at 400 dpi gives 2.7 by 4.8, a
    // diagonal near 5.5, so not a tablet.
    val widthInches = widthPixels / widthDpi
    val heightInches = heightPixels / heightDpi
    val diagonalInches = sqrt(
        (widthInches.toDouble().pow(2.0).toFloat() + heightInches.toDouble().pow(2.0).toFloat()).toDouble()
    )
        .toFloat()

    return diagonalInches >= 7.0f
}

internal fun Context.getSpanCount(): Int {

    val metrics: DisplayMetrics = resources.displayMetrics
    val screenWidth = metrics.widthPixels

    // Ranges share their endpoints, so a width equal to a boundary takes the earlier, smaller
    // count.
    return when {
        screenWidth in 0..smallScreenSize() -> 2
        screenWidth in smallScreenSize()..mediumScreenSize() -> 3
        screenWidth in mediumScreenSize()..largeScreenSize() -> 4
        else -> 6

    }

}

internal fun Context.smallScreenSize(): Int {
    return getDimensionPixelSize(R.dimen.screen_size_small)
}


internal fun Context.mediumScreenSize(): Int {
    return getDimensionPixelSize(R.dimen.screen_size_medium)
}


internal fun Context.largeScreenSize(): Int {
    return getDimensionPixelSize(R.dimen.screen_size_large)
}

private fun Context.getDimensionPixelSize(dimen: Int): Int = resources.getDimensionPixelSize(dimen)

internal fun Context?.isOnline(): Boolean {
    // A null context is reported as offline.
    if (this == null) return false
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetworkInfo = connectivityManager.activeNetworkInfo
    return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
}

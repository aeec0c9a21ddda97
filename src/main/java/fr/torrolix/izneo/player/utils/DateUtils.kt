/*
 * Formats today's date as year/month/day using the activity's configured locale.
 */
package fr.torrolix.izneo.player.utils

import android.app.Activity
import java.text.SimpleDateFormat
import java.util.Date

fun Activity.getCurrentDate(): String {
    val dateFormat = SimpleDateFormat("yyyy/MM/dd", getResources().getConfiguration().locale)
    return dateFormat.format(Date())
}

/*
 * Reports whether the last laid-out line elides more than four characters; false before layout.
 */
package fr.torrolix.izneo.helper.extension

import android.widget.TextView

fun TextView.checkIfEllipsized() : Boolean {
    val layout = layout ?: return false
    val lines = layout.lineCount
    return lines > 0 && layout.getEllipsisCount(lines - 1) > 4
}

/*
 * Reports whether the last laid-out line elides more than four characters, returning false before
 * a layout exists or when it has no lines.
 */
package fr.torrolix.izneo.data.extensions.extension

import android.widget.TextView

fun TextView.checkIfEllipsized(): Boolean {
    if (layout != null) {
        val lines = layout.lineCount
        if (lines > 0) {
            val ellipsisCount = layout.getEllipsisCount(lines - 1)
            if (ellipsisCount > 4) {
                return true
            }
        }
    }
    return false
}

/*
 * Restyles the toolbar title by finding the first child TextView whose text equals the title, then
 * setting its typeface from assets and its size in sp. If no such child exists yet, nothing
 * changes.
 */
package fr.torrolix.izneo.data.extensions.extension

import android.graphics.Typeface
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

fun Toolbar.changeToolbarFont(fontSize: Float = 24f) {
    for (i in 0 until childCount) {
        val view = getChildAt(i)
        if (view is TextView && view.text == title) {
            view.typeface = Typeface.createFromAsset(view.context.assets, "fonts/DINPro-CondBold.otf")
            view.textSize = fontSize
            break
        }
    }
}

/**
 * Same search, but the font comes from the given asset path and the size is fixed at 28.
 */
fun Toolbar.changeToolbarFont(fontPath: String) {
    for (i in 0 until childCount) {
        val view = getChildAt(i)
        if (view is TextView && view.text == title) {
            view.typeface = Typeface.createFromAsset(view.context.assets, fontPath)
            view.textSize = 28f
            break
        }
    }
}

/*
 * Finds the toolbar child text view whose text equals the title, then gives it a bundled font
 * asset and 28sp size, stopping at the first match.
 */
package fr.torrolix.izneo.helper.extension

import android.graphics.Typeface
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

fun Toolbar.changeToolbarFont() {
    for (i in 0 until childCount) {
        val view = getChildAt(i)
        if (view is TextView && view.text == title) {
            view.typeface = Typeface.createFromAsset(view.context.assets, "fonts/DINPro-CondBold.otf")
            view.textSize = 28f
            break
        }
    }
}

/*
 * Clickable span drawn without underline in the background_grey color; its own click does nothing,
 * so callers subclass it to give onClick an action.
 */
package fr.torrolix.izneo.player.utils

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import fr.torrolix.izneo.player.R

open class NoUnderlineClickSpan(val context: Context) : ClickableSpan() {
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.setUnderlineText(false)
        textPaint.color = ContextCompat.getColor(
            context,
            R.color.background_grey
        )
    }

    override fun onClick(widget: View) {
    }
}

/*
 * Collapses a TextView's text to a line limit behind a clickable read-more label, and expands it
 * again behind a read-less label. setResizableText measures the text with StaticLayout at the
 * view's inner width and picks a cut point. It then hands the HTML-parsed text and suffix to
 * addClickablePartTextResizable, whose span calls setResizableText back with viewMore flipped.
 */
package fr.torrolix.izneo.player.utils

import android.content.Context
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import fr.torrolix.izneo.player.R
import kotlin.math.roundToInt

/**
 * viewMore true asks for the collapsed form with the read-more suffix; false shows everything with
 * read-less. Newlines become <br/> and the text is parsed as HTML.
 */
fun TextView.setResizableText(
    fullText: String, maxLines: Int, viewMore: Boolean,
    applyExtraHighlights: ((Spannable) -> Spannable)? = null
) {

    // Width is zero before layout, so the call is posted to rerun once the view is measured.
    if (this.width <= 0) {
        this.post {
            setResizableText(fullText, maxLines, viewMore, applyExtraHighlights)
        }
        return
    }

    this.movementMethod = LinkMovementMethod.getInstance()

    // CRLF is folded to LF so each break counts as one character in the index arithmetic.
    var displayText = fullText.replace("\r\n", "\n")

    var textLayout = StaticLayout(
        displayText, this.paint, this.width - this.paddingLeft - this.paddingRight,
        Layout.Alignment.ALIGN_NORMAL, this.lineSpacingMultiplier, this.lineSpacingExtra, this.includeFontPadding
    )

    if (textLayout.lineCount > maxLines && displayText.isNotEmpty()) {
        // This is the offset where the last allowed line ends; maxLines 3 reads the end of line
        // index 2.
        var lineEndIndex = textLayout.getLineEnd(maxLines - 1)
        val suffix = if (viewMore) "... " + this.resources.getString(R.string.resizable_text_read_more) else " " + this.resources.getString(R.string.resizable_text_read_less)
        // Backs off by half the suffix length as a first guess at room for it; a 14-character
        // suffix moves the cut 7 characters earlier.
        lineEndIndex -= suffix.length / 2
        if (lineEndIndex > 0) {
            if(!viewMore) {
                text = addClickablePartTextResizable(fullText, maxLines,HtmlCompat.fromHtml(displayText.replace("\n", "<br/>"),
                    HtmlCompat.FROM_HTML_MODE_COMPACT), suffix, viewMore, applyExtraHighlights)
            } else {
                var lastVisibleLineText = ""
                var bonusLengthForLinebreak = 0

                val lineIndex = maxLines - 1

                lastVisibleLineText = displayText.substring(textLayout.getLineStart(lineIndex), textLayout.getLineEnd(lineIndex))
                // A hard break inside the last visible line would push the suffix onto a line
                // beyond the limit.
                if (lastVisibleLineText.contains("\n")) {
                    // Line breaks on the last visible line are replaced by non-breaking spaces roughly one line wide
                    val refLine = (0 until textLayout.lineCount).firstOrNull { textLayout.getLineWidth(it) > 0f } ?: 0
                    // Characters per full-width line, scaled from the first line with width: 30
                    // characters spanning half of ellipsizedWidth give 60.
                    val nbCaracsInOneLine = (textLayout.getLineEnd(refLine) - textLayout.getLineStart(refLine)) / (textLayout.getLineWidth(refLine) / textLayout.ellipsizedWidth)
                    val spaces = "\u00a0".repeat(if (nbCaracsInOneLine.isFinite()) nbCaracsInOneLine.roundToInt() else 1)
                    // Each replaced break lengthens the text by spaces.length - 1, so later cut
                    // offsets shift by that amount.
                    bonusLengthForLinebreak = spaces.length -1
                    displayText = displayText.take(textLayout.getLineStart(lineIndex)) + displayText.substring(textLayout.getLineStart(lineIndex), textLayout.getLineEnd(lineIndex)).replace("\n", spaces)+ displayText.substring(textLayout.getLineEnd(lineIndex))
                }
                var textTestAddingEllipsis = displayText.take(lineEndIndex+bonusLengthForLinebreak) + suffix
                textLayout = StaticLayout(textTestAddingEllipsis, this.paint, this.width - this.paddingLeft - this.paddingRight,
                    Layout.Alignment.ALIGN_NORMAL, this.lineSpacingMultiplier, this.lineSpacingExtra, this.includeFontPadding)

                // nbTry is the step direction. At -1, the cut shrinks while the candidate
                // overflows. If the first candidate already fits, the cut moves back one and nbTry
                // becomes 1, so it grows until it overflows.
                var nbTry = -1
                if(textLayout.getLineEnd(lineIndex) >= textTestAddingEllipsis.length) {
                    lineEndIndex -= 1
                    nbTry = 1
                }

                val middleTruncateAndCalculateHowItFitsOnScreen = { direction:Int ->
                    lineEndIndex += nbTry
                    textTestAddingEllipsis = displayText.take(lineEndIndex + bonusLengthForLinebreak) + suffix
                    textLayout = StaticLayout(
                        textTestAddingEllipsis, this.paint,
                        this.width - this.paddingLeft - this.paddingRight,
                        Layout.Alignment.ALIGN_NORMAL, this.lineSpacingMultiplier, this.lineSpacingExtra,
                        this.includeFontPadding
                    )
                }
                // Each pass moves lineEndIndex by nbTry and re-measures the text with the suffix.
                // The loop stops at the first cut that fits when shrinking, or the first that
                // overflows when growing.
                do {
                    middleTruncateAndCalculateHowItFitsOnScreen(nbTry)
                } while (nbTry < 0 && textLayout.getLineEnd(lineIndex) < textTestAddingEllipsis.length ||
                    nbTry > 0 && textLayout.getLineEnd(lineIndex) >= textTestAddingEllipsis.length)

                // When growing, the last cut tried overflowed, so one character fewer is kept:
                // fitting at 118 and overflowing at 119 keeps 118.
                var finalText = displayText.take((if (nbTry > 0) lineEndIndex-1 else lineEndIndex) + bonusLengthForLinebreak).replace("\n", "<br/>")
                text =
                    addClickablePartTextResizable(fullText, maxLines,HtmlCompat.fromHtml(finalText,
                        HtmlCompat.FROM_HTML_MODE_COMPACT) , suffix, viewMore, applyExtraHighlights)
            }
        } else {
            // If the backed-off cut is not positive, the full text is shown with no suffix or
            // click span.
            text =
                addClickablePartTextResizable(fullText, maxLines,HtmlCompat.fromHtml(displayText.replace("\n", "<br/>"),
                    HtmlCompat.FROM_HTML_MODE_COMPACT), null, viewMore, applyExtraHighlights)
        }
    } else {
        text = addClickablePartTextResizable(fullText, maxLines,HtmlCompat.fromHtml(displayText.replace("\n", "<br/>"),
            HtmlCompat.FROM_HTML_MODE_COMPACT), null, viewMore, applyExtraHighlights)
    }
}

/**
 * Appends the optional suffix as a clickable span, then passes the result through
 * applyExtraHighlights when one is given.
 */
private fun TextView.addClickablePartTextResizable(
    fullText: String,
    maxLines: Int,
    tempText:Spanned,
    postTruncatedText: String?,
    viewMore: Boolean,
    applyExtraHighlights: ((Spannable) -> Spannable)? = null
): Spannable {
    val ssb = SpannableStringBuilder(tempText)
    if (postTruncatedText != null) {
        ssb.append(postTruncatedText)
        // For the read-more suffix, offset 4 minus one starts the span at the space after its
        // three dots, so the dots are not clickable.
        val offset = if (viewMore) 4 else 0

        ssb.setSpan(object : NoUnderlineClickSpan(context) {
            // A tap re-renders the same fullText in the opposite state, which attaches the
            // opposite suffix.
            override fun onClick(widget: View) {
                if (viewMore) {
                    setResizableText(fullText, maxLines, false, applyExtraHighlights)
                } else {
                    setResizableText(fullText, maxLines, true, applyExtraHighlights)
                }
            }
        }, ssb.indexOf(postTruncatedText) + offset - 1, ssb.indexOf(postTruncatedText) + postTruncatedText.length, 0)

    }

    // The callback also sees the suffix, and the Spannable it returns replaces ssb.
    applyExtraHighlights?.let { return it(ssb) } ?: run {return ssb}
}

fun Context.getAtString(username: String?): Spannable {
    if(username == null) return SpannableString ("")
    val ssb = SpannableString("@$username ")
    val end = ssb.length
    val color = ContextCompat.getColor(this, android.R.color.darker_gray)

    ssb.setSpan(ForegroundColorSpan(color),0,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return ssb
}

package fr.torrolix.izneo.data.helper;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import java.text.Normalizer;
import java.util.Locale;

/**
 * Text checks used by the search and the profile forms. Matching ignores case and accents.
 */
public class StringHelper {

    public static boolean isNotEmpty(String pString) {
        return !TextUtils.isEmpty(pString);
    }

    /**
     * True when pString contains pSubString. A null on either side never matches.
     */
    public static boolean containsSubString(String pSubString, String pString) {
        if (pSubString == null || pString == null) {
            return false;
        }
        return normalize(pString).contains(normalize(pSubString));
    }

    /**
     * Returns pText with every occurrence of pSearch in bold. The text is returned unchanged when
     * either is empty.
     */
    public static CharSequence highlightText(String pText, String pSearch) {
        if (TextUtils.isEmpty(pText) || TextUtils.isEmpty(pSearch)) {
            return pText;
        }
        SpannableString spannable = new SpannableString(pText);
        // Accent removal keeps one char per char only for precomposed letters, so the indexes are
        // looked up on the normalized text only when its length still matches.
        String text = normalize(pText);
        String search = normalize(pSearch);
        if (text.length() != pText.length()) {
            text = pText.toLowerCase(Locale.ROOT);
            search = pSearch.toLowerCase(Locale.ROOT);
        }
        int index = text.indexOf(search);
        while (index >= 0 && !search.isEmpty()) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), index, index + search.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = text.indexOf(search, index + search.length());
        }
        return spannable;
    }

    private static String normalize(String pString) {
        String decomposed = Normalizer.normalize(pString, Normalizer.Form.NFD);
        return decomposed.replaceAll("\\p{InCombiningDiacriticalMarks}+", "").toLowerCase(Locale.ROOT);
    }
}

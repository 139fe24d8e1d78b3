/*
 * Colours every match of a keyword in a text with foreground-colour spans; a null text is treated
 * as empty.
 */
package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

object SpannableUtil {
    /** [text] with each occurrence of [keyword] in [color]. */
    fun highlightKeyword(text: String?, keyword: String?, color: Int): CharSequence {
        val source = text ?: ""
        // An empty keyword would never move the search forward, because indexOf finds it at every
        // index and start plus length 0 stays put.
        if (keyword.isNullOrEmpty()) return source
        val spannable = SpannableString(source)
        var start = source.indexOf(keyword)
        while (start >= 0) {
            spannable.setSpan(ForegroundColorSpan(color), start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The search resumes after the whole match, so matches never overlap: "aaaa" with "aa"
            // gets spans at 0 and 2, and "aaa" gets one span at 0.
            start = source.indexOf(keyword, start + keyword.length)
        }
        return spannable
    }
}

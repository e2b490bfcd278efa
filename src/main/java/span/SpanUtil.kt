package span

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.hm.base.HmBaseApplication
import com.torrelia.framwork.R

/**
 * Text with a part shown in the theme colour, such as the agreement title in an agree line.
 */
object SpanUtil {
    /** Colours every occurrence of highlight in content; content stays as is when absent. */
    @JvmStatic
    fun highlightText(content: String, highlight: String): SpannableString {
        val spannable = SpannableString(content)
        if (highlight.isEmpty()) return spannable
        val color = ContextCompat.getColor(HmBaseApplication.getInstance(), R.color.theme_color)
        var start = content.indexOf(highlight)
        while (start >= 0) {
            spannable.setSpan(ForegroundColorSpan(color), start, start + highlight.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = content.indexOf(highlight, start + highlight.length)
        }
        return spannable
    }
}

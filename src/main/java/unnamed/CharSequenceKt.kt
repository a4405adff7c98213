/*
 * Builds a Compose AnnotatedString from any CharSequence. Annotation spans on a SpannedString
 * become URL annotations and styles, while other inputs keep only their plain text.
 */
package unnamed

import android.text.Annotation
import android.text.SpannedString
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import com.ui.core.ui.theme.UiTheme

@Composable
fun CharSequence.toAnnotatedString(
    color: Color = UiTheme.colors.base.blue._6
): AnnotatedString = buildAnnotatedString {
    val spannableString = this@toAnnotatedString
    append(spannableString.toString())
    if (spannableString is SpannedString) {
        // Span offsets apply unchanged because the whole text was appended first from offset 0. A
        // "link" key gets a URL annotation plus the given color, a "style" key with the value
        // "bold" gets bold weight, and any other key is ignored.
        spannableString.getSpans(0, length, Annotation::class.java).forEach { annotation ->
            val start: Int = spannableString.getSpanStart(annotation)
            val end: Int = spannableString.getSpanEnd(annotation)
            if (annotation.key == "link") {
                addUrlAnnotation(UrlAnnotation(annotation.value), start, end)
                addStyle(SpanStyle(color = color), start, end)
            } else if (annotation.key == "style" && annotation.value == "bold") {
                addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
            }
        }
    }
}

/*
 * Turns an Android `Spanned` that carries `Annotation` spans into a Compose `AnnotatedString`. The
 * caller's arguments are put in first, replacing the text of each "arg" annotation. The remaining
 * annotations are then turned into links, colour styles, bold styles or inline-content markers.
 * The two private steps must run in this order, because the building step reads span positions
 * from the text after the arguments are in.
 */
package com.privovio.basebusiness.compose

import android.text.Annotation
import android.text.SpannableStringBuilder
import android.text.Spanned

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontWeight

fun Spanned.toAnnotatedString(
    color: Color,
    args: Array<CharSequence>,
    linkClickListener: (() -> Unit)? = null,
): AnnotatedString {
    // Putting the arguments in before building means link and style ranges use offsets in the
    // final text, not in the template.
    return applyArgs(args).buildAnnotatedString(color, linkClickListener)
}

/**
 * Builds an [AnnotatedString] from this [Spanned].
 *
 * Supported tags:
 * - `link` -> [LinkAnnotation.Url]
 * - `color` -> [SpanStyle] with the provided [color]
 * - `style` -> [SpanStyle] for the known style values
 * - `image` -> a string annotation with the inline content tag, holding the annotation value
 */
private fun Spanned.buildAnnotatedString(color: Color, linkClickListener: (() -> Unit)?): AnnotatedString {
    val annotations =
        getSpans(0, length, Annotation::class.java)
    val builder = AnnotatedString.Builder()
    // The builder's `append` of a plain `CharSequence` copies only the characters. Android spans
    // do not carry over except as mapped below.
    builder.append(this)
    annotations.forEach { annotation ->
        val start = getSpanStart(annotation)
        val end = getSpanEnd(annotation)
        when (annotation.key) {
            "link" -> {
                // The annotation value is used as the URL and the link is drawn in `color`. When a
                // listener is given, Compose calls it instead of opening the URL. The listener
                // takes no arguments, so every link in the text triggers the same callback.
                builder.addLink(
                    LinkAnnotation.Url(
                        annotation.value,
                        TextLinkStyles(SpanStyle(color)),
                        linkClickListener?.let { listener -> LinkInteractionListener { listener() } }),
                    start,
                    end
                )
            }

            "color" -> {
                builder.addStyle(SpanStyle(color), start, end)
            }

            "style" -> {
                builder.applyStyle(annotation, start, end)
            }

            "image" -> {
                // This tag is the one Compose text uses for inline content. An `InlineTextContent`
                // map keyed by the annotation value can then draw content over this range.
                builder.addStringAnnotation(
                    tag = "androidx.compose.foundation.text.inlineContent",
                    annotation = annotation.value,
                    start = start,
                    end = end
                )
            }
        }
    }
    return builder.toAnnotatedString()
}

private fun AnnotatedString.Builder.applyStyle(annotation: Annotation, start: Int, end: Int) {
    // Only the value "bold" is recognised. Any other style value adds nothing.
    val style = when (annotation.value) {
        "bold" -> SpanStyle(fontWeight = FontWeight.Bold)
        else -> null
    }
    style?.let { addStyle(it, start, end) }
}

private fun Spanned.applyArgs(args: Array<CharSequence>): Spanned {
    // Returns the original object unchanged when there is nothing to replace, which avoids copying
    // it.
    if (args.isEmpty()) return this
    val annotations = getSpans(0, length, Annotation::class.java)
    if (annotations.isEmpty()) return this
    val ssb = SpannableStringBuilder(this)
    for (annotation in annotations) {
        if (annotation.key == "arg") {
            // The annotation value is read as a zero-based index into `args`. With value "1" and
            // args ["a", "b"], the range becomes "b". An index out of range skips the replacement,
            // and a value that is not a number makes `toInt` throw.
            val argValue = args.getOrNull(annotation.value.toInt()) ?: continue
            // Start and end are read from `ssb` each time through the loop, because earlier
            // replacements move the positions of later spans.
            ssb.replace(
                ssb.getSpanStart(annotation),
                ssb.getSpanEnd(annotation),
                argValue
            )
        }
    }
    return ssb
}

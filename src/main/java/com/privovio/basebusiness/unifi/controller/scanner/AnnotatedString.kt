/*
 * Converts an Android Spanned string with android.text.Annotation spans into a Compose
 * AnnotatedString. First, "arg" annotations are replaced with caller-supplied text. Then the text
 * is copied, and "link", "style" and "color" annotations are mapped onto span styles and URL
 * annotations. Substitution must run first so that the style ranges are read from the final text.
 */
package com.privovio.basebusiness.unifi.controller.scanner

import android.text.Annotation
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.font.FontWeight

/**
 * Convert a spanned text to [AnnotatedString].
 * @param color a color used to style annotated links and colored spans.
 * @param args 'arg' annotations, whose value is an index into [args], will be replaced with the given [args].
 */
fun Spanned.toAnnotatedString(color: Color, vararg args: CharSequence): AnnotatedString {
    return applyArgs(args).buildAnnotatedString(color)
}

private fun Spanned.buildAnnotatedString(color: Color): AnnotatedString {
    // Span positions come from the already-substituted text, so ranges match the appended
    // characters.
    val spans = getSpans(0, length, Annotation::class.java)
    val builder = AnnotatedString.Builder()

    builder.append(this)

    spans.forEach { annotation ->
        val start = getSpanStart(annotation)
        val end = getSpanEnd(annotation)
        // Annotations with other keys, including any "arg" left unreplaced, add nothing.
        when (annotation.key) {
            "link" -> {
                builder.addStyle(SpanStyle(color = color), start, end)

                val span = UrlAnnotation(annotation.value)
                builder.addUrlAnnotation(span, start, end)
            }

            "style" -> builder.applyStyle(annotation, start, end)
            "color" -> builder.addStyle(SpanStyle(color = color), start, end)
        }
    }

    return builder.toAnnotatedString()
}

private fun AnnotatedString.Builder.applyStyle(annotation: Annotation, start: Int, end: Int) {
    // Only "bold" yields a style; any other value leaves the range unstyled.
    when (annotation.value) {
        "bold" -> SpanStyle(fontWeight = FontWeight.Bold)
        else -> null
    }?.let { style ->
        addStyle(style, start, end)
    }
}

/**
 * Replaces 'arg' annotations with provided [args].
 */
private fun Spanned.applyArgs(args: Array<out CharSequence>): Spanned {
    // With no args or no annotations, the original Spanned is returned unchanged and no copy is
    // made.
    if (args.isEmpty()) {
        return this
    }

    val spans = getSpans(0, length, Annotation::class.java)
    if (spans.isEmpty()) {
        return this
    }

    val builder = SpannableStringBuilder(this)

    spans.forEach { annotation ->
        if (annotation.key == "arg") {
            // A non-numeric value makes toInt throw NumberFormatException; an out-of-range index
            // gives null, so that annotation is left as is.
            val arg = args.getOrNull(annotation.value.toInt())
            if (arg != null) {
                // Positions are read from the builder rather than the original, because each
                // earlier replacement shifts the offsets after it.
                builder.replace(
                    builder.getSpanStart(annotation),
                    builder.getSpanEnd(annotation),
                    arg
                )
            }
        }
    }

    return builder
}

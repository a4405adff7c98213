/*
 * Represents UI text that is resolved later against a Context. It can come from a string resource
 * with nested Text arguments, from a resource whose link calls a callback, or from a literal
 * string. Callers use getString for plain text and getText for a Compose AnnotatedString. Each
 * subclass computes its result once, and the result is then cached on the instance. Because
 * Resource arguments are themselves Text, resolving one also resolves its parameters. The cache
 * fields are outside the constructors, so @Parcelize does not write them, and a restored instance
 * resolves again.
 */
package com.privovio.basebusiness.extensions

import android.content.Context
import android.os.Parcelable
import android.text.SpannedString
import androidx.annotation.StringRes
import androidx.annotation.WorkerThread
import androidx.compose.ui.graphics.Color
import com.privovio.basebusiness.compose.toAnnotatedString
import kotlinx.parcelize.Parcelize

sealed class Text : Parcelable {
    /**
     * Cache for getString. It stays set after the first lookup even if the Context or locale later
     * differs.
     */
    private var string: String? = null
    /**
     * Cache for getText. The color passed on the first call is baked in, so later calls with
     * another color get the first result.
     */
    private var text: androidx.compose.ui.text.AnnotatedString? = null

    @Parcelize
    class Resource(@StringRes private val value: Int, private val params: List<Text>) : Text() {

        /**
         * Lets callers pass arguments inline, e.g. Resource(id, StringText("a"), StringText("b")).
         */
        constructor(value: Int, vararg params: Text) : this(value, params.toList())

        override fun getStringInternal(context: Context): String {
            // Each parameter is resolved to a String before formatting, with null turned into an
            // empty string.
            return context.getString(value, *params.map { it.getStringNotNull(context) }.toTypedArray())
        }

        override fun getTextInternal(context: Context, color: Color): androidx.compose.ui.text.AnnotatedString {
            val text = context.getText(value)
            return if (params.isNotEmpty()) {
                // Context.getText keeps the resource's styling spans, while the parameters are
                // passed as plain strings, so any styling of their own is lost.
                SpannedString.valueOf(text).toAnnotatedString(color, params.map { it.getStringNotNull(context) }.toTypedArray<CharSequence>())
            } else {
                SpannedString.valueOf(text).toAnnotatedString(color, emptyArray())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Resource) return false
            // Equality and hash cover the resource id and the whole parameter list, not the
            // caches.
            return value == other.value && params == other.params
        }

        override fun hashCode(): Int = value.hashCode() * 31 + params.hashCode()

        override fun toString(): String = "Resource(value=$value, params=$params)"
    }

    /**
     * Only getText wires the click callback; getString returns the plain resource text.
     */
    @Parcelize
    class LinkClickableText(@StringRes private val value: Int, private val linkClickListener: () -> Unit) : Text() {
        override fun getTextInternal(context: Context, color: Color): androidx.compose.ui.text.AnnotatedString =
            SpannedString.valueOf(context.getText(value)).toAnnotatedString(color, emptyArray(), linkClickListener = linkClickListener)

        override fun getStringInternal(context: Context): String {
            return context.getString(value)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LinkClickableText) return false
            // The listener is compared by reference, so two instances for the same resource built
            // with different lambda objects are unequal.
            return value == other.value && linkClickListener == other.linkClickListener
        }

        override fun hashCode(): Int = value.hashCode() * 31 + linkClickListener.hashCode()

        override fun toString(): String = "LinkClickableText(value=$value, linkClickListener=$linkClickListener)"
    }

    /**
     * Wraps a literal string. The Context is not used, and getText passes no format arguments.
     */
    @Parcelize
    class StringText(private val value: String) : Text() {

        override fun getTextInternal(context: Context, color: Color): androidx.compose.ui.text.AnnotatedString {
            return SpannedString.valueOf(value).toAnnotatedString(color, emptyArray())
        }

        override fun getStringInternal(context: Context): String {
            return value
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StringText) return false
            return value == other.value
        }

        override fun hashCode(): Int = value.hashCode()

        override fun toString(): String = "StringText(value=$value)"
    }

    fun getStringNotNull(context: Context): String {
        // Also covers a null from getStringInternal.
        return getString(context) ?: ""
    }

    fun getString(context: Context): String? {
        // The first call does the lookup. A null result leaves the cache null, so
        // getStringInternal runs again on the next call.
        return string ?: getStringInternal(context).also { string = it }
    }

    fun getText(context: Context, color: Color): androidx.compose.ui.text.AnnotatedString {
        return text ?: getTextInternal(context, color).also { text = it }
    }

    /**
     * Subclasses produce the uncached value; callers go through getString and getText.
     */
    @WorkerThread
    protected abstract fun getStringInternal(context: Context): String?

    @WorkerThread
    protected abstract fun getTextInternal(context: Context, color: Color): androidx.compose.ui.text.AnnotatedString
}

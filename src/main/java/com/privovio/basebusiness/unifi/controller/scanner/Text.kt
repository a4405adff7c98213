package com.privovio.basebusiness.unifi.controller.scanner

import android.content.Context
import android.os.Parcelable
import android.text.SpannedString
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import kotlinx.parcelize.Parcelize

/**
 * A class to store either a plain string or a resource id which can also pass string params
 * EXAMPLE USE:
 * - Text.Resource(R.string.some_resource, Text.StringText("param"))
 *             vs.
 * - Text.StringText("some raw string")
 *
 */
sealed class Text : Parcelable {

    /**
     * A class to store a single quantity string resource
     * @param value the id of the quantity string resource to retreive
     * @param count the quantity used to select the plural form and passed as format argument
     */
    @Parcelize
    data class QuantityResource(
        @StringRes
        val value: Int,
        val count: Int
    ) : Text() {
        override fun getTextInternal(
            context: Context,
            color: Color
        ) = context.resources.getQuantityString(value, count, count).let {
            SpannedString.valueOf(it).toAnnotatedString(color)
        }

        override fun getStringInternal(
            context: Context
        ): String = context.resources.getQuantityString(value, count, count)
    }

    /**
     * A class to store a single string/text resource
     * @param value the id of the string resource to retreive
     * @param params list of params to pass to the string resource
     */
    @Parcelize
    data class Resource(
        @StringRes val value: Int,
        val params: List<Text>
    ) : Text() {
        constructor(@StringRes value: Int, vararg params: Text) : this(value, params.toList())

        override fun getTextInternal(
            context: Context,
            color: Color
        ) = context.getText(value)
            .let { text ->
                if (params.isNotEmpty()) {
                    // Params are resolved to plain strings, so any styling inside them is lost. A
                    // NullText param becomes an empty string.
                    SpannedString.valueOf(text).toAnnotatedString(
                        color,
                        *(params.map { it.getStringNotNull(context) }.toTypedArray())
                    )
                } else {
                    SpannedString.valueOf(text).toAnnotatedString(color)
                }
            }

        override fun getStringInternal(
            context: Context
        ): String = context.getString(value, *params.map { it.getStringNotNull(context) }.toTypedArray())
    }

    /**
     * A class to store and provide a raw string
     */
    @Parcelize
    data class StringText(val value: String) : Text() {
        override fun getTextInternal(context: Context, color: Color) =
            SpannedString.valueOf(value).toAnnotatedString(color)

        override fun getStringInternal(context: Context) = value
    }

    /**
     * A null text class to represent non existing (null) texts
     */
    @Parcelize
    object NullText : Text() {
        override fun getStringInternal(context: Context): String? = null

        override fun getTextInternal(context: Context, color: Color): AnnotatedString {
            return AnnotatedString("")
        }
    }

    /**
     * Caches the first non-null result, and the context is not part of the cache. A later call
     * with another context, such as a different locale, returns the string from the first call. A
     * null result is never cached, so NullText resolves again each time.
     */
    fun getString(context: Context): String? = string ?: getStringInternal(context)?.apply {
        string = this
    }

    /**
     * The cache ignores the color as well: the first color passed is kept for every later call.
     */
    fun getText(context: Context, color: Color): AnnotatedString =
        text ?: getTextInternal(context, color).apply {
            this@Text.text = this
        }

    fun getStringNotNull(context: Context): String = getString(context) ?: ""

    fun isNull(): Boolean = this is NullText

    private var text: AnnotatedString? = null

    private var string: String? = null

    protected abstract fun getStringInternal(context: Context): String?

    protected abstract fun getTextInternal(
        context: Context,
        color: Color
    ): AnnotatedString

    /**
     * Only StringText can answer without a context, because every resource type needs one to
     * resolve.
     */
    fun getRawNonContextualString(): String? = when (this) {
        NullText -> null
        is QuantityResource -> null
        is Resource -> null
        is StringText -> value
    }
}

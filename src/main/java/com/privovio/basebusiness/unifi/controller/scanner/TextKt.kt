@file:JvmName("TextKt")

package com.privovio.basebusiness.unifi.controller.scanner

/**
 * An extension method for converting a string to [Text]
 * return Text.NullText if [this] is Null
 */
fun String?.toText(): Text = this?.let { Text.StringText(it) } ?: Text.NullText

/**
 * An extension method for converting an int resource id to a [Text]
 * return Text.NullText if [this] is Null
 * @param params string parameters that will be applied on this resource
 */
fun Int?.toText(
    vararg params: String
): Text = this?.let { Text.Resource(it, params.map { p -> p.toText() }) } ?: Text.NullText

/**
 * An extension method for converting a quantity resource id to a [Text]
 * return Text.NullText if [this] is Null
 */
fun Int?.toQuantityText(count: Int): Text = this?.let { Text.QuantityResource(it, count) } ?: Text.NullText

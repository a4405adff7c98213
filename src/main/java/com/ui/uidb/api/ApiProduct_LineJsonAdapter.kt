/*
 * Converts ApiProduct.Line to and from a JSON object with the string-or-null members id and name.
 * It reads them in any order and writes id first.
 */
package com.ui.uidb.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiProduct_LineJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiProduct.Line>() {

    /**
     * selectName returns 0 for id and 1 for name, matching the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "id")

    /**
     * Capacity 37 covers a 21-character prefix, a 15-character type name and one parenthesis.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("ApiProduct.Line").append(')')
        }

    override fun fromJson(reader: JsonReader): ApiProduct.Line {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiProduct.Line(
            id = id,
            name = name,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiProduct.Line?) {
        // A null value throws instead of producing JSON null; wrap the adapter with nullSafe() to
        // get null output.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}

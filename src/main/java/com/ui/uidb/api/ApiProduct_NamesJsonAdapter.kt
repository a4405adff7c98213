/*
 * Reads and writes ApiProduct.Names. The JSON key abbrev carries the property nameAbbreviated and
 * the key name carries name, and each value is a string or null.
 */
package com.ui.uidb.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiProduct_NamesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiProduct.Names>() {

    /**
     * The option order gives name index 0 and abbrev index 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "abbrev")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "name")

    /**
     * Capacity 38 is 21 + 16 + 1 characters of the resulting label.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("ApiProduct.Names").append(')')
        }

    override fun fromJson(reader: JsonReader): ApiProduct.Names {
        var name: String? = null
        var nameAbbreviated: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For the input {"abbrev":"X","extra":1}, abbrev fills nameAbbreviated, extra is
                // skipped and name stays null.
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> nameAbbreviated = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiProduct.Names(
            name = name,
            nameAbbreviated = nameAbbreviated,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiProduct.Names?) {
        // A null value throws instead of emitting JSON null, so a nullable field holding Names
        // needs a nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        // The property nameAbbreviated goes out under abbrev, the same key that fromJson reads.
        writer.name("abbrev")
        nullableStringAdapter.toJson(writer, value_.nameAbbreviated)
        writer.endObject()
    }
}

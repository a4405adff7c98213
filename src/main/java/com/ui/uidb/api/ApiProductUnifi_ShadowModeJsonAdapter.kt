/*
 * Reads and writes ApiProductUnifi.ShadowMode as a two-key JSON object. The port number goes
 * through a nullable Int adapter and the interface name through a nullable String adapter, both
 * fetched from Moshi at construction.
 */
package com.ui.uidb.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiProductUnifi_ShadowModeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiProductUnifi.ShadowMode>() {
    private val options: JsonReader.Options = JsonReader.Options.of("interconnectPortNumber", "interconnectPortInterface")

    /**
     * javaObjectType asks for the boxed Integer type, so a JSON null maps to a null Int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "interconnectPortNumber")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "interconnectPortInterface")

    /**
     * Capacity 48 matches the text: 21 characters of prefix, 26 of type name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("ApiProductUnifi.ShadowMode").append(')')
        }

    override fun fromJson(reader: JsonReader): ApiProductUnifi.ShadowMode {
        var interconnectPortNumber: Int? = null
        var interconnectPortInterface: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes 0 and 1 follow the order in options, and absent keys stay null.
            when (reader.selectName(options)) {
                0 -> interconnectPortNumber = nullableIntAdapter.fromJson(reader)
                1 -> interconnectPortInterface = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiProductUnifi.ShadowMode(
            interconnectPortNumber = interconnectPortNumber,
            interconnectPortInterface = interconnectPortInterface,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiProductUnifi.ShadowMode?) {
        // Both names are written on every call; when the writer's serializeNulls is off, Moshi
        // drops any pair whose value is null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("interconnectPortNumber")
        nullableIntAdapter.toJson(writer, value_.interconnectPortNumber)
        writer.name("interconnectPortInterface")
        nullableStringAdapter.toJson(writer, value_.interconnectPortInterface)
        writer.endObject()
    }
}

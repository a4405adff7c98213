/*
 * Maps ApiProduct.Btle to a JSON object in which the key factoryDefault holds the property factory
 * and userConfigured holds configured, both as nullable strings.
 */
package com.ui.uidb.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiProduct_BtleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiProduct.Btle>() {

    private val options: JsonReader.Options = JsonReader.Options.of("factoryDefault", "userConfigured")

    /**
     * A single string adapter reads and writes both keys; the "factory" argument does not restrict
     * it to one key.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "factory")

    /**
     * Capacity 37 equals 21 prefix characters, plus 15 for ApiProduct.Btle, plus the parenthesis.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("ApiProduct.Btle").append(')')
        }

    override fun fromJson(reader: JsonReader): ApiProduct.Btle {
        var factory: String? = null
        var configured: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> factory = nullableStringAdapter.fromJson(reader)
                1 -> configured = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiProduct.Btle(
            factory = factory,
            configured = configured,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiProduct.Btle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Output uses the JSON key names rather than the property names, so fromJson can read back
        // what is written here.
        writer.name("factoryDefault")
        nullableStringAdapter.toJson(writer, value_.factory)
        writer.name("userConfigured")
        nullableStringAdapter.toJson(writer, value_.configured)
        writer.endObject()
    }
}

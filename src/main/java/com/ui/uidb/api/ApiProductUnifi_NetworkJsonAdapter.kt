/*
 * Converts ApiProductUnifi.Network to and from a JSON object keyed bleServices, type, model and
 * shadowMode. Each field's value is handed to an adapter fetched from the given Moshi at
 * construction. fromJson collects values in any key order, then builds the Network once the object
 * closes; toJson writes all four keys in a fixed order.
 */
package com.ui.uidb.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ApiProductUnifi_NetworkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiProductUnifi.Network>() {
    /**
     * The positions here are the indexes selectName returns, so the when branches in fromJson must
     * keep this same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bleServices",
            "type", "model", "shadowMode")

    private val nullableListOfBleServiceAdapter: JsonAdapter<List<ApiProductUnifi.BleService>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ApiProductUnifi.BleService::class.java),
            emptySet(), "bleServices")

    /**
     * One adapter serves both type and model; the "type" argument does not tie it to that key.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "type")

    private val nullableShadowModeAdapter: JsonAdapter<ApiProductUnifi.ShadowMode?> =
        moshi.adapter<ApiProductUnifi.ShadowMode?>(ApiProductUnifi.ShadowMode::class.java,
            emptySet(), "shadowMode")

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("ApiProductUnifi.Network").append(')')
        }

    override fun fromJson(reader: JsonReader): ApiProductUnifi.Network {
        var bleServices: List<ApiProductUnifi.BleService>? = null
        var type: String? = null
        var model: String? = null
        var shadowMode: ApiProductUnifi.ShadowMode? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key missing from the input leaves its variable null, and a repeated key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                0 -> bleServices = nullableListOfBleServiceAdapter.fromJson(reader)
                1 -> type = nullableStringAdapter.fromJson(reader)
                2 -> model = nullableStringAdapter.fromJson(reader)
                3 -> shadowMode = nullableShadowModeAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiProductUnifi.Network(
            bleServices = bleServices,
            type = type,
            model = model,
            shadowMode = shadowMode,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiProductUnifi.Network?) {
        // A null object is rejected here, so a caller that needs JSON null output must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bleServices")
        nullableListOfBleServiceAdapter.toJson(writer, value_.bleServices)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("model")
        nullableStringAdapter.toJson(writer, value_.model)
        writer.name("shadowMode")
        nullableShadowModeAdapter.toJson(writer, value_.shadowMode)
        writer.endObject()
    }
}

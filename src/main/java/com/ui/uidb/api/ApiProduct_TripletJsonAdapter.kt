/*
 * Converts ApiProduct.Triplet to a JSON object with keys k1, k2 and k3, and back again. The
 * mapping goes by position: k1 is modelV1, k2 is productName and k3 is modelV2, so the second key
 * is not the second model. All three values share one nullable String adapter.
 */
package com.ui.uidb.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiProduct_TripletJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiProduct.Triplet>() {

    /**
     * Reordering these keys would shift the indexes and send values to the wrong variables in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("k1", "k2", "k3")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "modelV1")

    /**
     * Capacity 40 is 21 + 18 + 1 characters.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("ApiProduct.Triplet").append(')')
        }

    override fun fromJson(reader: JsonReader): ApiProduct.Triplet {
        var modelV1: String? = null
        var productName: String? = null
        var modelV2: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"k3":"B","k1":"A"}, modelV1 becomes A, modelV2 becomes B and productName stays
            // null.
            when (reader.selectName(options)) {
                0 -> modelV1 = nullableStringAdapter.fromJson(reader)
                1 -> productName = nullableStringAdapter.fromJson(reader)
                2 -> modelV2 = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiProduct.Triplet(
            modelV1 = modelV1,
            productName = productName,
            modelV2 = modelV2,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiProduct.Triplet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written as k1, k2, k3 whatever order they were read in.
        writer.name("k1")
        nullableStringAdapter.toJson(writer, value_.modelV1)
        writer.name("k2")
        nullableStringAdapter.toJson(writer, value_.productName)
        writer.name("k3")
        nullableStringAdapter.toJson(writer, value_.modelV2)
        writer.endObject()
    }
}

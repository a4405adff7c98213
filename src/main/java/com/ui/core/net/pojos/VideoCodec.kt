/*
 * Gson enum of video codecs that is read and written through its own Adapter, matching each JSON
 * string against the type field.
 */
package com.ui.core.net.pojos

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

@JsonAdapter(VideoCodec.Adapter::class)
@Suppress("EnumEntryName", "EnumNaming")
enum class VideoCodec(val type: String) {
    @SerializedName("h264")
    H264("h264"),

    @SerializedName("h265")
    H265("h265"),

    @SerializedName("av1")
    AV1("av1"),

    @SerializedName("unknown")
    Unknown("unknown"),;

    class Adapter : TypeAdapter<VideoCodec>() {
        override fun write(out: JsonWriter, value: VideoCodec?) {
            out.value(value?.type)
        }

        /**
         * Expects a JSON string, and any unmatched value becomes Unknown instead of failing, so
         * "vp9" reads as Unknown; a null value is written as JSON null.
         */
        override fun read(input: JsonReader): VideoCodec {
            val type = input.nextString()
            return VideoCodec.entries.firstOrNull { it.type == type } ?: Unknown
        }
    }

    companion object
}

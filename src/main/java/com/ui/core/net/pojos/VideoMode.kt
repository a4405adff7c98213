/*
 * Enum of camera video modes with a lookup from their type strings, plus a Gson adapter for lists
 * of them. ListAdapter reads a JSON array element by element through readVideoMode, which hands
 * each string to from. Unrecognised strings map to UNKNOWN rather than failing.
 */
package com.ui.core.net.pojos

import com.google.gson.TypeAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

@Suppress("EnumEntryName", "EnumNaming")
enum class VideoMode(val type: String) {
    @SerializedName("default")
    DEFAULT("default"),

    @SerializedName("highFps")
    HIGH_FPS("highFps"),

    @SerializedName("sport")
    FRAME_CLARITY("sport"),

    @SerializedName("slowShutter")
    BEST_LOW_LIGHT("slowShutter"),

    @SerializedName("unknown")
    UNKNOWN("unknown"),
    ;

    class ListAdapter : TypeAdapter<List<VideoMode>>() {
        override fun write(out: JsonWriter, value: List<VideoMode>?) {
            // A null list is still written as an empty array, not as JSON null.
            out.beginArray()
            value?.forEach {
                out.value(it.type)
            }
            out.endArray()
        }

        override fun read(input: JsonReader): List<VideoMode> {
            // Anything other than an array, including null, is consumed with skipValue so the
            // reader stays aligned, and an empty list is returned.
            if (input.peek() == JsonToken.BEGIN_ARRAY) {
                input.beginArray()
                return mutableListOf<VideoMode>().also {
                    while (input.hasNext()) {
                        val videoMode = input.readVideoMode()
                        // Non-string elements such as numbers or objects are skipped and dropped,
                        // while unknown strings are kept as UNKNOWN, so ["sport", 5, "x"] reads as
                        // [FRAME_CLARITY, UNKNOWN].
                        if (null != videoMode) it.add(videoMode)
                    }
                }.also { input.endArray() }
            } else {
                input.skipValue()
                return emptyList()
            }
        }

        private fun JsonReader.readVideoMode(): VideoMode? {
            var result: VideoMode? = null
            if (peek() == JsonToken.STRING) {
                val type = nextString()
                result = from(type)
            } else {
                skipValue()
            }

            return result
        }
    }

    companion object {
        /**
         * Matches on the type string, not the entry name, so "slowShutter" gives BEST_LOW_LIGHT
         * and "BEST_LOW_LIGHT" gives UNKNOWN.
         */
        fun from(type: String): VideoMode {
            return entries.firstOrNull { it.type == type } ?: UNKNOWN
        }
    }
}

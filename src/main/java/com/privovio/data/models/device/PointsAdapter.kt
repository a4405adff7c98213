/*
 * Converts between a list of PointF and a JSON array of two-element [x, y] arrays for Gson. A null
 * list maps to JSON null in both directions. When reading, a point that is null, or that has a
 * null coordinate, is skipped rather than failing the whole list.
 */
package com.privovio.data.models.device

import android.graphics.PointF
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class PointsAdapter : TypeAdapter<List<PointF>>() {
    override fun write(writer: JsonWriter, points: List<PointF>?) {
        if (points == null) {
            writer.nullValue()
            return
        }

        writer.beginArray()
        for (point in points) {
            writePoint(writer, point)
        }
        writer.endArray()
    }

    override fun read(reader: JsonReader): List<PointF>? {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue()
            return null
        }

        val points = mutableListOf<PointF>()
        reader.beginArray()
        while (reader.hasNext()) {
            // For example, [[1,2],null,[3,null]] reads as a single point (1,2).
            readPoint(reader)?.let { points.add(it)  }
        }
        reader.endArray()
        return points
    }

    private fun readPoint(reader: JsonReader): PointF? {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue()
            return null
        }

        // Exactly two values are read before endArray, so a point array with a third element makes
        // endArray fail.
        reader.beginArray()
        val x = readFloat(reader)
        val y = readFloat(reader)
        reader.endArray()

        val nullX = x
        val nullY = y
        return if (nullX != null && nullY != null) {
            PointF(nullX, nullY)
        } else {
            null
        }
    }

    private fun readFloat(reader: JsonReader): Float? =
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue()
            null
        } else {
            // The double is narrowed to float to fit PointF, which can lose precision.
            reader.nextDouble().toFloat()
        }

    private fun writePoint(writer: JsonWriter, point: PointF) {
        writer.beginArray()
        // The float is boxed so that it is written through the Number overload.
        writer.value(point.x as Number)
        writer.value(point.y as Number)
        writer.endArray()
    }
}

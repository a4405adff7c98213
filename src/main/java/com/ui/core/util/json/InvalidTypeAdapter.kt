package com.ui.core.util.json

import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import timber.log.Timber

/**
 * It is only used for a JSON parse error.
 * We should remove the data that caused the error and proceed with the parsing without stopping it.
 * @see skipElement
 */
class InvalidTypeAdapter<T>(
    private val delegateAdapter: TypeAdapter<T>,
    private val type: TypeToken<T>,
    private val reportError: (Exception) -> Unit
) : TypeAdapter<T>() {

    override fun write(out: JsonWriter, value: T?) {
        delegateAdapter.write(out, value)
    }

    override fun read(reader: JsonReader): T? =
        try {
            delegateAdapter.read(reader)
        } catch (e: Exception) {
            // The path is read before anything is skipped, so the report names the value that
            // failed.
            val parsingError = JsonDeserializationException(reader.path, type.rawType.name, e)
            reportError(parsingError)
            Timber.w(parsingError, "JSON deserialization failed")
            // Skipping what remains of the failed value and returning null lets the enclosing
            // object or array keep parsing.
            skipElement(reader)
            null
        }
}

/**
 * The JSON element to be skipped can be a member of an array or object;
 * end tokens are left in place.
 */
private fun skipElement(reader: JsonReader) {
    // hasNext() is false when the next token closes the enclosing array or object, so nothing is
    // consumed in that case.
    if (reader.hasNext()) {
        when (reader.peek()) {
            JsonToken.BEGIN_ARRAY,
            JsonToken.BEGIN_OBJECT,
            JsonToken.NAME,
            JsonToken.STRING,
            JsonToken.NUMBER,
            JsonToken.BOOLEAN,
            JsonToken.NULL -> reader.skipValue()
            else -> {}
        }
    }
}

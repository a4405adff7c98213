package com.ui.core.util.json

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

/**
 * It is used only to handle JSON parsing errors.
 * Examines JSON parsing errors and removes data that caused such errors.
 * @see InvalidTypeAdapter
 */
class InvalidTypeAdapterFactory(
    private val reportError: (Exception) -> Unit
) : TypeAdapterFactory {

    /**
     * Every type is wrapped, so each nested value recovers on its own. getDelegateAdapter skips
     * this factory, so the wrapper never wraps itself.
     */
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> =
        InvalidTypeAdapter(
            gson.getDelegateAdapter(this, type)!!,
            type,
            reportError
        )

}

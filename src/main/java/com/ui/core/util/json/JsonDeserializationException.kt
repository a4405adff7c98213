package com.ui.core.util.json

/**
 * It is used only to handle JSON parsing errors.
 * Created by InvalidTypeAdapter when a value fails to deserialize and passed to the error handler.
 * @see InvalidTypeAdapter
 */
internal class JsonDeserializationException(message: String, cause: Throwable?) :
        Exception(message, cause) {

    /**
     * Example message: "destination type: java.lang.Integer json path: $.items[2]".
     */
    constructor(jsonPath: String, destinationType: String, cause: Throwable?) : this(
            "Json deserialization failed. destination type: $destinationType" +
            " json path: $jsonPath",
            cause
    )
}

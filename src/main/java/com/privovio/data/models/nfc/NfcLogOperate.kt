/*
 * Lists the operations a log entry can record. Through SerializedName, Gson maps each lowercase
 * JSON string to its constant, and value holds the same string.
 */
package com.privovio.data.models.nfc

import com.google.gson.annotations.SerializedName

enum class NfcLogOperate(val value: String) {
    @SerializedName("add")
    ADD("add"),

    @SerializedName("delete")
    DELETE("delete"),

    @SerializedName("register")
    REGISTER("register"),

    @SerializedName("unbind")
    UNBIND("unbind"),

    @SerializedName("update")
    UPDATE("update")
}

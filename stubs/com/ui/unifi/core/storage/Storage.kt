// Stand-in for the console SDK's com.ui.unifi.core.storage.Storage (SDK not served): the key-value store the
// app hands to the SDK (the program's UCoreStorage implements it).
package com.ui.unifi.core.storage

interface Storage {
    fun getString(key: String): String?
    fun setString(key: String, value: String?)
}

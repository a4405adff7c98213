package com.privovio.basebusiness.extensions

import kotlin.Pair

/**
 * Helper function that copies all key values of the map and updates with the provided key-values pairs. Note that this is a shallow copy.
 */
fun <K, V> Map<K, V>.copy(vararg pairs: Pair<K, V>) : HashMap<K, V> {
    val map = HashMap<K, V>(size + pairs.size)
    map.putAll(this)
    // Pairs are applied after putAll, so they override existing keys; among duplicate keys in
    // pairs the last one wins.
    for ((key, value) in pairs) {
        map[key] = value
    }
    return map
}

/*
 * Collection and map helpers: order-insensitive membership equality and a linear reverse lookup by
 * value.
 */
package com.privovio.basebusiness.extensions

object CommonExtensions {

    /**
     * Duplicates are not counted: [1,1,2] and [2,1] compare as equal.
     */
    fun Collection<Any?>.isAllEquals(targetCollection: Collection<Any?>) = containsAll(targetCollection) && targetCollection.containsAll(this)

    /**
     * Returns the first matching key in iteration order, or null when none matches.
     */
    fun <K, V> Map<K, V>.findKeyByValue(value: V): K? {
        for (entry in this) {
            val key = entry.key
            if (entry.value == value) {
                return key
            }
        }
        return null
    }

}

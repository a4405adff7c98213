/*
 * Checks whether version1 is at least version2 by splitting both on "." and "+" and comparing the
 * segments as integers, left to right. Letters are stripped from each segment first, and the first
 * segment that differs decides the result.
 */
package com.privovio.basebusiness.utils

import java.util.regex.Pattern

object AccessDeviceVersionUtils {

    /**
     * 语义化版本比较
     */
    fun greaterOrEqualVersion(version1: String?, version2: String?): Boolean {
        // A null or empty version1 always fails, and a null version2 also fails.
        if (version1.isNullOrEmpty() || version2 == null) {
            return false
        }

        if (version1 == version2) {
            return true
        }

        val ver1Parts = version1.split(".", "+")
        val ver2Parts = version2.split(".", "+")

        // Removes every non-digit from a segment, so "v3" becomes 3 and "2-beta" becomes 2.
        val filter = Pattern.compile("[^0-9]")
        val ver2Size = ver2Parts.size

        for ((index, ver1) in ver1Parts.withIndex()) {
            // If version1 has more parts and all shared parts are equal, it counts as greater:
            // "1.2.0" against "1.2" returns true.
            if (index >= ver2Size) {
                return true
            }

            val ver2 = ver2Parts[index]
            val filterVer1 = filter.matcher(ver1).replaceAll("").trim()
            val filterVer2 = filter.matcher(ver2).replaceAll("").trim()
            try {
                val filterVer1Int = filterVer1.toInt()
                val filterVer2Int = filterVer2.toInt()

                if (filterVer1Int > filterVer2Int) {
                    return true
                } else if (filterVer1Int < filterVer2Int) {
                    return false
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }
        // An equal prefix with fewer parts passes only when the missing parts are 0, so "1.2" vs
        // "1.2.1" is false and "1.2" vs "1.2.0" is true.
        return ver2Parts.drop(ver1Parts.size).all { filter.matcher(it).replaceAll("").trim().toIntOrNull() == 0 }
    }
}

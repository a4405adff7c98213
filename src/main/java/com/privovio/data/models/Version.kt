/*
 * A major.minor.patch version that orders field by field and parses strings beginning with three
 * dot-separated numbers, falling back to 0.0.0 when they don't.
 */
package com.privovio.data.models

import java.util.regex.Pattern

class Version(
    val major: Int = 0,
    val minor: Int = 0,
    val patch: Int = 0
) : Comparable<Version> {
    override operator fun compareTo(other: Version): Int {
        // Compares major first, then minor, then patch; for example, 1.2.10 against 1.3.0 stops at
        // minor, giving 2 - 3 = -1.
        var compare = major - other.major
        if (compare == 0) {
            compare = minor - other.minor
            if (compare == 0) {
                compare = patch - other.patch
            }
        }
        return compare
    }

    override fun toString(): String {
        return "$major.$minor.$patch"
    }

    companion object {
        /**
         * Anything after the third number is ignored, so "2.4.1-beta" parses as 2.4.1, while "2.4"
         * fails to match and becomes 0.0.0.
         */
        private val versionPattern = Pattern.compile("^(\\d+)\\.(\\d+)\\.(\\d+).*$")
        fun fromString(version: String): Version {
            val matcher = versionPattern.matcher(version)
            return if (matcher.matches()) {
                Version(
                    matcher.group(1)?.toInt() ?: 0,
                    matcher.group(2)?.toInt() ?: 0,
                    matcher.group(3)?.toInt() ?: 0
                )
            } else {
                Version()
            }
        }
    }
}

/*
 * Parses and orders major.minor.patch version numbers.
 */
package com.ui.core

import java.util.regex.Pattern

class Version(private val major:Int = 0, private val minor:Int = 0, private val patch: Int = 0) : Comparable<Version> {

    companion object {
        private val versionPattern = Pattern.compile("^(\\d+)\\.(\\d+)\\.(\\d+).*$")

        /**
         * Text after the third number is ignored, so "1.2.3-beta" gives 1.2.3. Input that does not
         * match, such as "1.2", gives 0.0.0.
         */
        fun fromString(version: String): Version {
            val matcher = versionPattern.matcher(version)
            return if(matcher.matches()) {
                Version(matcher.group(1)?.toInt() ?: 0, matcher.group(2)?.toInt() ?: 0, matcher.group(3)?.toInt() ?: 0)
            } else Version(0, 0, 0)
        }
    }

    /**
     * The first non-zero difference decides the result, so comparing 2.0.0 with 1.9.9 returns 1.
     */
    override fun compareTo(other: Version): Int = (major - other.major).takeIf { it != 0 }
        ?: (minor - other.minor).takeIf { it != 0 } ?: (patch - other.patch)

    override fun toString(): String {
        return "$major.$minor.$patch"
    }
}

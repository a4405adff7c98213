/*
 * Holds a nullable build version string, referenced by ConsoleUlpGoInfo.build.
 */
package com.privovio.data.models.controller

data class UlpGoBuild(
    val version: String?,
)

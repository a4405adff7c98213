/*
 * Contract for turning one throwable into another, possibly the same one.
 */
package com.ui.unifi.core.http.exceptions

interface ExceptionMapper {
    fun map(source: Throwable): Throwable
}

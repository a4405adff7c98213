/*
 * Converts a source of type S into an event for a log type, or null.
 */
package com.privovio.data.models.systemlog

interface SystemLogMapper<S> {
    fun mapper(type: SystemLogType, source: S): SystemLogEvent?
}

/*
 * Turns a raw system log hit into a display event by passing it to one of several type-specific
 * mappers. A `LogHit` is offered to the access, critical, update, device and admin-activity
 * mappers in that order, and the first non-null result wins. Any other source is cast to
 * `LogHitV2` and sent to the V2 mapper.
 */
package com.ui.systemlog.ui.v2.mapper

import com.privovio.data.models.log.LogHit
import com.privovio.data.models.log.LogHitV2
import com.privovio.data.models.systemlog.SystemLogEvent
import com.privovio.data.models.systemlog.SystemLogMapper
import com.privovio.data.models.systemlog.SystemLogType
import timber.log.Timber

class CompositeSystemLogMapper(
    private val accessSystemLogMapper: AccessSystemLogMapper,
    private val criticalSystemLogMapper: CriticalSystemLogMapper,
    private val updateSystemLogMapper: UpdateSystemLogMapper,
    private val systemLogV2Mapper: SystemLogV2Mapper,
    private val deviceSystemLogMapper: DeviceSystemLogMapper,
    private val adminActivitySystemLog: AdminActivitySystemLog,
) : SystemLogMapper<Any> {

    override fun mapper(type: SystemLogType, source: Any): SystemLogEvent? {
        return try {
            if (source is LogHit) {
                // Each mapper returns null for types it does not handle, so the elvis chain falls
                // through. A hit that no mapper claims yields null.
                accessSystemLogMapper.mapper(type, source) ?: criticalSystemLogMapper.mapper(type, source) ?: updateSystemLogMapper.mapper(type, source)
                ?: deviceSystemLogMapper.mapper(type, source) ?: adminActivitySystemLog.mapper(type, source)
            } else systemLogV2Mapper.mapper(type, source as LogHitV2)
        } catch (e: Exception) {
            // A failed `LogHitV2` cast or any exception thrown inside a mapper is logged and
            // turned into null, so one bad hit does not break the caller.
            Timber.e(e, "error when mapper system log")
            null
        }

    }
}

/*
 * Builds display events for critical-type log hits, such as a discovered, rebooted, deleted,
 * tampered or offline device. The subject list is assembled in a fixed order: target keys first,
 * then the actor, then a trailing "action" key. The "action" key has empty text unless the event
 * type attaches a link. Event types this mapper does not recognise produce empty text and are
 * dropped as null.
 */
package com.ui.systemlog.ui.v2.mapper

import android.content.Context
import android.text.TextUtils
import com.ui.systemlog.R
import com.ui.systemlog.ui.logs.SystemLogUtils
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.models.log.LogHit
import com.privovio.data.models.log.LogSource
import com.privovio.data.models.systemlog.SystemLogAction
import com.privovio.data.models.systemlog.SystemLogEvent
import com.privovio.data.models.systemlog.SystemLogKey
import com.privovio.data.models.systemlog.SystemLogMapper
import com.privovio.data.models.systemlog.SystemLogStyle
import com.privovio.data.models.systemlog.SystemLogType

class CriticalSystemLogMapper(private val context: Context) : SystemLogMapper<LogHit> {

    override fun mapper(type: SystemLogType, source: LogHit): SystemLogEvent? {
        // Other log types are left to the other mappers in the composite chain.
        if (type != SystemLogType.CRITICAL) {
            return null
        }
        val logSource = source.source ?: return null;
        // A missing event or timestamp falls back to 0 rather than dropping the hit.
        val published = logSource.event?.published ?: 0L;
        val subjects = mutableListOf<SystemLogKey>()
        val actor = formatActor(logSource) ?: return null;
        subjects += formatTarget(logSource)
        subjects += actor;

        // This placeholder is still appended for events that set no link, so every result ends
        // with an "action" key.
        var action = SystemLogKey("action", "")
        val event = when (logSource.event?.type) {
            "access.device.discover" -> {
                // A discovered device gets an "adopt" link to the device list
                if (subjects.any { it.key == "device" }) {
                    action = SystemLogKey("action", context.getString(R.string.system_log_action_adopt), SystemLogStyle.LINK, SystemLogAction.ToDeviceList)
                    context.getString(R.string.system_log_critical_discover)
                } else ""
            }
            "access.device.poe_type" -> {
                // PoE-type events always get a "learn more" link that opens an external help page.
                action = SystemLogKey("action", context.getString(R.string.uum_learn_more), SystemLogStyle.LINK, SystemLogAction.ToWebPage("https://help.ui.com/hc/en-us/articles/115000263008"))
                context.getString(R.string.system_log_critical_device_poe_tip_log)
            }
            "access.device.delete" -> {
                context.getString(R.string.system_log_critical_delete)
            }
            "access.device.reboot" -> {
                context.getString(R.string.system_log_critical_reboot)
            }
            "access.device.tampering_detected" -> {
                context.getString(R.string.system_log_critical_tampering_detected)
            }
            "access.device.offline" -> {
                context.getString(R.string.system_log_critical_offline)
            }
            else -> ""
        }
        // For example, "access.device.online" falls to the else branch, gives "", and returns null
        // here so the device mapper can handle it instead.
        if (TextUtils.isEmpty(event)) return null
        subjects += action
        return SystemLogEvent(event, subjects, published)
    }


    private fun formatActor(logSource: LogSource): SystemLogKey? {
        // A missing actor, a null or empty id, or the display name "N/A" all give a plain,
        // unlinked "Someone" user instead of null.
        val actor = logSource.actor ?: return SystemLogKey(key = "user", text = "Someone",)
        if (actor.id.isNullOrEmpty() || actor.displayName == "N/A") return SystemLogKey(key = "user", text = "Someone",);
        return when {
            actor.type == "intercom" -> SystemLogKey("intercom", actor.displayName ?: "")
            // Visitors link to a visitor screen by id, while the else branch links any other actor
            // type to a user screen.
            actor.type == "visitor" -> SystemLogKey("user", actor.displayName ?: "", SystemLogStyle.LINK, SystemLogAction.ToVisitor(actor.id ?: ""))
            actor.type == "service" -> {
                SystemLogKey("service", actor.displayName ?: "",)
            }
            else -> {
                SystemLogKey("user", actor.displayName ?: "", SystemLogStyle.LINK, SystemLogAction.ToUser(actor.id ?: ""))
            }
        }
    }


    /**
     * Door and "UEL" targets are only added when `SystemLogUtils` can find a hub target; the door
     * link carries the hub id and type plus the target's own id. Access-device targets link to the
     * device. All other target types are skipped.
     */
    private fun formatTarget(logSource: LogSource): MutableList<SystemLogKey> {
        val subjects = mutableListOf<SystemLogKey>()
        logSource.target?.forEach { target ->
            if (target.type == "door" || target.type == "UEL") {
                SystemLogUtils.getHubTarget(logSource)?.let { hub ->
                    subjects.add(SystemLogKey("door", target.displayName ?: "", SystemLogStyle.LINK, SystemLogAction.ToDoor(hub.id ?: "", hub.type ?: "", target.id)))
                }
            } else if (DeviceHelper.isAccessDeviceType(target.type)) {
                subjects.add(SystemLogKey("device", target.displayName ?: "", SystemLogStyle.LINK, SystemLogAction.ToDevice(target.id ?: "", target.type ?: "")))
            }
        }
        return subjects
    }
}

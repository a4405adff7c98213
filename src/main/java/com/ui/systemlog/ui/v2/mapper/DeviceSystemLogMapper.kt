/*
 * Builds display events for device-type log hits, such as a device coming online, door position
 * changes, unlock schedules, policy and config sync results, and emergency button toggles. Targets
 * are mapped first, then the actor is appended. The emergency case adds one more key after the
 * actor. Unlike the critical mapper, this one drops a hit entirely when the event is missing or
 * the actor is absent or of an unrecognised type. Any event type not listed gives empty text and a
 * null result.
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

class DeviceSystemLogMapper(private val context: Context) : SystemLogMapper<LogHit> {

    override fun mapper(type: SystemLogType, source: LogHit): SystemLogEvent? {
        if (type != SystemLogType.DEVICE) {
            return null
        }
        val logSource = source.source ?: return null;
        val published = logSource.event?.published ?: 0L;
        // The event is required here, so `published` falling back to 0 only matters when the event
        // exists without a timestamp.
        val result = logSource.event ?: return null;

        val subjects = mutableListOf<SystemLogKey>()
        // `formatActor` returns null for a missing actor or an unknown actor type, and that drops
        // the whole hit.
        val actor = formatActor(logSource) ?: return null;
        subjects += formatTarget(logSource)
        subjects += actor;


        // Only the exact string "SUCCESS" counts; a null or any other result selects the failure
        // wording for policy sync and config update.
        val isSuccessful = result.result == "SUCCESS";

        var action = SystemLogKey("action","")
        val event = when (result.type) {
            "access.device.online" -> {
                context.getString(R.string.system_log_critical_online);
            }
            "access.dps.status.update" -> {
                // The match is case-sensitive, and a null message counts as not matching, so it
                // produces the "closed" text.
                if (result.displayMessage?.contains("Opened") == true) context.getString(R.string.system_log_device_events_dpsOpen) else context.getString(R.string.system_log_device_events_dpsClose);
            }
            "access.unlock_schedule.active" -> {
                // The same rule applies here: a message without "Unlocked", or a null message,
                // gives the schedule-standby text.
                if (result.displayMessage?.contains("Unlocked") == true) context.getString(R.string.system_log_device_events_scheduleStart) else context.getString(R.string.system_log_device_events_scheduleStand);
            }
            "access.unlock_schedule.deactivate" -> {
                context.getString(R.string.system_log_device_events_scheduleEnd);
            }
            "access.policy.change"-> {
                context.getString(R.string.system_log_device_events_policyChange);
            }
            "access.policy.sync" -> {
                if (isSuccessful) context.getString(R.string.system_log_device_events_policy) else context.getString(R.string.system_log_device_events_policyFail);
            }
            "access.device.update" -> {
                if (isSuccessful) context.getString(R.string.system_log_device_events_config) else context.getString(R.string.system_log_device_events_configFail);
            }
            "access.device.emergency" -> {
                // A missing target or a null target list gives null here, which selects
                // evacuation.
                val config = logSource.target?.firstOrNull { it.type == "device_config" }?.displayName;
                // The first matching target is used. For example, targets [device_config
                // "lockdown", activate_emergency "no"] give the button-off text with the lockdown
                // method. Any value other than exactly "yes" counts as off.
                val activate = logSource.target?.firstOrNull { it.type == "activate_emergency" }?.displayName;
                val status = if (activate == "yes") context.getString(R.string.system_log_device_events_buttonEmergency) else context.getString(R.string.system_log_device_events_buttonEmergencyOff);
                val emergencyMethod = if (config == "lockdown") context.getString(R.string.system_log_device_events_emergencyLockdown) else context.getString(R.string.system_log_device_events_emergencyEvacuation);
                // This key lands after the actor, since the actor was already appended above.
                subjects += SystemLogKey("emergencyMethod", emergencyMethod);
                status;
            }
            else -> ""
        };
        return if (TextUtils.isEmpty(event)) null else SystemLogEvent(event, subjects, published)
    }

    /**
     * This check runs only after a non-null actor: an empty id or the "N/A" name still yields an
     * unlinked "Someone".
     */
    private fun formatActor(logSource: LogSource): SystemLogKey? {
        val actor = logSource.actor ?: return null;
        if (actor.id.isNullOrEmpty() || actor.displayName == "N/A") return SystemLogKey(key = "user", text = "Someone",);
        return when {
            actor.type == "user" -> {
                SystemLogKey("user", actor.displayName ?: "", SystemLogStyle.LINK, SystemLogAction.ToUser(actor.id ?: ""))
            }
            actor.type == "service" -> {
                SystemLogKey("service", actor.displayName ?: "",)
            }
            // Devices can act as actors here, linked by the device's id and type; any other
            // unrecognised type returns null.
            DeviceHelper.isAccessDeviceType(actor.type) -> {
                SystemLogKey("device", actor.displayName ?: "", SystemLogStyle.LINK, SystemLogAction.ToDevice(actor.id ?: "", actor.type ?: ""))
            }
            else -> {
                null
            }
        }
    }


    /**
     * Door targets link to the hub device found by `SystemLogUtils` using the hub's id and type,
     * not the door id. The door is skipped when no hub is found.
     */
    private fun formatTarget(logSource: LogSource): MutableList<SystemLogKey> {
        val subjects = mutableListOf<SystemLogKey>()
        logSource.target?.forEach { target ->
            if (target.type == "door") {
                SystemLogUtils.getHubTarget(logSource)?.let { hub ->
                    subjects.add(SystemLogKey("door", target.displayName ?: "", SystemLogStyle.LINK, SystemLogAction.ToDevice(hub.id ?: "", hub.type ?: "")))
                }
            } else if (DeviceHelper.isAccessDeviceType(target.type)) {
                subjects.add(SystemLogKey("device", target.displayName ?: "", SystemLogStyle.LINK, SystemLogAction.ToDevice(target.id ?: "", target.type ?: "")))
            }
            else if(target.type == "device_version") {
                // Firmware version and schedule end time are plain-text keys with no link; any
                // other target type is ignored.
                subjects.add(SystemLogKey("firmware", target.displayName ?: "",))
            }
            else if(target.type == "unlock_schedule_end_time") {
                subjects.add(SystemLogKey("endTime", target.displayName ?: "",))
            }
        }
        return subjects
    }
}

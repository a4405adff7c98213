/*
 * Turns an update-category log hit into a SystemLogEvent made of a message and an ordered list of
 * keys. mapper unwraps the LogSource and adds the target keys from formatTarget, then the actor
 * key from formatActor, then an action key. It picks the message from the event's result, type and
 * display message, and it drops the hit when no message applies. The only state is the Context
 * used to read string resources.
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

class UpdateSystemLogMapper(private val context: Context) : SystemLogMapper<LogHit> {

    /**
     * Returns null when the type is not UPDATES, when there is no source, or when no message
     * matches. Otherwise the keys are ordered as targets, then actor, then action.
     */
    override fun mapper(type: SystemLogType, source: LogHit): SystemLogEvent? {
        if (type != SystemLogType.UPDATES) return null

        val source = source.source ?: return null

        // A missing event or publish time gives 0L instead of dropping the hit.
        val timestamp = source.event?.published ?: 0L

        val result = mutableListOf<SystemLogKey>()

        val actorLog = formatActor(source) ?: return null

        result.addAll(formatTarget(source))

        result.add(actorLog)

        // This default action key has empty text and is still appended when the message has no
        // link, so every returned event ends with an action key.
        var action = SystemLogKey(key = "action", text = "")

        // Any result other than SUCCESS, including null, on an access.device.upgrade event maps to
        // the failure text. For example, result "FAILED" with that type gives
        // system_log_update_updateFail plus the empty action key.
        val message = when (source.event?.result) {
            "SUCCESS" -> when (source.event?.type) {
                "access.device.upgrade" -> when (source.event?.displayMessage) {
                    "Device Update Available" -> {
                        // Only the update-available case replaces the action with a link that
                        // triggers UpdateFirmware.
                        action = SystemLogKey(
                            key = "action",
                            text = context.getString(R.string.system_log_action_update_device),
                            style = SystemLogStyle.LINK,
                            action = SystemLogAction.UpdateFirmware,
                        )
                        context.getString(R.string.system_log_update_available)
                    }
                    "Updated Device" -> context.getString(R.string.system_log_update_updated)
                    else -> ""
                }
                else -> ""
            }
            else -> when (source.event?.type) {
                "access.device.upgrade" -> context.getString(R.string.system_log_update_updateFail)
                else -> ""
            }
        }

        // Unmatched combinations leave the message empty, and the hit is discarded. An example is
        // SUCCESS with access.device.upgrade but any other display message.
        if (TextUtils.isEmpty(message)) {
            return null
        }
        result.add(action)

        return SystemLogEvent(
            message = message,
            keys = result,
            timeUs = timestamp,
        )
    }

    /**
     * These cases fall back to a plain "Someone" key with no link: no actor, a null or empty actor
     * id, or a display name of exactly "N/A". Otherwise the actor type picks the key name and
     * whether it links to a visitor or user page.
     */
    private fun formatActor(logSource: LogSource): SystemLogKey? {
        val actor = logSource.actor ?: return SystemLogKey(
            key = "user",
            text = "Someone",
        )
        if (actor.id.isNullOrEmpty() || actor.displayName == "N/A") {
            return SystemLogKey(
                key = "user",
                text = "Someone",
            )
        }

        if (actor.type == "intercom") {
            return SystemLogKey(
                key = "intercom",
                text = actor.displayName ?: "",
            )
        }

        if (actor.type == "visitor") {
            return SystemLogKey(
                key = "user",
                text = actor.displayName ?: "",
                style = SystemLogStyle.LINK,
                action = SystemLogAction.ToVisitor(actor.id ?: ""),
            )
        }

        if (actor.type == "service") {
            return SystemLogKey(
                key = "service",
                text = actor.displayName ?: "",
            )
        }

        // Any other actor type, including null, is shown as a user linking to ToUser.
        return SystemLogKey(
            key = "user",
            text = actor.displayName ?: "",
            style = SystemLogStyle.LINK,
            action = SystemLogAction.ToUser(actor.id ?: ""),
        )
    }

    /**
     * Goes through the targets in order and keeps only door/UEL, access-device and device_version
     * entries. A null target list gives an empty list.
     */
    private fun formatTarget(logSource: LogSource): MutableList<SystemLogKey> {
        return mutableListOf<SystemLogKey>().apply {
            logSource.target?.forEach { t ->
                if (t.type == "door" || t.type == "UEL") {
                    // Door and UEL targets show their own name but link to the hub target looked
                    // up from the whole source, so all of them point at that one device. If no hub
                    // target is found, the door is left out.
                    SystemLogUtils.getHubTarget(logSource)?.let {
                        add(
                            SystemLogKey(
                                key = "door",
                                text = t.displayName ?: "",
                                style = SystemLogStyle.LINK,
                                action = SystemLogAction.ToDevice(
                                    deviceId = it.id ?: "",
                                    deviceType = it.type ?: "",
                                )
                            )
                        )
                    }
                } else if (DeviceHelper.isAccessDeviceType(t.type)) {
                    add(
                        SystemLogKey(
                            key = "device",
                            text = t.displayName ?: "",
                            style = SystemLogStyle.LINK,
                            action = SystemLogAction.ToDevice(
                                deviceId = t.id ?: "",
                                deviceType = t.type ?: "",
                            )
                        )
                    )
                } else if (t.type == "device_version") {
                    // Firmware versions appear as plain text with no link.
                    add(
                        SystemLogKey(
                            key = "firmware",
                            text = t.displayName ?: "",
                        )
                    )
                }
            }
        }
    }
}

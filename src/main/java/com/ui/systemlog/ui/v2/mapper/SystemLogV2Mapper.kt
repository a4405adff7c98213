/*
 * Builds a displayable SystemLogEvent from one LogHitV2 record, using templates and localization
 * read from SystemLogPreference on every call. mapper picks the template whose uniqueName equals
 * the record's logKey, then formatTarget turns each of that template's message keys into a
 * SystemLogKey. Each key's label comes either from the record's metadata, through SystemLogUtils,
 * or from localized or literal text. formatAction turns the key's action string into a
 * SystemLogAction target. Separately, the companion's getAdditionAction collects capture entries
 * from the metadata into one capture action for the whole event.
 */
package com.ui.systemlog.ui.v2.mapper

import android.content.Context
import com.ui.systemlog.ui.logs.SystemLogUtils
import com.privovio.basebusiness.preference.SystemLogPreference
import com.privovio.data.args.CaptureArgs
import com.privovio.data.args.CaptureDetailsInfo
import com.privovio.data.args.CaptureType
import com.privovio.data.args.CapturesArgs
import com.privovio.data.models.log.LogHitV2
import com.privovio.data.models.log.MessageKey
import com.privovio.data.models.log.Template
import com.privovio.data.models.systemlog.SystemLogAction
import com.privovio.data.models.systemlog.SystemLogEvent
import com.privovio.data.models.systemlog.SystemLogKey
import com.privovio.data.models.systemlog.SystemLogMapper
import com.privovio.data.models.systemlog.SystemLogStyle
import com.privovio.data.models.systemlog.SystemLogType

class SystemLogV2Mapper(private val context: Context, private val systemLogPreference: SystemLogPreference) : SystemLogMapper<LogHitV2> {

    /**
     * Never returns null: with no matching template the event has an empty format string and no
     * targets, and the action still depends only on captures.
     */
    override fun mapper(type: SystemLogType, source: LogHitV2): SystemLogEvent? {
        // A record without a published time gets 0L.
        val eventTime = source.published ?: 0L
        // Insights logs are described by their own template set
        val logModel = if (type == SystemLogType.TEMPLATE_INSIGHTS) {
            // find keeps the first item with a matching uniqueName; no match leaves logModel null.
            systemLogPreference.systemLogTemplate?.get("template_insights")?.items?.find { source.logKey == it.uniqueName }
        } else {
            systemLogPreference.systemLogTemplate?.get("template")?.items?.find { source.logKey == it.uniqueName }
        }
        val messageFormat = (logModel?.description?.messageRaw)?.toString() ?: ""
        val targets = formatTarget(source, logModel)
        // Null unless the metadata holds at least one capture entry.
        val action = getAdditionAction(source)
        return SystemLogEvent(messageFormat, targets, eventTime, action)
    }

    /**
     * Targets follow the template's messageKeys order; a key with no metadata reference and null
     * or empty text is dropped.
     */
    private fun formatTarget(logSource: LogHitV2, logModel: Template?): List<SystemLogKey> {
        val result = mutableListOf<SystemLogKey>()
        val metadataMap = logSource.metadata
        val localization = systemLogPreference.systemLogLocalization?.items
        logModel?.description?.messageKeys?.forEach {
            // A non-null result sends the key down the metadata path, where the label is resolved
            // from the record; otherwise the raw text is the label.
            val userKey = getObjectMethod("${it.text}")
            val key = it.text
            if (userKey != null) {
                val display = getMessageFormatKey(userKey, metadataMap)
                // A key with any action is styled as a link; the resolved label is passed on as
                // the title that policy actions use.
                result.add(SystemLogKey("${it.key}", display, if (it.action == null) SystemLogStyle.PLAIN else SystemLogStyle.LINK, formatAction(it, metadataMap, display, logSource)))
            } else if (!key.isNullOrEmpty()) {
                // Localization is consulted only when i18n is non-empty and the localization map
                // is loaded; a missing entry falls back to the text, so i18n "a" absent from the
                // map shows the text itself.
                val display = (if (it.i18n.isNullOrEmpty() || localization == null) null else localization["${it.i18n}"]?.toString()) ?: key
                // No title is passed here, so a policy action from a text key gets the empty
                // default.
                result.add(SystemLogKey("${it.key}", display, if (it.action == null) SystemLogStyle.PLAIN else SystemLogStyle.LINK, formatAction(it, metadataMap, logSource = logSource)))
            }
        }
        return result
    }

    private fun formatAction(messageKey: MessageKey, metadataMap: Map<String, Any?>, title: String = "", logSource: LogHitV2): SystemLogAction {
        val userKey = getObjectMethod("${messageKey.action}")
        // The action string may itself reference metadata: a non-empty resolved value becomes the
        // action name, otherwise the raw action is used, and a null raw action ends in NoAction.
        val key = getMessageFormatKey(userKey ?: "", metadataMap).ifEmpty { messageKey.action }
        if (key == null) {
            return SystemLogAction.NoAction
        }
        when (key) {
            VIEW_USER_LIST, VIEW_USER_DETAIL -> {
                // The id param, resolved against metadata, identifies the target record.
                val display = getMessageFormatKey(getObjectMethod("${messageKey.params?.id}") ?: "", metadataMap)
                // Visitors are listed among users but open the visitor screen
                val userType = (metadataMap["user"] as? Map<String, Any?>)?.get("type") ?: ""
                return if (userType == "visitor") SystemLogAction.ToVisitor(display) else SystemLogAction.ToUser(display)
            }
            // Same target as the user detail case, but with the second argument set to true.
            VIEW_USER_SETTINGS -> return SystemLogAction.ToUser(getMessageFormatKey(getObjectMethod("${messageKey.params?.id}") ?: "", metadataMap), true)
            VIEW_VISITOR_LIST, VIEW_VISITOR_DETAIL -> return SystemLogAction.ToVisitor(getMessageFormatKey(getObjectMethod("${messageKey.params?.id}") ?: "", metadataMap))
            VIEW_VISITOR_SETTINGS, VIEW_VISITOR_SCHEDULE -> return SystemLogAction.ToVisitor(getMessageFormatKey(getObjectMethod("${messageKey.params?.id}") ?: "", metadataMap), true)
            VIEW_USER_GROUP_DETAIL -> return SystemLogAction.ToUserGroup(getMessageFormatKey(getObjectMethod("${messageKey.params?.id}") ?: "", metadataMap))
            // Policy and schedule details both become ToPolicy, carrying the link's label as
            // title.
            VIEW_POLICY_DETAIL -> return SystemLogAction.ToPolicy(getMessageFormatKey(getObjectMethod("${messageKey.params?.id}") ?: "", metadataMap), title)
            VIEW_SCHEDULE_DETAIL -> return SystemLogAction.ToPolicy(getMessageFormatKey(getObjectMethod("${messageKey.params?.id}") ?: "", metadataMap), title)
            VIEW_DOOR_LIST, VIEW_DOOR_DETAIL -> {
                val display = getMessageFormatKey(getObjectMethod("${messageKey.params?.id}") ?: "", metadataMap)
                // String templates turn a missing hub or field into the text "null", so a record
                // without device_ua_hub yields hubId "null".
                val hubId = "${(logSource.metadata["device_ua_hub"] as? Map<String, Any?>)?.get("id")}"
                val hubType = "${(logSource.metadata["device_ua_hub"] as? Map<String, Any?>)?.get("type")}"
                return SystemLogAction.ToDoor(hubId, hubType, display)
            }
            VIEW_DEVICE_LIST -> return SystemLogAction.ToDeviceList
            VIEW_DEVICE_DETAIL -> {
                val display = getMessageFormatKey(getObjectMethod("${messageKey.params?.id}") ?: "", metadataMap)
                // The device's own entry is looked up under this message key's key; only a "door"
                // type reroutes to the door screen with the hub's id and type.
                val deviceConfig = metadataMap[messageKey.key] as? Map<String, Any?>
                if (deviceConfig?.get("type") == "door") {
                    // toString on a missing id also gives "null", matching the template form used
                    // for the type.
                    return SystemLogAction.ToDoor((metadataMap["device_ua_hub"] as? Map<String, Any?>)?.get("id").toString(), "${(metadataMap["device_ua_hub"] as? Map<String, Any?>)?.get("type")}", display)
                }
                return SystemLogAction.ToDevice(display, "")
            }
            VIEW_CALLER_MANAGER -> {
                val display = getMessageFormatKey(getObjectMethod("${messageKey.params?.id}") ?: "", metadataMap)
                return SystemLogAction.ToDevice(display, "", true)
            }
            // A missing url gives an empty string rather than NoAction.
            OPEN_URL -> return SystemLogAction.ToWebPage(messageKey.params?.url ?: "")
            else -> return SystemLogAction.NoAction
        }
    }

    private fun getMessageFormatKey(objectMethod: String, metadataMap: Map<String, Any?>?): String {
        return SystemLogUtils.getMessageFormatKey(objectMethod, metadataMap)
    }

    private fun getObjectMethod(key: String): String? {
        return SystemLogUtils.getObjectMethod(key)
    }

    companion object {
        private const val VIEW_USER_LIST = "view_user_list"
        private const val VIEW_USER_DETAIL = "view_user_detail"
        private const val VIEW_USER_SETTINGS = "view_user_settings"
        private const val VIEW_VISITOR_LIST = "view_visitor_list"
        private const val VIEW_VISITOR_DETAIL = "view_visitor_detail"
        private const val VIEW_VISITOR_SETTINGS = "view_visitor_settings"
        private const val VIEW_VISITOR_SCHEDULE = "view_visitor_schedule"
        private const val VIEW_USER_GROUP_DETAIL = "view_user_group_detail"
        private const val VIEW_DOOR_LIST = "view_door_list"
        private const val VIEW_DOOR_DETAIL = "view_door_detail"
        private const val VIEW_DEVICE_LIST = "view_device_list"
        private const val VIEW_DEVICE_DETAIL = "view_device_detail"
        private const val VIEW_POLICY_DETAIL = "view_policy_detail"
        private const val VIEW_SCHEDULE_DETAIL = "view_schedule_detail"
        private const val VIEW_CALLER_MANAGER = "view_caller_manager"
        private const val OPEN_URL = "open_url"

        /**
         * Metadata keys that may hold capture data; their list order sets the order of capture
         * items.
         */
        private const val CAPTURE_READER = "reader_capture"
        private const val CAPTURE_READERS = "reader_captures"
        private const val CAPTURE_CAMERA = "camera_capture"
        private const val CAPTURE_CAMERAS = "camera_captures"
        private val captureKeys = listOf(
            CAPTURE_READER,
            CAPTURE_READERS,
            CAPTURE_CAMERA,
            CAPTURE_CAMERAS
        )

        /**
         * Returns null when no capture entry is found, leaving the event with no extra action.
         */
        fun getAdditionAction(logSource: LogHitV2): SystemLogAction? {
            val captures = getCameraCapture(logSource)
            if (captures.isNotEmpty()) {
                // Without a "door" entry the first capture map stands in, so its display_name
                // becomes the door name.
                val door = (logSource.metadata["door"] as? Map<String, Any?>) ?: captures.first()
                val items = captures.map {
                    CaptureDetailsInfo(
                        if ("${it["type"]}" == CAPTURE_CAMERA) CaptureType.PROTECT else CaptureType.ACCESS,
                        it["alternate_id"]?.toString()?.ifEmpty { null } ?: "${it["id"]}",
                        "${it["type"]}",
                        logSource.published ?: 0L,
                        it["video_url"]?.toString(),
                        it["thumbnail_url"]?.toString(),
                        it["display_name"]?.toString(),
                        it["video_source"]?.toString()
                    )
                }
                val capture = CaptureArgs(
                    "${(logSource.metadata["actor"] as? Map<String, Any?>)?.get("display_name") ?: "N/A"}".let { if (it == "N/A") "Someone" else it },
                    logSource.published ?: 0L,
                    "${door["display_name"]}",
                    ((logSource.metadata["opened_direction"] as? Map<String, Any?>)?.get("display_name")?.toString()
                        ?: (logSource.metadata["device_config"] as? Map<String, Any?>)?.get("display_name")?.toString()) == "entry",
                    (logSource.metadata["opened_method"] as? Map<String, Any?>)?.get("display_name")?.toString()
                        ?: "${(logSource.metadata["authentication"] as? Map<String, Any?>)?.get("credential_provider")}",
                    items
                )
                // One capture group, starting at index 0.
                val args = CapturesArgs(listOf(capture), 0)
                return SystemLogAction.ToCapture(args)
            }
            return null
        }

        /**
         * Collects every capture map found under captureKeys, in that list's order.
         */
        private fun getCameraCapture(logSource: LogHitV2): List<Map<String, Any?>> {
            val result = mutableListOf<Map<String, Any?>>()
            // A capture entry is either a single map or a list of maps
            captureKeys.forEach { captureKey ->
                val capture = (logSource.metadata[captureKey] as? Map<String, Any?>)
                if (capture != null) {
                    result.add(capture)
                } else {
                    (logSource.metadata[captureKey] as? List<*>)?.forEach {
                        if (it is Map<*, *>) {
                            // Only map elements of a list are kept; other elements are skipped
                            // silently.
                            result.add(it as Map<String, Any?>)
                        }
                    }
                }
            }
            return result
        }
    }
}

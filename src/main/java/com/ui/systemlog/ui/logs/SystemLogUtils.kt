/*
 * Turns access-log records into what log screens display: drawable ids for credentials and
 * remote-call states, actor text with a colour, target names, capture arguments, query filter
 * strings and time-window bounds. Raw LogSource helpers feed the version-one mapper, while
 * version-two events are read from loosely typed metadata maps and filled into stored message
 * templates. Icon requests from either model end in the five-argument getCredentialImageRes table.
 * Shared state is limited to three formatters whose time zone is refreshed from TimeZoneHelper on
 * each use, and a lazily fetched preference that supplies localization and templates.
 */
package com.ui.systemlog.ui.logs

import android.content.Context
import android.text.format.DateUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ui.systemlog.R
import com.ui.systemlog.ui.v2.mapper.SystemLogV2Mapper
import com.privovio.basebusiness.App
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.TimeZoneHelper
import com.privovio.data.args.CaptureArgs
import com.privovio.data.args.CaptureDetailsInfo
import com.privovio.data.args.CaptureType
import com.privovio.data.models.log.CommonLogActor
import com.privovio.data.models.log.CommonLogAuthentication
import com.privovio.data.models.log.CommonLogEvent
import com.privovio.data.models.log.CommonLogEventInfo
import com.privovio.data.models.log.CommonLogLocation
import com.privovio.data.models.log.LogActorDisplayInfo
import com.privovio.data.models.log.LogData
import com.privovio.data.models.log.LogDataV2
import com.privovio.data.models.log.LogHitV2
import com.privovio.data.models.log.LogLocalization
import com.privovio.data.models.log.LogSource
import com.privovio.data.models.log.LogTarget
import com.privovio.data.models.log.LogTemplate
import com.privovio.data.models.log.Template
import com.privovio.data.models.systemlog.SystemLogAction
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Holds no instance state; every helper lives in the companion object and is called as
 * SystemLogUtils.name.
 */
class SystemLogUtils {
    companion object {
        /**
         * Shared formatter for full timestamps; the quoted T is literal, and the time zone is
         * overwritten by dateFormatInstance before each use, so it should only be read through
         * that getter.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US)
        /**
         * The digits and colons in 00:00:00 are not pattern letters, so they print verbatim: any
         * instant formats as its calendar date in the access time zone with the clock forced to
         * midnight.
         */
        private val dateSinceBeginFormat = SimpleDateFormat("yyyy-MM-dd'T'00:00:00ZZZZZ", Locale.US)
        /**
         * Same idea as the midnight pattern, with 23:59:59 printed literally after the date.
         */
        private val dateUntilEndFormat = SimpleDateFormat("yyyy-MM-dd'T'23:59:59ZZZZZ", Locale.US)
        /**
         * Resolved from App.baseComponent on first access, so the base component must be set up
         * before any template or localization lookup here; the same preference object is reused
         * afterwards.
         */
        private val systemLogPreference by lazy {
            App.baseComponent.systemLogPreference
        }

        /**
         * Common-model counterpart of getCredentialImageRes(LogSource): no remote-call icons are
         * chosen here, and the actor being an intercom stands in for the viewer flag. Missing
         * event, authentication or actor yields an empty provider or message, and a null result
         * counts as success, so a bare record reaches the else branch of the table and returns 0.
         */
        fun getCommonCredentialImageRes(log: CommonLogEventInfo): Int {
            val isSuccess = isResultSuccess(log.event?.result)
            // Lowercased with Locale.US because the provider keys in the when table are matched
            // exactly and are all lower case.
            val credential = log.authentication?.credentialProvider?.lowercase(Locale.US).orEmpty()
            val isIntercom = log.actor?.isIntercom() ?: false
            val displayMessage = log.event?.displayMessage.orEmpty()
            return getCredentialImageRes(isSuccess, credential, isIntercom, displayMessage)
        }

        /**
         * Picks the icon for a raw log. Unless ignoreRemoteCallType is true, the remote-call
         * checks run first and win over the credential table. The four door-unlock checks each
         * need a distinct display message, so at most one of them can match, and all four are
         * tried before the accepted and request event types.
         */
        fun getCredentialImageRes(
            log: LogSource,
            ignoreRemoteCallType: Boolean = false
        ): Int {
            // Computed once and reused by every success/fail pair below.
            val isSuccess = isResultSuccess(log)
            if (!ignoreRemoteCallType) {
                if (isRemoteCancelType(log)) {
                    return R.drawable.icon_log_call_cancel
                }
                if (isRemoteMissCallType(log)) {
                    return R.drawable.icon_log_miss_call
                }
                if (isRemoteEndCallType(log)) {
                    return if (isSuccess) {
                        R.drawable.icon_log_end_call
                    } else {
                        R.drawable.icon_log_end_call_fail
                    }
                }
                if (isRemoteCallUnlockType(log)) {
                    return if (isSuccess) {
                        R.drawable.icon_log_remote_call_unlock
                    } else {
                        R.drawable.icon_log_remote_call_unlock_fail
                    }
                }
                if (isRemoteCallAcceptedType(log)) {
                    return if (isSuccess) R.drawable.icon_log_talk else R.drawable.icon_log_talk_fail
                }
                if (isRemoteCallRequestType(log)) {
                    return if (isSuccess) R.drawable.ic_credential_call else R.drawable.ic_credential_call_fail
                }
            }
            // Fallback path with the same inputs as the common variant, except that the viewer
            // flag comes from the presence of an intercom-viewer target rather than from the
            // actor.
            val credential = log.authentication?.credentialProvider?.lowercase(Locale.US).orEmpty()
            val isViewerType = getViewerTarget(log) != null
            val displayMessage = log.event?.displayMessage.orEmpty()
            return getCredentialImageRes(isSuccess, credential, isViewerType, displayMessage)
        }

        /**
         * Central table from a lowercased credential provider to a drawable id. useSmallRes always
         * returns the 20dp icon and ignores isSuccess; otherwise most groups return a success or
         * _fail icon. A few keys have no success/fail split: nacl always gives the call fail icon,
         * and rel and ren always give their single icon. A result of 0 means no icon, so callers
         * must check for it before setting an image.
         */
        fun getCredentialImageRes(
            isSuccess: Boolean,
            credentialProvider: String,
            isViewerType: Boolean,
            displayMessage: String,
            useSmallRes: Boolean = false
        ): Int {
            // Keys are compared exactly and case-sensitively; several aliases share one branch,
            // for example bt-tap, bt_tap and mobile_tap all resolve to the mobile tap icon.
            return when (credentialProvider) {
                "wallet_nfc_apple", "apple_pass", "wallet_nfc_google", "wallet_nfc_iphone",
                "wallet_nfc_iwatch", "wallet_nfc_android_phone", "wallet_nfc_android_pad",
                "wallet_nfc_android_watch" -> {
                    if (useSmallRes) R.drawable.ic_credential_apple_pass_20dp else {
                        if (isSuccess) R.drawable.ic_credential_apple_pass else R.drawable.ic_credential_apple_pass_fail
                    }
                }
                "mobile_tap", "bt-tap-lite", "bt-tap", "bt_tap" -> {
                    if (useSmallRes) R.drawable.ic_credential_mobile_tap_20dp else {
                        if (isSuccess) R.drawable.ic_credential_mobile_tap else R.drawable.ic_credential_mobile_tap_fail
                    }
                }
                "bt-shake", "mobile_shake", "bt_shake" -> {
                    if (useSmallRes) R.drawable.ic_credential_mobile_shake_20dp else {
                        if (isSuccess) R.drawable.ic_credential_mobile_shake else R.drawable.ic_credential_mobile_shake_fail
                    }
                }
                "button_door_bell", "ren_door_bell", "door_bell", "bell", "call", "call-rang" -> {
                    if (useSmallRes) R.drawable.ic_credential_call_20dp else {
                        if (isSuccess) R.drawable.ic_credential_call else R.drawable.ic_credential_call_fail
                    }
                }
                "fingerprint" -> {
                    if (useSmallRes) R.drawable.ic_credential_fingerprint_20dp else {
                        if (isSuccess) R.drawable.ic_credential_fingerprint else R.drawable.ic_credential_fingerprint_fail
                    }
                }
                "face_as", "face", "face_++" -> {
                    if (useSmallRes) R.drawable.ic_credential_faceid_20dp else {
                        if (isSuccess) R.drawable.ic_credential_faceid else R.drawable.ic_credential_faceid_fail
                    }
                }
                "mobile" -> {
                    if (useSmallRes) R.drawable.ic_credential_remote_20dp else {
                        if (isSuccess) R.drawable.ic_credential_remote else R.drawable.ic_credential_remote_fail
                    }
                }
                "remote" -> {
                    if (useSmallRes) R.drawable.ic_credential_remote_20dp else {
                        if (isSuccess) R.drawable.ic_credential_remote else R.drawable.ic_credential_remote_fail
                    }
                }
                "unlock" -> {
                    if (useSmallRes) R.drawable.icon_log_remote_call_unlock_20dp else {
                        if (isSuccess) R.drawable.icon_log_remote_call_unlock else R.drawable.icon_log_remote_call_unlock_fail
                    }
                }
                "bt-button", "mobile_button", "bt_button", "bt" -> {
                    if (useSmallRes) R.drawable.ic_credential_mobile_button_20dp else {
                        if (isSuccess) R.drawable.ic_credential_mobile_button else R.drawable.ic_credential_mobile_button_fail
                    }
                }
                "pincode", "pin_code"-> {
                    if (useSmallRes) R.drawable.ic_credential_pin_code_20dp else {
                        if (isSuccess) R.drawable.ic_credential_pin_code else R.drawable.ic_credential_pin_code_fail
                    }
                }
                "qr_code" -> {
                    if (useSmallRes) R.drawable.ic_credential_qr_code_20dp else {
                        if (isSuccess) R.drawable.ic_credential_qr_code else R.drawable.ic_credential_qr_code_fail
                    }
                }
                "licenseplate" -> {
                    if (useSmallRes) R.drawable.ic_credential_license_plate_20dp else {
                        if (isSuccess) R.drawable.ic_credential_license_plate else R.drawable.ic_credential_license_plate_fail
                    }
                }
                "nfc" -> {
                    if (useSmallRes) R.drawable.ic_credential_nfc_20dp else {
                        if (isSuccess) R.drawable.ic_credential_nfc else R.drawable.ic_credential_nfc_fail
                    }
                }
                "nacl" -> {
                    if (useSmallRes) R.drawable.ic_credential_call_20dp else R.drawable.ic_credential_call_fail
                }
                "rel" -> {
                    if (useSmallRes) R.drawable.icon_log_credential_rel_20dp else R.drawable.icon_log_credential_rel
                }
                "ren" -> {
                    if (useSmallRes) R.drawable.icon_log_credential_rex_20dp else R.drawable.icon_log_credential_rex
                }
                "wave" -> {
                    if (useSmallRes) R.drawable.icon_log_credential_wave_20dp else {
                        if (isSuccess) R.drawable.icon_log_credential_wave else R.drawable.icon_log_credential_wave_fail
                    }
                }
                "remote_through_uah" -> {
                    if (isViewerType) {
                        if (useSmallRes) R.drawable.icon_log_remote_call_unlock_20dp else {
                            if (isSuccess) R.drawable.icon_log_remote_call_unlock else R.drawable.icon_log_remote_call_unlock_fail
                        }
                    } else {
                        if (useSmallRes) R.drawable.ic_credential_remote_20dp else {
                            if (isSuccess) R.drawable.ic_credential_remote else R.drawable.ic_credential_remote_fail
                        }
                    }
                }
                else -> {
                    if (displayMessage.contains("rel", true)) {
                        if (useSmallRes) R.drawable.icon_log_credential_rel_20dp else R.drawable.icon_log_credential_rel
                    } else if (displayMessage.contains("ren", true) || displayMessage.contains("rex", true)) {
                        if (useSmallRes) R.drawable.icon_log_credential_rex_20dp else R.drawable.icon_log_credential_rex
                    } else {
                        0
                    }
                }
            }
        }

        /**
         * True when some target that is a pro-category device or a device_config has displayName
         * exactly in or entry. A null target list yields false because the null from the safe call
         * is compared with null. Case matters: IN does not count.
         */
        fun isDaEntry(log: LogSource): Boolean {
            return log.target?.filter {
                DeviceHelper.isProCategoryType(it.type) || it.type == "device_config"
            }?.firstOrNull { it.displayName == "in" || it.displayName == "entry" } != null
        }

        /**
         * Same in/entry rule as isDaEntry, applied to a bare string; null gives false.
         */
        fun isDirectionEntry(direction: String?): Boolean {
            return direction == "in" || direction == "entry"
        }

        fun isResultSuccess(log: LogSource): Boolean {
            return isResultSuccess(log.event?.result)
        }

        /**
         * Only the three listed uppercase results count as failure; null, an empty string,
         * lowercase failure or any other value are all treated as success.
         */
        fun isResultSuccess(result: String?): Boolean {
            return !(result == "BLOCKED" || result == "FAILURE" || result == "INCOMPLETE")
        }

        /**
         * Returns the event's user filter message, or an empty string when the event or message is
         * missing.
         */
        fun getTypeDesc(log: LogSource): String {
            return log.event?.userFilterEventMessage ?: ""
        }

        /**
         * Two passes: the prefix check gives a default from user or group targets, then exact
         * event types override it. Example: an unlisted user.lifecycle type keeps the user target
         * from the prefix pass, user.group.remove returns the group target, access.door.unlock
         * returns the door name, and an unlisted type with neither prefix returns an empty string.
         */
        fun getTarget(log: LogSource): String {
            return when {
                getKsy(log).startsWith("user.lifecycle") -> getUserTarget(log)
                getKsy(log).startsWith("user.group") -> getGroupTarget(log)
                else -> ""
            }.let { target ->
                when (getKsy(log)) {
                    "access.door.unlock" -> getDoorTargetName(log)
                    "access.remotecall.request" -> getDoorTargetName(log)
                    "access.remotecall.accepted" -> getDoorTargetName(log)
                    "user.lifecycle.clear_user_session" -> getUserTarget(log)
                    "user.group.remove" -> getGroupTarget(log)
                    "group.membership.invite" -> getUserTarget(log)
                    "user.group.membership.remove" -> getUserTarget(log)
                    "user.organization.membership.remove" -> getUserTarget(log)
                    "user.role.membership.add" -> getRoleUserTarget(log)
                    "user.lifecycle.deactivate" -> getUserTarget(log)
                    "permission-group.add" -> getPermissionGroupTarget(log)
                    "permission-group.update" -> getPermissionGroupTarget(log)
                    "permission-item.update" -> getPermissionGroupTarget(log)
                    "permission-item.add" -> getPermissionGroupTarget(log)
                    "resource.da.create" -> getDeviceTarget(log)
                    "resource.da.remove" -> getDeviceTarget(log)
                    "resource.da.update_config" -> getDeviceTarget(log)
                    "resource.da.open" -> getDoorTargetName(log)
                    else -> target
                }
            }
        }

        /**
         * Prefers the first door target; only if no target has type door does it return the first
         * UEL target. A null log or target list gives null.
         */
        fun getDoorTarget(log: LogSource?): LogTarget? {
            log?.target?.find { it.type == "door" }?.let {
                return it
            }
            log?.target?.find { it.type == "UEL" }?.let {
                return it
            }
            return null
        }

        /**
         * Same preference as getDoorTarget with one difference: a door target whose displayName is
         * null is passed over and the first UEL target's name is tried next. No match, or a UEL
         * target without a name, gives an empty string.
         */
        fun getDoorTargetName(log: LogSource?): String {
            log?.target?.find { it.type == "door" }?.displayName?.let {
                return it
            }
            log?.target?.find { it.type == "UEL" }?.let {
                return it.displayName ?: ""
            }
            return ""
        }

        /**
         * Name of the first floor target, or empty when there is none or it has no name;
         * fetchDoorTypeActorDisplayInfo appends it after the door name.
         */
        fun getFloorTarget(log: LogSource?): String {
            log?.target?.find { it.type == "floor" }?.let {
                return it.displayName ?: ""
            }
            return ""
        }

        /**
         * First target whose type DeviceHelper classifies as a hub category, or null.
         */
        fun getHubTarget(log: LogSource?): LogTarget? {
            log?.target?.find { DeviceHelper.isHubCategoryType(it.type) }?.let {
                return it
            }
            return null
        }

        /**
         * Chooses the actor line for door-type rows. Branch order matters: intercom-viewer logs
         * are checked before missed calls, so a missed call through a viewer shows the viewer name
         * in the fail colour rather than door and floor text. Other logs try the N/A mapping and
         * fall back to the actor's own display name in defaultColor. A missing actor gives an
         * empty name.
         */
        fun fetchDoorTypeActorDisplayInfo(
            logSource: LogSource,
            defaultColor: Int,
            context: Context
        ): LogActorDisplayInfo {
            val actor = logSource.actor ?: return LogActorDisplayInfo("", defaultColor)

            val doorTargetInfo = when {
                isRemoteWithInterViewer(logSource) -> {
                    // Empty when no intercom-viewer target exists, which is the case when only the
                    // actor itself is an intercom.
                    val entryInfo = logSource.target?.find {
                        DeviceHelper.isIntViewerType(it.type)
                    }?.displayName ?: ""
                    if (isRemoteMissCallType(logSource)) {
                        LogActorDisplayInfo(entryInfo, ContextCompat.getColor(context, R.color.systemlog_item_fail))
                    } else {
                        LogActorDisplayInfo(entryInfo, defaultColor)
                    }
                }
                // Builds "door, floor" text: door Front and floor 2F give "Front, 2F"; with no
                // door name the comma is skipped and it reads "2F"; with neither it is empty.
                isRemoteMissCallType(logSource) -> {
                    val entryInfo =
                        StringBuilder(getDoorTargetName(logSource)).apply {
                            val floorName = getFloorTarget(logSource)
                            if (floorName.isNotEmpty()) {
                                if (isNotEmpty()) {
                                    append(", ")
                                }
                                append(floorName)
                            }
                        }.toString()
                    LogActorDisplayInfo(entryInfo, ContextCompat.getColor(context, R.color.systemlog_item_fail))
                }
                else -> {
                    // The door variant returns null for unmatched N/A messages and for actors not
                    // named N/A, which is what sends those logs to showDisplayName.
                    fetchDoorTypeNaActorDisplayInfo(logSource, defaultColor, context)
                        ?: LogActorDisplayInfo(actor.showDisplayName(), defaultColor)
                }
            }
            return doorTargetInfo
        }

        fun getUserDoorName(log: LogSource): String {
            return log.target?.find { it.type == "door" }?.displayName.toString()
        }

        /**
         * Remote call requests are excluded first, even when the actor is an intercom; after that,
         * an intercom actor or any intercom-viewer target marks the log as going through a viewer.
         */
        fun isRemoteWithInterViewer(logSource: LogSource): Boolean {
            return when {
                isRemoteCallRequestType(logSource) -> false
                logSource.actor?.isIntercom() == true -> true
                logSource.target?.find { DeviceHelper.isIntViewerType(it.type) } != null -> true
                else -> false
            }

        }

        /**
         * Builds capture arguments only when the log has at least one activities_resource or
         * camera event target; otherwise, or for a null log, it returns null. Access captures are
         * added before protect captures, and all are stamped with the event's published time,
         * which is 0 when missing.
         */
        fun parseLogCaptureArgs(logSource: LogSource?): CaptureArgs? {
            logSource ?: return null
            val timestamp = logSource.event?.published ?: 0L
            val scheduleName = logSource.actor?.showDisplayName()
            val direction = isDaEntry(logSource)
            val credentialProvider = logSource.authentication?.credentialProvider
            val targetList = logSource.target?.filter {
                it.type == "activities_resource" || it.type == "camera event"
            }
            if (targetList.isNullOrEmpty()) return null
            val capturesArgs = mutableListOf<CaptureDetailsInfo>()
            capturesArgs.addAll(
                targetList.filter { it.type == "activities_resource" }.map {
                    val deviceName = logSource.target?.find { target ->
                        DeviceHelper.isAccessDeviceType(target.type)
                    }?.displayName
                    CaptureDetailsInfo(
                        CaptureType.ACCESS, it.id.orEmpty(), deviceName.orEmpty(), timestamp
                    )
                }
            )
            capturesArgs.addAll(
                targetList.filter { it.type == "camera event" }.map {
                    val cameraName = it.displayName
                    CaptureDetailsInfo(
                        CaptureType.PROTECT, it.alternateId.orEmpty(), cameraName.orEmpty(), timestamp
                    )
                }
            )
            // The door name here reads only door targets, unlike getDoorTargetName which falls
            // back to UEL; direction is the isDaEntry result.
            return CaptureArgs(
                scheduleName.orEmpty(),
                timestamp,
                logSource.target?.find { it.type == "door" }?.displayName ?: "",
                direction,
                credentialProvider,
                capturesArgs
            )
        }

        /**
         * Same lookup as the viewer check in isRemoteWithInterViewer;
         * getCredentialImageRes(LogSource) uses a non-null result as its viewer flag.
         */
        fun getViewerTarget(log: LogSource?): LogTarget? = log?.target?.find {
            DeviceHelper.isIntViewerType(it.type)
        }

        /**
         * The single-type lookups below return the first matching target's name, or an empty
         * string when the log, list, target or name is missing; type strings are matched exactly,
         * including the space in Permission group.
         */
        private fun getDeviceTarget(log: LogSource?): String = log?.target?.find {
            it.type == "device"
        }?.displayName ?: ""

        fun getUserTarget(log: LogSource?): String = log?.target?.find {
            it.type == "user"
        }?.displayName ?: ""

        private fun getGroupTarget(log: LogSource?): String = log?.target?.find {
            it.type == "group"
        }?.displayName ?: ""

        private fun getPermissionGroupTarget(log: LogSource?): String =
            log?.target?.find {
                it.type == "Permission group"
            }?.displayName ?: ""

        /**
         * Scans every target so the last role and the last user win, then joins them with a comma
         * and no space: roleA and userB give "roleA,userB". With neither present the result is
         * ",", and a null log gives an empty string.
         */
        private fun getRoleUserTarget(log: LogSource?): String = log?.let {
            var roleTarget = ""
            var userTarget = ""
            it.target?.forEach { logTarget ->
                if (logTarget.type == "role") {
                    roleTarget = logTarget.displayName ?: ""
                }
                if (logTarget.type == "user") {
                    userTarget = logTarget.displayName ?: ""
                }
            }
            "$roleTarget,$userTarget"
        } ?: ""

        /**
         * Event type used as the key in getTarget; empty when absent, which matches no prefix and
         * no case.
         */
        private fun getKsy(log: LogSource): String {
            return log.event?.type ?: ""
        }

        /**
         * Each access re-reads the access time zone and assigns it to the shared formatter only
         * when the id differs, so later calls see zone changes; apply returns that same shared
         * object.
         */
        private val dateFormatInstance
            get() = dateFormat.apply {
                val accessTimeZone = TimeZoneHelper.getAccessTimeZone()
                if (timeZone.id != accessTimeZone.id) {
                    timeZone = accessTimeZone
                }
            }

        private val dateSinceFormatInstance
            get() = dateSinceBeginFormat.apply {
                val accessTimeZone = TimeZoneHelper.getAccessTimeZone()
                if (timeZone.id != accessTimeZone.id) {
                    timeZone = accessTimeZone
                }
            }

        private val dateUntilFormatInstance
            get() = dateUntilEndFormat.apply {
                val accessTimeZone = TimeZoneHelper.getAccessTimeZone()
                if (timeZone.id != accessTimeZone.id) {
                    timeZone = accessTimeZone
                }
            }

        /**
         * Formats the end-of-range instant with the full pattern, so the real clock values are
         * printed in the access time zone.
         */
        fun getUntilDayEnd(range: Int): String {
            return dateFormatInstance.format(getUntilDayEndTime(range))
        }

        /**
         * range 0 means now; every other value, including unknown ones, gives today at 23:59:59 in
         * the default zone used by Calendar.getInstance, keeping the current milliseconds because
         * MILLISECOND is not reset.
         */
        fun getUntilDayEndTime(range: Int): Long {
            val calendar = Calendar.getInstance()
            if (range == 0) {
                return calendar.timeInMillis
            } else {
                calendar.set(Calendar.HOUR_OF_DAY, 23)
                calendar.set(Calendar.MINUTE, 59)
                calendar.set(Calendar.SECOND, 59)
                return calendar.timeInMillis
            }
        }

        /**
         * range 0 gives today at midnight with milliseconds cleared. Ranges 1 to 4 step back one
         * week, one month, three months or one year, then move forward one day before truncating
         * to midnight, so on March 15 range 2 gives February 16 at 00:00:00. Other values skip the
         * step back and yield tomorrow's midnight. Outside range 0 the milliseconds are kept.
         */
        fun getSinceDayBeginTime(range: Int): Long {
            val calendar = Calendar.getInstance()
            if (range == 0) {
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                return calendar.timeInMillis
            }
            when (range) {
                1 -> calendar.add(Calendar.WEEK_OF_YEAR, -1)
                2 -> calendar.add(Calendar.MONTH, -1)
                3 -> calendar.add(Calendar.MONTH, -3)
                4 -> calendar.add(Calendar.YEAR, -1)
            }
            // Applied after the step back for every nonzero range, so the window begins the day
            // after the same date in the earlier period.
            calendar.add(Calendar.DAY_OF_YEAR, 1)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            return calendar.timeInMillis
        }

        /**
         * Formats with the full pattern in the access time zone, while the instant itself was
         * computed by Calendar in the device default zone.
         */
        fun getSinceDayBegin(range: Int): String {
            return dateFormatInstance.format(getSinceDayBeginTime(range))
        }

        /**
         * Unlike getUntilDayEnd(range), this prints the calendar date of time in the access zone
         * with 23:59:59 written literally, whatever the time of day of the input.
         */
        fun getUntilDayEnd(time: Long): String {
            return dateUntilFormatInstance.format(time)
        }

        /**
         * Prints the calendar date of time in the access zone with 00:00:00 written literally, so
         * two instants on the same local day give the same string.
         */
        fun getSinceDayBegin(time: Long): String {
            return dateSinceFormatInstance.format(time)
        }

        /**
         * Id of the same zone the three formatters are switched to.
         */
        fun getTimeZone(): String {
            return TimeZoneHelper.getAccessTimeZone().id
        }

        /**
         * Fixed interval strings per range index, using the same indexes as getSinceDayBeginTime;
         * any other index gives "60m". The unit suffix differs: ranges 0 to 3 are in seconds and
         * range 4 in minutes.
         */
        fun getInterval(range: Int): String {
            return when (range) {
                0 -> "6646s"
                1 -> "43200s"
                2 -> "172800s"
                3 -> "432000s"
                4 -> "17280m"
                else -> "60m"
            }
        }

        /**
         * Counts whole days in the span plus one, then returns 48 minutes per day, since 24 * 60 /
         * 30 is 48 in integer math. Example: a span of 2.5 days gives 2 + 1 = 3 and "144m"; any
         * non-negative span under one day gives "48m".
         */
        fun getInterval(fromTime: Long, toTime: Long): String {
            val interval = toTime - fromTime
            var duration = interval / DateUtils.DAY_IN_MILLIS + 1
            // A reversed span of a full day or more makes duration zero or negative; clamping to 1
            // keeps the result at "48m".
            if (duration <= 0) {
                duration = 1
            }
            return "${24 * 60 / 30 * duration}m"
        }

        /**
         * Formatting is delegated to TimeZoneHelper with the caller's DateFormat.
         */
        fun getLogFriendlyTimeSpan(
            context: Context,
            millis: Long,
            format: DateFormat,
        ): String {
            return TimeZoneHelper.getTimeWithTimeZone(millis, format)
        }

        /**
         * For capture screens: the raw credentialProvider doubles as the display message, so an
         * unknown provider containing rel, ren or rex still gets a peripheral icon, and
         * isViewerType is false, so remote_through_uah shows the plain remote icon. A null
         * provider gives 0.
         */
        fun getCaptureCredentialImageRes(
            isSuccess: Boolean,
            credentialProvider: String?,
            useSmallRes: Boolean = false
        ): Int {
            val credential = credentialProvider?.lowercase(Locale.US).orEmpty()
            return getCredentialImageRes(
                isSuccess, credential, false, credentialProvider ?: "", useSmallRes
            )
        }

        /**
         * Writes the text and colour from fetchLogActorDisplayInfo into the view, using the view's
         * own context for the colour lookups.
         */
        fun refreshLogActorDisplayInfo(
            tvDisplay: TextView,
            logSource: LogSource,
            defaultColor: Int
        ) {
            val context = tvDisplay.context
            val displayInfo = fetchLogActorDisplayInfo(logSource, defaultColor, context)
            tvDisplay.text = displayInfo.displayName
            tvDisplay.setTextColor(displayInfo.displayColor)
        }

        /**
         * Replaces an actor shown as N/A, compared ignoring case, with a text chosen first from
         * the provider, then from the lowercased display message. Any other actor, and any
         * unmatched N/A case, shows actor.showDisplayName() in defaultColor. The texts are fixed
         * English strings rather than resources.
         */
        private fun fetchLogActorDisplayInfo(
            logSource: LogSource,
            defaultColor: Int,
            context: Context
        ): LogActorDisplayInfo {
            val actor = logSource.actor ?: return LogActorDisplayInfo("", defaultColor)
            if ("N/A".equals(actor.displayName, true)) {
                val credentialProvider =
                    logSource.authentication?.credentialProvider?.lowercase()
                val displayMessage = logSource.event?.displayMessage?.lowercase()
                val logResult = logSource.event?.result
                // Provider checks run before message checks, so an nfc log whose message is call
                // missed still reads as a card failure.
                return when {
                    credentialProvider == "nfc" -> {
                        if (logResult == "INCOMPLETE") {
                            LogActorDisplayInfo(
                                "Card scanning incomplete",
                                ContextCompat.getColor(context, R.color.systemlog_item_fail)
                            )
                        } else {
                            LogActorDisplayInfo(
                                "Invalid card",
                                ContextCompat.getColor(context, R.color.systemlog_item_fail)
                            )
                        }
                    }
                    credentialProvider == "nacl" -> {
                        LogActorDisplayInfo(
                            "Device error occurred",
                            ContextCompat.getColor(context, R.color.systemlog_item_fail)
                        )
                    }
                    credentialProvider == "button_door_bell" -> {
                        if (isResultSuccess(logSource)) {
                            LogActorDisplayInfo(
                                "Someone rang the doorbell",
                                ContextCompat.getColor(context, R.color.systemlog_item_success)
                            )
                        } else {
                            LogActorDisplayInfo(
                                "Accessed via peripheral device",
                                ContextCompat.getColor(context, R.color.systemlog_item_fail)
                            )
                        }
                    }
                    credentialProvider == "ren_door_bell" -> {
                        if (isResultSuccess(logSource)) {
                            LogActorDisplayInfo(
                                "Someone rang the doorbell",
                                ContextCompat.getColor(context, R.color.systemlog_item_success)
                            )
                        } else {
                            LogActorDisplayInfo(
                                "Accessed via peripheral device",
                                ContextCompat.getColor(context, R.color.systemlog_item_fail)
                            )
                        }
                    }
                    // Messages are compared after lowercasing, so Call Missed matches call missed.
                    displayMessage != null && "access denied / unknown (pin_code)" == displayMessage -> {
                        LogActorDisplayInfo(
                            "Invalid PIN",
                            ContextCompat.getColor(context, R.color.systemlog_item_fail)
                        )
                    }
                    displayMessage != null && "call missed" == displayMessage -> {
                        LogActorDisplayInfo(
                            "Call was missed",
                            ContextCompat.getColor(context, R.color.systemlog_item_fail)
                        )
                    }
                    displayMessage != null && "call canceled" == displayMessage -> {
                        LogActorDisplayInfo(
                            "Call was canceled",
                            ContextCompat.getColor(context, R.color.systemlog_item_success)
                        )
                    }
                    displayMessage != null && "access granted (hand)" == displayMessage -> {
                        LogActorDisplayInfo(
                            "Someone",
                            ContextCompat.getColor(context, R.color.systemlog_item_success)
                        )
                    }
                    // Success only changes the colour here; the text is the same for ren, rex and
                    // rel.
                    displayMessage != null && "access granted (ren)" == displayMessage
                            || displayMessage == "access granted (rex)"
                            || "access granted (rel)" == displayMessage -> {
                        if (isResultSuccess(logSource)) {
                            LogActorDisplayInfo(
                                "Accessed via peripheral device",
                                ContextCompat.getColor(context, R.color.systemlog_item_success)
                            )
                        } else {
                            LogActorDisplayInfo(
                                "Accessed via peripheral device",
                                ContextCompat.getColor(context, R.color.systemlog_item_fail)
                            )
                        }
                    }
                    else -> {
                        LogActorDisplayInfo(actor.showDisplayName(), defaultColor)
                    }
                }
            } else {
                return LogActorDisplayInfo(actor.showDisplayName(), defaultColor)
            }
        }

        /**
         * Door-row twin of fetchLogActorDisplayInfo with the same provider and message order, but
         * call missed and call canceled read Someone, and an unmatched case returns null instead
         * of the actor name so that fetchDoorTypeActorDisplayInfo supplies the fallback. Result
         * success is read once up front.
         */
        private fun fetchDoorTypeNaActorDisplayInfo(
            logSource: LogSource,
            defaultColor: Int,
            context: Context
        ): LogActorDisplayInfo? {
            val actor = logSource.actor ?: return LogActorDisplayInfo("", defaultColor)
            val isSuccess = isResultSuccess(logSource)
            if ("N/A".equals(actor.displayName, true)) {
                val credentialProvider =
                    logSource.authentication?.credentialProvider?.lowercase()
                val displayMessage = logSource.event?.displayMessage?.lowercase()
                val logResult = logSource.event?.result
                return when {
                    credentialProvider == "nfc" -> {
                        if (logResult == "INCOMPLETE") {
                            LogActorDisplayInfo(
                                "Card scanning incomplete",
                                ContextCompat.getColor(context, R.color.systemlog_item_fail)
                            )
                        } else {
                            LogActorDisplayInfo(
                                "Invalid card",
                                ContextCompat.getColor(context, R.color.systemlog_item_fail)
                            )
                        }
                    }
                    credentialProvider == "nacl" -> {
                        LogActorDisplayInfo(
                            "Device error occurred",
                            ContextCompat.getColor(context, R.color.systemlog_item_fail)
                        )
                    }
                    credentialProvider == "button_door_bell" -> {
                        if (isSuccess) {
                            LogActorDisplayInfo(
                                "Someone rang the doorbell",
                                ContextCompat.getColor(context, R.color.systemlog_item_success)
                            )
                        } else {
                            LogActorDisplayInfo(
                                "Accessed via peripheral device",
                                ContextCompat.getColor(context, R.color.systemlog_item_fail)
                            )
                        }
                    }
                    credentialProvider == "ren_door_bell" -> {
                        if (isSuccess) {
                            LogActorDisplayInfo(
                                "Someone rang the doorbell",
                                ContextCompat.getColor(context, R.color.systemlog_item_success)
                            )
                        } else {
                            LogActorDisplayInfo(
                                "Accessed via peripheral device",
                                ContextCompat.getColor(context, R.color.systemlog_item_fail)
                            )
                        }
                    }
                    displayMessage != null && "access denied / unknown (pin_code)" == displayMessage -> {
                        LogActorDisplayInfo(
                            "Invalid PIN",
                            ContextCompat.getColor(context, R.color.systemlog_item_fail)
                        )
                    }
                    displayMessage != null && "call missed" == displayMessage -> {
                        LogActorDisplayInfo(
                            "Someone",
                            ContextCompat.getColor(context, R.color.systemlog_item_fail)
                        )
                    }
                    displayMessage != null && "call canceled" == displayMessage -> {
                        LogActorDisplayInfo(
                            "Someone",
                            ContextCompat.getColor(context, R.color.systemlog_item_success)
                        )
                    }
                    displayMessage != null && "access granted (hand)" == displayMessage -> {
                        LogActorDisplayInfo(
                            "Someone",
                            ContextCompat.getColor(context, R.color.systemlog_item_success)
                        )
                    }
                    displayMessage != null && "access granted (ren)" == displayMessage
                            || "access granted (rex)" == displayMessage
                            || "access granted (rel)" == displayMessage -> {
                        if (isSuccess) {
                            LogActorDisplayInfo(
                                "Accessed via peripheral device",
                                ContextCompat.getColor(context, R.color.systemlog_item_success)
                            )
                        } else {
                            LogActorDisplayInfo(
                                "Accessed via peripheral device",
                                ContextCompat.getColor(context, R.color.systemlog_item_fail)
                            )
                        }
                    }
                    else -> {
                        null
                    }
                }
            } else {
                return null
            }
        }

        /**
         * Lowercases before comparing, so NACL also matches.
         */
        fun isLogNaclType(logSource: LogSource): Boolean {
            val credentialProvider =
                logSource.authentication?.credentialProvider?.lowercase()
            return credentialProvider == "nacl"
        }

        /**
         * A remote call here is only an access.door.unlock event whose provider is one of the
         * doorbell or call values; each isRemote*Type check below adds an exact lowercased display
         * message on top of this.
         */
        private fun isCredentialRemoteCall(logSource: LogSource): Boolean {
            if (logSource.event?.type != "access.door.unlock") {
                return false
            }
            val credentialProvider =
                logSource.authentication?.credentialProvider?.lowercase()
            return credentialProvider == "door_bell"
                    || credentialProvider == "button_door_bell"
                    || credentialProvider == "call"
                    || credentialProvider == "ren_door_bell"
                    || credentialProvider == "bell"
        }

        fun isRemoteCallUnlockType(logSource: LogSource): Boolean {
            return isCredentialRemoteCall(logSource) &&
                    logSource.event?.displayMessage?.lowercase(Locale.US) == "door unlocked"
        }

        fun isRemoteCancelType(logSource: LogSource): Boolean {
            return isCredentialRemoteCall(logSource) &&
                    logSource.event?.displayMessage?.lowercase(Locale.US) == "call canceled"
        }

        fun isRemoteEndCallType(logSource: LogSource): Boolean {
            return isCredentialRemoteCall(logSource) &&
                    logSource.event?.displayMessage?.lowercase(Locale.US) == "call rejected"
        }

        fun isRemoteMissCallType(logSource: LogSource): Boolean {
            return isCredentialRemoteCall(logSource) &&
                    logSource.event?.displayMessage?.lowercase(Locale.US) == "call missed"
        }

        /**
         * Unlike the door-unlock checks, accepted and request are recognised by event type alone.
         */
        fun isRemoteCallAcceptedType(logSource: LogSource): Boolean {
            return logSource.event?.type == "access.remotecall.accepted"
        }

        fun isRemoteCallRequestType(logSource: LogSource): Boolean {
            return logSource.event?.type == "access.remotecall.request"
        }

        /**
         * Filter expressions join event types with or; fetchDoorFilterWithRemote is the union of
         * fetchDoorFilter and fetchRemoteFilter, with the door types first.
         */
        fun fetchDoorFilter(): String {
            return "(event.type eq \"resource.da.open\" or event.type eq \"access.door.unlock\")"
        }

        fun fetchRemoteFilter(): String {
            return "(event.type eq \"access.remotecall.request\" or event.type eq \"access.remotecall.accepted\")"
        }

        fun fetchDoorFilterWithRemote(): String {
            return "(event.type eq \"resource.da.open\" or event.type eq \"access.door.unlock\" or event.type eq \"access.remotecall.request\" or event.type eq \"access.remotecall.accepted\")"
        }

        /**
         * Converts version-one log hits into the common model one for one, keeping their order;
         * null data gives null and null hits give an empty list. A hit without a source still
         * yields an entry whose fields are all null.
         */
        fun mapLogToCommon(data: LogData?): List<CommonLogEventInfo>? {
            if (data == null) {
                return null
            }
            val logEventInfoList = mutableListOf<CommonLogEventInfo>()
            val hitList = data.hits
            hitList?.forEach {
                val logItem = it.source
                logEventInfoList.add(
                    CommonLogEventInfo(
                        actor = logItem?.actor?.let { actor ->
                            CommonLogActor(
                                type = when {
                                    // The actor type is overwritten: viewer calls become intercom
                                    // and missed doorbell calls remote_miss_call, with the viewer
                                    // check first; other actors keep their own type.
                                    isRemoteWithInterViewer(logItem) -> {
                                        "intercom"
                                    }
                                    isRemoteMissCallType(logItem) -> {
                                        "remote_miss_call"
                                    }
                                    else -> actor.type
                                },
                                actor.id,
                                actor.displayName,
                                actor.avatar
                            )
                        },
                        event = logItem?.event?.let { event ->
                            CommonLogEvent(
                                event.type,
                                event.displayMessage,
                                event.result,
                                event.published
                            )
                        },
                        authentication = logItem?.authentication?.let { authentication ->
                            CommonLogAuthentication(authentication.credentialProvider)
                        },
                        location = logItem?.let { target ->
                            val doorTarget = getDoorTarget(target)
                            val hubTarget = target.target?.firstOrNull { target ->
                                DeviceHelper.isHubCategoryType(target.type)
                            }
                            // The door side uses getDoorTarget, door before UEL, and the hub side
                            // the first hub-category target; the entry method comes from a target
                            // whose id, not type, is door_entry_method.
                            CommonLogLocation(
                                doorTarget?.id,
                                doorTarget?.displayName,
                                hubTarget?.id,
                                hubTarget?.displayName,
                                target.target?.firstOrNull { target ->
                                    target.id == "door_entry_method"
                                }?.displayName
                            )
                        },
                        actionArgs = parseLogCaptureArgs(it.source)
                    )
                )
            }
            return logEventInfoList
        }

        /**
         * Resolves objectName.methodName against metadata. When objectName names a map, its
         * methodName value is stringified and looked up in the stored localization; a non-empty
         * localized copy wins, otherwise the raw value is returned. Otherwise objectName must
         * match name[index] in full, so targets[2] reads element 2 of the targets list and returns
         * its methodName value, without localization. Out-of-range indexes, non-map elements and
         * non-matching names give null.
         */
        fun getValueFromMap(
            map: Map<String, Any?>?,
            objectName: String,
            methodName: String,
        ): Any? {
            val obj = map?.get(objectName)
            var result: Any? = null
            when (obj) {
                is Map<*, *> -> {
                    val objMap = obj as Map<String, Any>
                    val locationList: LogLocalization? = systemLogPreference.systemLogLocalization
                    val valueStr = objMap[methodName].toString()
                    result =
                        locationList?.findLocalizationCopy(valueStr)?.takeIf { it.isNotEmpty() }
                        ?: objMap[methodName]
                }
                else -> {
                    // Keys of the form "name[index]" point into a list of maps
                    val regex = """(\w+)\[(\d+)]""".toRegex()
                    // A name that is not exactly word characters followed by a bracketed number,
                    // such as a plain key that is absent from the map, returns null here.
                    val matchResult = regex.matchEntire(objectName) ?: return null
                    val (arrayName, index) = matchResult.destructured
                    // toIntOrNull returns null for a digit run too long for Int, which leaves the
                    // result null.
                    val arrayIndex = index.toIntOrNull()

                    val arrayObj = map?.get(arrayName)
                    if (arrayObj is List<*> && arrayIndex != null) {
                        val element = arrayObj.getOrNull(arrayIndex) as? Map<String, Any>
                        result = element?.get(methodName)
                    }
                }
            }
            return result
        }

        /**
         * Splits on dots and uses only the first two parts, so actor.display_name reads
         * metadata["actor"]["display_name"]. A value that is not a String, including numbers,
         * becomes an empty string. The input must contain a dot, since keyArray[1] is read
         * unchecked.
         */
        fun getMessageFormatKey(objectMethod: String, metadataMap: Map<String, Any?>?): String {
            if (objectMethod.isEmpty()) {
                return ""
            }
            val keyArray = objectMethod.split(".")
            return (getValueFromMap(metadataMap, keyArray[0], keyArray[1]) as? String).orEmpty()
        }

        /**
         * Returns the text between the first pair of double braces, matched non-greedily: "Hi
         * {{actor.display_name}}" gives actor.display_name; text without braces gives null.
         */
        fun getObjectMethod(key: String): String? {
            val regex = "\\{\\{(.*?)\\}\\}".toRegex()
            val matchResult = regex.find(key)
            return matchResult?.groups?.get(1)?.value
        }

        /**
         * Converts version-two events: each one picks its message template from the stored
         * template_insights list by matching uniqueName to logKey, fills that template, and reads
         * actor, authentication, location and capture data out of the metadata map. Null data
         * gives null; a missing template leaves the message empty.
         */
        fun mapLogToCommon(data: LogDataV2?): List<CommonLogEventInfo>? {
            if (data == null) {
                return null
            }
            val logEventInfoList = mutableListOf<CommonLogEventInfo>()
            val hitList: List<LogHitV2>? = data.events
            hitList?.forEach { logHitV2 ->
                val systemLogV2Map: Map<String, LogTemplate>? = systemLogPreference.systemLogTemplate
                val messageTemplate: Template? =
                    systemLogV2Map?.get("template_insights")?.items?.find {
                        it.uniqueName == logHitV2.logKey
                    }
                var logItem = messageTemplate?.description?.messageRaw ?: ""
                val metadataMap = logHitV2.metadata
                // Fill the template placeholders with values taken from the metadata
                messageTemplate?.description?.messageKeys?.forEach { messageKey ->
                    val objectMethod = getObjectMethod(messageKey.text.toString())
                    // A key whose text holds {{object.method}} is resolved from metadata, possibly
                    // to an empty string; a key without braces uses its own text literally.
                    val formattedValue =
                        objectMethod?.let { getMessageFormatKey(it, metadataMap) }
                            ?: messageKey.text

                    // A placeholder is written as {key} with single braces. It is replaced only
                    // when present and the value is non-empty, so an unresolved value leaves {key}
                    // visible in the message; replace changes every occurrence.
                    if (logItem.contains("{${messageKey.key}}") && !formattedValue.isNullOrEmpty()) {
                        val keyToReplace = "{${messageKey.key}}"
                        logItem = logItem.replace(keyToReplace, formattedValue)
                    }
                }
                // A missing published time becomes 0.
                val event = CommonLogEvent(
                    logHitV2.eventType,
                    logHitV2.message,
                    logHitV2.result,
                    logHitV2.published ?: 0
                )
                // Metadata entries are cast with as?, so an entry that is not a map yields null
                // rather than an exception; each actor field is stringified and may be null on its
                // own.
                val actorMap = logHitV2.metadata["actor"] as? Map<String, Any?>
                val actor: CommonLogActor? = actorMap?.let { actorMapData ->
                    CommonLogActor(
                        type = actorMapData["type"]?.toString(),
                        id = actorMapData["id"]?.toString(),
                        displayName = actorMapData["display_name"]?.toString(),
                        avatar = actorMapData["avatar"]?.toString()
                    )
                }
                val authenticationMap =
                    logHitV2.metadata["authentication"] as? Map<String, Any>
                // Built only when an authentication map exists; the provider then prefers
                // opened_method.display_name over authentication.credential_provider.
                val authentication: CommonLogAuthentication? =
                    authenticationMap?.let { authenticationMapData ->
                        CommonLogAuthentication(
                            credentialProvider = (logHitV2.metadata["opened_method"] as? Map<String, Any>)
                                ?.get("display_name")?.toString()
                                ?: authenticationMapData["credential_provider"]?.toString(),
                            id = authenticationMapData["id"]?.toString(),
                            type = authenticationMapData["type"]?.toString(),
                            displayName = authenticationMapData["display_name"]?.toString(),
                        )
                    }
                val doorMap = logHitV2.metadata["door"] as? Map<String, Any?>
                val deviceMap = logHitV2.metadata["device_ua_hub"] as? Map<String, Any?>
                val deviceConfigMap = logHitV2.metadata["device_config"] as? Map<String, Any?>
                val openedDirectionMap =
                    logHitV2.metadata["opened_direction"] as? Map<String, Any?>
                val openedDirection = openedDirectionMap?.get("display_name")
                // entryMethod prefers opened_direction.display_name and falls back to
                // device_config.display_name; deviceId and deviceType come from device_ua_hub.
                val location = CommonLogLocation(
                    locationId = doorMap?.get("id")?.toString(),
                    locationName = doorMap?.get("display_name")?.toString(),
                    deviceId = deviceMap?.get("id")?.toString(),
                    deviceType = deviceMap?.get("type")?.toString(),
                    entryMethod = openedDirection?.toString() ?: deviceConfigMap?.get("display_name")?.toString()
                )
                // Only a ToCapture action contributes, and only its first capture argument is
                // kept; any other action leaves actionArgs null.
                val additionAction = SystemLogV2Mapper.getAdditionAction(logHitV2)
                val action = (additionAction as? SystemLogAction.ToCapture)?.capturesArgs?.captureArgs?.firstOrNull()
                // The filled template becomes toShowMsgInfo, while event keeps the raw server
                // message.
                val messageDesc = logItem
                logEventInfoList.add(
                    CommonLogEventInfo(
                        actor = actor,
                        event = event,
                        authentication = authentication,
                        location = location,
                        actionArgs = action,
                        toShowMsgInfo = messageDesc
                    )
                )
            }
            return logEventInfoList
        }

        /**
         * Both checks compare a type code against fixed integers; isDoorOpenType accepts any of
         * three codes.
         */
        fun isCallType(type: Int): Boolean = type == 6

        fun isDoorOpenType(type: Int): Boolean = type == 0 || type == 5 || type == 4
    }
}

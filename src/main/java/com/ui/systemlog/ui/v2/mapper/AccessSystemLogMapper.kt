/*
 * Builds one door-opening system-log event from a LogHit. It returns null when the type is not
 * DOOR_OPENINGS, when the hit has no source, when no credential can be derived, or when the chosen
 * message is empty. formatOpenDoorCredential maps the authentication provider to a CredentialType
 * and a label. formatOpenDoorResult wraps that label with success, direction and the display
 * message, and formatTarget and formatActor supply door and actor keys. mapper then picks a
 * localized message from the success flag, credential type, display message and actor kind, and
 * can add a capture action built from camera and activity targets.
 */
package com.ui.systemlog.ui.v2.mapper

import android.content.Context
import android.text.TextUtils
import com.ui.systemlog.R
import com.ui.systemlog.ui.logs.SystemLogUtils
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.args.CaptureArgs
import com.privovio.data.args.CaptureDetailsInfo
import com.privovio.data.args.CaptureType
import com.privovio.data.args.CapturesArgs
import com.privovio.data.models.log.LogHit
import com.privovio.data.models.log.LogSource
import com.privovio.data.models.systemlog.SystemLogAction
import com.privovio.data.models.systemlog.SystemLogEvent
import com.privovio.data.models.systemlog.SystemLogKey
import com.privovio.data.models.systemlog.SystemLogMapper
import com.privovio.data.models.systemlog.SystemLogStyle
import com.privovio.data.models.systemlog.SystemLogType
import java.util.ArrayList
import java.util.Locale

/**
 * Apart from the Context used for string lookups, the mapper keeps no state, so one instance can
 * map any number of hits in any order.
 */
class AccessSystemLogMapper(private val context: Context) : SystemLogMapper<LogHit> {

    /**
     * Key order in the returned event is door keys, then direction, licensePlate and method, then
     * the actor, then an optional viewer, and last the action key.
     */
    override fun mapper(type: SystemLogType, source: LogHit): SystemLogEvent? {
        // Enum entries are singletons, so the identity check behaves like an equality check here.
        if (type !== SystemLogType.DOOR_OPENINGS) return null

        // A hit with no source yields no event.
        val item = source.source ?: return null
        // A missing published time becomes 0L, and the same value feeds timeUs and every capture
        // entry.
        val time = item.event?.published ?: 0L
        // A null result means formatOpenDoorCredential found neither a provider nor a remote-call
        // event type, so the whole hit is dropped.
        val result = formatOpenDoorResult(item) ?: return null
        // formatTarget returns a fresh mutable list, so the result and actor keys can be appended
        // to it directly.
        val systemLogKeys = formatTarget(item)
        systemLogKeys.addAll(result.systemLogKeys)
        val actor = formatActor(item)
        systemLogKeys.add(actor)

        var description = context.getString(R.string.system_log_door_openings_userSuccess)
        var errorText = context.getString(R.string.system_log_door_openings_userFail)
        // Uses the same test that makes formatActor fall back to "Someone": an empty actor id or
        // the literal "N/A" name.
        val isActorUnknown =
            item.actor?.id.isNullOrEmpty() || item.actor?.displayName == "N/A"
        // This key is appended to every returned event; its text stays empty unless a schedule or
        // permission failure below replaces it with a link.
        var errorSystemLogKey = SystemLogKey(
            key = "action",
            text = ""
        )
        // Only the first target whose type passes the int-viewer check is used; its presence also
        // switches several doorbell and remote messages to their viewer variants.
        val viewerAction = item.target?.find { DeviceHelper.isIntViewerType(it.type) }
        viewerAction?.let {
            // A missing display name becomes an empty link text, but the key is still added.
            val viewerId = viewerAction.displayName ?: ""
            systemLogKeys.add(
                SystemLogKey(
                    key = "viewer",
                    text = viewerId,
                    style = SystemLogStyle.LINK,
                    action = SystemLogAction.ToDevice(
                        deviceId = viewerAction.id.orEmpty(),
                        deviceType = viewerAction.type.orEmpty()
                    )
                )
            )
        }
        // Stays null unless at least one target is an "activities_resource" or a "camera event";
        // otherwise it becomes the event's additional capture action.
        val captureAction = item.target?.filter {
            it.type == "activities_resource" || it.type == "camera event"
        }.takeIf {
            !it.isNullOrEmpty()
        }?.let {
            val detailsInfoList = mutableListOf<CaptureDetailsInfo>()
            // Each activity target becomes an ACCESS capture entry whose model is the display name
            // of the first access-device target, so several activity targets all share that one
            // model.
            it.filter {
                it.type == "activities_resource"
            }.forEach { networklog ->
                val doorId = item.target?.find {
                    DeviceHelper.isAccessDeviceType(it.type)
                }
                detailsInfoList.add(
                    CaptureDetailsInfo(
                        type = CaptureType.ACCESS,
                        id = networklog.id.orEmpty(),
                        model = doorId?.displayName.orEmpty(),
                        time = time
                    )
                )
            }
            // Camera-event targets become PROTECT entries keyed by alternateId rather than id,
            // appended after all ACCESS entries.
            detailsInfoList.addAll(
                it.filter {
                    it.type == "camera event"
                }.map {
                    CaptureDetailsInfo(
                        type = CaptureType.PROTECT,
                        id = it.alternateId.orEmpty(),
                        model = it.displayName.orEmpty(),
                        time = time
                    )
                })
            // All entries go into a single CaptureArgs wrapped in a one-element list.
            SystemLogAction.ToCapture(
                CapturesArgs(
                    listOf(
                        CaptureArgs(
                            user = actor.text,
                            time = time,
                            location = systemLogKeys.find {
                                // Takes the text of the first "door" key built by formatTarget, or
                                // an empty string when no door key was produced.
                                it.key == "door"
                            }?.text.orEmpty(),
                            isEntry = result.isEntry,
                            credentialProvider = result.credential.credentialProvider,
                            captures = detailsInfoList,
                        )
                    ),
                    0
                )
            )
        }
        // success is whatever SystemLogUtils.isResultSuccess reported inside formatOpenDoorResult.
        when (result.success) {
            true -> {
                // Successful types with no branch here (such as NFC, FACE, PIN_CODE, QR_CODE or
                // the Bluetooth types) keep the default userSuccess text.
                when (result.type) {
                    CredentialType.DOOR_BELL -> {
                        // displayMessage was lowercased with Locale.US in formatOpenDoorResult, so
                        // these lowercase literals match any casing of the raw event text.
                        description = when (result.displayMessage) {
                            "call canceled" -> {
                                if (viewerAction != null) context.getString(R.string.system_log_door_openings_someoneCancelledViewerCall)
                                else context.getString(R.string.system_log_door_openings_callCancel)
                            }

                            "incoming call" -> context.getString(R.string.system_log_door_openings_remoteCallRang)

                            "call missed" -> {
                                if (viewerAction != null) context.getString(R.string.system_log_door_openings_missedViewerCall)
                                else context.getString(R.string.system_log_door_openings_callMiss)
                            }

                            "call accepted" -> context.getString(R.string.system_log_door_openings_doorBell)

                            "door unlocked" -> context.getString(R.string.system_log_door_openings_callUnlock)

                            "call rejected" -> {
                                if (viewerAction != null) context.getString(R.string.system_log_door_openings_viewerEndCall)
                                else context.getString(R.string.system_log_door_openings_callReject)
                            }

                            else -> context.getString(R.string.system_log_door_openings_unknowSuccess)
                        }
                    }

                    // A remote unlock that has a viewer target gets the viewer wording; without
                    // one it gets the plain remote wording.
                    CredentialType.REMOTE_VIEW -> description = if (viewerAction != null) {
                        context.getString(R.string.system_log_door_openings_remoteSuccess_viewer)
                    } else {
                        context.getString(R.string.system_log_door_openings_remoteSuccess)
                    }

                    CredentialType.WAVE -> description =
                        context.getString(R.string.system_log_door_openings_waveSuccess)

                    CredentialType.LICENSE_PLATE -> description =
                        context.getString(R.string.system_log_door_openings_licensePlateSuccess)

                    CredentialType.UNKNOWN -> description =
                        context.getString(R.string.system_log_door_openings_unknowSuccess)

                    else -> Unit //do nothing
                }
            }

            else -> {
                // For an unidentified actor the message depends only on the credential type (and
                // for NFC on the message text), not on schedule or permission wording.
                if (isActorUnknown) {
                    description = when (result.type) {
                        CredentialType.WAVE -> context.getString(R.string.system_log_door_openings_waveFail)
                        CredentialType.LICENSE_PLATE -> context.getString(R.string.system_log_door_openings_unknowLicensePlateFail)
                        // All three button-style types share one failure message.
                        CredentialType.REN,
                        CredentialType.REL,
                        CredentialType.REX -> context.getString(R.string.system_log_door_openings_buttonFail)

                        CredentialType.PIN_CODE -> context.getString(R.string.system_log_door_openings_pinFail)
                        CredentialType.NACL -> context.getString(R.string.system_log_door_openings_naclFail)
                        // For example, "access denied / unknown (nfc)" matches ignoring case and
                        // gives nfcFail; any other NFC message gives nfcIncomplete only when the
                        // event result is exactly "INCOMPLETE".
                        CredentialType.NFC -> {
                            if (result.displayMessage.equals(
                                    "Access Denied / Unknown (NFC)",
                                    ignoreCase = true
                                )
                            ) {
                                context.getString(R.string.system_log_door_openings_nfcFail)
                            } else {
                                if (item.event?.result == "INCOMPLETE") {
                                    context.getString(R.string.system_log_door_openings_nfcIncomplete)
                                } else {
                                    context.getString(R.string.system_log_door_openings_nfcFail)
                                }
                            }
                        }

                        else -> context.getString(R.string.system_log_door_openings_userFail)
                    }
                } else {
                    // These checks run in order, so a message containing both "Outside Of
                    // Schedule" and "Access Denied" is treated as a schedule failure.
                    if (result.displayMessage.contains("Outside Of Schedule", ignoreCase = true)) {
                        // The policy link is added only when an "access policy" target exists;
                        // without one the action key keeps its empty text, but the description is
                        // still set.
                        item.target?.firstOrNull { it.type == "access policy" }?.let {
                            errorText = context.getString(R.string.system_log_door_openings_scheduleFail_action)
                            errorSystemLogKey = SystemLogKey(
                                key = "action",
                                text = errorText,
                                style = SystemLogStyle.LINK,
                                SystemLogAction.ToPolicy(
                                    it.id.orEmpty(),
                                    it.displayName.orEmpty()
                                )
                            )
                        }
                        // Example: an intercom actor gets the key "intercom" from formatActor, so
                        // a non-licence-plate schedule failure falls through to "" and mapper
                        // returns null.
                        description = if (result.type == CredentialType.LICENSE_PLATE) {
                            context.getString(R.string.system_log_door_openings_scheduleFailLPR)
                        } else if (actor.key == "user" && item.actor?.type != "visitor") {
                            context.getString(R.string.system_log_door_openings_scheduleFail)
                        } else if (item.actor?.type == "visitor") {
                            context.getString(R.string.system_log_door_openings_scheduleFailVisitor)
                        } else {
                            ""
                        }
                    } else if (result.displayMessage.contains("Access Denied", ignoreCase = true)) {
                        // The permission link carries the actor id, or an empty id when the actor
                        // is missing.
                        errorText = context.getString(R.string.system_log_door_openings_permissionFail_action)
                        errorSystemLogKey = SystemLogKey(
                            key = "action",
                            text = errorText,
                            style = SystemLogStyle.LINK,
                            SystemLogAction.AssignPolicy(userId = item.actor?.id ?: "")
                        )
                        // Licence-plate reads get their own permission wording; every other
                        // credential type shares one.
                        description = if (result.type == CredentialType.LICENSE_PLATE) {
                            context.getString(R.string.system_log_door_openings_permissionFailLPR)
                        } else {
                            context.getString(R.string.system_log_door_openings_permissionFail)
                        }
                    } else if (result.displayMessage.contains("Lock Time Period", ignoreCase = true)) {
                        // Only messages containing "Lock Time Period" reach this branch; they get
                        // no action link.
                        description =
                            context.getString(R.string.system_log_door_openings_tempLocked)
                    } else {
                        // Any other failure of a known actor gets the generic failure text.
                        description = context.getString(R.string.system_log_door_openings_userFail)
                    }
                }
            }
        }

        // Only the intercom or unknown-actor schedule case sets an empty description, so that case
        // produces no event.
        if (TextUtils.isEmpty(description)) return null

        // Added last so the action key always follows the actor and viewer keys.
        systemLogKeys.add(errorSystemLogKey)

        return SystemLogEvent(
            message = description,
            keys = systemLogKeys,
            timeUs = time,
            additionAction = captureAction
        )
    }

    /**
     * Returns a plain "Someone" key for a missing actor, an empty id or the "N/A" name; otherwise
     * a key whose form depends on the actor type.
     */
    private fun formatActor(logSource: LogSource): SystemLogKey {
        if (logSource.actor == null) return SystemLogKey("user", "Someone")

        return if (logSource.actor?.id.isNullOrEmpty() || logSource.actor?.displayName == "N/A") {
            SystemLogKey("user", "Someone")
        } else {
            // Each type is compared exactly, so "Intercom" or "Visitor" in another casing falls
            // through to the user link.
            val isIntercom = logSource.actor?.type == "intercom"
            val isVisitor = logSource.actor?.type == "visitor"
            // Intercom actors get an unstyled key with no action, unlike visitors and users, which
            // get links.
            if (isIntercom) SystemLogKey("intercom", logSource.actor?.displayName ?: "") else if (
                isVisitor
            ) {
                SystemLogKey(
                    "user",
                    logSource.actor?.displayName ?: "",
                    SystemLogStyle.LINK,
                    action = SystemLogAction.ToVisitor(
                        logSource.actor?.id ?: ""
                    )
                )
            } else {
                SystemLogKey(
                    "user",
                    logSource.actor?.displayName ?: "",
                    SystemLogStyle.LINK,
                    action = SystemLogAction.ToUser(
                        logSource.actor?.id ?: ""
                    )
                )
            }
        }
    }

    /**
     * Produces one key per "door" or "UEL" target, but only when SystemLogUtils.getHubTarget
     * returns something.
     */
    private fun formatTarget(logSource: LogSource): MutableList<SystemLogKey> {
        val result: MutableList<SystemLogKey> = ArrayList()
        logSource.target?.let {
            for (target in it) {
                if (target.type == "door" || target.type == "UEL") {
                    // getHubTarget receives the whole log source, not this target, so the link
                    // points at the hub's id and type while the text is the door target's own
                    // name.
                    SystemLogUtils.getHubTarget(logSource)?.let {
                        result.add(
                            SystemLogKey(
                                "door",
                                target.displayName ?: "",
                                SystemLogStyle.LINK,
                                SystemLogAction.ToDevice(
                                    deviceId = it.id ?: "",
                                    deviceType = it.type ?: ""
                                )
                            )
                        )
                    }
                }
            }
        }
        // Returns an empty list when there are no targets or none qualify, which is why the door
        // lookup for captures can come back empty.
        return result
    }

    /**
     * Returns null exactly when formatOpenDoorCredential does; otherwise the result always carries
     * three keys: direction, licensePlate and method.
     */
    private fun formatOpenDoorResult(logSource: LogSource): OpenDoorResult? {
        val credential = formatOpenDoorCredential(logSource)
        return if (credential == null) {
            null
        } else {
            val systemLogKeys: MutableList<SystemLogKey> = ArrayList()
            val openDoorResult = OpenDoorResult(credential.type, credential)
            // success and isEntry come from shared utilities so this mapper agrees with the other
            // log mappers on how a hit is judged.
            val success = SystemLogUtils.isResultSuccess(logSource)
            val isEntry = SystemLogUtils.isDaEntry(logSource)

            // Every result gets a direction key; anything not judged an entry is reported as
            // exited.
            if (isEntry) {
                val value = context.getString(R.string.system_log_door_openings_direction_entered)
                systemLogKeys.add(SystemLogKey("direction", value))
            } else {
                val value = context.getString(R.string.system_log_door_openings_direction_exited)
                systemLogKeys.add(SystemLogKey("direction", value))
            }
            // The licence-plate key is added for every credential type, with an empty text when
            // there is no authentication issuer.
            systemLogKeys.add(SystemLogKey("licensePlate", logSource.authentication?.issuer ?: ""))
            systemLogKeys.add(SystemLogKey("method", credential.displayMessage))
            // Lowercasing here lets mapper compare against lowercase literals; a missing message
            // becomes "", which matches no doorbell case and so gives the unknown-success text.
            val displayMessage = logSource.event?.displayMessage?.lowercase(Locale.US) ?: ""

            // The fields are filled after construction because only type and credential are
            // constructor inputs here.
            openDoorResult.displayMessage = displayMessage
            openDoorResult.success = success
            openDoorResult.isEntry = isEntry
            openDoorResult.systemLogKeys = systemLogKeys
            openDoorResult
        }
    }

    /**
     * Returns null when the provider is null or empty and the event is not a remote-call request
     * or acceptance.
     */
    private fun formatOpenDoorCredential(logSource: LogSource): OpenDoorCredential? {
        val credentialProvider = logSource.authentication?.credentialProvider
        if (credentialProvider.isNullOrEmpty()) {
            // For these remote-call events the credential keeps the null or empty provider, so
            // captures built from it carry that value.
            if (logSource.event?.type == "access.remotecall.request" || logSource.event?.type == "access.remotecall.accepted") {
                return OpenDoorCredential(
                    CredentialType.DOOR_BELL,
                    context.getString(R.string.uum_remote_call),
                    credentialProvider
                )
            }
            return null
        }
        // Matching ignores case by lowercasing with Locale.US, while the stored credentialProvider
        // keeps its original casing.
        return when (credentialProvider.lowercase(Locale.US)) {
            "ren_door_bell",
            "door_bell",
            "bell",
            "call",
            "button_door_bell" -> {
                OpenDoorCredential(
                    CredentialType.DOOR_BELL,
                    context.getString(R.string.system_log_door_openings_open_door_method_door_bell),
                    credentialProvider
                )
            }

            "mobile_tap",
            "bt_tap" -> {
                OpenDoorCredential(
                    CredentialType.BLUETOOTH_TAP,
                    context.getString(R.string.uum_bt_tap),
                    credentialProvider
                )
            }

            "mobile_shake",
            "bt_shake" -> {
                OpenDoorCredential(
                    CredentialType.BLUETOOTH_SHAKE,
                    context.getString(R.string.uum_bt_shake),
                    credentialProvider
                )
            }

            "mobile_button",
            "bt",
            "bt_button" -> {
                OpenDoorCredential(
                    CredentialType.BLUETOOTH_BUTTON,
                    context.getString(R.string.uum_bt_unlock),
                    credentialProvider
                )
            }

            "face_++",
            "face_as",
            "face" -> {
                OpenDoorCredential(
                    CredentialType.FACE,
                    context.getString(R.string.system_log_door_openings_open_door_method_face_unlock),
                    credentialProvider
                )
            }

            "ren" -> {
                OpenDoorCredential(
                    CredentialType.REN,
                    context.getString(R.string.system_log_door_openings_open_door_method_button),
                    credentialProvider
                )
            }

            "rex" -> {
                OpenDoorCredential(
                    CredentialType.REX,
                    context.getString(R.string.system_log_door_openings_open_door_method_button),
                    credentialProvider
                )
            }

            "rel" -> {
                OpenDoorCredential(
                    CredentialType.REL,
                    context.getString(R.string.system_log_door_openings_open_door_method_remote_button),
                    credentialProvider
                )
            }

            "remote",
            "remote_through_uah" -> {
                OpenDoorCredential(
                    CredentialType.REMOTE_VIEW,
                    context.getString(R.string.system_log_door_openings_open_door_method_remote_unlock),
                    credentialProvider
                )
            }

            "wave" -> {
                OpenDoorCredential(
                    CredentialType.WAVE,
                    context.getString(R.string.uum_credential_wave),
                    credentialProvider
                )
            }

            "pin_code" -> {
                OpenDoorCredential(
                    CredentialType.PIN_CODE,
                    context.getString(R.string.uum_pin_code_v2),
                    credentialProvider
                )
            }

            "qr_code" -> {
                OpenDoorCredential(
                    CredentialType.QR_CODE,
                    context.getString(R.string.uum_access_qr_code),
                    credentialProvider
                )
            }

            "nfc" -> {
                OpenDoorCredential(
                    CredentialType.NFC,
                    context.getString(R.string.system_log_door_openings_open_door_method_nfc),
                    credentialProvider
                )
            }

            "licenseplate" -> {
                OpenDoorCredential(
                    CredentialType.LICENSE_PLATE,
                    context.getString(R.string.uum_license_plate),
                    credentialProvider
                )
            }

            "nacl" -> {
                // Here the raw provider string doubles as the display label, since no localized
                // string is used.
                OpenDoorCredential(
                    CredentialType.NACL,
                    credentialProvider,
                    credentialProvider
                )
            }

            else -> {
                // An unrecognised provider still produces a credential, labelled with its raw
                // text, so the hit is kept and reported as UNKNOWN.
                OpenDoorCredential(
                    CredentialType.UNKNOWN,
                    credentialProvider,
                    credentialProvider
                )
            }
        }
    }

    /**
     * type repeats credential.type; the remaining fields are mutable so formatOpenDoorResult can
     * set them after creation.
     */
    data class OpenDoorResult(
        val type: CredentialType,
        val credential: OpenDoorCredential,
        var success: Boolean = false,
        var displayMessage: String = "",
        var isEntry: Boolean = false,
        private val errorReason: String? = null,
        var systemLogKeys: List<SystemLogKey> = emptyList()
    )

    /**
     * displayMessage is the localized method label shown in the "method" key, not the event's own
     * message.
     */
    data class OpenDoorCredential(
        val type: CredentialType,
        val displayMessage: String,
        val credentialProvider: String?
    )

    /**
     * Drives both the success and the failure message selection in mapper; NACL and UNKNOWN are
     * the only types labelled with the raw provider text.
     */
    enum class CredentialType {
        NFC,
        NACL,
        FACE,
        DOOR_BELL,
        REMOTE_VIEW,
        BLUETOOTH_BUTTON,
        BLUETOOTH_SHAKE,
        BLUETOOTH_TAP,
        WAVE,
        PIN_CODE,
        QR_CODE,
        REN,
        REX,
        REL,
        LICENSE_PLATE,
        UNKNOWN
    }
}

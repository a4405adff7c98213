/*
 * Lists the log categories a view can be filtered by and converts each one into three request
 * forms: a V1 filter expression string, a SearchConditionFilterV2 and a V2 topic string.
 * toSystemLogType maps a topic string back to a constant. Every method is a pure when over the
 * constant, so there is no shared state and no call order to keep. Constants without a branch of
 * their own fall through to each method's else case: TEMPLATE_INSIGHTS in all three methods and
 * ALL in two of them.
 */
package com.privovio.data.models.systemlog

import com.privovio.data.models.log.SearchConditionFilterV2

enum class SystemLogType {
    ALL,
    CRITICAL,
    DOOR_OPENINGS,
    UPDATES,
    DEVICE,
    ADMIN,
    ACCESS_DENIAL,
    ACCESS_UNLOCK,
    RING,
    TEMPLATE_INSIGHTS;

    companion object {

        /**
         * Matches exact, case-sensitive topic keys as produced by toSystemLogTopicV2, and any
         * other string, such as "Critical" or the topic returned for ALL, yields ALL. The round
         * trip is not one-to-one: DOOR_OPENINGS gives "door_unlocks", which comes back as
         * ACCESS_UNLOCK, and TEMPLATE_INSIGHTS comes back as ALL.
         */
        fun toSystemLogType(key: String): SystemLogType {
            return when (key) {
                "critical" -> CRITICAL
                "door_unlocks" -> ACCESS_UNLOCK
                "updates" -> UPDATES
                "devices" -> DEVICE
                "admin_activity" -> ADMIN
                "access_denial" -> ACCESS_DENIAL
                "ring" -> RING
                else -> ALL
            }
        }
    }


    /**
     * Builds the V1 filter as one expression of field-operator-value terms (eq, ne, co) joined by
     * and/or. Each branch is a fixed literal, so changing a category means editing its text here
     * and also the combined else text, which repeats the category texts.
     */
    fun toSystemLogFilterV1(): String {
        // ALL, ACCESS_DENIAL, ACCESS_UNLOCK, RING and TEMPLATE_INSIGHTS get the else expression.
        // It is an or of the CRITICAL, DOOR_OPENINGS, UPDATES and DEVICE texts plus an admin term
        // list that stops at the directory-manager removal, so face-unlock, camera, license-plate
        // and caller-room events match ADMIN but not the combined filter.
        return when (this) {
            // CRITICAL matches device reboot, offline, discover, poe_type and tampering events,
            // plus device deletes not done by a service actor. It also matches any event whose
            // credential provider is "NACL", whatever its type. Example: a door unlock with
            // provider "NACL" lands here, while DOOR_OPENINGS excludes it.
            CRITICAL -> "((event.type eq \"access.device.reboot\" or (authentication.credential_provider eq \"NACL\") or (event.type eq \"access.device.delete\" and actor.type ne \"service\") or event.type eq \"access.device.offline\" or event.type eq \"access.device.discover\")) or event.type eq \"access.device.poe_type\" or event.type eq \"access.device.tampering_detected\""
            // DOOR_OPENINGS first requires a credential provider other than "NACL". It then
            // accepts remote-call request or accepted events, a door unlock with display message
            // "Call Rejected" from a matching target, or a door open or unlock through
            // door_entry_method entry or exit whose result is one of the five listed. Example: an
            // entry unlock with result "FAILURE" matches, but one with a result outside the list
            // does not.
            DOOR_OPENINGS -> "(authentication.credential_provider ne \"NACL\") and  ((event.type eq \"access.remotecall.request\" or event.type eq \"access.remotecall.accepted\"or ((event.type eq \"access.door.unlock\" and event.display_message eq \"Call Rejected\" and target co \"UA-Int-Viewer\"))) or ((event.type eq \"resource.da.open\" or event.type eq \"access.door.unlock\") and ((target.id eq \"door_entry_method\" and target.display_name eq \"entry\") or (target.id eq \"door_entry_method\" and target.display_name eq \"exit\")) and (event.result eq \"ACCESS\" or event.result eq \"SUCCESS\" or event.result eq \"BLOCKED\" or event.result eq \"FAILURE\" or event.result eq \"INCOMPLETE\")))"
            // UPDATES takes only device upgrades run by a service actor; the same event type with
            // a user actor goes to ADMIN instead.
            UPDATES -> "event.type eq \"access.device.upgrade\" and actor.type eq \"service\""
            // DEVICE covers online, policy sync and change, unlock-schedule activation, dps status
            // and device updates except on target input_state_rly-lock_dry, plus emergency events
            // on three listed target ids. A device update by a user actor on another target
            // matches both DEVICE and ADMIN.
            DEVICE -> "event.type eq \"access.device.online\" or (event.type eq \"access.device.update\" and target.id ne \"input_state_rly-lock_dry\") or event.type eq \"access.policy.sync\" or event.type eq \"access.unlock_schedule.active\" or event.type eq \"access.unlock_schedule.deactivate\" or event.type eq \"access.dps.status.update\" or event.type eq \"access.policy.change\" or (event.type eq \"access.device.emergency\" and (target.id eq \"input_state_EMERGY\" or target.id eq \"input_emer\" or target.id eq \"EMERGY\"))"
            // ADMIN lists user-driven configuration events: schedules, policies, users and groups,
            // cards, pin codes, locations, intercom and camera settings, and caller rooms.
            ADMIN -> "(event.type eq \"access.unlock_schedule.disable\" or event.type eq \"access.unlock_schedule.update\" or event.type eq \"access.unlock_schedule.enable\" or event.type eq \"access.policy.update\" or event.type eq \"access.settings.change\" or (event.type eq \"access.device.update\" and actor.type eq \"user\") or event.type eq \"access.policy.create\" or event.type eq \"access.policy.delete\" or event.type eq \"user.account.update\" or event.type eq \"access.pin_code.update\" or event.type eq \"user.account.create\" or event.type eq \"lcm.user.deactivate\" or event.type eq \"lcm.user.delete\" or event.type eq \"access.access_group.add\" or event.type eq \"access.access_group.delete\" or (event.type eq \"access.access_group.update\" and actor.type eq \"user\") or event.type eq \"lcm.user.active\" or event.type eq \"group.user_add\" or (event.type eq \"access.device.upgrade\" and actor.type eq \"user\") or event.type eq \"group.create\" or event.type eq \"group.delete\" or event.type eq \"access.visitor.create\" or event.type eq \"access.nfc_card.unassign\" or event.type eq \"access.nfc_card.assign\" or event.type eq \"access.nfc_card.update\" or event.type eq \"access.nfc_card.delete\" or event.type eq \"access.nfc_card.register\" or event.type eq \"access.pin_code.delete\" or event.type eq \"access.device.configure\" or event.type eq \"group.user_add\" or event.type eq \"group.user_delete\" or event.type eq \"user.policy.change\" or event.type eq \"user_group.policy.change\" or event.type eq \"door.policy.change\" or event.type eq \"door_group.policy.change\" or event.type eq \"access.schedule.update\" or event.type eq \"access.device.temporary_policy\" or event.type eq \"access.location.add\" or event.type eq \"access.location.delete\" or (event.type eq \"access.location.update\" and target co \"floor\") or event.type eq \"access.nfc_card.replace\" or event.type eq \"access.device.location.update\" or event.type eq \"access.device.location.auto_update\" or event.type eq \"access.device.pair.intercom\" or event.type eq \"access.device.unpair.intercom\" or event.type eq \"access.device.intercom_viewer.update_dial\" or event.type eq \"access.intercom_viewer.add_attendants\" or event.type eq \"access.intercom_viewer.remove_attendants\" or event.type eq \"access.intercom.add.directory_manager\" or event.type eq \"access.intercom.remove.directory_manager\" or event.type eq \"access.face_unlock.add\" or event.type eq \"access.face_unlock.delete\" or event.type eq \"access.schedule.add\" or event.type eq \"access.schedule.delete\" or event.type eq \"access.enable.camera.capture\" or event.type eq \"access.disable.camera.capture\" or event.type eq \"access.update.camera.direction\" or event.type eq \"access.pair.camera\" or event.type eq \"access.unpair.camera\" or event.type eq \"access.camera.enable.license_plate\" or event.type eq \"access.camera.disable.license_plate\" or event.type eq \"access.change.license_plate.zone\" or event.type eq \"access.license_plate.add\" or event.type eq \"access.license_plate.delete\" or event.type eq \"access.camera.operator.change\" or event.type eq \"access.caller.room.created\" or event.type eq \"access.caller.room.deleted\" or event.type eq \"access.caller.room.edited\" or event.type eq \"access.caller.receiver.created\" or event.type eq \"access.caller.receiver.deleted\" or event.type eq \"access.caller.disable.directory\")"
            else -> "(((event.type eq \"access.device.reboot\" or (authentication.credential_provider eq \"NACL\") or (event.type eq \"access.device.delete\" and actor.type ne \"service\") or event.type eq \"access.device.offline\" or event.type eq \"access.device.discover\")) or event.type eq \"access.device.poe_type\" or event.type eq \"access.device.tampering_detected\") or ((authentication.credential_provider ne \"NACL\") and  ((event.type eq \"access.remotecall.request\" or event.type eq \"access.remotecall.accepted\"or ((event.type eq \"access.door.unlock\" and event.display_message eq \"Call Rejected\" and target co \"UA-Int-Viewer\"))) or ((event.type eq \"resource.da.open\" or event.type eq \"access.door.unlock\") and ((target.id eq \"door_entry_method\" and target.display_name eq \"entry\") or (target.id eq \"door_entry_method\" and target.display_name eq \"exit\")) and (event.result eq \"ACCESS\" or event.result eq \"SUCCESS\" or event.result eq \"BLOCKED\" or event.result eq \"FAILURE\" or event.result eq \"INCOMPLETE\")))) or (event.type eq \"access.device.upgrade\" and actor.type eq \"service\") or (event.type eq \"access.device.online\" or (event.type eq \"access.device.update\" and target.id ne \"input_state_rly-lock_dry\") or event.type eq \"access.policy.sync\" or event.type eq \"access.unlock_schedule.active\" or event.type eq \"access.unlock_schedule.deactivate\" or event.type eq \"access.dps.status.update\" or event.type eq \"access.policy.change\" or (event.type eq \"access.device.emergency\" and (target.id eq \"input_state_EMERGY\" or target.id eq \"input_emer\" or target.id eq \"EMERGY\"))) or ((event.type eq \"access.unlock_schedule.disable\" or event.type eq \"access.unlock_schedule.update\" or event.type eq \"access.unlock_schedule.enable\" or event.type eq \"access.policy.update\" or event.type eq \"access.settings.change\" or (event.type eq \"access.device.update\" and actor.type eq \"user\") or event.type eq \"access.policy.create\" or event.type eq \"access.policy.delete\" or event.type eq \"user.account.update\" or event.type eq \"access.pin_code.update\" or event.type eq \"user.account.create\" or event.type eq \"lcm.user.deactivate\" or event.type eq \"lcm.user.delete\" or event.type eq \"access.access_group.add\" or event.type eq \"access.access_group.delete\" or (event.type eq \"access.access_group.update\" and actor.type eq \"user\") or event.type eq \"lcm.user.active\" or event.type eq \"group.user_add\" or (event.type eq \"access.device.upgrade\" and actor.type eq \"user\") or event.type eq \"group.create\" or event.type eq \"group.delete\" or event.type eq \"access.visitor.create\" or event.type eq \"access.nfc_card.unassign\" or event.type eq \"access.nfc_card.assign\" or event.type eq \"access.nfc_card.update\" or event.type eq \"access.nfc_card.delete\" or event.type eq \"access.nfc_card.register\" or event.type eq \"access.pin_code.delete\" or event.type eq \"access.device.configure\" or event.type eq \"group.user_add\" or event.type eq \"group.user_delete\" or event.type eq \"user.policy.change\" or event.type eq \"user_group.policy.change\" or event.type eq \"door.policy.change\" or event.type eq \"door_group.policy.change\" or event.type eq \"access.schedule.update\" or event.type eq \"access.device.temporary_policy\" or event.type eq \"access.location.add\" or event.type eq \"access.location.delete\" or (event.type eq \"access.location.update\" and target co \"floor\") or event.type eq \"access.nfc_card.replace\" or event.type eq \"access.device.location.update\" or event.type eq \"access.device.location.auto_update\" or event.type eq \"access.device.pair.intercom\" or event.type eq \"access.device.unpair.intercom\" or event.type eq \"access.device.intercom_viewer.update_dial\" or event.type eq \"access.intercom_viewer.add_attendants\" or event.type eq \"access.intercom_viewer.remove_attendants\" or event.type eq \"access.intercom.add.directory_manager\" or event.type eq \"access.intercom.remove.directory_manager\"))"
        }
    }

    /**
     * Builds the V2 filter from positional SearchConditionFilterV2 arguments and creates fresh
     * arrays on every call; unlike V1, ALL has a branch of its own here.
     */
    fun toSystemLogFilterV2(): SearchConditionFilterV2 {
        return when (this) {
            // ALL and CRITICAL pass identical arguments: a two-entry array and the same 18-entry
            // array that UPDATES and DEVICE pass second, so that array has to be edited in four
            // places.
            ALL -> SearchConditionFilterV2(arrayOf("Power", "Devices"), arrayOf("UAH-DOOR", "UAH", "UDA", "UDA-LITE", "UA-HOTEL", "UA-G2-Pro-Black", "UA-G2-PRO", "UA-G2-MINI", "UA-G2", "UA-G2-Black", "UDA-DISPLAY", "UAH-Ent", "UA-Intercom", "UA-Int-Viewer", "UA-ULTRA", "UGT", "UEL", "UA-FLEX"))
            CRITICAL -> SearchConditionFilterV2(arrayOf("Power", "Devices"), arrayOf("UAH-DOOR", "UAH", "UDA", "UDA-LITE", "UA-HOTEL", "UA-G2-Pro-Black", "UA-G2-PRO", "UA-G2-MINI", "UA-G2", "UA-G2-Black", "UDA-DISPLAY", "UAH-Ent", "UA-Intercom", "UA-Int-Viewer", "UA-ULTRA", "UGT", "UEL", "UA-FLEX"))
            // All three door branches pass null for the first three arguments and the entry/exit
            // array fourth. DOOR_OPENINGS adds the four-string array and the same five result
            // values its V1 filter checks. ACCESS_DENIAL stops after the four strings, and
            // ACCESS_UNLOCK stops after entry/exit.
            DOOR_OPENINGS -> SearchConditionFilterV2(null, null, null, arrayOf("entry", "exit"), arrayOf("Decryption Failed", "Invalid Card", "Scan Incomplete", "Other Reasons"), arrayOf("ACCESS", "SUCCESS", "BLOCKED", "FAILURE", "INCOMPLETE"))
            // UPDATES and DEVICE pass null first and the 18-entry array second, so they build
            // equal V2 filters even though their V1 texts differ.
            UPDATES -> SearchConditionFilterV2(null, arrayOf("UAH-DOOR", "UAH", "UDA", "UDA-LITE", "UA-HOTEL", "UA-G2-Pro-Black", "UA-G2-PRO", "UA-G2-MINI", "UA-G2", "UA-G2-Black", "UDA-DISPLAY", "UAH-Ent", "UA-Intercom", "UA-Int-Viewer", "UA-ULTRA", "UGT", "UEL", "UA-FLEX"))
            DEVICE -> SearchConditionFilterV2(null, arrayOf("UAH-DOOR", "UAH", "UDA", "UDA-LITE", "UA-HOTEL", "UA-G2-Pro-Black", "UA-G2-PRO", "UA-G2-MINI", "UA-G2", "UA-G2-Black", "UDA-DISPLAY", "UAH-Ent", "UA-Intercom", "UA-Int-Viewer", "UA-ULTRA", "UGT", "UEL", "UA-FLEX"))
            // ADMIN, RING and the else case (TEMPLATE_INSIGHTS) rely on the constructor's
            // defaults.
            ADMIN -> SearchConditionFilterV2()
            ACCESS_DENIAL -> SearchConditionFilterV2(null, null, null, arrayOf("entry", "exit"),  arrayOf("Decryption Failed", "Invalid Card", "Scan Incomplete", "Other Reasons"))
            ACCESS_UNLOCK -> SearchConditionFilterV2(null, null, null, arrayOf("entry", "exit"))
            RING -> SearchConditionFilterV2()
            else -> SearchConditionFilterV2()
        }
    }

    /**
     * Gives the topic string that toSystemLogType parses. DOOR_OPENINGS and ACCESS_UNLOCK share
     * "door_unlocks", and ALL and TEMPLATE_INSIGHTS return an empty string from the else case.
     */
    fun toSystemLogTopicV2(): String {
        return when (this) {
            CRITICAL -> "critical"
            DOOR_OPENINGS -> "door_unlocks"
            ACCESS_UNLOCK -> "door_unlocks"
            UPDATES -> "updates"
            DEVICE -> "devices"
            ADMIN -> "admin_activity"
            RING -> "ring"
            ACCESS_DENIAL -> "access_denial"
            else -> ""
        }
    }
}

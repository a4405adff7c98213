/*
 * Maps each system log category to the query form each log API version expects: a text filter
 * expression for the first version, and a search condition object plus a topic name for the
 * second. All three methods are pure `when` expressions over the enum value, so they share no
 * state and can be called in any order. The second-version filter and the topic go together:
 * several categories build identical condition objects and differ only in their topic.
 */
package com.ui.systemlog.ui.v2

import com.privovio.data.models.log.ImmutableSearchConditionFilterV2
import com.privovio.data.models.log.SearchConditionFilterV2

/**
 * Nine categories, each with a first-version filter string, a second-version condition object and
 * a topic name; the first-version mapping also accepts the four categories it does not name
 * explicitly.
 */
enum class SystemLogType {
    ALL,
    CRITICAL,
    DOOR_OPENINGS,
    UPDATES,
    DEVICE,
    ADMIN,
    ACCESS_DENIAL,
    ACCESS_UNLOCK,
    RING;

    /**
     * Only CRITICAL, DOOR_OPENINGS, UPDATES, DEVICE and ADMIN have their own expressions. ALL,
     * ACCESS_DENIAL, ACCESS_UNLOCK and RING fall through to `else`. The expressions combine `field
     * eq "value"`, `ne` and `co` terms with `and`, `or` and parentheses. A new enum value silently
     * receives the combined filter here unless a branch is added.
     */
    fun toSystemLogFilterV1(): String = when (this) {
        // Matches reboots, offline, discovery, PoE type and tampering events, any event whose
        // credential provider is "NACL", and device deletions unless the actor type is "service".
        // For example, a delete with actor.type "user" matches, while the same delete with
        // actor.type "service" matches only if another clause also holds.
        CRITICAL -> "((event.type eq \"access.device.reboot\" or (authentication.credential_provider eq \"NACL\") or (event.type eq \"access.device.delete\" and actor.type ne \"service\") or event.type eq \"access.device.offline\" or event.type eq \"access.device.discover\")) or event.type eq \"access.device.poe_type\" or event.type eq \"access.device.tampering_detected\""
        // The leading `ne "NACL"` term excludes exactly the events the CRITICAL `eq "NACL"` clause
        // takes, so such events appear under CRITICAL and never here. Also accepted are remote
        // call requests and acceptances, and unlocks with the message "Call Rejected" on a target
        // containing "UA-Int-Viewer". Door opens or unlocks match only with a door_entry_method
        // target of "entry" or "exit" and one of five results.
        DOOR_OPENINGS -> "(authentication.credential_provider ne \"NACL\") and  ((event.type eq \"access.remotecall.request\" or event.type eq \"access.remotecall.accepted\"or ((event.type eq \"access.door.unlock\" and event.display_message eq \"Call Rejected\" and target co \"UA-Int-Viewer\"))) or ((event.type eq \"resource.da.open\" or event.type eq \"access.door.unlock\") and ((target.id eq \"door_entry_method\" and target.display_name eq \"entry\") or (target.id eq \"door_entry_method\" and target.display_name eq \"exit\")) and (event.result eq \"ACCESS\" or event.result eq \"SUCCESS\" or event.result eq \"BLOCKED\" or event.result eq \"FAILURE\" or event.result eq \"INCOMPLETE\")))"
        // Only upgrades performed by the "service" actor count as updates; the same event type
        // with actor.type "user" is matched by ADMIN instead.
        UPDATES -> "event.type eq \"access.device.upgrade\" and actor.type eq \"service\""
        // access.device.update is taken for any target except "input_state_rly-lock_dry", and
        // emergency events only for the three listed target ids. A device update with actor.type
        // "user" and another target therefore matches both DEVICE and ADMIN.
        DEVICE -> "event.type eq \"access.device.online\" or (event.type eq \"access.device.update\" and target.id ne \"input_state_rly-lock_dry\") or event.type eq \"access.policy.sync\" or event.type eq \"access.unlock_schedule.active\" or event.type eq \"access.unlock_schedule.deactivate\" or event.type eq \"access.dps.status.update\" or event.type eq \"access.policy.change\" or (event.type eq \"access.device.emergency\" and (target.id eq \"input_state_EMERGY\" or target.id eq \"input_emer\" or target.id eq \"EMERGY\"))"
        // A flat OR of configuration and account events, in which three types are restricted to
        // actor.type "user" and location updates to targets containing "floor". The admin part of
        // the `else` expression below ends at the directory manager entries. Face unlock, schedule
        // add/delete, camera, license plate and caller room events listed here therefore do not
        // match under ALL.
        ADMIN -> "(event.type eq \"access.unlock_schedule.disable\" or event.type eq \"access.unlock_schedule.update\" or event.type eq \"access.unlock_schedule.enable\" or event.type eq \"access.policy.update\" or event.type eq \"access.settings.change\" or (event.type eq \"access.device.update\" and actor.type eq \"user\") or event.type eq \"access.policy.create\" or event.type eq \"access.policy.delete\" or event.type eq \"user.account.update\" or event.type eq \"access.pin_code.update\" or event.type eq \"user.account.create\" or event.type eq \"lcm.user.deactivate\" or event.type eq \"lcm.user.delete\" or event.type eq \"access.access_group.add\" or event.type eq \"access.access_group.delete\" or (event.type eq \"access.access_group.update\" and actor.type eq \"user\") or event.type eq \"lcm.user.active\" or event.type eq \"group.user_add\" or (event.type eq \"access.device.upgrade\" and actor.type eq \"user\") or event.type eq \"group.create\" or event.type eq \"group.delete\" or event.type eq \"access.visitor.create\" or event.type eq \"access.nfc_card.unassign\" or event.type eq \"access.nfc_card.assign\" or event.type eq \"access.nfc_card.update\" or event.type eq \"access.nfc_card.delete\" or event.type eq \"access.nfc_card.register\" or event.type eq \"access.pin_code.delete\" or event.type eq \"access.device.configure\" or event.type eq \"group.user_add\" or event.type eq \"group.user_delete\" or event.type eq \"user.policy.change\" or event.type eq \"user_group.policy.change\" or event.type eq \"door.policy.change\" or event.type eq \"door_group.policy.change\" or event.type eq \"access.schedule.update\" or event.type eq \"access.device.temporary_policy\" or event.type eq \"access.location.add\" or event.type eq \"access.location.delete\" or (event.type eq \"access.location.update\" and target co \"floor\") or event.type eq \"access.nfc_card.replace\" or event.type eq \"access.device.location.update\" or event.type eq \"access.device.location.auto_update\" or event.type eq \"access.device.pair.intercom\" or event.type eq \"access.device.unpair.intercom\" or event.type eq \"access.device.intercom_viewer.update_dial\" or event.type eq \"access.intercom_viewer.add_attendants\" or event.type eq \"access.intercom_viewer.remove_attendants\" or event.type eq \"access.intercom.add.directory_manager\" or event.type eq \"access.intercom.remove.directory_manager\" or event.type eq \"access.face_unlock.add\" or event.type eq \"access.face_unlock.delete\" or event.type eq \"access.schedule.add\" or event.type eq \"access.schedule.delete\" or event.type eq \"access.enable.camera.capture\" or event.type eq \"access.disable.camera.capture\" or event.type eq \"access.update.camera.direction\" or event.type eq \"access.pair.camera\" or event.type eq \"access.unpair.camera\" or event.type eq \"access.camera.enable.license_plate\" or event.type eq \"access.camera.disable.license_plate\" or event.type eq \"access.change.license_plate.zone\" or event.type eq \"access.license_plate.add\" or event.type eq \"access.license_plate.delete\" or event.type eq \"access.camera.operator.change\" or event.type eq \"access.caller.room.created\" or event.type eq \"access.caller.room.deleted\" or event.type eq \"access.caller.room.edited\" or event.type eq \"access.caller.receiver.created\" or event.type eq \"access.caller.receiver.deleted\" or event.type eq \"access.caller.disable.directory\")"
        // All remaining types use the combined filter
        else -> "(((event.type eq \"access.device.reboot\" or (authentication.credential_provider eq \"NACL\") or (event.type eq \"access.device.delete\" and actor.type ne \"service\") or event.type eq \"access.device.offline\" or event.type eq \"access.device.discover\")) or event.type eq \"access.device.poe_type\" or event.type eq \"access.device.tampering_detected\") or ((authentication.credential_provider ne \"NACL\") and  ((event.type eq \"access.remotecall.request\" or event.type eq \"access.remotecall.accepted\"or ((event.type eq \"access.door.unlock\" and event.display_message eq \"Call Rejected\" and target co \"UA-Int-Viewer\"))) or ((event.type eq \"resource.da.open\" or event.type eq \"access.door.unlock\") and ((target.id eq \"door_entry_method\" and target.display_name eq \"entry\") or (target.id eq \"door_entry_method\" and target.display_name eq \"exit\")) and (event.result eq \"ACCESS\" or event.result eq \"SUCCESS\" or event.result eq \"BLOCKED\" or event.result eq \"FAILURE\" or event.result eq \"INCOMPLETE\")))) or (event.type eq \"access.device.upgrade\" and actor.type eq \"service\") or (event.type eq \"access.device.online\" or (event.type eq \"access.device.update\" and target.id ne \"input_state_rly-lock_dry\") or event.type eq \"access.policy.sync\" or event.type eq \"access.unlock_schedule.active\" or event.type eq \"access.unlock_schedule.deactivate\" or event.type eq \"access.dps.status.update\" or event.type eq \"access.policy.change\" or (event.type eq \"access.device.emergency\" and (target.id eq \"input_state_EMERGY\" or target.id eq \"input_emer\" or target.id eq \"EMERGY\"))) or ((event.type eq \"access.unlock_schedule.disable\" or event.type eq \"access.unlock_schedule.update\" or event.type eq \"access.unlock_schedule.enable\" or event.type eq \"access.policy.update\" or event.type eq \"access.settings.change\" or (event.type eq \"access.device.update\" and actor.type eq \"user\") or event.type eq \"access.policy.create\" or event.type eq \"access.policy.delete\" or event.type eq \"user.account.update\" or event.type eq \"access.pin_code.update\" or event.type eq \"user.account.create\" or event.type eq \"lcm.user.deactivate\" or event.type eq \"lcm.user.delete\" or event.type eq \"access.access_group.add\" or event.type eq \"access.access_group.delete\" or (event.type eq \"access.access_group.update\" and actor.type eq \"user\") or event.type eq \"lcm.user.active\" or event.type eq \"group.user_add\" or (event.type eq \"access.device.upgrade\" and actor.type eq \"user\") or event.type eq \"group.create\" or event.type eq \"group.delete\" or event.type eq \"access.visitor.create\" or event.type eq \"access.nfc_card.unassign\" or event.type eq \"access.nfc_card.assign\" or event.type eq \"access.nfc_card.update\" or event.type eq \"access.nfc_card.delete\" or event.type eq \"access.nfc_card.register\" or event.type eq \"access.pin_code.delete\" or event.type eq \"access.device.configure\" or event.type eq \"group.user_add\" or event.type eq \"group.user_delete\" or event.type eq \"user.policy.change\" or event.type eq \"user_group.policy.change\" or event.type eq \"door.policy.change\" or event.type eq \"door_group.policy.change\" or event.type eq \"access.schedule.update\" or event.type eq \"access.device.temporary_policy\" or event.type eq \"access.location.add\" or event.type eq \"access.location.delete\" or (event.type eq \"access.location.update\" and target co \"floor\") or event.type eq \"access.nfc_card.replace\" or event.type eq \"access.device.location.update\" or event.type eq \"access.device.location.auto_update\" or event.type eq \"access.device.pair.intercom\" or event.type eq \"access.device.unpair.intercom\" or event.type eq \"access.device.intercom_viewer.update_dial\" or event.type eq \"access.intercom_viewer.add_attendants\" or event.type eq \"access.intercom_viewer.remove_attendants\" or event.type eq \"access.intercom.add.directory_manager\" or event.type eq \"access.intercom.remove.directory_manager\"))"
    }

    /**
     * Each branch starts from ImmutableSearchConditionFilterV2.builder(), sets zero or more value
     * lists and calls build(). This `when` has no `else`, so adding an enum value fails
     * compilation until a branch is written here.
     */
    fun toSystemLogFilterV2(): SearchConditionFilterV2 = when (this) {
        // Restricts to the "Power" and "Devices" categories and to the same list of 18 device
        // model strings used by ALL, UPDATES and DEVICE; those lists must be edited together to
        // stay in step.
        CRITICAL -> ImmutableSearchConditionFilterV2.builder().category(
            "Power", "Devices"
        ).unifi_device(
            "UAH-DOOR",
            "UAH",
            "UDA",
            "UDA-LITE",
            "UA-HOTEL",
            "UA-G2-Pro-Black",
            "UA-G2-PRO",
            "UA-G2-MINI",
            "UA-G2",
            "UA-G2-Black",
            "UDA-DISPLAY",
            "UAH-Ent",
            "UA-Intercom",
            "UA-Int-Viewer",
            "UA-ULTRA",
            "UGT",
            "UEL",
            "UA-FLEX"
        ).build()

        // Builds a condition identical to CRITICAL's, so on the second API the two categories are
        // told apart only by toSystemLogTopicV2 (empty string versus "critical").
        ALL -> ImmutableSearchConditionFilterV2.builder().category(
            "Power", "Devices"
        ).unifi_device(
            "UAH-DOOR",
            "UAH",
            "UDA",
            "UDA-LITE",
            "UA-HOTEL",
            "UA-G2-Pro-Black",
            "UA-G2-PRO",
            "UA-G2-MINI",
            "UA-G2",
            "UA-G2-Black",
            "UDA-DISPLAY",
            "UAH-Ent",
            "UA-Intercom",
            "UA-Int-Viewer",
            "UA-ULTRA",
            "UGT",
            "UEL",
            "UA-FLEX"
        ).build()

        // The five result values mirror the results accepted by the first-version DOOR_OPENINGS
        // expression; the four reason strings are set only here and for ACCESS_DENIAL.
        DOOR_OPENINGS -> ImmutableSearchConditionFilterV2.builder().direction(
            "entry", "exit"
        ).result("ACCESS", "SUCCESS", "BLOCKED", "FAILURE", "INCOMPLETE").reason(
            "Decryption Failed", "Invalid Card", "Scan Incomplete", "Other Reasons"
        ).build()

        // Device list only, with no category restriction, unlike CRITICAL.
        UPDATES -> ImmutableSearchConditionFilterV2.builder().unifi_device(
            "UAH-DOOR",
            "UAH",
            "UDA",
            "UDA-LITE",
            "UA-HOTEL",
            "UA-G2-Pro-Black",
            "UA-G2-PRO",
            "UA-G2-MINI",
            "UA-G2",
            "UA-G2-Black",
            "UDA-DISPLAY",
            "UAH-Ent",
            "UA-Intercom",
            "UA-Int-Viewer",
            "UA-ULTRA",
            "UGT",
            "UEL",
            "UA-FLEX"
        ).build()

        // Same condition as UPDATES; only the topic, "devices" versus "updates", separates them.
        DEVICE -> ImmutableSearchConditionFilterV2.builder().unifi_device(
            "UAH-DOOR",
            "UAH",
            "UDA",
            "UDA-LITE",
            "UA-HOTEL",
            "UA-G2-Pro-Black",
            "UA-G2-PRO",
            "UA-G2-MINI",
            "UA-G2",
            "UA-G2-Black",
            "UDA-DISPLAY",
            "UAH-Ent",
            "UA-Intercom",
            "UA-Int-Viewer",
            "UA-ULTRA",
            "UGT",
            "UEL",
            "UA-FLEX"
        ).build()

        // No field is set before build(); RING builds the same empty condition and differs only by
        // topic.
        ADMIN -> ImmutableSearchConditionFilterV2.builder().build()
        // Same directions and reasons as DOOR_OPENINGS but with no result list.
        ACCESS_DENIAL -> ImmutableSearchConditionFilterV2.builder().direction(
            "entry", "exit"
        ).reason(
            "Decryption Failed", "Invalid Card", "Scan Incomplete", "Other Reasons"
        ).build()

        // Only the entry/exit direction is set. It shares the "door_unlocks" topic with
        // DOOR_OPENINGS, so the missing result and reason lists are the only difference between
        // the two on the second API.
        ACCESS_UNLOCK -> ImmutableSearchConditionFilterV2.builder().direction(
            "entry", "exit"
        ).build()

        RING -> ImmutableSearchConditionFilterV2.builder().build()
    }

    /**
     * Returns the topic name sent alongside the second-version condition. The `when` lists all
     * nine values without `else`, so the inferred String result is always defined.
     */
    fun toSystemLogTopicV2() = when (this) {
        // ALL is the only category with an empty topic.
        ALL -> ""
        CRITICAL -> "critical"
        DOOR_OPENINGS -> "door_unlocks"
        UPDATES -> "updates"
        DEVICE -> "devices"
        RING -> "ring"
        ADMIN -> "admin_activity"
        ACCESS_DENIAL -> "access_denial"
        // Same topic as DOOR_OPENINGS; changing either string splits or merges the two categories
        // on the second API.
        ACCESS_UNLOCK -> "door_unlocks"
    }
}

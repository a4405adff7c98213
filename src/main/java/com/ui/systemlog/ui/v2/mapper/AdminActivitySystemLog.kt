/*
 * Turns one admin-activity log hit into a display event, or into null when the hit cannot or
 * should not be shown. The event holds a localized sentence template and a list of named
 * placeholder values. The mapper first builds keys from every target through formatTarget. It then
 * appends the acting admin and any room name, room code and manager keys, and only after that
 * picks the template from the event type string. Some templates depend on keys already gathered,
 * such as the schedule-update case that looks for policy or schedule links, so key building must
 * finish before the template is chosen. Count helpers pick plural template variants, and any event
 * whose template ends up empty is dropped.
 */
package com.ui.systemlog.ui.v2.mapper

import android.content.Context
import android.text.TextUtils
import com.ui.systemlog.R
import com.ui.systemlog.ui.logs.SystemLogUtils
import com.privovio.basebusiness.utils.DateFormatHelper
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.TimeZoneHelper
import com.privovio.data.models.log.LogHit
import com.privovio.data.models.log.LogSource
import com.privovio.data.models.log.LogTarget
import com.privovio.data.models.systemlog.SystemLogAction
import com.privovio.data.models.systemlog.SystemLogEvent
import com.privovio.data.models.systemlog.SystemLogKey
import com.privovio.data.models.systemlog.SystemLogMapper
import com.privovio.data.models.systemlog.SystemLogStyle
import com.privovio.data.models.systemlog.SystemLogType
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Implements SystemLogMapper for LogHit records. The context is used only to read string
 * resources, so every template and label comes from the app's resources. The class keeps no state
 * between calls, so mapper can handle each hit on its own.
 */
class AdminActivitySystemLog(private val context: Context) : SystemLogMapper<LogHit> {

    /**
     * Returns null for any type other than ADMIN, for a hit missing its source, event or actor,
     * and for any event type that maps to an empty template. Otherwise the event carries the
     * template, the full key list with an empty action key last, and the event's published value
     * as its time.
     */
    override fun mapper(
        type: SystemLogType,
        source: LogHit
    ): SystemLogEvent? {
        // Other log types are left to other mappers; this one answers only for admin activity.
        if (type != SystemLogType.ADMIN) return null
        val logSource = source.source ?: return null
        // Read before the event null check, but when the event is missing the next line returns
        // null anyway, so the 0 default applies only when published itself is null.
        val time = logSource.event?.published ?: 0L
        val event = logSource.event ?: return null
        val actor = logSource.actor ?: return null
        // formatTarget returns a fresh mutable list. Every key added below is appended in a fixed
        // order: target keys, admin, room names, room codes, managers, then any branch-specific
        // keys, then the action key.
        val keys = formatTarget(logSource)
        // Built now but appended only when a non-empty template is chosen, so it always ends the
        // key list of a returned event.
        val ext = SystemLogKey("action", "")
        // A user actor becomes a link to that user, and a service actor becomes bold text with no
        // action. Any other actor type adds no admin key at all.
        if (actor.type == "user") {
            keys.add(
                SystemLogKey(
                    "admin",
                    actor.displayName ?: "",
                    style = SystemLogStyle.LINK,
                    action = SystemLogAction.ToUser(
                        actor.id ?: ""
                    )
                )
            )
        } else if (actor.type == "service") {
            keys.add(
                SystemLogKey(
                    "admin",
                    actor.displayName ?: "",
                    style = SystemLogStyle.BOLD
                )
            )
        }

        // True only for a user actor whose id appears among the targets, for example an admin
        // changing the face on their own account. It selects the self variants of the face
        // templates.
        val checkSelf = actor.type == "user" && logSource.target?.firstOrNull {
            it.id == actor.id
        } != null
        // The face_config target marks an event as a console face change and also carries its
        // on/off flag in its display name.
        val faceConfig = logSource.target?.firstOrNull {
            it.type == "face_config"
        }
        // let runs even for a null name, which then matches neither string and gives false. Only
        // the exact lowercase values "true" and "yes" count as adding.
        val isNewConfigFace = faceConfig?.displayName.let {
            it == "true" || it == "yes"
        }

        // Display name of the first change_type target. The policy-change branches treat "join" as
        // adding and every other value, null included, as removing.
        val types = logSource.target?.firstOrNull {
            it.type == "change_type"
        }?.displayName
        // Counts every target that DeviceHelper treats as an intercom, or 0 when there are no
        // targets. The pair and unpair intercom branches use it for the count key and the plural
        // choice.
        val iotCount = logSource.target?.count {
            DeviceHelper.isIntercomType(it.type)
        } ?: 0
        // Both directory_name and directory targets count as rooms, and their order in the target
        // list fixes the numbering. For example, two such targets give managerRoom1 and
        // managerRoom2.
        val directoryNames = logSource.target?.filter {
            it.type == "directory_name" || it.type == "directory"
        } ?: emptyList()
        directoryNames.forEachIndexed { index, target ->
            keys.add(SystemLogKey("managerRoom${index + 1}", target.displayName ?: ""))
        }
        // Numbered on its own, starting again at 1, so three directory_number targets give
        // managerRoomCode1 to managerRoomCode3 whatever the number of room names.
        val directoryNumbers = logSource.target?.filter { it.type == "directory_number" } ?: emptyList()
        directoryNumbers.forEachIndexed { index, target ->
            keys.add(SystemLogKey("managerRoomCode${index + 1}", target.displayName ?: ""))
        }
        // admin, chime and viewer targets all become numbered manager links to a user page. The
        // caller receiver branches later use the size of this list as their count.
        val directoryAdmins = logSource.target?.filter {
            it.type == "admin" || it.type == "chime" || it.type == "viewer"
        } ?: emptyList()
        directoryAdmins.forEachIndexed { index, target ->
            keys.add(
                SystemLogKey(
                    "managerAdmin${index + 1}",
                    target.displayName ?: "",
                    style = SystemLogStyle.LINK,
                    action = SystemLogAction.ToUser(
                        target.id ?: ""
                    )
                )
            )
        }
        // Chooses the sentence template from the event type string. Every unknown type yields the
        // empty string, which makes the mapper return null. Several branches append extra keys
        // before returning their template, so those keys land after the shared ones.
        val locationType = when (event.type) {

            /**
             * Pin功能开始
             */
            "access.pin_code.update" -> {
                context.getString(R.string.system_log_admin_activity_addPin)
            }

            "access.pin_code.delete" -> {
                context.getString(R.string.system_log_admin_activity_removePin)
            }
            /**
             * Pin功能结束
             */

            /**
             * 摄像机抓拍开始
             */
            "access.enable.camera.capture" -> {
                context.getString(R.string.system_log_admin_activity_openCameraCapture)
            }

            "access.disable.camera.capture" -> {
                context.getString(R.string.system_log_admin_activity_closeCameraCapture)
            }
            /**
             * 摄像机抓拍结束
             */

            /**
             * 相机支持功能开始
             */
            "access.camera.enable.license_plate" -> {
                context.getString(R.string.system_log_admin_activity_openLPR)
            }

            "access.camera.disable.license_plate" -> {
                context.getString(R.string.system_log_admin_activity_closeLPR)
            }
            /**
             * 相机支持功能结束
             */

            /**
             * 临时无感功能开始
             */
            "access.schedule.add" -> {
                context.getString(R.string.system_log_admin_activity_addSchedule)
            }

            "access.schedule.update" -> {
                // Relies on formatTarget having already turned policy targets into ToPolicy links
                // and schedule targets into ToSchedule links. A policy link wins when both exist.
                // With neither, the template is empty and the whole event is dropped.
                if (keys.any { it.action is SystemLogAction.ToPolicy }) {
                    context.getString(R.string.system_log_admin_activity_scheduleInPolicyChange)
                } else if (keys.any { it.action is SystemLogAction.ToSchedule }) {
                    context.getString(R.string.system_log_admin_activity_holidayInScheduleChange)
                } else {
                    ""
                }
            }

            "access.schedule.delete" -> {
                context.getString(R.string.system_log_admin_activity_deleteSchedule)
            }
            /**
             * 临时无感功能结束
             */

            /**
             * 一直无感模式开始
             */
            "access.unlock_schedule.enable" -> {
                context.getString(R.string.system_log_admin_activity_enableLeaveUnlock)
            }

            "access.unlock_schedule.disable" -> {
                context.getString(R.string.system_log_admin_activity_disableLeaveUnlock)
            }

            "access.unlock_schedule.update" -> {
                context.getString(R.string.system_log_admin_activity_updateLeaveUnlock)
            }
            /**
             * 一直无感模式结束
             */

            /**
             * NFC卡开始
             */
            "access.nfc_card.update" -> {
                context.getString(R.string.system_log_admin_activity_updateNfc)
            }

            "access.nfc_card.delete" -> {
                context.getString(R.string.system_log_admin_activity_deleteNfc)
            }

            "access.nfc_card.assign" -> {
                context.getString(R.string.system_log_admin_activity_assignNfc)
            }

            "access.nfc_card.unassign" -> {
                // The same event type gets different wording when the unassign was done by the
                // service actor rather than by a user.
                if (actor.type == "service") {
                    context.getString(R.string.system_log_admin_activity_systemUnassignNfc)
                } else {
                    context.getString(R.string.system_log_admin_activity_unassignNfc)
                }
            }

            "access.nfc_card.replace" -> {
                context.getString(R.string.system_log_admin_activity_replaceCard)
            }
            /**
             * NFC卡结束
             */

            /**
             * 车牌识别开始
             */
            "access.license_plate.add" -> {
                context.getString(R.string.system_log_admin_activity_addLicensePlate)
            }

            "access.license_plate.delete" -> {
                context.getString(R.string.system_log_admin_activity_deleteLicensePlate)
            }

            "access.change.license_plate.zone" -> {
                context.getString(R.string.system_log_admin_activity_updateLPRZone)
            }
            /**
             * 车牌识别结束
             */

            /**
             * 面部识别功能开始
             */
            "access.face_unlock.add" -> {
                // checkSelf picks the wording for an admin changing their own face versus someone
                // else's.
                context.getString(if (checkSelf) R.string.system_log_admin_activity_face_addUserFaceSelf else R.string.system_log_admin_activity_face_addUserFace)
            }

            "access.face_unlock.delete" -> {
                context.getString(if (checkSelf) R.string.system_log_admin_activity_face_removeUserFaceSelf else R.string.system_log_admin_activity_face_removeUserFace)
            }

            "access.settings.change" -> {
                // A face_config target turns a general settings change into a console face add or
                // remove, chosen by isNewConfigFace. Without that target the generic settings
                // template is used. The device update branch below follows the same rule.
                if (faceConfig != null) {
                    context.getString(if (isNewConfigFace) R.string.system_log_admin_activity_face_addConsoleFace else R.string.system_log_admin_activity_face_removeConsoleFace)
                } else {
                    context.getString(R.string.system_log_admin_activity_updateSetting)
                }
            }

            "access.device.update" -> {
                if (faceConfig != null) {
                    context.getString(if (isNewConfigFace) R.string.system_log_admin_activity_face_addConsoleFace else R.string.system_log_admin_activity_face_removeConsoleFace)
                } else {
                    context.getString(R.string.system_log_admin_activity_updateDevice)
                }
            }
            /**
             * 面部识别功能结束
             */

            "access.access_group.add" -> {
                context.getString(R.string.system_log_admin_activity_addDoorGroup)
            }

            "access.access_group.update" -> {
                context.getString(R.string.system_log_admin_activity_updateDoorGroup)
            }

            "access.access_group.delete" -> {
                context.getString(R.string.system_log_admin_activity_deleteDoorGroup)
            }

            "group.create" -> {
                context.getString(R.string.system_log_admin_activity_addUserGroup)
            }

            "group.delete" -> {
                context.getString(R.string.system_log_admin_activity_deleteUserGroup)
            }

            "access.policy.create" -> {
                context.getString(R.string.system_log_admin_activity_addPolicy)
            }

            "access.policy.update" -> {
                context.getString(R.string.system_log_admin_activity_updatePolicy)
            }

            "access.policy.delete" -> {
                context.getString(R.string.system_log_admin_activity_deletePolicy)
            }

            "user.policy.change" -> {
                // "join" picks the add template; anything else, including having no change_type
                // target, picks remove. The three policy branches after this one follow the same
                // rule.
                if (types == "join") {
                    context.getString(R.string.system_log_admin_activity_addPeopleToPolicy_user)
                } else {
                    context.getString(R.string.system_log_admin_activity_removePeopleToPolicy_user)
                }
            }

            "user_group.policy.change" -> {
                if (types == "join") {
                    context.getString(R.string.system_log_admin_activity_addPeopleToPolicy_userGroup)
                } else {
                    context.getString(R.string.system_log_admin_activity_removePeopleToPolicy_userGroup)
                }
            }

            "door_group.policy.change" -> {
                if (types == "join") {
                    context.getString(R.string.system_log_admin_activity_addLocationToPolicy_doorGroup)
                } else {
                    context.getString(R.string.system_log_admin_activity_removeLocationToPolicy_doorGroup)
                }
            }

            "door.policy.change" -> {
                if (types == "join") {
                    context.getString(R.string.system_log_admin_activity_addLocationToPolicy_door)
                } else {
                    context.getString(R.string.system_log_admin_activity_removeLocationToPolicy_door)
                }
            }

            "group.user_add" -> {
                context.getString(R.string.system_log_admin_activity_addUserInGroup)
            }

            "group.user_delete" -> {
                context.getString(R.string.system_log_admin_activity_removeUserInGroup)
            }

            /**
             *  添加/修改/删除 2级楼层区域名
             */
            "access.location.add" -> {
                // Floor names go into keys floor1, floor2 and so on in target order, followed by
                // numFloors. For example, targets [floor "A", door, floor "B"] add floor1=A,
                // floor2=B and numFloors=2.
                val stats = collectFloorStats(logSource.target)
                val numFloors = stats.numFloors
                val floorNameMap = stats.floorNameMap
                floorNameMap.forEach { (key, value) ->
                    keys.add(SystemLogKey(key, value ?: ""))
                }
                keys.add(SystemLogKey("numFloors", numFloors.toString()))
                // Counts 1 to 4 have their own strings, and anything else uses the greater-than-4
                // suffix, so a count of 0 also takes the else branch.
                when (numFloors) {
                    1 -> {
                        context.getString(R.string.system_log_admin_activity_addFloor)
                    }

                    2 -> {
                        // The plural text is the shared prefix and the count-specific suffix
                        // joined with no separator.
                        context.getString(R.string.system_log_admin_activity_addFloors_prefix) + context.getString(
                            R.string.system_log_admin_activity_floorArray_2_count
                        )
                    }

                    3 -> {
                        context.getString(R.string.system_log_admin_activity_addFloors_prefix) + context.getString(
                            R.string.system_log_admin_activity_floorArray_3_count
                        )
                    }

                    4 -> {
                        context.getString(R.string.system_log_admin_activity_addFloors_prefix) + context.getString(
                            R.string.system_log_admin_activity_floorArray_4_count
                        )
                    }

                    else -> {
                        context.getString(R.string.system_log_admin_activity_addFloors_prefix) + context.getString(
                            R.string.system_log_admin_activity_floorArray_greater_than_4_count
                        )
                    }
                }
            }

            "access.location.update" -> {
                // Only the first floor target is used: its alternate id supplies lastFloorName and
                // its display name supplies floor. Without a floor target the template is still
                // returned, just without those two keys.
                logSource.target?.firstOrNull { it.type == "floor" }?.let {
                    keys.add(SystemLogKey("lastFloorName", it.alternateId ?: ""))
                    keys.add(SystemLogKey("floor", it.displayName ?: ""))
                }
                context.getString(R.string.system_log_admin_activity_updateFloor)
            }

            "access.location.delete" -> {
                context.getString(R.string.system_log_admin_activity_deleteFloor)
            }

            /**
             * 创建/修改/删除 用户账号
             */
            "user.account.create" -> {
                context.getString(R.string.system_log_admin_activity_addUser)
            }

            "user.account.update" -> {
                context.getString(R.string.system_log_admin_activity_updateUser)
            }

            "lcm.user.delete" -> {
                context.getString(R.string.system_log_admin_activity_deleteUser)
            }

            /**
             * 修改摄像机方向
             */
            "access.update.camera.direction" -> {
                context.getString(R.string.system_log_admin_activity_updateCameraDirection)
            }

            "access.camera.operator.change" -> {
                context.getString(R.string.system_log_admin_activity_updateCameraOperator)
            }

            /**
             * 门禁与设备交互开始
             */
            "access.pair.camera" -> {
                context.getString(R.string.system_log_admin_activity_doorPairCamera)
            }

            "access.unpair.camera" -> {
                context.getString(R.string.system_log_admin_activity_doorUnpairCamera)
            }

            "access.device.unpair.intercom" -> {
                // Added before the plural choice so the count is present among the keys. An
                // iotCount of 0 falls to the else branch, as counts above 4 do.
                keys.add(SystemLogKey("numIntercom", iotCount.toString()))
                when (iotCount) {
                    1 -> {
                        context.getString(R.string.system_log_admin_activity_unpairIntercomSingle)
                    }

                    2 -> {
                        context.getString(R.string.system_log_admin_activity_unpairIntercomMulti_prefix) + context.getString(
                            R.string.system_log_admin_activity_intercomArray_2_count
                        )
                    }

                    3 -> {
                        context.getString(R.string.system_log_admin_activity_unpairIntercomMulti_prefix) + context.getString(
                            R.string.system_log_admin_activity_intercomArray_3_count
                        )
                    }

                    4 -> {
                        context.getString(R.string.system_log_admin_activity_unpairIntercomMulti_prefix) + context.getString(
                            R.string.system_log_admin_activity_intercomArray_4_count
                        )
                    }

                    else -> {
                        context.getString(R.string.system_log_admin_activity_unpairIntercomMulti_prefix) + context.getString(
                            R.string.system_log_admin_activity_intercomArray_greater_than_4_count
                        )
                    }
                }
            }

            "access.device.pair.intercom" -> {
                // Uses the same count key and plural rule as the unpair branch, with the pairing
                // prefixes.
                keys.add(SystemLogKey("numIntercom", iotCount.toString()))
                when (iotCount) {
                    1 -> {
                        context.getString(R.string.system_log_admin_activity_pairIntercomSingle)
                    }

                    2 -> {
                        context.getString(R.string.system_log_admin_activity_pairIntercomMulti_prefix) + context.getString(
                            R.string.system_log_admin_activity_intercomArray_2_count
                        )
                    }

                    3 -> {
                        context.getString(R.string.system_log_admin_activity_pairIntercomMulti_prefix) + context.getString(
                            R.string.system_log_admin_activity_intercomArray_3_count
                        )
                    }

                    4 -> {
                        context.getString(R.string.system_log_admin_activity_pairIntercomMulti_prefix) + context.getString(
                            R.string.system_log_admin_activity_intercomArray_4_count
                        )
                    }

                    else -> {
                        context.getString(R.string.system_log_admin_activity_pairIntercomMulti_prefix) + context.getString(
                            R.string.system_log_admin_activity_intercomArray_greater_than_4_count
                        )
                    }
                }
            }

            "access.device.configure" -> {
                context.getString(R.string.system_log_admin_activity_adoptDevice)
            }

            "access.device.location.update" -> {
                context.getString(R.string.system_log_admin_activity_updateLocation)
            }

            "access.device.location.auto_update" -> {
                context.getString(R.string.system_log_admin_activity_updateLocationAuto)
            }
            /**
             * 门禁与设备交互结束
             */

            /**
             * 门禁固件升级
             */
            "access.device.upgrade" -> {
                context.getString(R.string.system_log_admin_activity_upgradeDevice)
            }

            /**
             * CMS
             */
            "access.caller.receiver.created" -> {
                // The manager count picks the plural variant, and whether any room name target
                // exists picks the NoRoom prefix. For example, two managers and no room targets
                // give the NoRoom x_count prefix plus the 2 content string.
                val managerAdminCount = directoryAdmins.size
                val isEmptyManagerRoom = directoryNames.isEmpty()
                keys.add(SystemLogKey("managerAdminNum", managerAdminCount.toString()))
                when (managerAdminCount) {
                    1 -> {
                        // A single manager has its own prefix. Counts of 2 and above share the
                        // x_count prefix and differ only in the content string; a count of 0 falls
                        // to the greater-than-4 content.
                        context.getString(if (isEmptyManagerRoom) R.string.system_log_admin_activity_callReceiverCreatedNoRoom_1_prefix else R.string.system_log_admin_activity_callReceiverCreated_1_prefix) + context.getString(
                            R.string.system_log_admin_activity_callReceiverCreated_1_content
                        )
                    }

                    2 -> {
                        context.getString(if (isEmptyManagerRoom) R.string.system_log_admin_activity_callReceiverCreatedNoRoom_x_count_prefix else R.string.system_log_admin_activity_callReceiverCreated_x_count_prefix) + context.getString(
                            R.string.system_log_admin_activity_callReceiverCreated_2_content
                        )
                    }

                    3 -> {
                        context.getString(if (isEmptyManagerRoom) R.string.system_log_admin_activity_callReceiverCreatedNoRoom_x_count_prefix else R.string.system_log_admin_activity_callReceiverCreated_x_count_prefix) + context.getString(
                            R.string.system_log_admin_activity_callReceiverCreated_3_content
                        )
                    }

                    4 -> {
                        context.getString(if (isEmptyManagerRoom) R.string.system_log_admin_activity_callReceiverCreatedNoRoom_x_count_prefix else R.string.system_log_admin_activity_callReceiverCreated_x_count_prefix) + context.getString(
                            R.string.system_log_admin_activity_callReceiverCreated_4_content
                        )
                    }

                    else -> {
                        context.getString(if (isEmptyManagerRoom) R.string.system_log_admin_activity_callReceiverCreatedNoRoom_x_count_prefix else R.string.system_log_admin_activity_callReceiverCreated_x_count_prefix) + context.getString(
                            R.string.system_log_admin_activity_callReceiverCreated_greater_than_4_content
                        )
                    }
                }
            }

            "access.caller.receiver.deleted" -> {
                // Mirrors the created branch with the deleted strings: a managerAdminNum key, the
                // NoRoom prefix when there are no room names, and count-specific content.
                val managerAdminCount = directoryAdmins.size
                val isEmptyManagerRoom = directoryNames.isEmpty()
                keys.add(SystemLogKey("managerAdminNum", managerAdminCount.toString()))
                when (managerAdminCount) {
                    1 -> {
                        context.getString(if (isEmptyManagerRoom) R.string.system_log_admin_activity_callReceiverDeletedNoRoom_1_prefix else R.string.system_log_admin_activity_callReceiverDeleted_1_prefix) + context.getString(
                            R.string.system_log_admin_activity_callReceiverDeleted_1_content
                        )
                    }

                    2 -> {
                        context.getString(if (isEmptyManagerRoom) R.string.system_log_admin_activity_callReceiverDeletedNoRoom_x_count_prefix else R.string.system_log_admin_activity_callReceiverDeleted_x_count_prefix) + context.getString(
                            R.string.system_log_admin_activity_callReceiverDeleted_2_content
                        )
                    }

                    3 -> {
                        context.getString(if (isEmptyManagerRoom) R.string.system_log_admin_activity_callReceiverDeletedNoRoom_x_count_prefix else R.string.system_log_admin_activity_callReceiverDeleted_x_count_prefix) + context.getString(
                            R.string.system_log_admin_activity_callReceiverDeleted_3_content
                        )
                    }

                    4 -> {
                        context.getString(if (isEmptyManagerRoom) R.string.system_log_admin_activity_callReceiverDeletedNoRoom_x_count_prefix else R.string.system_log_admin_activity_callReceiverDeleted_x_count_prefix) + context.getString(
                            R.string.system_log_admin_activity_callReceiverDeleted_4_content
                        )
                    }

                    else -> {
                        context.getString(if (isEmptyManagerRoom) R.string.system_log_admin_activity_callReceiverDeletedNoRoom_x_count_prefix else R.string.system_log_admin_activity_callReceiverDeleted_x_count_prefix) + context.getString(
                            R.string.system_log_admin_activity_callReceiverDeleted_greater_than_4_content
                        )
                    }
                }
            }

            "access.caller.room.created" -> {
                // The room count comes from directory_name and directory targets. One room has its
                // own prefix, all other counts share the x_count prefix, and 0 falls to the
                // greater-than-4 content.
                val managerRoomCount = directoryNames.size
                keys.add(SystemLogKey("managerRoomNum", managerRoomCount.toString()))
                when (managerRoomCount) {
                    1 -> {
                        context.getString(R.string.system_log_admin_activity_createManagerRoom_1_prefix) +
                                context.getString(R.string.system_log_admin_activity_createManagerRoom_1_content)
                    }

                    2 -> {
                        context.getString(R.string.system_log_admin_activity_createManagerRoom_x_count_prefix) +
                                context.getString(R.string.system_log_admin_activity_createManagerRoom_2_content)
                    }

                    3 -> {
                        context.getString(R.string.system_log_admin_activity_createManagerRoom_x_count_prefix) +
                                context.getString(R.string.system_log_admin_activity_createManagerRoom_3_content)
                    }

                    4 -> {
                        context.getString(R.string.system_log_admin_activity_createManagerRoom_x_count_prefix) +
                                context.getString(R.string.system_log_admin_activity_createManagerRoom_4_content)
                    }

                    else -> {
                        context.getString(R.string.system_log_admin_activity_createManagerRoom_x_count_prefix) +
                                context.getString(R.string.system_log_admin_activity_createManagerRoom_greater_than_4_content)
                    }
                }
            }

            "access.caller.room.deleted" -> {
                // Same count rule as room creation, using the remove strings.
                val managerRoomCount = directoryNames.size
                keys.add(SystemLogKey("managerRoomNum", managerRoomCount.toString()))
                when (managerRoomCount) {
                    1 -> {
                        context.getString(R.string.system_log_admin_activity_removeManagerRoom_1_prefix) +
                                context.getString(R.string.system_log_admin_activity_removeManagerRoom_1_content)
                    }

                    2 -> {
                        context.getString(R.string.system_log_admin_activity_removeManagerRoom_x_count_prefix) +
                                context.getString(R.string.system_log_admin_activity_removeManagerRoom_2_content)
                    }

                    3 -> {
                        context.getString(R.string.system_log_admin_activity_removeManagerRoom_x_count_prefix) +
                                context.getString(R.string.system_log_admin_activity_removeManagerRoom_3_content)
                    }

                    4 -> {
                        context.getString(R.string.system_log_admin_activity_removeManagerRoom_x_count_prefix) +
                                context.getString(R.string.system_log_admin_activity_removeManagerRoom_4_content)
                    }

                    else -> {
                        context.getString(R.string.system_log_admin_activity_removeManagerRoom_x_count_prefix) +
                                context.getString(R.string.system_log_admin_activity_removeManagerRoom_greater_than_4_content)
                    }
                }
            }

            "access.caller.room.edited" -> {
                // Editing uses a single prefix for every count and varies only the content string.
                val managerRoomCount = directoryNames.size
                keys.add(SystemLogKey("managerRoomNum", managerRoomCount.toString()))
                when (managerRoomCount) {
                    1 -> {
                        context.getString(R.string.system_log_admin_activity_editManagerRoom_prefix) +
                                context.getString(R.string.system_log_admin_activity_editManagerRoom_1_content)
                    }

                    2 -> {
                        context.getString(R.string.system_log_admin_activity_editManagerRoom_prefix) +
                                context.getString(R.string.system_log_admin_activity_editManagerRoom_2_content)
                    }

                    3 -> {
                        context.getString(R.string.system_log_admin_activity_editManagerRoom_prefix) +
                                context.getString(R.string.system_log_admin_activity_editManagerRoom_3_content)
                    }

                    4 -> {
                        context.getString(R.string.system_log_admin_activity_editManagerRoom_prefix) +
                                context.getString(R.string.system_log_admin_activity_editManagerRoom_4_content)
                    }

                    else -> {
                        context.getString(R.string.system_log_admin_activity_editManagerRoom_prefix) +
                                context.getString(R.string.system_log_admin_activity_editManagerRoom_greater_than_4_content)
                    }
                }
            }

            "access.caller.disable.directory" -> {
                // Only the template is chosen here. The old and new call method labels are already
                // in the keys, built by formatTarget from the disable_directory targets.
                context.getString(R.string.system_log_admin_activity_managerDirectoryChange)
            }

            "access.intercom.add.directory_manager" -> {
                context.getString(R.string.system_log_admin_activity_pairViewer_prefix)
            }

            "access.intercom.remove.directory_manager" -> {
                context.getString(R.string.system_log_admin_activity_unpairViewer_prefix)
            }

            "access.device.intercom_viewer.update_dial" -> {
                context.getString(R.string.system_log_admin_activity_updateViewerDial)
            }

            "access.intercom_viewer.add_attendants" -> {
                context.getString(R.string.system_log_admin_activity_addViewerDoorAttendants_prefix)
            }

            "access.intercom_viewer.remove_attendants" -> {
                context.getString(R.string.system_log_admin_activity_removeViewerDoorAttendants_prefix)
            }
            /**
             * CMS
             */

            /**
             * 访客管理
             */
            "access.visitor.create" -> {
                context.getString(R.string.system_log_admin_activity_addVisitor)
            }

            /**
             * lcm管理
             */
            "lcm.user.active" -> {
                context.getString(R.string.system_log_admin_activity_activeUser)
            }

            "lcm.user.deactivate" -> {
                context.getString(R.string.system_log_admin_activity_deactiveUser)
            }

            /**
             * 临时无感
             */
            "access.device.temporary_policy" -> {
                // Matched by id rather than by type. Its alternate name later decides the lock or
                // unlock wording of a reset.
                val dialType =
                    logSource.target?.firstOrNull { it.id == "temp_lock_type" }
                val isCustomDialValues =
                    logSource.target?.firstOrNull { it.type == "custom" }
                val isTodayDialValues =
                    logSource.target?.firstOrNull { it.type == "today" }
                val isLockAlwaysValues =
                    logSource.target?.firstOrNull { it.type == "keep_unlock" }
                val isUnlockAlwaysValues =
                    logSource.target?.firstOrNull { it.type == "keep_lock" }
                val isDisableDialsValues =
                    logSource.target?.firstOrNull { it.type == "lock_early" }
                val isResetValues = logSource.target?.firstOrNull { it.type == "reset" }
                // The display name is split on "/" and the second part read as a number of
                // seconds, so "x/120" gives 120. A missing target, a missing second part or a
                // non-number gives 0.
                val unlockTimeValues =
                    logSource.target?.firstOrNull { it.id == "unlock_time_period" }?.displayName
                        ?.split("/")?.getOrNull(1)?.toLongOrNull() ?: 0L
                var formatDialTime = ""
                val today = Date()
                // Date takes milliseconds, so the seconds value is scaled by 1000 here and in the
                // formatting call below.
                val dialDate = Date(unlockTimeValues * 1000L)
                // isSameDate compares against the device clock in the access time zone. On the
                // same day only a time is shown; otherwise a full date and time.
                val dateFormat = if (isSameDate(today, dialDate)) {
                    DateFormatHelper.TODAY_TIME_FORMAT.invoke(context)
                } else {
                    DateFormatHelper.CROSS_YEAR_DATE_TIME_FORMAT.invoke(context)
                }
                // A null result from the helper becomes an empty time value. The time key is added
                // whatever dial type follows.
                formatDialTime = TimeZoneHelper.getTimeWithTimeZone(
                    unlockTimeValues * 1000L,
                    dateFormat
                ) ?: ""
                keys.add(SystemLogKey("time", formatDialTime))
                // Checked in this order, and the first matching target type decides: custom,
                // today, keep_unlock, keep_lock, lock_early, then reset. With none of them the
                // template is empty and the event is dropped.
                if (isCustomDialValues != null) {
                    // The custom target's display name is read as minutes, so "90" gives "1 Hour
                    // 30 Minutes". A non-number becomes 0 and reads "Less than a minute".
                    val customValues = minutesToHoursAndMinutes(
                        isCustomDialValues.displayName?.toIntOrNull()
                            ?: 0
                    )
                    keys.add(SystemLogKey("minutes", customValues))
                    context.getString(R.string.system_log_admin_activity_tempUnlockCustom)
                } else if (isTodayDialValues != null) {
                    context.getString(R.string.system_log_admin_activity_tempUnlockToday)
                } else if (isLockAlwaysValues != null) {
                    // A keep_unlock target selects the always-unlock template, and a keep_lock
                    // target selects the always-lock one below.
                    context.getString(R.string.system_log_admin_activity_tempUnlockAlways)
                } else if (isUnlockAlwaysValues != null) {
                    context.getString(R.string.system_log_admin_activity_tempLockAlways)
                } else if (isDisableDialsValues != null) {
                    context.getString(R.string.system_log_admin_activity_disabledSchedule)
                } else if (isResetValues != null) {
                    // For a reset, the temp_lock_type target's alternate name picks the wording.
                    // keep_lock gives the disabled-lock text; any other value, or no such target,
                    // gives the disabled-unlock text.
                    if (dialType?.alternateName == "keep_lock") {
                        context.getString(R.string.system_log_admin_activity_disabledLock)
                    } else {
                        context.getString(R.string.system_log_admin_activity_disabledUnlock)
                    }
                } else {
                    ""
                }
            }

            else -> ""
        }
        // An empty template means the event type is unknown or a branch found no matching case,
        // and such hits produce no event.
        return if (TextUtils.isEmpty(locationType)) {
            null
        } else {
            // ext is appended only here, after all branch keys, and only for events that are
            // returned.
            keys.add(ext)
            SystemLogEvent(locationType, keys, timeUs = time)
        }
    }

    /**
     * Walks the targets once in order and turns each recognized type into zero, one or more named
     * keys; unrecognized types add nothing. Visitor and user targets are also collected so the
     * first two can be added again as preUser and curUser at the end. A null target list returns
     * an empty list.
     */
    private fun formatTarget(logSource: LogSource): MutableList<SystemLogKey> {
        val keys = mutableListOf<SystemLogKey>()
        val tempList = mutableListOf<SystemLogKey>()
        logSource.target?.let { list ->
            var viewerIndex = 1
            list.forEach { target ->
                if (DeviceHelper.isAccessDeviceType(target.type)) {
                    keys.add(
                        SystemLogKey(
                            "device",
                            target.displayName ?: "",
                            style = SystemLogStyle.LINK,
                            action = SystemLogAction.ToDevice(
                                target.id ?: "",
                                deviceType = target.type ?: ""
                            )
                        )
                    )
                }
                // Only these four types reach the door logic. The hub check inside then decides
                // whether the door becomes a link.
                if (target.type == "door" ||
                    target.type == "UEL" ||
                    target.type == "UAH" ||
                    target.type == "UAH-DOOR"
                ) {
                    // A door target that is itself a hub category type is always a link.
                    if (DeviceHelper.isHubCategoryType(target.type)) {
                        keys.add(
                            SystemLogKey(
                                "door",
                                target.displayName ?: "",
                                style = SystemLogStyle.LINK,
                                action = SystemLogAction.ToDevice(
                                    target.id ?: "",
                                    deviceType = target.type ?: ""
                                )
                            )
                        )
                    } else {
                        // For other door targets, any hub category target anywhere in the list
                        // makes the door plain text; with no hub in the list the door is a link.
                        // The whole list is scanned again for each such door.
                        val isHubCategoryType =
                            logSource.target?.firstOrNull { DeviceHelper.isHubCategoryType(it.type) }
                        if (isHubCategoryType == null) {
                            keys.add(
                                SystemLogKey(
                                    "door",
                                    target.displayName ?: "",
                                    style = SystemLogStyle.LINK,
                                    action = SystemLogAction.ToDevice(
                                        target.id ?: "",
                                        deviceType = target.type ?: ""
                                    )
                                )
                            )
                        } else {
                            // Plain text only, with no style or action.
                            keys.add(SystemLogKey("door", target.displayName ?: ""))
                        }
                    }
                } else if (DeviceHelper.isIntViewerType(target.type)) {
                    // Viewers are numbered from 1 in target order.
                    keys.add(
                        SystemLogKey(
                            "viewer${viewerIndex}",
                            target.displayName ?: "",
                            style = SystemLogStyle.LINK,
                            action = SystemLogAction.ToDevice(
                                target.id ?: "",
                                deviceType = target.type ?: ""
                            )
                        )
                    )
                    // For example, targets viewer, intercom, viewer give viewer1, intercom2 and
                    // viewer2, since only viewers move the counter.
                    viewerIndex++
                } else if (DeviceHelper.isIntercomType(target.type)) {
                    // Intercoms share the viewer counter and do not advance it
                    keys.add(
                        SystemLogKey(
                            "intercom${viewerIndex}",
                            target.displayName ?: "",
                            style = SystemLogStyle.LINK,
                            action = SystemLogAction.ToDevice(
                                target.id ?: "",
                                deviceType = target.type ?: ""
                            )
                        )
                    )
                } else if (target.type == "device_version" || target.type == "NFC") {
                    // device_version and NFC targets both add firmware and cardNumber keys, built
                    // from the same display name and id.
                    keys.add(SystemLogKey("firmware", target.displayName ?: ""))
                    // With a non-empty id, the card number is its first 8 characters uppercased in
                    // the default locale, so "abcdef1234" gives "ABCDEF12". A shorter id is used
                    // whole, and with no id the display name is used.
                    val cardUUID = if (!TextUtils.isEmpty(target.id)) {
                        target.id?.take(8)?.uppercase(Locale.getDefault())
                    } else {
                        target.displayName
                    }
                    keys.add(SystemLogKey("cardNumber", cardUUID ?: ""))
                } else if (target.type == "visitor") {
                    // Each visitor adds a visitor link and an uncertainUser link with the same
                    // name and visitor action. The visitor key is also remembered for the preUser
                    // and curUser pair.
                    val entry = SystemLogKey(
                        "visitor",
                        target.displayName ?: "",
                        style = SystemLogStyle.LINK,
                        action = SystemLogAction.ToVisitor(
                            target.id ?: ""
                        )
                    )
                    keys.add(entry)
                    keys.add(
                        SystemLogKey(
                            "uncertainUser",
                            target.displayName ?: "",
                            style = SystemLogStyle.LINK,
                            action = SystemLogAction.ToVisitor(
                                target.id ?: ""
                            )
                        )
                    )
                    tempList.add(entry)
                } else if (target.type == "user" &&
                    !target.id.isNullOrEmpty()
                ) {
                    // A user target without an id matches no branch in this chain and adds
                    // nothing. A user with an id adds a user link and an uncertainUser link, and
                    // is remembered for the pair below.
                    val entry = SystemLogKey(
                        "user",
                        target.displayName ?: "",
                        style = SystemLogStyle.LINK,
                        action = SystemLogAction.ToUser(
                            target.id
                                ?: ""
                        )
                    )
                    keys.add(entry)
                    keys.add(
                        SystemLogKey(
                            "uncertainUser",
                            target.displayName ?: "",
                            style = SystemLogStyle.LINK,
                            action = SystemLogAction.ToUser(
                                target.id
                                    ?: ""
                            )
                        )
                    )
                    tempList.add(entry)
                } else if (target.type == "policy.access.open_door" || target.type == "policy") {
                    // Policy targets carry both id and name in their ToPolicy action. The
                    // schedule-update branch of mapper looks for this action type.
                    keys.add(
                        SystemLogKey(
                            "policy",
                            target.displayName ?: "",
                            style = SystemLogStyle.LINK,
                            action = SystemLogAction.ToPolicy(
                                target.id ?: "",
                                target.displayName ?: ""
                            )
                        )
                    )
                } else if (target.type == "schedule") {
                    // Schedule links use ToSchedule, the other action type the schedule-update
                    // branch checks for.
                    keys.add(
                        SystemLogKey(
                            "schedule",
                            target.displayName ?: "",
                            style = SystemLogStyle.LINK,
                            action = SystemLogAction.ToSchedule(
                                target.id ?: "",
                                target.displayName ?: ""
                            )
                        )
                    )
                } else if (target.type == "user_group") {
                    keys.add(
                        SystemLogKey(
                            "userGroup",
                            target.displayName ?: "",
                            style = SystemLogStyle.LINK,
                            action = SystemLogAction.ToUserGroup(
                                target.id
                                    ?: ""
                            )
                        )
                    )
                } else if (target.type == "old_dial_code") {
                    // The dial, name, location, group, zone, camera and plate types below each
                    // copy the display name into one plain key with no action. A second target of
                    // the same type adds a second key with the same name.
                    keys.add(SystemLogKey("beforeDial", target.displayName ?: ""))
                } else if (target.type == "new_dial_code") {
                    keys.add(SystemLogKey("currentDial", target.displayName ?: ""))
                } else if (target.type == "previous_name") {
                    keys.add(SystemLogKey("cardOldName", target.displayName ?: ""))
                } else if (target.type == "updated_name") {
                    keys.add(SystemLogKey("cardNewName", target.displayName ?: ""))
                } else if (target.type == "old location") {
                    keys.add(SystemLogKey("oldDoor", target.displayName ?: ""))
                } else if (target.type == "new location") {
                    keys.add(SystemLogKey("currentDoor", target.displayName ?: ""))
                } else if (target.type == "door_group" || target.type == "access_group") {
                    keys.add(SystemLogKey("doorGroup", target.displayName ?: ""))
                } else if (target.type == "zone") {
                    keys.add(SystemLogKey("newZone", target.displayName ?: ""))
                } else if (target.type == "previous zone") {
                    keys.add(SystemLogKey("oldZone", target.displayName ?: ""))
                } else if (target.type == "new_config") {
                    // new_config and old_config hold a direction value, which
                    // SystemLogUtils.isDirectionEntry turns into the entry or exit label. Anything
                    // not treated as an entry gets the exit label.
                    val isEntry = SystemLogUtils.isDirectionEntry(target.displayName ?: "")
                    val formatDirection = if (isEntry) {
                        context.getString(R.string.system_log_admin_lpr_direction_entry)
                    } else {
                        context.getString(R.string.system_log_admin_lpr_direction_exit)
                    }
                    keys.add(SystemLogKey("newDirection", formatDirection))
                } else if (target.type == "old_config") {
                    val isEntry = SystemLogUtils.isDirectionEntry(target.displayName ?: "")
                    val formatDirection = if (isEntry) {
                        context.getString(R.string.system_log_admin_lpr_direction_entry)
                    } else {
                        context.getString(R.string.system_log_admin_lpr_direction_exit)
                    }
                    keys.add(SystemLogKey("oldDirection", formatDirection))
                } else if (target.type == "camera") {
                    keys.add(SystemLogKey("camera", target.displayName ?: ""))
                } else if (target.type == "operator") {
                    keys.add(SystemLogKey("newCameraOption", target.displayName ?: ""))
                } else if (target.type == "old_operator") {
                    keys.add(SystemLogKey("oldCameraOption", target.displayName ?: ""))
                } else if (target.type == "License Plate") {
                    keys.add(SystemLogKey("licensePlate", target.displayName ?: ""))
                } else if (target.type == "new_disable_directory") {
                    // The old and new disable_directory flags become call method labels through
                    // getFormatManagerMethod.
                    val formatDirectionMethod = getFormatManagerMethod(target.displayName ?: "")
                    keys.add(SystemLogKey("newManagerMethod", formatDirectionMethod))
                } else if (target.type == "old_disable_directory") {
                    val formatDirectionMethod = getFormatManagerMethod(target.displayName ?: "")
                    keys.add(SystemLogKey("oldManagerMethod", formatDirectionMethod))
                }
            }
        }
        // With two or more visitor or user entries, the first two in target order are added again
        // as preUser and curUser, and copy keeps their value, style and action. A single entry
        // adds neither key.
        if (tempList.size > 1) {
            val preUser = tempList.first()
            val curUser = tempList[1]
            keys.add(preUser.copy(key = "preUser"))
            keys.add(curUser.copy(key = "curUser"))
        }
        // Returned as a mutable list so mapper can keep appending to it.
        return keys
    }

    /**
     * Only the exact string "true" selects the direct call label. Every other value, including an
     * empty one, selects the directory call label.
     */
    private fun getFormatManagerMethod(directionMethod: String): String {
        return if (directionMethod == "true") {
            context.getString(R.string.system_log_direct_call_method_label)
        } else {
            context.getString(R.string.system_log_directory_call_method_label)
        }
    }

    /**
     * Builds an English phrase from a minute count, using literal strings rather than string
     * resources. For example, 1 gives "1 Minute", 61 gives "1 Hour 1 Minute", 120 gives "2 Hours",
     * 0 gives "Less than a minute", and a negative count gives "Invalid input".
     */
    fun minutesToHoursAndMinutes(minutesUnit: Int): String {
        if (minutesUnit < 0) return "Invalid input"

        // Integer division and remainder split the total, so 125 gives 2 hours and 5 minutes.
        val hours = minutesUnit / 60
        val minutes = minutesUnit % 60

        val hUnit = if (hours == 1) "Hour" else "Hours"
        val mUnit = if (minutes == 1) "Minute" else "Minutes"

        var result = ""
        if (hours > 0) {
            result += "$hours $hUnit"
        }
        // A zero part is left out, and the space is added only when both parts are present.
        if (minutes > 0) {
            if (result.isNotEmpty()) {
                result += " "
            }
            result += "$minutes $mUnit"
        }

        return if (result.isEmpty()) "Less than a minute" else result
    }

    /**
     * Compares year and day of year in the access time zone. A null argument gives false.
     */
    private fun isSameDate(d1: Date?, d2: Date?): Boolean {
        if (d1 == null || d2 == null) {
            return false
        }
        // Each date is set on its own calendar before any field is read.
        val cal1 = TimeZoneHelper.getAccessTimeZoneCalendar()
        cal1.time = d1
        val cal2 = TimeZoneHelper.getAccessTimeZoneCalendar()
        cal2.time = d2
        // Year and day of year must both match, so day 1 of two different years is not the same
        // date.
        return cal1[Calendar.YEAR] == cal2[Calendar.YEAR] &&
                cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR]
    }

    /**
     * Result of collectFloorStats: the floor count and a map from floor placeholder names to
     * display names.
     */
    data class FloorStats(
        val numFloors: Int,
        val floorNameMap: Map<String, String>
    )

    /**
     * A null list gives 0 floors and an empty map.
     */
    private fun collectFloorStats(rawTargets: List<LogTarget>?): FloorStats {
        /**
         * A linked map keeps insertion order, so floor1, floor2 and so on come out in target order
         * when mapper adds them as keys.
         */
        val floorNameMap = linkedMapOf<String, String>()
        var numFloors = 0
        rawTargets
            ?.forEach {
                if (it.type == "floor") {
                    // The counter is increased before it is used, so keys start at floor1 and the
                    // final count equals the last index.
                    numFloors++
                    floorNameMap["floor${numFloors}"] =
                        it.displayName ?: ""
                }
            }
        return FloorStats(
            numFloors = numFloors,
            floorNameMap = floorNameMap
        )
    }

}

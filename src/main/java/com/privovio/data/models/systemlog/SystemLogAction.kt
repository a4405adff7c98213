/*
 * Closed set of action values a log item can carry; because the interface is sealed, a `when` over
 * it can cover every variant without an else branch. Data classes hold the strings or CapturesArgs
 * each variant needs and compare by value, while data objects are single shared instances without
 * fields.
 */
package com.privovio.data.models.systemlog

import com.privovio.data.args.CapturesArgs

sealed interface SystemLogAction {
    data class AssignPolicy(val userId: String) : SystemLogAction
    data class ToSchedule(val id: String, val name: String) : SystemLogAction
    data class ToWebPage(val url: String) : SystemLogAction
    data class ToUserGroup(val id: String) : SystemLogAction
    data class ToDoorGroup(val id: String) : SystemLogAction
    data class ToPolicy(val id: String, val name: String) : SystemLogAction
    data object UpdateFirmware : SystemLogAction
    /**
     * isJumpCallerManage defaults to false, so callers may pass only the two strings.
     */
    data class ToDevice(val deviceId: String, val deviceType: String, val isJumpCallerManage: Boolean = false) : SystemLogAction
    data object ToDeviceList : SystemLogAction
    data object ToTicket : SystemLogAction
    data class ToUser(val userId: String, val jumpSetting: Boolean = false) : SystemLogAction
    data class ToVisitor(val visitorId: String, val jumpSetting: Boolean = false) : SystemLogAction
    data class ToCapture(val capturesArgs: CapturesArgs) : SystemLogAction
    /**
     * Only doorId is nullable among these identifiers; handlers must accept null.
     */
    data class ToDoor(val deviceId: String, val deviceType: String, val doorId: String?) : SystemLogAction
    data object NoAction : SystemLogAction
}

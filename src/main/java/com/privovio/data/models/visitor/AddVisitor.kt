/*
 * Collects everything entered for a new visitor: contact details, reason, the users involved,
 * schedule times, door, elevator and resource selections, credentials, PIN, and QR and NFC
 * options. Every field is mutable and starts from a default (empty string, 0, true or false, an
 * empty list or null), so a form can fill them in any order. isEnable checks only the name and
 * reason, so the other fields may still hold their defaults when it returns true.
 */
package com.privovio.data.models.visitor

import android.text.TextUtils
import com.privovio.data.models.building.DoorGroupDetail
import com.privovio.data.models.building.DoorGroupResource
import com.privovio.data.models.credential.CommonCredential
import com.privovio.data.models.permission.CustomScheduleDetailParam
import com.privovio.data.models.permission.ScheduleDetail

class AddVisitor {
    var firstName = ""
    var lastName = ""
    var phone = ""
    var email = ""
    var company = ""
    var remarks: String? = ""
    var reason: VisitorReason? = null
    var users: List<VisitorUserInfo> = listOf()
    var isOneTimeVisit = true

    var scheduleIsPredefined = true
    var scheduleStartTime = 0L
    var scheduleEndTime = 0L
    var timePeriodStartTime = 0L
    var timePeriodEndTime = 0L
    var schedule: ScheduleDetail? = null
    var customScheduleDetailParam: CustomScheduleDetailParam? = null
    var accessGroupTypeResources: List<DoorGroupDetail> = listOf()
    var elevatorListTypeResources: List<DoorGroupResource> = listOf()
    var resourceListTypeResources: List<DoorGroupResource> = listOf()
    var fingerprintIds: List<String>? = null
    var credentials: List<CommonCredential>? = null
    var pinCode: String? = null
    var requireCheckIn: Boolean = false
    var hasQrCode: Boolean = false
    var supportQrCode: Boolean = false
    var visitorNfcInfos: List<VisitorNfcCard> = listOf()

    /**
     * Returns false when both firstName and lastName are empty, or when reason is null. For
     * example, firstName "" with lastName "Li" and a reason set gives true. Schedule, resources
     * and credentials are not checked.
     */
    fun isEnable(): Boolean {
        // 姓或名不能都为空
        if (TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName)) {
            return false
        }
        // 来见数据是必填项
        if (this.reason == null) {
            return false
        }
        return true
    }
}

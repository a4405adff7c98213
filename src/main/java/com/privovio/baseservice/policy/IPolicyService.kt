/*
 * Declares policy and schedule operations. Every query or change returns an RxJava Observable
 * wrapping a JsonResult, and the two forwardTo methods return nothing. Two policy update methods
 * exist side by side. V1 takes an AddPolicyToUserParam. V2 also takes an isByUser flag and an
 * AddPolicyToUserV2Param. isSupportV2Api reports a Boolean next to them.
 */
package com.privovio.baseservice.policy

import android.app.Activity
import com.privovio.data.models.JsonResult
import com.privovio.data.models.UniqueId
import com.privovio.data.models.permission.AddOrUpdateScheduleParam
import com.privovio.data.models.permission.Schedule
import com.privovio.data.models.permission.UnlockScheduleBean
import com.privovio.data.models.policy.AddPolicyToUserParam
import com.privovio.data.models.policy.AddPolicyToUserV2Param
import com.privovio.data.models.policy.Policy
import com.privovio.library.BaseActivity
import io.reactivex.Observable

interface IPolicyService {
    fun isSupportV2Api(): Boolean

    fun getSchedules(page: Int): Observable<JsonResult<List<Schedule>>>

    /**
     * createSchedule and updateSchedule both resolve to a UniqueId, and both accept a null param.
     */
    fun createSchedule(param: AddOrUpdateScheduleParam?): Observable<JsonResult<UniqueId>>

    fun updateSchedule(id: String?, param: AddOrUpdateScheduleParam?):Observable<JsonResult<UniqueId>>

    fun getPolicyList(tag: String?, is_visible: Boolean): Observable<JsonResult<List<Policy>>>

    fun getPolicyByUser(id: String?, isByUser: Boolean): Observable<JsonResult<List<Policy>>>

    fun updatePolicyToUserV1(id: String?, param: AddPolicyToUserParam?): Observable<JsonResult<Policy>>

    fun updatePolicyToUserV2(id: String?, isByUser: Boolean, param: AddPolicyToUserV2Param?): Observable<JsonResult<Policy>>


    /**
     * isElevator defaults to false, so a call that passes only doorId sends false.
     */
    fun loadUnlockSchedule(doorId: String?,isElevator :Boolean = false): Observable<JsonResult<UnlockScheduleBean>>

    fun forwardToSchedule(activity: BaseActivity?, scheduleId: String?)

    fun forwardToPolicy(activity: Activity?, policyId: String?, name: String?)
}

/*
 * Implements IPolicyService by passing each call to the PolicyRepository taken from the policy
 * module's component. Before forwarding, it turns null ids and tags into empty strings and null
 * params into defaults or a silent stream. The two forward methods fetch a policy or schedule
 * detail while a progress dialog is shown. On success they route to its detail screen; on failure
 * they route to a tab of the access group main screen.
 */
package com.ui.policy.service

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import com.airbnb.mvrx.Mavericks
import com.ui.policy.api.PolicyRepository
import com.ui.policy.inject.PolicyInjector
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.baseservice.policy.IPolicyService
import com.privovio.data.args.IdAndNameArgs
import com.privovio.data.args.ScheduleArgs
import com.privovio.data.args.TabArgument
import com.privovio.data.models.JsonResult
import com.privovio.data.models.UniqueId
import com.privovio.data.models.permission.AddOrUpdateScheduleParam
import com.privovio.data.models.permission.Schedule
import com.privovio.data.models.permission.UnlockScheduleBean
import com.privovio.data.models.policy.AddPolicyToUserParam
import com.privovio.data.models.policy.AddPolicyToUserV2Param
import com.privovio.data.models.policy.Policy
import com.privovio.library.BaseActivity
import com.privovio.router.Router
import io.reactivex.Observable

class PolicyService(context: Context) : IPolicyService {

    /**
     * Resolved once at construction, so every call on this instance shares one repository.
     */
    private val policyRepository: PolicyRepository = PolicyInjector.getComponent(context).policyRepository

    override fun getSchedules(page: Int): Observable<JsonResult<List<Schedule>>> {
        return policyRepository.getSchedules(page)
    }

    override fun loadUnlockSchedule(
        doorId: String?,
        isElevator: Boolean
    ): Observable<JsonResult<UnlockScheduleBean>> {
        return policyRepository.loadUnlockSchedule(doorId.orEmpty(), isElevator)
    }

    override fun createSchedule(param: AddOrUpdateScheduleParam?): Observable<JsonResult<UniqueId>> {
        // A null param returns Observable.never(), which emits nothing and never completes, so the
        // caller sees neither a result nor an error.
        return if (param == null) Observable.never() else policyRepository.createSchedule(param)
    }

    override fun updateSchedule(
        id: String?,
        param: AddOrUpdateScheduleParam?
    ): Observable<JsonResult<UniqueId>> {
        // Same rule as createSchedule: a null param never emits, while a null id is sent as an
        // empty string.
        return if (param == null) Observable.never() else policyRepository.updateSchedule(
            id.orEmpty(),
            param
        )
    }

    override fun getPolicyList(
        tag: String?,
        is_visible: Boolean
    ): Observable<JsonResult<List<Policy>>> {
        return policyRepository.getPolicies(tag.orEmpty(), is_visible)
    }

    override fun getPolicyByUser(
        id: String?,
        isByUser: Boolean
    ): Observable<JsonResult<List<Policy>>> {
        return policyRepository.getPoliciesByUsers(id.orEmpty(), isByUser)
    }

    override fun updatePolicyToUserV1(
        id: String?,
        param: AddPolicyToUserParam?
    ): Observable<JsonResult<Policy>> {
        // A null param is replaced by a default-constructed AddPolicyToUserParam, so the request
        // is still sent.
        return policyRepository.updatePolicyToUserV1(id.orEmpty(), param ?: AddPolicyToUserParam())
    }

    override fun updatePolicyToUserV2(
        id: String?,
        isByUser: Boolean,
        param: AddPolicyToUserV2Param?
    ): Observable<JsonResult<Policy>> {
        return policyRepository.updatePolicyToUserV2(
            id.orEmpty(),
            isByUser,
            param ?: AddPolicyToUserV2Param()
        )
    }

    /**
     * The Disposable returned by subscribe is dropped, so the request isn't cancelled here when
     * the activity goes away.
     */
    @SuppressLint("CheckResult")
    override fun forwardToPolicy(activity: Activity?, policyId: String?, policyName: String?) {
        (activity as? BaseActivity)?.showProgressDialog()
        policyRepository.getPolicyDetail(policyId.orEmpty(), false)
            .scheduler()
            .errorCheck()
            .doFinally {
                (activity as? BaseActivity)?.hideProgressDialog()
            }
            .subscribe({
                // The fetched detail is ignored; the screen is opened with the caller's policyId
                // and policyName, so the fetch only gates which route is taken.
                Router.build("/access_group/policy/detail")
                    .with(
                        Mavericks.KEY_ARG,
                        IdAndNameArgs(
                            (policyId.orEmpty()),
                            policyName.orEmpty()
                        )
                    )
                    .go(activity)
            }, {
                // Any failure, including one raised by errorCheck, lands on the main screen at tab
                // 0.
                Router.build("/access_group/main")
                    .with(Mavericks.KEY_ARG, TabArgument(0)).go(activity)
            })
    }

    @SuppressLint("CheckResult")
    override fun forwardToSchedule(activity: BaseActivity?, scheduleId: String?) {
        activity?.showProgressDialog()
        policyRepository.getScheduleDetail(scheduleId.orEmpty())
            .scheduler()
            .errorCheck()
            .map { it.data!! }
            .doFinally {
                // Runs after success, error or disposal, so the dialog is hidden whichever way the
                // chain ends.
                activity?.hideProgressDialog()
            }
            .subscribe({
                // Unlike the policy route, these arguments come from the fetched schedule's
                // uniqueId and name, not from the input id.
                Router.build("/access_group/schedule/detail_v2")
                    .with(Mavericks.KEY_ARG, ScheduleArgs(it.uniqueId, it.name))
                    .go(activity)
            }, {
                Router.build("/access_group/main")
                    .with(Mavericks.KEY_ARG, TabArgument(1)).go(activity)
            })
    }

    override fun isSupportV2Api(): Boolean {
        return policyRepository.isSupportV2Api()
    }
}

/*
 * Edits a visitor's fields and license plates as an MvRx-style view model. Each field update
 * builds an AddOrUpdateVisitorParam from its one argument and hands it to the shared private
 * updateVisitor, which publishes the result to saveRequest. License plates are saved by resending
 * the whole plate list. When no visitor exists yet, the plate list is only changed locally.
 * Toggling the QR code first edits the visitor and, once that stream completes, adds or removes a
 * qr_code credential separately. Both plate-checking paths read response code -18 from
 * checkCredentialValid as "plate is free to add".
 */
package com.privovio.user.ui.visitor.edit

import android.content.Context
import com.airbnb.mvrx.Loading
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.api.CredentialRepository
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.basebusiness.ui.edit.CommonEditViewModel
import com.privovio.basebusiness.ui.edit.CommonEditViewState
import com.privovio.basebusiness.utils.AppToast
import com.privovio.data.args.UserLicensePlateEditArg
import com.privovio.data.args.UserLicensePlateEditResult
import com.privovio.data.models.credential.CredentialType
import com.privovio.data.models.credential.ICommonUserCredential
import com.privovio.data.models.credential.UpdateUserCredentialParam
import com.privovio.data.models.visitor.AddOrUpdateVisitorParam
import com.privovio.data.models.visitor.Visitor
import com.privovio.data.models.visitor.VisitorReason
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.user.R
import com.privovio.user.api.VisitorRepository
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.add.AddUserCredential
import com.privovio.user.ui.detail.edit.CommonUserEditViewModel
import kotlinx.coroutines.rx2.await

/**
 * The state goes to CommonEditViewModel. saveRequest tracks field edits and plate additions, and
 * deleteRequest tracks plate removals; each flag blocks a second request of its kind while it is
 * Loading.
 */
class VisitorEditViewModel(
    private val state: CommonEditViewState,
    private val context: Context,
    private val visitorRepository: VisitorRepository,
    private val credentialRepository: CredentialRepository,
    private val appToast: AppToast
) : CommonEditViewModel(state) {

    /**
     * The guards for a running save and an expired visitor are applied inside updateVisitor, not
     * here.
     */
    fun updateEmail(visitor: Visitor, userEmail: String) {
        withState { state ->
            updateVisitor(visitor, AddOrUpdateVisitorParam(email = userEmail))
        }
    }

    fun updatePhone(visitor: Visitor, phone: String) {
        withState { state ->
            updateVisitor(visitor, AddOrUpdateVisitorParam(mobile_phone = phone))
        }
    }

    /**
     * A null company is passed through unchanged, whereas a null reason below sends no request at
     * all.
     */
    fun updateVisitorCompany(visitor: Visitor, company: String?) {
        updateVisitor(visitor, AddOrUpdateVisitorParam(visitor_company = company))
    }

    fun updateVisitorReason(visitor: Visitor, reason: VisitorReason?) {
        reason ?: return
        // The reason's key is sent, not the VisitorReason object.
        updateVisitor(visitor, AddOrUpdateVisitorParam(visit_reason = reason.key))
    }

    fun updateVisitorRemark(visitor: Visitor, remark: String?) {
        updateVisitor(visitor, AddOrUpdateVisitorParam(remarks = remark))
    }

    /**
     * First and last name go in one request, so they are saved together or not at all.
     */
    fun updateName(visitor: Visitor, firstName: String, lastName: String) {
        withState { state ->
            updateVisitor(
                visitor,
                AddOrUpdateVisitorParam(first_name = firstName, last_name = lastName)
            )
        }
    }

    fun updatePinCode(visitor: Visitor, currentPin: String) {
        withState { state ->
            updateVisitor(visitor, AddOrUpdateVisitorParam(pin_code = currentPin))
        }
    }

    /**
     * hasQrCode is used twice: once in the request, and once to override the flag on the returned
     * visitor. The credential change runs only through the completion callback, after the visitor
     * edit.
     */
    fun updateQrCode(visitor: Visitor, hasQrCode: Boolean) {
        withState { state ->
            updateVisitor(visitor, AddOrUpdateVisitorParam(has_qr_code = hasQrCode), hasQrCode) {
                updateCredential(visitor, hasQrCode)
            }
        }
    }

    /**
     * Fire-and-forget: the outcome never reaches state; a failure is shown as an error toast.
     */
    private fun updateCredential(visitor: Visitor, hasQrCode: Boolean) {
        val uniqueId = visitor.uniqueId
        // The same param serves both branches below; only the repository call differs.
        val param = UpdateUserCredentialParam("", "qr_code", uniqueId, "visitor")
        // with(BusinessUtilsK) brings doOnIO into scope for this chain.
        with(BusinessUtilsK) {
            (if (hasQrCode) {
                credentialRepository.updateUserCredentials(param)
            } else {
                credentialRepository.removeCredential(param)
            }).errorCheck().doOnIO().subscribe({
            }, {
                // Success is ignored; only errors surface, as a toast.
                appToast.showError(it)
            })
        }
    }

    /**
     * When hasQrCode is non-null, it replaces hasQrCode on the Visitor returned by the server. The
     * callback runs only when the edit stream completes, so a failed edit never triggers it.
     */
    private fun updateVisitor(
        visitor: Visitor,
        param: AddOrUpdateVisitorParam,
        hasQrCode: Boolean? = null,
        callback: (() -> Unit)? = null
    ) {
        withState { state ->
            if (state.saveRequest is Loading) return@withState

            val uniqueId = visitor.uniqueId
            // endTime is compared in seconds. Example: endTime 1000 and a current time of
            // 1,001,000 ms give 1001 > 1000, so the edit is refused with a toast and no request is
            // sent.
            if (visitor.endTime < System.currentTimeMillis() / 1000) {
                appToast.showError(R.string.visitor_end_time_not_more_than_start_time_tip)
                return@withState
            }

            // doOnError shows the toast, but the error still flows on, and execute stores it as a
            // failed saveRequest.
            visitorRepository.editVisitor(uniqueId, param).errorCheck()
                .doOnError { appToast.showError(it) }
                .scheduler()
                .map {
                    // If the response carries no data, the map emits Unit instead of a Visitor, so
                    // saveRequest succeeds with Unit.
                    var result: Visitor? = null
                    if (hasQrCode != null) {
                        it.data?.copy(hasQrCode = hasQrCode)?.let {
                            result = it
                        }
                    } else {
                        it.data?.let {
                            result = it
                        }
                    }
                    result ?: Unit
                }
                .doOnComplete {
                    callback?.invoke()
                }
                .execute {
                    copy(saveRequest = it)
                }
        }
    }

    /**
     * Checks a plate before it is applied. A plate already in the local list fails before any
     * network call. Otherwise the server answer decides: code -18 returns true; success with a
     * bound user throws CredentialHasBindException naming that user; any other answer throws
     * RetrofitResponseException. The function never returns false.
     */
    suspend fun checkCredentialOnClickApply(
        credential: String,
        credentials: List<ICommonUserCredential>
    ): Boolean {
        if (credentials.any { it.credential == credential }) {
            throw CommonUserEditViewModel.CredentialException.CredentialExistException()
        }
        val result =
            credentialRepository.checkCredentialValid(
                credential,
                "license"
            )
                .await()

        return when {
            // -18: the credential is not registered yet and can be added
            result.code == -18 -> true
            result.isSuccess -> {
                val user = result.data?.bindUser
                if (user != null) {
                    throw CommonUserEditViewModel.CredentialException.CredentialHasBindException(
                        credential,
                        user.fullName
                    )
                } else {
                    throw RetrofitResponseException(
                        result.code,
                        result.msg,
                        result.error,
                        result.codeS
                    )
                }
            }
            else -> throw RetrofitResponseException(result.code, result.msg, result.error, result.codeS)
        }
    }

    /**
     * With a visitor, the plate is checked on the server and then saved as part of the full list.
     * Without a visitor, only a local duplicate check runs. Either way, the new list lands in
     * saveRequest as a UserLicensePlateEditResult.
     */
    fun addCredential(
        actor: Visitor?,
        credential: String,
        credentials: List<ICommonUserCredential>
    ) {
        withState { state ->
            if (state.saveRequest is Loading) return@withState

            if (actor != null) {
                with(BusinessUtilsK) {
                    credentialRepository.checkCredentialValid(credential, "license")
                        .flatMap {
                            when {
                                // The server receives every existing plate plus the new one. For
                                // example, ["A1"] and "B2" are sent as ["A1", "B2"], because
                                // editVisitor replaces the stored list.
                                it.code == -18 -> visitorRepository.editVisitor(
                                    actor.uniqueId,
                                    AddOrUpdateVisitorParam(license_plates = credentials.map { it.credential } + credential)
                                ).singleOrError().errorCheck()
                                it.isSuccess -> {
                                    val user = it.data?.bindUser
                                    if (user != null) {
                                        // A plate already bound to this same visitor counts as a
                                        // duplicate, not as a conflict with another user.
                                        if (actor.uniqueId == user.uniqueId) {
                                            throw CommonUserEditViewModel.CredentialException.CredentialExistException()
                                        } else {
                                            throw CommonUserEditViewModel.CredentialException.CredentialHasBindException(
                                                credential,
                                                user.fullName
                                            )
                                        }
                                    } else {
                                        throw RetrofitResponseException(
                                            it.code,
                                            it.msg,
                                            it.error,
                                            it.codeS
                                        )
                                    }
                                }
                                else -> throw RetrofitResponseException(
                                    it.code,
                                    it.msg,
                                    it.error,
                                    it.codeS
                                )
                            }
                        }
                        .doOnIO()
                        .errorCheck()
                        .map {
                            // The result list is built locally from the inputs, not from the
                            // server response. The new entry is typed LICENSE, with its last two
                            // fields left null.
                            UserLicensePlateEditResult(
                                credentials + AddUserCredential(
                                    credential,
                                    CredentialType.LICENSE.key,
                                    null,
                                    null
                                )
                            )
                        }
                        .execute {
                            copy(saveRequest = it)
                        }
                }
            } else {
                // Runs with no network call, for a visitor that has no uniqueId to save against
                // yet. A duplicate throws inside the block, so execute records it as a failure.
                suspend {
                    UserLicensePlateEditResult(
                        credentials.toMutableList().apply {
                            if (any { it.credential == credential }) {
                                throw CommonUserEditViewModel.CredentialException.CredentialExistException()
                            }
                            add(
                                AddUserCredential(
                                    credential,
                                    CredentialType.LICENSE.key,
                                    null,
                                    null
                                )
                            )
                        }
                    )
                }.execute {
                    copy(saveRequest = it)
                }
            }
        }
    }

    /**
     * Removes the given plate and publishes the remaining list to deleteRequest. With a visitor,
     * that list is sent to the server first. A null credential makes the call a no-op.
     */
    fun removeCredential(actor: Visitor?, args: UserLicensePlateEditArg) {
        withState { state ->
            if (state.deleteRequest is Loading) return@withState
            val credential = args.credential
            val credentials = args.credentials

            if (actor != null && credential != null) {
                val list = credentials.toMutableList().apply {
                    // Every entry with a matching plate string is removed, duplicates included.
                    removeAll { it.credential == credential.credential }
                }

                with(BusinessUtilsK) {
                    visitorRepository.editVisitor(
                        actor.uniqueId,
                        AddOrUpdateVisitorParam(license_plates = list.map { it.credential })
                    )
                        .errorCheck()
                        .map {
                            // The published list is the local one computed above, not the server's
                            // copy.
                            UserLicensePlateEditResult(list)
                        }
                        .doOnIO()
                        .execute {
                            copy(deleteRequest = it)
                        }
                }
            } else if (actor == null && credential != null) {
                // Local-only removal for a visitor not yet saved; nothing is sent.
                suspend {
                    val list = credentials.toMutableList().apply {
                        removeAll {
                            it.credential == credential.credential
                        }
                    }
                    UserLicensePlateEditResult(list)
                }.execute {
                    copy(deleteRequest = it)
                }
            }
        }
    }

    /**
     * The factory gets its view model factories from UserInjector's component for the given
     * context.
     */
    companion object : DaggerMvRxViewModelFactory<VisitorEditViewModel, CommonEditViewState>(
        VisitorEditViewModel::class.java,
        { UserInjector.getComponent(it).viewModelFactories() }
    )
}

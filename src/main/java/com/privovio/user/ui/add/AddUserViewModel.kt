/*
 * Drives an add-user screen by keeping a draft user plus screen flags in an MvRx state object. It
 * loads door-access policies and Apple Pass availability as soon as it is built. Field setters
 * each write one part of the draft. Confirming creates the user, then passes the new user's id
 * through a fixed chain of add* steps that attach policies, NFC cards, avatar, face, Apple Pass,
 * licence plates and fingerprint. Each step emits the id unchanged, and most skip their request
 * when the id is empty or there is nothing to attach. The confirm chain and both loads read one
 * state snapshot taken at call time, and *Request fields guard against overlapping runs.
 */
package com.privovio.user.ui.add

import android.content.Context
import android.text.TextUtils
import com.airbnb.mvrx.Loading
import com.google.gson.reflect.TypeToken
import com.ui.rxcache.RxCache
import com.ui.rxcache.stategy.RxCacheStrategy
import com.privovio.base.utils.BusinessUtilsK.doOnIO
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.api.CredentialRepository
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.getConsoleKey
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.args.UserLicensePlateEditResult
import com.privovio.data.models.JsonResult
import com.privovio.data.models.credential.UpdateUserCredentialParam
import com.privovio.data.models.nfc.ICommonUserNfcCard
import com.privovio.data.models.nfc.NfcTokenAndAlias
import com.privovio.data.models.policy.AddPolicyToUserParam
import com.privovio.data.models.policy.AddPolicyToUserV2Param
import com.privovio.data.models.policy.Policy
import com.privovio.data.models.policy.PolicyObject
import com.privovio.data.models.user.AddUserFaceBundle
import com.privovio.data.models.user.AddUserParam
import com.privovio.data.models.user.ApplePass
import com.privovio.data.models.user.ApplePassBilling
import com.privovio.data.models.user.ApplePassState
import com.privovio.data.models.user.UserGroup
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import com.privovio.user.api.UserRepository
import com.privovio.user.inject.UserInjector
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Built through the companion factory below. The state argument is the initial draft, and the
 * repositories and ServerHolder provide every network call made here.
 */
class AddUserViewModel(
    state: AddUserViewState,
    private val context: Context,
    private val userRepository: UserRepository,
    private val uniFiScopesValidator: UniFiScopesValidator,
    private val service: ServerHolder,
    private val credentialRepository: CredentialRepository
) : MvRxViewModel<AddUserViewState>(state) {

    /**
     * Assigned in init only after both loads have started, and used only by addFaceUnlock.
     */
    private var logger: Logger
    init {
        // Both loads start as soon as the view model exists, so the screen gets policies and pass
        // data without calling anything itself.
        logStateChanges()
        loadPolicyList()
        loadApplePassAssignList()
        logger = LoggerManager.get().getLogger("user", "AddUserViewModel")
    }

    /**
     * 加载Apple Pass分配列表
     */
    fun loadApplePassAssignList() = withState {
        // Leaves state untouched when the scopes lack Apple Pass support, so showApplePass keeps
        // its initial value.
        if (!uniFiScopesValidator.isSupportApplePass()) {
            return@withState
        }

        // A fetch already in flight is not restarted, so repeated calls do not stack requests.
        if (it.fetchApplePassRequest is Loading) {
            return@withState
        }
        val identificationService = service.identificationService ?: return@withState
        // The status goes through the RxCache transformer under a console-specific key. Every
        // status the transformer emits runs the flatMap below, so the billing and pass lists can
        // be fetched more than once.
        val assignListObservable = identificationService.getUserApplePassStatus().compose(
            RxCache.default.transformer(
                getConsoleKey(AddUserViewModel::class.java.name + " apple_pass_status"),
                object : TypeToken<ApplePassState>() {}.type,
                RxCacheStrategy.CacheAndRemoteDistinctStrategy
            )
        ).map {
            it.data
        }.doOnIO()
        .flatMap<Any> { status ->
            val showPassCredential = status.showPassCredential == true
            setState {
                copy(
                    showApplePass = showPassCredential
                )
            }
            // When passes are hidden, the empty Observable completes at once and the pass fields
            // keep their old values. fetchApplePassRequest still moves to its completed state.
            if (!showPassCredential) {
                return@flatMap Observable.empty<Any>()
            }
            val billingObservable = identificationService.getUserApplePassBillingSetting().compose(
                RxCache.default.transformer(
                    getConsoleKey(AddUserViewModel::class.java.name + " billing_apple_pass"),
                    object : TypeToken<ApplePassBilling>() {}.type,
                    RxCacheStrategy.CacheAndRemoteDistinctStrategy
                )
            ).map {
                it.data
            }
            val applePassObservable = identificationService.getAssignApplePassList().compose(
                RxCache.default.transformer(
                    getConsoleKey(AddUserViewModel::class.java.name + " assign_apple_pass"),
                    object : TypeToken<List<ApplePass>>() {}.type,
                    RxCacheStrategy.CacheAndRemoteDistinctStrategy
                )
            ).map {
                it.data
            }

            // zip pairs each pass-list emission with the matching billing emission. State is
            // written inside the zipper, and its Unit result only feeds fetchApplePassRequest. An
            // empty list, for example, gives applePassNoEnough = true, which addApplePass later
            // uses to decide whether to skip.
            Observable.zip(applePassObservable, billingObservable) { assignList, billing ->
                setState {
                    copy(
                        applePassNoEnough = assignList.isEmpty(),
                        applePassEnoughList = assignList,
                        applePassAutoScaling = billing.autoScaling == true,
                        applePassShowInstallTip = billing.showInstallTip == true,
                        applePassAgreedTerms = billing.agreedTerms == true
                    )
                }
            }
        }

        // execute records Loading, Success or Fail in fetchApplePassRequest; the data itself was
        // already stored by the setState calls above.
        assignListObservable.execute {
            copy(
                fetchApplePassRequest = it
            )
        }
    }

    /**
     * 加载策略列表
     */
    private fun loadPolicyList() = withState {
        // Ignores the call while a policy fetch is still running.
        if (it.fetchPolicyRequest is Loading) {
            return@withState
        }

        val policyService = service.policyService ?: return@withState

        // Requests policies for the "access.open_door" scope, cached per console key with the same
        // RxCache strategy as the pass data.
        val observable = policyService.getPolicyList("access.open_door", true).errorCheck()
            .compose(RxCache.default.transformer(
                getConsoleKey("getPolicyList" + "access.open_door"),
                object : TypeToken<JsonResult<List<Policy>>>() {}.type,
                RxCacheStrategy.CacheAndRemoteDistinctStrategy
            )).doOnNext { result ->
                result.data?.data?.let {
                    val polices: MutableList<Policy> = mutableListOf()
                    it.forEach { policy ->
                        if (policy.isAllUsersType() || policy.isDefaultPolicy()) {
                            polices.add(policy)
                        }
                    }
                    setState {
                        copy(
                            addUser = addUser.copy(
                                polices = polices
                            )
                        )
                    }
                }
            }

        observable.execute {
            copy(
                fetchPolicyRequest = it
            )
        }
    }

    /**
     * Merges group-linked policies into the draft when the user's groups change. Locked entries
     * come first, then the passed-in policies minus any locked id.
     */
    private fun updateGroupsAndPolices(polices: List<Policy>?, groups: List<UserGroup>?) = withState {
        // Despite its name, originGroups holds the cached policies that target a group, meaning
        // those with an object of type "users_in_group".
        val originGroups = it.policesCache.filter {
            it.objects?.any { item -> item.object_type == "users_in_group" } == true
        }
        // Despite its name, originPolices holds the chosen groups. A null list becomes empty, so
        // no locked policies remain and userGroups is cleared.
        val originPolices = groups?: listOf()
        // For each chosen group, collects the cached policies whose object value equals that
        // group's uniqueId and marks them isCanEdit = false. A policy linked to two chosen groups
        // appears once per group.
        val relatedPolicesSetting = originPolices.flatMap { group ->
            originGroups.filter { policy ->
                policy.objects?.find { s -> s.object_value == group.uniqueId } != null
            }.map { policy -> policy.copy(isCanEdit = false) }
        }
        val ignorePolices = relatedPolicesSetting.map { policy ->
            policy.unique_id
        }

        // Example: group g1 is chosen, cached P1 targets g1, and the current list is [P1, P2]. The
        // result is [P1 (locked), P2], because the editable P1 is dropped by its id.
        val combList = relatedPolicesSetting + (polices?.toMutableList()?.filter { !ignorePolices.contains(it.unique_id) } ?: mutableListOf())
        setState {
            copy(
                addUser = addUser.copy(
                    polices = combList,
                    userGroups = originPolices
                )
            )
        }
    }

    /**
     * 更新名字
     */
    fun onFirstNameChange(firstName: String) {
        // The stored name is trimmed, and validity means at most 30 characters after trimming. For
        // example, "  Ann  " is stored as "Ann" and is valid. A 31-character name is still stored,
        // but with the flag false.
        setState {
            copy(
                addUser = addUser.copy(
                    firstName = firstName.trim()
                ),
                isFirstNameValidate = firstName.trim().length <= 30
            )
        }
    }

    /**
     * 更新姓氏
     */
    fun onLastNameChange(lastName: String) {
        setState {
            copy(
                addUser = addUser.copy(
                    lastName = lastName.trim()
                ),
                isLastNameValidate = lastName.trim().length <= 30
            )
        }
    }

    /**
     * 更新员工编号
     */
    fun onEmployeeChanged(employeeId: String) {
        // Stored exactly as typed, without trimming.
        setState {
            copy(
                addUser = addUser.copy(
                    employeeNumber = employeeId
                )
            )
        }
    }

    /**
     * 更新用户的pin code
     */
    fun updateUserPinCode(code: String) {
        // Stored exactly as given. At confirm a null pin becomes an empty string.
        setState {
            copy(
                addUser = addUser.copy(pinCode = code)
            )
        }
    }


    /**
     * 更新Email
     */
    fun onEmailChange(email: String) {
        // Stored raw. Whether it is valid comes separately from onEmailValidateChange, and that
        // flag gates onConfirmClicked.
        setState {
            copy(
                addUser = addUser.copy(
                    email = email
                )
            )
        }
    }

    /**
     * 展示更多
     */
    fun onShowMoreChange(show: Boolean) {
        setState {
            copy(
                showMore = show
            )
        }
    }

    /**
     * 更新开始时间
     */
    fun updateStartTime(timeSecond: Long) {
        setState {
            copy(
                addUser = addUser.copy(
                    startDateSecond = timeSecond
                )
            )
        }
    }

    /**
     * 更新NFC卡
     */
    fun updateNfcCard(nfcCards: List<ICommonUserNfcCard>) {
        // distinctBy keeps the first card for each nfcToken, so tokens [a, b, a] give [a, b]. All
        // cards with a null token collapse to one.
        setState {
            copy(
                addUser = addUser.copy(
                    cards = nfcCards.distinctBy {
                        it.nfcToken
                    }
                )
            )
        }
    }

    /**
     * A null list changes nothing. Otherwise the groups are stored, then policies are remerged
     * using the policy list from the snapshot taken when this call began.
     */
    fun updateGroups(departments: ArrayList<UserGroup>?) = withState {
        departments?.apply {
            setState {
                copy(
                    addUser = addUser.copy(
                        userGroups = this@apply
                    )
                )
            }
            updateGroupsAndPolices(it.addUser.polices, departments)
        }
    }

    /**
     * Replaces the policy list wholesale without locking group-linked entries. Null changes
     * nothing and returns null.
     */
    fun updatePolices(polices: ArrayList<Policy>?) = polices?.let {
        setState {
            copy(
                addUser = addUser.copy(
                    polices = it
                )
            )
        }
    }

    /**
     * Written by the screen's email check and read by onConfirmClicked before submitting.
     */
    fun onEmailValidateChange(isValidate: Boolean) {
        setState {
            copy(
                isEmailValidate = isValidate
            )
        }
    }

    /**
     * Does nothing while a submit is running, when both first and last name are empty, or when the
     * email flag is false.
     */
    fun onConfirmClicked() = withState { state ->
        if (state.addUserRequest is Loading) {
            return@withState
        }
        val departmentUniqueIds = state.addUser.userGroups.map { group -> group.uniqueId }
        if (TextUtils.isEmpty(state.addUser.firstName) && TextUtils.isEmpty(state.addUser.lastName)) {
            return@withState
        }

        if (!state.isEmailValidate) {
            return@withState
        }

        // Missing optional fields become empty strings. A start date of 0 means unset and is sent
        // as a null onboardTime. nfcToken is empty because cards are registered afterwards by
        // addNfcCard.
        val userParam = AddUserParam(
            employeeNumber = state.addUser.employeeNumber ?: "",
            pinCode = state.addUser.pinCode ?: "",
            firstName = state.addUser.firstName,
            lastName = state.addUser.lastName,
            onboardTime = if (state.addUser.startDateSecond == 0L) null else state.addUser.startDateSecond,
            groupIds = departmentUniqueIds,
            nfcToken = "",
            avatarUrl = state.addUser.avatarUrl,
            forceAddNfc = true,
            userEmail = state.addUser.email ?: ""
        )

        // Clears any earlier face failure so that only this run's addFaceUnlock can set it.
        setState {
            copy(
                facePostFail = false
            )
        }
        // Stores the created user, then threads its id through policies, NFC, avatar, face, Apple
        // Pass, plates and fingerprint in that order. A missing uniqueId becomes "", which the
        // steps that check for an empty id treat as nothing to do.
        userRepository.addUser(userParam).errorCheck().scheduler().flatMap {
            setState {
                copy(
                    user = it.data
                )
            }
            val userId = it.data?.uniqueId?:""
            addPolicy(userId, state)
        }.flatMap {
            addNfcCard(it, state)
        }.flatMap {
            addUserAvatar(it, state)
        }.flatMap {
            addFaceUnlock(it, state)
        }.flatMap {
            addApplePass(it, state)
        }.flatMap {
            addLicensePlate(it, state)
        }.flatMap {
            // On success addUserRequest holds the user id string. An error from any step that does
            // not recover fails the whole request.
            addFingerprint(it, state)
        }.doOnIO().execute {
            copy(
                addUserRequest = it
            )
        }
    }

    private fun addApplePass(
        userId: String,
        state: AddUserViewState
    ): Observable<String> {
        // Skipped for an empty id, for no Apple Pass support, for a pass never marked by
        // updateAppleStatus, or for no passes left with auto scaling off.
        if (userId.isEmpty()) {
            return Observable.just(userId)
        }
        if (!uniFiScopesValidator.isSupportApplePass()) {
            return Observable.just(userId)
        }

        if (state.addUser.applePass?.status == null) {
            return Observable.just(userId)
        }

        if (state.applePassNoEnough == true && state.applePassAutoScaling == false) {
            return Observable.just(userId)
        }

        // Uses the first available pass id, falling back to "auto". For example, an empty list
        // with auto scaling on sends "auto".
        val assignPass = state.applePassEnoughList?.firstOrNull()?.uniqueId ?: ""
        val certificateId = if (assignPass.isEmpty() == true) "auto" else assignPass

        val identificationService = service.identificationService
        // Errors are turned into the id, so a failed assignment does not stop the chain.
        return identificationService.assignApplePass(userId, certificateId)
            .map { userId }
            .onErrorReturn { userId }
    }

    private fun addFingerprint(userId: String, state: AddUserViewState): Observable<String> {
        // Only the first fingerprint id is sent, and errors are swallowed like the Apple Pass
        // step.
        val fingerprintUniqueId = state.addUser.fingerprintIds?.firstOrNull()
        if (userId.isEmpty() || fingerprintUniqueId == null) return Observable.just(userId)

        val identificationService = service.identificationService
        return identificationService.addFingerprint(userId, fingerprintUniqueId)
            .map { userId }
            .onErrorReturn { userId }
    }

    private fun addLicensePlate(userId: String, state: AddUserViewState): Observable<String> {
        // Unlike the other steps, this one does not check for an empty id.
        if (state.addUser.credentials.isEmpty()) {
            return Observable.just(userId)
        }
        val observables: MutableList<Completable> = mutableListOf()

        // Each credential is sent under the new user's id with userType "user". The credential's
        // own userId field is not used here.
        state.addUser.credentials.forEach {
            val observable = credentialRepository.updateUserCredentials(UpdateUserCredentialParam(
                credential = it.credential,
                credentialType = it.credentialType,
                userId = userId,
                userType = "user"
            )).subscribeOn(Schedulers.io()).ignoreElement()
            observables.add(observable)
        }
        // merge runs the updates concurrently on io and waits for all of them. Any failure fails
        // the confirm chain.
        return Completable.merge(observables).andThen(Observable.just(userId))
    }

    private fun addUserAvatar(userId: String, state: AddUserViewState): Observable<String> {
        if (userId.isEmpty() || state.addUser.avatarFile == null) {
            return Observable.just(userId)
        }
        // Upload errors are not caught, so a failed avatar ends the chain before face, pass,
        // plates and fingerprint run.
        return userRepository.postAvatar(
            avatarFile = state.addUser.avatarFile,
            userId = userId
        ).toObservable().map { userId }
    }

    /**
     * A missing policy service counts as having no v2 support.
     */
    private fun isSupportV2Api() = service.policyService?.isSupportV2Api() == true

    private fun addPolicy(userId: String, state: AddUserViewState): Observable<String> {
        if (userId.isEmpty() || state.addUser.polices.isEmpty()) {
            return Observable.just(userId)
        }

        val policyService = service.policyService ?: return Observable.just(userId)
        val observables: MutableList<Completable> = mutableListOf()
        // v2 sends one request with every selected policy id.
        if (isSupportV2Api()) { // v2
            val uniqueIds = state.addUser.polices.map { it.unique_id }
            observables.add(
                policyService.updatePolicyToUserV2(
                    id = userId,
                    isByUser = true,
                    param = AddPolicyToUserV2Param(
                        policyIds = uniqueIds
                    )
                ).subscribeOn(Schedulers.io()).ignoreElements()
            )
        } else { // v1
            // v1 updates each policy on its own, keeping its existing objects and adding a "user"
            // object for the new id. For example, [group g1] becomes [group g1, user id].
            state.addUser.polices.forEach {
                val objects = it.objects?.toMutableList() ?: mutableListOf()
                objects.add(
                    PolicyObject(
                        object_type = "user",
                        object_value = userId
                    )
                )
                val params = AddPolicyToUserParam(
                    objects = objects,
                    unique_id = it.unique_id
                )
                observables.add(
                    policyService.updatePolicyToUserV1(id = it.unique_id, param = params)
                        .subscribeOn(Schedulers.io())
                        .ignoreElements()
                )
            }
        }

        // The updates run concurrently. Any failure ends the confirm chain.
        return Completable.merge(observables)
            .andThen(Observable.just(userId))
    }

    private fun addNfcCard(userId: String, state: AddUserViewState): Observable<String> {
        if (userId.isEmpty() || state.addUser.cards.isEmpty()) {
            return Observable.just(userId)
        }

        val identificationService = service.identificationService ?: return Observable.just(userId)

        val observables: MutableList<Completable> = mutableListOf()
        // v2 registers all cards in one batch of token and alias pairs, with a null token sent as
        // "".
        if (isSupportV2Api()) { // v2
            val nfcTokenAndAliasList : MutableList<NfcTokenAndAlias> = mutableListOf()
            state.addUser.cards.forEach {
                nfcTokenAndAliasList.add(
                    NfcTokenAndAlias(
                        token = it.nfcToken?:"",
                        alias = it.nfcAlias
                    )
                )
            }
            observables.add(
                identificationService.registerNfcCardByTokenV2(nfcTokenAndAliasList, userId).subscribeOn(Schedulers.io()).ignoreElements()
            )
        } else { // v1
            // v1 makes one registration call per card, all merged so that one failure fails the
            // chain.
            state.addUser.cards.forEach {
                observables.add(
                    identificationService.registerNfcCardByTokenV1(it.nfcToken ?: "", userId)
                        .subscribeOn(Schedulers.io())
                        .ignoreElements()
                )
            }
        }

        return Completable.merge(observables)
            .andThen(Observable.just(userId))
    }

    private fun addFaceUnlock(userId: String, state: AddUserViewState): Observable<String> {
        val faceUnlockImageFilePath = state.addUser.faceUnlockImageFilePath
        if (userId.isEmpty() || faceUnlockImageFilePath == null || faceUnlockImageFilePath.isEmpty()) {
            return Observable.just(userId)
        }

        // The v2 API binds a face already known by faceId, with null sent as "". Otherwise the
        // image file at the stored path is uploaded.
        val addFaceRequest = if (uniFiScopesValidator.isSupportFaceV2Api()) {
            userRepository.postUserIdBindFaceV2(userId, state.addUser.faceId ?: "")
        } else {
            userRepository.postUserIdBindFace(userId, File(faceUnlockImageFilePath))
        }

        // Failures are logged and raise facePostFail, and the id is still emitted so the remaining
        // steps run.
        return addFaceRequest.errorCheck().map {
            userId
        }.subscribeOn(Schedulers.io()).onErrorResumeNext { error: Throwable ->
            logger.e(error, "addFaceUnlock")
            setState {
                copy(
                    facePostFail = true
                )
            }
            // return origin user id
            Observable.just(userId)
        }
    }

    /**
     * Flipping update gives each of these setters a new state even when the stored value is
     * unchanged.
     */
    fun updateAvatar(file: File) {
        setState {
            copy(
                update = !update,
                addUser = addUser.copy(
                    avatarFile = file
                )
            )
        }
    }

    /**
     * A null bundle clears both the face path and faceId, and addFaceUnlock then skips.
     */
    fun updateFaceUnlockImageFilePath(bundle: AddUserFaceBundle?) {
        setState {
            copy(
                update = !update,
                addUser = addUser.copy(
                    faceUnlockImageFilePath = bundle?.url,
                    faceId = bundle?.faceId
                )
            )
        }
    }

    /**
     * Replaces the plate credentials with copies of the edit result's entries, keeping all four
     * fields.
     */
    fun updateLicensePlate(result: UserLicensePlateEditResult) {
        setState {
            copy(
                update = !update,
                addUser = addUser.copy(
                    credentials =  result.credentials.map {
                        AddUserCredential(
                            it.credential,
                            it.credentialType,
                            it.userId,
                            it.userType
                        )
                    }
                )
            )
        }
    }

    /**
     * The whole list is stored, but addFingerprint submits only its first id.
     */
    fun updateFingerprintIds(fingerprintIds: List<String>) {
        setState {
            copy(
                update = !update,
                addUser = addUser.copy(
                    fingerprintIds = fingerprintIds
                )
            )
        }
    }

    /**
     * Picks the first available pass, or a blank ApplePass flagged autoScaling when none is left
     * and auto scaling is on. Marking it "PENDING" gives it the status that addApplePass requires.
     * With neither option, applePass becomes null.
     */
    fun updateAppleStatus() = withState { state ->
        var assignPass = state.applePassEnoughList?.firstOrNull()
        if (assignPass == null && state.applePassAutoScaling == true) {
            assignPass = ApplePass()
            assignPass.autoScaling = true
        }

        setState {
            copy(
                addUser = addUser.copy(
                    applePass = assignPass?.copy(
                        status = "PENDING"
                    )
                )
            )
        }
    }

    /**
     * Clearing the pass makes addApplePass skip at confirm.
     */
    fun unAssignAppleStatus() {
        setState {
            copy(
                addUser = addUser.copy(
                    applePass = null
                )
            )
        }
    }

    /**
     * MvRx creates the view model through this companion, which gets the factories from
     * UserInjector's component.
     */
    companion object : DaggerMvRxViewModelFactory<AddUserViewModel, AddUserViewState>(
        AddUserViewModel::class.java,
        { UserInjector.getComponent(it).viewModelFactories() }
    )
}

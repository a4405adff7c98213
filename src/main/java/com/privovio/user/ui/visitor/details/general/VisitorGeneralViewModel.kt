/*
 * Keeps the state behind a visitor's general details screen in step with the server, and applies
 * edits made on that screen to the visitor record. On creation it registers on the default
 * EventBus, fetches the visitor settings and loads the visitor. Every network call goes through
 * visitorRepository or the door group service, and each finished call writes its Async result into
 * a matching request field of the state. Most edits are dropped while their request field is
 * Loading, and most first refuse visitors whose end time has passed. Door resources are flattened
 * into three lists for display, and a chosen set is folded back into a new "visitor" door group
 * before the visitor is saved.
 */
package com.privovio.user.ui.visitor.details.general

import android.content.Context
import com.airbnb.mvrx.Loading
import com.ui.rxcache.stategy.RxCacheStrategy
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.events.VisitorCardsChangeEvent
import com.privovio.basebusiness.extensions.replace
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.NameUtils
import com.privovio.basebusiness.utils.ResourceUtils
import com.privovio.baseservice.doorgroup.IDoorGroupService
import com.privovio.data.args.UserLicensePlateEditResult
import com.privovio.data.models.building.AddOrUpdateDoorGroupParam
import com.privovio.data.models.building.DoorGroupDetail
import com.privovio.data.models.building.DoorGroupResource
import com.privovio.data.models.building.ResourceCallBackV2Arg
import com.privovio.data.models.credential.CommonCredential
import com.privovio.data.models.nfc.ICommonUserNfcCard
import com.privovio.data.models.nfc.NfcTransferResultParam
import com.privovio.data.models.user.User
import com.privovio.data.models.visitor.AddOrUpdateVisitorParam
import com.privovio.data.models.visitor.UpdateVisitorStatusParam
import com.privovio.data.models.visitor.Visitor
import com.privovio.data.models.visitor.VisitorNfcCard
import com.privovio.data.models.visitor.VisitorResource
import com.privovio.data.models.visitor.VisitorUserInfo
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.user.R
import com.privovio.user.api.VisitorRepository
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.visitor.VisitorRemoveEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Built by the Dagger factory in the companion object; context is kept for resolving resource
 * names when visitor resources are transformed.
 */
class VisitorGeneralViewModel(
    state: VisitorGeneralViewState,
    private val context: Context,
    private val appToast: AppToast,
    private val serverHolder: ServerHolder,
    private val visitorRepository: VisitorRepository
) : MvRxViewModel<VisitorGeneralViewState>(state) {

    /**
     * The door group service is resolved from serverHolder only on first use, so building the view
     * model does not touch it.
     */
    private val doorGroupServiceDelegate = lazy {
        serverHolder.getDoorGroupService()
    }

    /**
     * Nullable: updateVisitorDoors returns early when serverHolder gives no service, which is why
     * the later `!!` on it does not fail.
     */
    private val doorGroupService: IDoorGroupService? by doorGroupServiceDelegate

    /**
     * Settings and visitor details load in parallel; the first details load shows the loading
     * indicator.
     */
    init {
        logStateChanges()
        fetchVisitorSettings()
        loadVisitorDetails(true)
        // Must be paired with the unregister in onCleared; otherwise the default bus keeps a
        // reference to this view model after the screen is gone.
        EventBus.getDefault().register(this)
    }

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
        super.onCleared()
    }

    /**
     * Any change to the visitor's cards triggers a silent reload from the remote source only, so
     * stale cached data is not shown.
     */
    @Subscribe
    fun onVisitorCardsChangeEvent(event: VisitorCardsChangeEvent) {
        loadVisitorDetails(false)
    }

    fun retry() {
        loadVisitorDetails(true)
    }

    fun refresh() {
        loadVisitorDetails(false)
    }

    /**
     * Skipped while a settings request is already Loading, so repeated calls do not stack
     * requests.
     */
    private fun fetchVisitorSettings() = withState { state ->
        if (state.visitorSettingsRequest is Loading) {
            return@withState
        }
        BusinessUtilsK.doOnIO(
            visitorRepository.fetchVisitorSettings(RxCacheStrategy.CacheAndRemoteDistinctStrategy).doOnNext {
                // Missing data or a missing flag both mean QR codes are treated as unsupported.
                val supportQrCode = it.data?.supportQrCode ?: false
                this.setState {
                    copy(supportQrCode = supportQrCode)
                }
            }
        ).execute {
            copy(visitorSettingsRequest = it)
        }
    }

    /**
     * Ignored while a visitor request is already Loading; an event or refresh arriving during a
     * load is therefore dropped rather than queued.
     */
    private fun loadVisitorDetails(showLoading: Boolean) = withState { state ->
        if (state.visitorRequest is Loading) {
            return@withState
        }
        setState { copy(showLoading = showLoading) }
        visitorRepository.getVisitor(
            state.id,
            if (showLoading) RxCacheStrategy.CacheAndRemoteDistinctStrategy else RxCacheStrategy.OnlyRemote
        ).doOnNext {
            val visitor = it.data
            if (visitor != null) {
                // Flattens the visitor's resources into the three resource lists of the state
                // before the visitor itself is stored.
                transformVisitorResources(context, visitor.resource)
                setState {
                    // A missing requireCheckIn is stored as false, so the check-in switch starts
                    // off.
                    copy(visitor = visitor, requestCheckIn = visitor.requireCheckIn ?: false)
                }
            }
        }.scheduler().execute {
            copy(visitorRequest = it)
        }
    }

    /**
     * Sends the new status and stores the visitor returned by the server; a response without data
     * leaves the current visitor unchanged.
     */
    fun updateVisitorStatus(status: Int) = withState { state ->
        if (state.updateVisitorStatusRequest is Loading) {
            return@withState
        }
        val param = UpdateVisitorStatusParam(status = status)
        visitorRepository.updateVisitorStatus(state.id, param).errorCheck().doOnNext {
            val visitor = it.data
            if (visitor != null) {
                setState {
                    copy(visitor = visitor)
                }
            }
        }.scheduler().execute {
            copy(updateVisitorStatusRequest = it)
        }
    }

    /**
     * Deletes the visitor in the state's id and, once the response passes errorCheck, posts
     * VisitorRemoveEvent with that id so other screens can drop it.
     */
    fun removeVisitor() = withState { state ->
        if (state.removeVisitorRequest is Loading) {
            return@withState
        }
        visitorRepository.deleteVisitor(state.id).errorCheck().scheduler().doOnNext {
            EventBus.getDefault().post(VisitorRemoveEvent(state.id))
        }.execute {
            copy(removeVisitorRequest = it)
        }
    }

    /**
     * Merges newly chosen NFC cards into the visitor's cards and sends only the tokens not already
     * present. Example: existing tokens A and B, chosen B and C; addNfcCards holds only C,
     * newCardList is A, B, C, and the request adds C with force_add_nfc set.
     */
    fun addNfcCards(cards: List<ICommonUserNfcCard>) = withState { state ->
        if (state.updateVisitorInnerRequest is Loading) {
            return@withState
        }
        // endTime is compared in seconds against the current time. With no visitor the end time
        // counts as 0, so the error toast is shown and nothing is sent.
        if ((state.visitor?.endTime ?: 0L) < System.currentTimeMillis() / 1000) {
            appToast.showError(R.string.visitor_end_time_not_more_than_start_time_tip)
            return@withState
        }

        val visitorNfcList = state.visitor?.nfcCards ?: emptyList()
        val addNfcCards = mutableListOf<ICommonUserNfcCard>()
        // Cards without a token are compared as empty strings.
        val visitorNfcSerialNumbers = visitorNfcList.map { it.nfcToken ?: "" }
        cards.forEach { nfcCard ->
            if (nfcCard.nfcToken !in visitorNfcSerialNumbers) {
                addNfcCards.add(nfcCard)
            }
        }
        val newCardList = visitorNfcList + addNfcCards
        // Both id lists are computed against the visitor's current cards, so the request carries
        // only the difference between the old and new card sets.
        val deleteCardIds = getDeleteCardIds(
            state.visitor?.nfcCards ?: emptyList(), newCardList
        )
        val addCardIds = getAddCardIds(state.visitor?.nfcCards ?: emptyList(), newCardList)
        val param = AddOrUpdateVisitorParam(
            nfc_cards = addCardIds.map {
                NfcTransferResultParam(
                    nfc_token = it,
                    force_add_nfc = true
                )
            },
            delete_nfc_cards = deleteCardIds
        )
        // An empty unique id is sent when no visitor is loaded; the end time check above already
        // returns in that case.
        visitorRepository.editVisitor(
            state.visitor?.uniqueId ?: "", param
        ).errorCheck().doOnNext {
            val visitor = it.data
            if (visitor != null) {
                setState { copy(visitor = visitor) }
            }
        }.scheduler().execute {
            copy(updateVisitorInnerRequest = it)
        }
    }

    /**
     * Returns the tokens of cards in curCards that have no matching token in defaultCards, in
     * curCards order; a missing token is added as an empty string. Example: default A, B and
     * current A, C gives C.
     */
    private fun getAddCardIds(
        defaultCards: List<VisitorNfcCard>,
        curCards: List<ICommonUserNfcCard>
    ): List<String> {
        val addCards = mutableListOf<String>()
        curCards.forEach { curCard ->
            var isIn = false
            defaultCards.forEach { defaultCard ->
                if (defaultCard.nfcToken == curCard.nfcToken) {
                    isIn = true
                }
            }
            if (!isIn) {
                addCards.add(curCard.nfcToken ?: "")
            }
        }
        return addCards
    }

    /**
     * Mirror of getAddCardIds: returns the tokens of defaultCards absent from curCards. Example:
     * default A, B and current A, C gives B.
     */
    private fun getDeleteCardIds(
        defaultCards: List<VisitorNfcCard>,
        curCards: List<ICommonUserNfcCard>
    ): List<String> {
        val deleteCards = mutableListOf<String>()
        defaultCards.forEach { defaultCard ->
            var isIn = false
            curCards.forEach { curCard ->
                if (defaultCard.nfcToken == curCard.nfcToken) {
                    isIn = true
                }
            }
            if (!isIn) {
                deleteCards.add(defaultCard.nfcToken ?: "")
            }
        }
        return deleteCards
    }

    /**
     * This and the other update setters below take the visitor returned by an editor screen and
     * replace the stored visitor; a null result is ignored.
     */
    fun updateUserPinCode(visitor: Visitor?) {
        if (visitor != null) {
            setState {
                copy(visitor = visitor)
            }
        }
    }

    fun updateQrCode(visitor: Visitor?) {
        if (visitor != null) {
            setState {
                copy(visitor = visitor)
            }
        }
    }

    /**
     * Besides the visitor, the displayed name is rebuilt from the first and last names through
     * NameUtils.getMergeName.
     */
    fun updateVisitorName(visitor: Visitor?) {
        if (visitor != null) {
            setState {
                copy(
                    name = NameUtils.getMergeName(
                        visitor.firstName,
                        visitor.lastName
                    ), visitor = visitor
                )
            }
        }
    }

    fun updateVisitorReason(visitor: Visitor?) {
        if (visitor != null) {
            setState {
                copy(visitor = visitor)
            }
        }
    }

    fun updateVisitorPhone(visitor: Visitor?) {
        if (visitor != null) {
            setState {
                copy(visitor = visitor)
            }
        }
    }

    fun updateVisitorCompany(visitor: Visitor?) {
        if (visitor != null) {
            setState {
                copy(visitor = visitor)
            }
        }
    }

    fun updateVisitorRemarks(visitor: Visitor?) {
        if (visitor != null) {
            setState {
                copy(visitor = visitor)
            }
        }
    }

    /**
     * Rebuilds the visitor's license plates from the editor result without a server call; with no
     * visitor loaded, the visitor stays null.
     */
    fun updateLicensePlate(result: UserLicensePlateEditResult) = withState { s ->
        val visitor = s.visitor
        val credentials = result.credentials.map { credential ->
            CommonCredential(
                credential.credential,
                credential.credentialType,
                credential.userId,
                credential.userType
            )
        }
        // Flipping update gives the state a changed field on every call, even when the new plates
        // equal the old ones.
        setState {
            copy(
                visitor = visitor?.copy(
                    licensePlates = credentials
                ),
                update = !update
            )
        }
    }

    fun updateVisitorEmail(visitor: Visitor?) = withState { state ->
        if (visitor != null) {
            setState {
                copy(visitor = visitor)
            }
        }
    }

    /**
     * Sends the new inform user list only when it differs from the current one, then stores the
     * returned visitor.
     */
    fun updateVisitorInformUsers(workers: List<User>) = withState { state ->
        if (state.updateVisitorInnerRequest is Loading) {
            return@withState
        }
        if ((state.visitor?.endTime ?: 0L) < System.currentTimeMillis() / 1000) {
            appToast.showError(R.string.visitor_end_time_not_more_than_start_time_tip)
            return@withState
        }
        // Old ids come from the visitor's informUsers, new ids from each worker's uniqueId.
        val oldInformUserIds = state.visitor?.informUsers?.map { it.id } ?: emptyList()
        val newInformUserIds = workers.map { it.uniqueId }
        // Change test: old empty with new non-empty, or different sizes, or a common part smaller
        // than the old list. Example: old u1, u2 and new u2, u3 have equal size, but the
        // intersection holds only u2, so the edit is sent.
        var update = oldInformUserIds.isEmpty() && newInformUserIds.isNotEmpty()
        if (!update) {
            update = oldInformUserIds.size != newInformUserIds.size
        }
        val intersectInformUserIds = oldInformUserIds.intersect(newInformUserIds)
        if (update || intersectInformUserIds.size != oldInformUserIds.size) {
            val param = AddOrUpdateVisitorParam(
                inform_user_ids = newInformUserIds,
            )
            visitorRepository.editVisitor(
                state.visitor?.uniqueId ?: "", param
            ).errorCheck().doOnNext {
                val visitor = it.data
                if (visitor != null) {
                    setState { copy(visitor = visitor) }
                }
            }.scheduler().execute {
                copy(updateVisitorInnerRequest = it)
            }
        }
    }

    /**
     * Applies inform users chosen elsewhere to the local visitor at once, then reloads the visitor
     * to pick up the server's copy.
     */
    fun updateInformUsers(informUsers: List<VisitorUserInfo>) = withState { s ->
        if ((s.visitor?.endTime ?: 0L) < System.currentTimeMillis() / 1000) {
            appToast.showError(R.string.visitor_end_time_not_more_than_start_time_tip)
            return@withState
        }
        val oldInformUserIds = s.visitor?.informUsers?.map { it.id } ?: emptyList()
        val newInformUserIds = informUsers.map { it.id }
        // Compared as sets, so order and repeated ids do not count as a change.
        if (oldInformUserIds.toSet() == newInformUserIds.toSet()) {
            return@withState
        }
        setState {
            // Inside setState, visitor and update refer to the current state's fields, so this
            // copies the latest visitor rather than the snapshot s.
            copy(visitor = visitor?.copy(informUsers = informUsers), update = !update)
        }
        visitorRepository.getVisitor(
            s.id,
        ).errorCheck().doOnNext {
            val visitor = it.data
            if (visitor != null) {
                setState {
                    copy(visitor = visitor)
                }
            }
        }.scheduler().execute { copy() }
    }

    /**
     * Saves the chosen access groups, elevators and floors: a new "visitor" door group is created
     * from the elevator and floor lists, then the visitor is edited to use the chosen access
     * groups plus that new group.
     */
    fun updateVisitorDoors(
        accessGroupTypeResources: List<DoorGroupDetail>,
        elevatorListTypeResources: List<DoorGroupResource>,
        resourceListTypeResources: List<DoorGroupResource>
    ) = withState { state ->
        doorGroupService ?: return@withState
        if (state.updateVisitorInnerRequest is Loading) {
            return@withState
        }
        if ((state.visitor?.endTime ?: 0L) < System.currentTimeMillis() / 1000) {
            appToast.showError(R.string.visitor_end_time_not_more_than_start_time_tip)
            return@withState
        }
        val arg = ResourceCallBackV2Arg(
            accessGroupTypeResources,
            resourceListTypeResources,
            elevatorListTypeResources
        )
        // Returns without any request when the chosen resources match those currently shown in the
        // state.
        if (!hasVisitorResourceChanged(arg, state)) {
            return@withState
        }

        val oldCustomGroupId = state.visitor?.resource?.firstOrNull {
            it.group_info?.type == "visitor"
        }?.group_info?.id

        // Elevator and floor selections are folded back into floor entries for the new group.
        val doorGroupResources = transformCustomResources(arg)
        val addDoorGroupParam = AddOrUpdateDoorGroupParam(
            "visitor_${System.currentTimeMillis()}",
            "visitor",
            null,
            doorGroupResources
        )
        // The visitor edit runs only after the group is created, since it needs the new group's
        // id; a missing id is sent as an empty string.
        doorGroupService!!.addDoorGroup(addDoorGroupParam).errorCheck().flatMap {
            visitorRepository.editVisitor(
                state.visitor?.uniqueId ?: "",
                getVisitorParam(it.data?.id ?: "", arg.accessGroupTypeResources)
            ).errorCheck()
        }.doOnNext {
            val visitor = it.data
            if (visitor != null) {
                // The returned resources are flattened again so the three lists in the state match
                // what the server now holds.
                transformVisitorResources(context, visitor.resource)
                setState {
                    copy(visitor = visitor)
                }
            }
        }.scheduler().execute {
            copy(updateVisitorInnerRequest = it)
        }
    }

    /**
     * Builds an edit that replaces the visitor's resources: each chosen entry of type "building"
     * becomes a building resource and any other type an access group, and the custom group id is
     * appended last as an access group.
     */
    private fun getVisitorParam(
        customGroupId: String,
        doorGroupResources: List<DoorGroupDetail>
    ): AddOrUpdateVisitorParam {
        val vrList = mutableListOf<VisitorResource>()
        vrList.addAll(doorGroupResources.map {
            if (it.type == "building") {
                return@map VisitorResource(
                    resourceType = "building",
                    resourceValue = it.id ?: ""
                )
            } else {
                return@map VisitorResource(
                    resourceType = "access_group",
                    resourceValue = it.id ?: ""
                )
            }
        })
        vrList.add(
            VisitorResource(
                resourceType = "access_group",
                resourceValue = customGroupId
            )
        )
        return AddOrUpdateVisitorParam(
            resource = vrList
        )
    }

    /**
     * Compares the chosen resources with the ones in the state using flat string keys: access
     * group ids, and for elevators and floors the parent resource_id joined to each child
     * resource_id.
     */
    private fun hasVisitorResourceChanged(
        arg: ResourceCallBackV2Arg,
        state: VisitorGeneralViewState
    ): Boolean {

        val accessGroupTypeResources = arg.accessGroupTypeResources
        val elevatorListTypeResources = arg.elevatorListTypeResources
        val resourceListTypeResources = arg.resourceListTypeResources
        val newVisitorResources = mutableListOf<String>()

        newVisitorResources.addAll(accessGroupTypeResources.map { it.id ?: "" })
        newVisitorResources.addAll(elevatorListTypeResources.flatMap { floorResource ->
            floorResource.resources?.map { "${floorResource.resource_id}${it.resource_id}" }
                ?: emptyList()
        })
        newVisitorResources.addAll(resourceListTypeResources.flatMap { floorResource ->
            floorResource.resources?.map {
                "${floorResource.resource_id}${it.resource_id}"
            } ?: emptyList()
        })
        val oldVisitorResources = mutableListOf<String>()
        oldVisitorResources.addAll(state.accessGroupTypeResources.map { it.id ?: "" })
        oldVisitorResources.addAll(state.elevatorListTypeResources.flatMap { floorResource ->
            floorResource.resources?.map { "${floorResource.resource_id}${it.resource_id}" }
                ?: emptyList()
        })
        oldVisitorResources.addAll(state.resourceListTypeResources.flatMap { floorResource ->
            floorResource.resources?.map {
                "${floorResource.resource_id}${it.resource_id}"
            } ?: emptyList()
        })
        // Same change test as for inform users. Example: old keys a, b and new keys b, a have
        // equal size and a full intersection, so the result is false; old a, b against new a, c
        // gives true.
        return if (oldVisitorResources.isEmpty() && newVisitorResources.isNotEmpty()) {
            true
        } else if (oldVisitorResources.size != newVisitorResources.size) {
            // 多几项或少几项
            true
        } else {
            oldVisitorResources.intersect(newVisitorResources.toSet()).size != oldVisitorResources.size
        }
    }

    /**
     * Splits a visitor's resources for display. Entries whose group type is not "visitor" become
     * DoorGroupDetail access groups, and "visitor" groups are opened into a floor list holding
     * each floor's doors and an elevator list holding each UEL with the floors it serves.
     */
    private fun transformVisitorResources(
        context: Context,
        visitorResources: List<VisitorResource>
    ) {
        val doorGroupDetails = visitorResources.filter {
            it.group_info?.type != "visitor"
        }.map {
            DoorGroupDetail(
                id = it.resourceValue,
                name = ResourceUtils.mapperVisitorResourcesName(context, it),
                type = it.resourceType.ifEmpty { "UAH" },
                totalDoor = getDoorGroupDoorCount(it)
            )
        }
        var elevatorListTypeResources = mutableListOf<DoorGroupResource>()
        val resourceListTypeResources = mutableListOf<DoorGroupResource>()
        visitorResources.filter {
            it.group_info?.type == "visitor"
        }.forEach { visitorResource ->
            val grList = visitorResource.group_info?.groupResources
            // Only floor entries of the group are read; other types at this level are skipped.
            grList?.filter { group ->
                group.resource_type == "floor"
            }?.forEach { floorGroup ->
                // transform resource resources: floors with their doors
                val uelGroup = floorGroup.copy(
                    resources = floorGroup.resources?.filter {
                        it.resource_type == "door"
                    }
                )
                uelGroup.apply {
                    // A floor with no doors, for example one reached only by elevators, is left
                    // out of the floor list.
                    if (resources.isNullOrEmpty()) {
                        null
                    } else {
                        resourceListTypeResources.add(this)
                        true
                    }
                }

                // transform elevator resources: each UEL with the floors it serves
                val doorGroupResources2 = floorGroup.resources?.filter {
                    it.resource_type == "UEL"
                }
                // Example: floor F1 holds door D1 and UEL E1, and floor F2 holds UEL E1. The floor
                // list gets F1 with D1, and the elevator list gets E1 with F1 and F2.
                doorGroupResources2?.forEach { resource ->
                    val floorResources =
                        elevatorListTypeResources.find { it.resource_id == resource.resource_id }
                    val doorResource = DoorGroupResource(
                        resource_id = floorGroup.resource_id,
                        resource_name = floorGroup.resource_name,
                        resource_type = floorGroup.resource_type,
                    )
                    if (floorResources == null) {
                        elevatorListTypeResources.add(
                            DoorGroupResource(
                                resource_id = resource.resource_id,
                                resource_name = resource.resource_name,
                                resource_type = resource.resource_type,
                                resources = listOf(
                                    doorResource
                                )
                            )
                        )
                    } else {
                        // When the existing elevator entry has null resources, plus yields null
                        // and the entry is left as it was.
                        val newResources = floorResources.resources?.plus(doorResource)
                        if (newResources != null) {
                            val replaced = replace(
                                elevatorListTypeResources,
                                floorResources.copy(
                                    resources = newResources
                                )
                            ) {
                                it.resource_id == resource.resource_id
                            }
                            // The local list is swapped only when replace returns a MutableList;
                            // otherwise it keeps its previous entries.
                            if (replaced is MutableList<DoorGroupResource>) {
                                elevatorListTypeResources = replaced
                            }
                        }
                    }
                }
            }
        }
        // All three lists are replaced together, so the state never mixes lists from two different
        // visitors.
        setState {
            copy(
                accessGroupTypeResources = doorGroupDetails,
                resourceListTypeResources = resourceListTypeResources,
                elevatorListTypeResources = elevatorListTypeResources
            )
        }
    }

    /**
     * Reverses the elevator layout of transformVisitorResources: the floor entries are copied
     * without their names, then each elevator is added as a child of every floor it serves.
     * Example: floors F1 with D1, and elevator E1 with F1 and F2, give F1 with D1 and E1, plus a
     * new F2 with E1.
     */
    private fun transformCustomResources(arg: ResourceCallBackV2Arg): List<DoorGroupResource> {
        val elevatorListTypeResources = arg.elevatorListTypeResources
        val resourceListTypeResources = arg.resourceListTypeResources
        var doorGroupResources = mutableListOf<DoorGroupResource>()
        doorGroupResources.addAll(resourceListTypeResources.map {
            DoorGroupResource(
                resource_id = it.resource_id,
                resource_type = it.resource_type,
                resources = it.resources?.map { door ->
                    DoorGroupResource(
                        resource_id = door.resource_id,
                        resource_type = door.resource_type
                    )
                }
            )
        })
        // Here floorResource is an elevator entry and doorResource is one of its floors; the
        // floor's entry is found or created, and the elevator goes into its resources.
        elevatorListTypeResources.forEach { floorResource ->
            floorResource.resources?.forEach { doorResource ->
                val floorResourceNew = DoorGroupResource(
                    resource_id = floorResource.resource_id,
                    resource_name = floorResource.resource_name,
                    resource_type = floorResource.resource_type
                )
                val doorResourceOld =
                    doorGroupResources.find { it.resource_id == doorResource.resource_id }
                if (doorResourceOld == null) {
                    doorGroupResources.add(
                        DoorGroupResource(
                            resource_id = doorResource.resource_id,
                            resource_name = doorResource.resource_name,
                            resource_type = doorResource.resource_type,
                            resources = listOf(
                                floorResourceNew
                            )
                        )
                    )
                } else {
                    // When the floor entry has null resources, plus yields null and the elevator
                    // is not added to it.
                    val newGroupResources =
                        doorResourceOld.resources?.plus(floorResourceNew)
                    if (newGroupResources != null) {
                        val replaced = replace(doorGroupResources,
                            doorResourceOld.copy(
                                resources = newGroupResources
                            )) {
                            it.resource_id == doorResource.resource_id
                        }
                        // As above, the list reference changes only when replace returns a
                        // MutableList.
                        if (replaced is MutableList<DoorGroupResource>) {
                            doorGroupResources = replaced
                        }
                    }
                }
            }
        }
        return doorGroupResources
    }

    /**
     * A door count given by the server wins, even when it is 0. Otherwise the doors of type "door"
     * under each floor of group_info are counted. Example: floors with 2 and 3 doors give 5. With
     * neither, the count is 0.
     */
    private fun getDoorGroupDoorCount(visitorResource: VisitorResource): Int {
        if (visitorResource.doorCount != null) {
            return visitorResource.doorCount ?: 0
        }
        var doorCount = 0
        if (visitorResource.group_info != null) {
            val visitorGroup = visitorResource.group_info
            val floorResources =
                visitorGroup?.groupResources?.filter { it.resource_type == "floor" }
            val doorResources: MutableList<DoorGroupResource> = mutableListOf()
            floorResources?.forEach { floor ->
                val floorDoors =
                    floor.resources?.filter { it.resource_type == "door" }
                        ?: emptyList()
                doorResources.addAll(floorDoors)
            }
            doorCount = doorResources.size
        }
        return doorCount
    }

    fun setVisitorSchedule(visitor: Visitor?) = withState { state ->
        if (visitor != null) {
            setState {
                copy(visitor = visitor)
            }
        }
    }

    /**
     * Only changes the pending switch value; nothing is sent until onSaveBtnClick.
     */
    fun onRequestCheckInChanged(requestCheckIn: Boolean) = withState { s ->
        setState {
            copy(requestCheckIn = requestCheckIn)
        }
    }

    /**
     * Discards the pending choice by restoring the server's requireCheckIn, or false when unknown.
     */
    fun onCancelBtnClick() = withState { s ->
        setState {
            copy(requestCheckIn = s.visitor?.requireCheckIn ?: false)
        }
    }

    /**
     * Uses its own request field, so it is not blocked by an edit running through
     * updateVisitorInnerRequest.
     */
    fun onSaveBtnClick() = withState { s ->
        if (s.updateVisitorRequest is Loading) return@withState
        val param = AddOrUpdateVisitorParam(
            require_check_in = s.requestCheckIn,
        )
        // Unlike the other edits, a missing visitor returns silently without a toast.
        val visitor = s.visitor ?: return@withState
        if (visitor.endTime < System.currentTimeMillis() / 1000) {
            appToast.showError(R.string.visitor_end_time_not_more_than_start_time_tip)
            return@withState
        }
        // Only require_check_in is sent; the visitor in the response replaces the stored one,
        // which also makes requestCheckIn's source value current.
        visitorRepository.editVisitor(visitor.uniqueId, param).errorCheck().doOnNext { result ->
            val updated = result.data
            if (updated != null) {
                setState {
                    copy(visitor = updated)
                }
            }
        }.scheduler().execute {
            copy(updateVisitorRequest = it)
        }
    }

    /**
     * Creates the view model through the view model factories of the user component that
     * UserInjector provides.
     */
    companion object :
        DaggerMvRxViewModelFactory<VisitorGeneralViewModel, VisitorGeneralViewState>(
            VisitorGeneralViewModel::class.java,
            { UserInjector.getComponent(it).viewModelFactories() }
        )
}

/*
 * View model for an NFC card management screen: it loads a paged card list together with access
 * settings, registers scanned cards and can assign them to a user, and toggles whether third-party
 * cards are allowed. Loading starts in init, and a refresh runs whenever the access config's
 * user-assets availability turns true. refresh restarts at page 1, while loadMore advances the
 * shared page counter, which each load result then overwrites with the server's page. Card
 * loading, registration and settings updates each skip the call while their own previous request
 * is still Loading, and store their async result in a matching state field.
 */
package com.privovio.identification.ui.nfcmanager

import android.content.Context
import com.airbnb.mvrx.Loading
import com.ui.unifi.core.base.utils.HeaderValue
import com.privovio.base.utils.BusinessUtilsK.doOnIO
import com.privovio.basebusiness.AppController
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.data.UniFiRepository
import com.privovio.basebusiness.events.UserAssetsServiceStatusUpdateEvent
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.AccessSettingBody
import com.privovio.data.models.access.UserAssetsStatus
import com.privovio.data.models.nfc.NfcCard
import com.privovio.identification.api.IdentificationRepository
import com.privovio.identification.inject.IdentificationComponent
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class NfcCardManagerViewModel(
    state: NfcCardManagerViewState,
    private val context: Context,
    private val serverHolder: ServerHolder,
    private val uniFiScopesValidator: UniFiScopesValidator,
    private val identificationRepository: IdentificationRepository,
    private val uniFiRepository: UniFiRepository,
    private val appController: AppController
) : MvRxViewModel<NfcCardManagerViewState>(state) {

    /**
     * Last page number loaded. loadMore pre-increments it, and every combined load result resets
     * it to the page the server reports.
     */
    private var page = 1
    private val pageSize = 25

    init {
        logStateChanges()
        // Initial load shows the loading indicator and never bypasses the cache, because
        // disableAPICache needs either showLoading false or disableCache true.
        loadCards(true)
        disposeOnClear(
            appController.accessConfig()
                .map {
                    // Only this boolean is compared, so distinctUntilChanged lets through the
                    // first value and then only actual flips.
                    it.isUserAssetsServiceAvailable()
                }
                .distinctUntilChanged()
                .subscribe({ accessUserAsset ->
                    setState {
                        // Flipping update changes state on every emission, even when nothing else
                        // in the state differs.
                        copy(
                            update = !update
                        )
                    }
                    if (accessUserAsset) {
                        // refresh(false) loads without the loading indicator, so the cache is
                        // bypassed when uniFiScopesValidator reports the user-assets service
                        // available.
                        refresh(false)
                    }
                })
        )

        // Posts a user-assets status event built from a default UserAssetsStatus once, during
        // construction.
        EventBus.getDefault().post(
            UserAssetsServiceStatusUpdateEvent(
                UserAssetsStatus()
            )
        )
    }

    /**
     * The jump event is copied into jumpEventRequest through launchUiEffect.
     */
    fun updateJumpEvent(jumpEvent: JumpEvent) {
        launchUiEffect(jumpEvent) { event ->
            copy(jumpEventRequest = event)
        }
    }

    /**
     * Carries no data. Unit is passed only so that scanRegisterClickedRequest receives an effect.
     */
    fun onScanRegisterClicked() {
        launchUiEffect(Unit) { event ->
            copy(scanRegisterClickedRequest = event)
        }
    }

    private fun loadCards(
        showLoading: Boolean,
        currentPage: Int = 1,
        disableCache: Boolean = false
    ) {
        withState { state ->
            if (state.cardsRequest is Loading) {
                return@withState
            }

            setState { copy(showLoading = showLoading) }
            val isPNAccessUserAssetsServiceAvailable =
                uniFiScopesValidator.isUserAssetsServiceAvailable
            val getSettings = uniFiRepository.getAccessSetting()
            // A read-timeout header is sent only when the user-assets service is unavailable.
            // Otherwise no header is passed.
            val header = if (isPNAccessUserAssetsServiceAvailable) null else
                mapOf("TimeoutHeaders.READ_TIMEOUT" to HeaderValue.NumberHeader(5))

            // Example: service available and refresh(false) gives true && (true || false), so the
            // cache is skipped. When the service is unavailable this is always false.
            val disableAPICache = isPNAccessUserAssetsServiceAvailable && (!showLoading || disableCache)
            val cards =
                identificationRepository.getNfcListAll(
                    currentPage,
                    pageSize,
                    disableAPICache,
                    header
                )
                    .flatMap {
                        val data = it.data ?: emptyList()
                        val unboundCards = data.filterNot { it.isAssigned() }
                        // Only page 1 with no unassigned card among its results triggers the extra
                        // lookup. Later pages report unassigned cards from their own data alone.
                        if (unboundCards.isEmpty() && currentPage == 1) {
                            // Look up a single unassigned card to know whether any exist beyond this page
                            identificationRepository.getNfcListWithStatus(
                                5,
                                1,
                                1
                            ).flatMap { unBoundedCardResult ->
                                val unbindData =
                                    unBoundedCardResult.data ?: emptyList()
                                // unboundCards is empty on this branch, so the flag is true only
                                // if the lookup returned at least one card.
                                Observable.just(it to (unboundCards.isNotEmpty() || unbindData.isNotEmpty()))
                            }
                        } else {
                            Observable.just(it to unboundCards.isNotEmpty())
                        }
                    }

            // combineLatest emits once both the settings and the card stream have produced a
            // value, pairing the latest of each.
            val single = Observable.combineLatest(
                getSettings,
                cards
            ) { access, result ->
                val jsonResult = result.first
                val cardList = jsonResult.data ?: emptyList()
                // Page 1 replaces the list and hasUnboundCards. Later pages append to the existing
                // list and leave hasUnboundCards untouched.
                if (currentPage == 1) {
                    setState {
                        copy(
                            cards = cardList,
                            hasUnboundCards = result.second,
                            canLoadMore = jsonResult.hasMore()
                        )
                    }
                } else {
                    setState {
                        copy(cards = this.cards + cardList, canLoadMore = jsonResult.hasMore())
                    }
                }
                setState {
                    copy(
                        allowThirdPartyNfcCards = access.allowThirdPartyNfcCards == true,
                        accessSettingModel = access
                    )
                }
                // Keeps the local counter in step with the server's page, so the next loadMore
                // requests the page after it.
                page = jsonResult.page
                result
            }.map { it.first }
            execute(single.scheduler()) {
                copy(cardsRequest = it)
            }
        }
    }

    fun refresh(disableCache: Boolean = false) {
        loadCards(false, currentPage = 1, disableCache = disableCache)
    }

    fun loadMore() {
        // The pre-increment sends the next page. For example, after page 1 this requests page 2.
        loadCards(false, currentPage = ++page, disableCache = false)
    }

    /**
     * register nfc card
     *   @param tagId nfc tag id
     */
    fun registerNfcCard(tagId: String, uaCardId: String?, uaCardSysId: String?) {
        withState { state ->
            if (state.registerNfcCardRequest is Loading) {
                return@withState
            }
            val single = identificationRepository.registerNfcCardById(tagId, uaCardId, uaCardSysId)
                .errorCheck().doOnIO()
                .flatMap {
                    Timber.d("registerNfcCard: ${it.data}")
                    val data = it.data

                    val nfcCard = data?.toNfcCard()

                    // Assignment runs only when the args hold a non-empty workerId. takeIf drops
                    // both null and false, so the elvis branch then emits the registered card
                    // unchanged.
                    state.args?.userInfo?.workerId?.isNotEmpty().takeIf {
                        it == true
                    }?.let {
                        assignCardToUser(
                            nfcCard,
                            state.args!!.userInfo!!.workerId ?: "",
                            state.args!!.isForVisitor
                        )
                    } ?: Observable.just(nfcCard)
                }
            execute(single) {
                Timber.d("registerNfcCard: ${it.toString()}")
                copy(registerNfcCardRequest = it)
            }
        }
    }

    private fun assignCardToUser(
        nfcCard: NfcCard?,
        userId: String,
        isVisitor: Boolean
    ): Observable<NfcCard?> {
        // Binds the registered card's token to the given user, then reads the card back by token,
        // so the emitted card reflects the assignment.
        return identificationRepository.registerNfcCardByTokenV1(
            nfcCard?.token ?: "",
            userId,
            isVisitor
        ).errorCheck().delay(
            200, TimeUnit.MILLISECONDS
        )
            .flatMap {
                identificationRepository.getNfcInfoByToken(
                    nfcCard?.token ?: ""
                )
                    .errorCheck()
                    .map {
                        it.data?.toNfcCard()
                    }
            }
    }

    fun updateAdvancedSecurity(enable: Boolean) {
        withState { state ->
            if (state.updateSettingRequest is Loading) {
                return@withState
            }
            // The switch is updated before the request finishes. The doOnError below restores the
            // previous value if the post fails.
            setState { copy(allowThirdPartyNfcCards = enable) }
            val body = AccessSettingBody(enable)
            val single = uniFiRepository.postAccessSetting(body)
                .errorCheck().scheduler()
                .doOnNext {
                    // The server's returned settings replace the stored model on success.
                    setState { copy(accessSettingModel = it.data) }
                }
                .doOnError { setState { copy(allowThirdPartyNfcCards = !enable) } }
            execute(single) {
                copy(updateSettingRequest = it)
            }
        }
    }

    /**
     * Changes only cardFormat. If no settings model has been loaded yet, it stays null.
     */
    fun refreshCardFormat(cardFormat: String) {
        withState { state ->
            setState {
                copy(
                    accessSettingModel = state.accessSettingModel?.copy(
                        cardFormat = cardFormat
                    )
                )
            }
        }
    }

    fun updateDevices() {
        // When there is no access service, this returns without issuing a request or touching
        // updateDevicesRequest.
        val installAllDevices = serverHolder.accessService?.installAllDevices()?.doOnIO()
            ?: return
        execute(installAllDevices) {
            copy(updateDevicesRequest = it)
        }
    }

    /**
     * Only sets the flag. Nothing in this class reads it or resets it.
     */
    fun setFakeCardInventoryIn() {
        withState {
            setState { copy(fakeCardInventoryIn = true) }
        }
    }

    /**
     * Builds instances through the identification component's view model factories, obtained from
     * IdentificationInjector for the given context.
     */
    companion object Companion :
        DaggerMvRxViewModelFactory<NfcCardManagerViewModel, NfcCardManagerViewState>(
            NfcCardManagerViewModel::class.java,
            { (IdentificationInjector.getComponent(it) as IdentificationComponent).viewModelFactories() }
        )
}

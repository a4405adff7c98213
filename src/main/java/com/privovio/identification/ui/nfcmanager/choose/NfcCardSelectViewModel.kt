/*
 * Backs a paged, searchable list of NFC cards from which cards are picked to bind to a worker or
 * visitor, and then applies those bindings. Queries to the identification repository fill the
 * cards list. Each page is merged with the cards already bound in the screen arguments and with
 * the tokens the user has checked in chooseIds. Checkmarks live in mutable isChecked flags on the
 * listed NfcCard objects, so selection changes, saving and binding all read those shared objects
 * through the current state. Each request keeps its Async result in state and is ignored while a
 * previous one of the same kind is Loading.
 */
package com.privovio.identification.ui.nfcmanager.choose

import com.airbnb.mvrx.Loading
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.nfc.ICommonUserNfcCard
import com.privovio.data.models.nfc.NfcCard
import com.privovio.identification.api.IdentificationRepository
import com.privovio.identification.inject.IdentificationComponent
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class NfcCardSelectViewModel constructor(
    state: NfcCardSelectViewState,
    private val uniFiScopesValidator: UniFiScopesValidator,
    private val identificationRepository: IdentificationRepository
) :
    MvRxViewModel<NfcCardSelectViewState>(state) {

    /**
     * Current page number, shared by all queries. Load-more increments it before the request,
     * refresh resets it to 1, and the initial search call leaves it as it is.
     */
    private var page = 1
    private val pageSize = 25

    init {
        // Both flags are false, so this is the search variant, fetching with an empty key at page
        // 1.
        query("", false, false)
    }

    fun queryRefresh() {
        withState {
            query(it.searchKey)
        }
    }

    fun queryMore() {
        withState {
            query(it.searchKey, true, false)
        }
    }

    fun query(key: String, loadMore: Boolean = false, refresh: Boolean = true) {
        withState { state ->
            if (state.queryRequest is Loading) return@withState
            // True only when neither loading more nor refreshing, as in the initial call; the
            // repository receives the negation.
            val search = !loadMore && !refresh
            setState {
                copy(
                    searchKey = key
                )
            }
            if (loadMore) {
                page++
            } else if (refresh) {
                page = 1
            }
            identificationRepository.searchNfc(page, pageSize, key, !search)
                .errorCheck()
                .doOnNext {
                    // A missing or non-list payload yields an empty page.
                    val cards = it?.data as? List<NfcCard> ?: listOf()
                    val notAssignedCards = cards.filter { card -> !card.isAssigned() }
                    // Unassigned cards take their checkmark from chooseIds, so selections survive
                    // refreshes and new pages.
                    notAssignedCards.forEach { card ->
                        card.isChecked = state.chooseIds.any { id -> id == card.token }
                    }
                    // Cards already bound to the user are always shown as checked
                    val selectedCardsToken = cards.filter { card ->
                        state.args?.cards?.any { bound -> bound.nfcToken == card.token } == true
                    }
                    selectedCardsToken.forEach { card -> card.isChecked = true }
                    // First page replaces the list
                    if (page == 1) {
                        // distinctBy keeps the first occurrence, so a bound card wins over an
                        // unassigned card with the same token. Example: with pageSize 25, page 1,
                        // 10 combined cards, more available and a total of 60, 25 * 1 < 60 holds,
                        // so shouldLoadMoreAuto becomes true to fetch another page.
                        val combinedCards =
                            (selectedCardsToken + notAssignedCards).toTypedArray()
                                .asList()
                                .distinctBy { it.token }
                        setState {
                            copy(
                                cards = combinedCards,
                                canLoadMore = it.hasMore(),
                                shouldLoadMoreAuto = it.hasMore() && combinedCards.size < pageSize && pageSize * page < it.total
                            )
                        }
                    } else {
                        // Later pages append cards that are not listed yet
                        val notSelectedCards = state.cards.map { card ->
                            card.token
                        }
                        // Tokens already listed are skipped, so an appended page does not repeat
                        // rows that are already shown.
                        val present = (selectedCardsToken + notAssignedCards).filter { card ->
                            !notSelectedCards.contains(card.token)
                        }
                        // A new list object is built, so the state sees a changed cards value.
                        val combinedCards = mutableListOf<NfcCard>()
                        combinedCards.addAll(state.cards)
                        combinedCards.addAll(present)
                        setState {
                            copy(
                                cards = combinedCards,
                                canLoadMore = it.hasMore(),
                                shouldLoadMoreAuto = it.hasMore() && combinedCards.size < pageSize && pageSize * page < it.total
                            )
                        }
                    }
                }
                .scheduler()
                .execute {
                    // queryRequest holds the Async result that the Loading guard above checks.
                    copy(queryRequest = it)
                }
        }
    }

    fun onCardSelectChanged(card: NfcCard, checked: Boolean) {
        withState { state ->
            val newChooseIds = if (checked) {
                // A card without a token adds or removes an empty string.
                state.chooseIds + (card.token ?: "")
            } else {
                state.chooseIds - (card.token ?: "")
            }
            // The flag is changed on the listed object itself, so update is flipped to make the
            // new state differ from the old one.
            state.cards.find { it.token == card.token }?.isChecked = checked
            setState {
                copy(
                    update = !update,
                    chooseIds = newChooseIds
                )
            }
        }
    }

    /**
     * Chooses between batched V2 unbinding and one unbind call per card.
     */
    private fun isSupportV2Api() = uniFiScopesValidator.isSystemlogApiV2Support()

    fun updateBoundNfcCard(selectedNfcCards: List<ICommonUserNfcCard>) {
        withState { state ->
            if (state.updateRequest is Loading) return@withState
            // Selected cards count as new only when they are listed and not already bound. If the
            // arguments carry no bound cards, every listed selected card counts.
            val register = mutableListOf<Completable>()
            //还绑定的卡
            val remainNfcCards =
                selectedNfcCards.filter { selectedCard ->
                    state.cards.any { it.token == selectedCard.nfcToken } &&
                        state.args?.cards?.none { it.nfcToken == selectedCard.nfcToken } != false
                }
            //需要处理解绑的
            val needRemoveNfcCards = state.args?.cards?.filter {
                // Bound cards missing from the selection are unbound. With no bound cards in the
                // arguments, nothing is removed.
                selectedNfcCards.find { did -> did.nfcToken == it.nfcToken } == null
            } ?: listOf()
            // Every selected card that is still listed and not yet bound is registered for the worker.
            remainNfcCards.forEach {
                register.add(
                    BusinessUtilsK.doOnIO(
                        identificationRepository.registerNfcCardByTokenV1(
                            it.nfcToken ?: "",
                            state.args?.userInfo?.workerId ?: "", state.args?.isForVisitor ?: false
                        ).errorCheck()
                    )
                        .ignoreElements()
                )
            }
            // V2 sends one unbind request with all tokens, issued even when that list is empty.
            // Otherwise each card gets its own unBindNfc call.
            if (isSupportV2Api()) { //未绑定的走V2
                register.add(
                    BusinessUtilsK.doOnIO(
                        identificationRepository.unBindNfcV2(needRemoveNfcCards.map {
                            it.nfcToken ?: ""
                        }).errorCheck()
                    )
                        .ignoreElements()
                )
            } else {
                needRemoveNfcCards.forEach {
                    register.add(
                        BusinessUtilsK.doOnIO(
                            identificationRepository.unBindNfc(it.nfcToken ?: "").errorCheck()
                        )
                            .ignoreElements()
                    )
                }
            }
            // All register and unbind calls run merged, and the first error fails the whole
            // update. The bound list is then rebuilt. Example: bound {A,B} with selection {B,C},
            // where C is listed, gives remain {C} and remove {A}, so the result is [B, C].
            Completable.merge(register).andThen(Observable.just(""))
                .flatMap { _ ->
                    val removeTokens = needRemoveNfcCards.map { it.nfcToken }
                    val cards = state.args?.cards?.filter { !removeTokens.contains(it.nfcToken) }
                        ?: listOf()
                    Observable.just(cards + remainNfcCards)
                }
                .execute {
                    copy(
                        updateRequest = it
                    )
                }
        }
    }

    /**
     * Compares the two selection collections by equality.
     */
    fun isSameSelectedNfcCard(state: NfcCardSelectViewState) =
        state.chooseIds == state.newChooseIds

    fun onSaveSelectedCardsClicked() {
        withState { state ->
            if (state.confirmRequest is Loading) return@withState
            // Emits the cards whose isChecked is set, including bound cards forced on during
            // queries, on the IO scheduler into confirmRequest.
            Single.create<List<NfcCard>> {
                it.onSuccess(state.cards.filter { it.isChecked })
            }
                .subscribeOn(Schedulers.io())
                .execute {
                    copy(
                        confirmRequest = it
                    )
                }
        }
    }

    /**
     * Builds view models through Dagger, taking the factories from the IdentificationComponent
     * that IdentificationInjector returns for the argument it is given.
     */
    companion object :
        DaggerMvRxViewModelFactory<NfcCardSelectViewModel, NfcCardSelectViewState>(
            NfcCardSelectViewModel::class.java,
            {
                (IdentificationInjector.getComponent(it) as IdentificationComponent).viewModelFactories()
            })
}

/*
 * Holds the NFC card list shown for one user and applies unbind, alias and card-selection changes
 * to it. Each action reads the state with withState, returns early if its own request is already
 * Loading, and then either edits the list locally (isAddUser) or calls IdentificationRepository
 * and rewrites the list once the call succeeds. Request progress goes into unassignRequest,
 * updateAliasRequest or updateRequest through execute. The list is sorted by nfcDisplayId at start
 * and after every change except an alias update. UniFiScopesValidator decides between batch V2
 * calls and one V1 call per card.
 */
package com.privovio.identification.ui.choose.list

import android.content.Context
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.privovio.base.utils.BusinessUtilsK.doOnIO
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.replace
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.nfc.ICommonUserNfcCard
import com.privovio.data.models.nfc.NfcAlias
import com.privovio.data.models.nfc.NfcCard
import com.privovio.data.models.nfc.NfcTokenAndAlias
import com.privovio.data.models.nfc.UserNfcCard
import com.privovio.identification.api.IdentificationRepository
import com.privovio.identification.inject.IdentificationComponent
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Completable
import io.reactivex.Observable

class ChooseNfcCardListViewModel(
    state: ChooseNfcCardListState,
    context: Context,
    private val uniFiScopesValidator: UniFiScopesValidator,
    private val identificationRepository: IdentificationRepository
) : MvRxViewModel<ChooseNfcCardListState>(state) {

    /**
     * The starting list comes from arg. A workerId that is null or "" marks the screen as adding a
     * new user, so removals and selections change only the local list and make no repository call.
     */
    init {
        setState {
            copy(
                isAddUser = arg.userInfo?.workerId.isNullOrEmpty(),
                cards = arg.cards.sortedBy { c -> c.nfcDisplayId }
            )
        }
    }

    /**
     * When true, updateNfcCard uses the batch V2 register and unbind endpoints instead of one V1
     * call per card.
     */
    fun isSupportV2Api(): Boolean {
        return uniFiScopesValidator.isSystemlogApiV2Support()
    }

    /**
     * True when the access scope does not allow several cards per user; updateNfcCard then treats
     * the passed cards as the complete set, which allows unbinding.
     */
    private fun isSingle(): Boolean {
        return !uniFiScopesValidator.isAccessSupportMultiCard()
    }

    //用户解绑卡片
    fun unAssignCard(nfcCard: ICommonUserNfcCard) {
        withState { state ->
            when {
                // A second unbind while one is running is dropped without any state change.
                state.unassignRequest is Loading -> {
                }
                //是否是添加用户时使用这个控件
                //添加用户时，把列表值删除相应的卡片
                state.isAddUser -> {
                    // Removal matches by nfcToken, so every listed card with that token goes; when
                    // the passed token is null, all cards with a null token match too.
                    val newCards = state.cards.filter { c -> c.nfcToken != nfcCard.nfcToken }
                    setState {
                        copy(
                            cards = newCards.sortedBy { c -> c.nfcDisplayId }
                        )
                    }
                }
                else -> //编辑时，调用解绑接口
                    identificationRepository.unBindNfc(
                        nfcCard.nfcToken ?: ""
                    )
                        .doOnIO()
                        .errorCheck()
                        .doOnNext {
                            // This filters the current list, so edits made while it ran are kept.
                            setState {
                                copy(
                                    cards = cards.filter { c -> c.nfcToken != nfcCard.nfcToken }
                                        .sortedBy { c -> c.nfcDisplayId }
                                )
                            }
                        }
                        .execute {
                            // execute writes Loading, then Success or Fail, into unassignRequest;
                            // that Loading value is what the first branch checks to drop repeated
                            // calls.
                            copy(unassignRequest = it)
                        }
            }
        }
    }

    fun updateCardAlias(nfcCard: UserNfcCard, newAlias: NfcAlias) {
        withState { state ->
            if (state.updateAliasRequest is Loading)
                // Only one alias update may run at a time.
                return@withState
            // A null or empty token fails at once through updateAliasRequest, and no request is
            // sent.
            if (nfcCard.nfcToken.isNullOrEmpty())
                setState { copy(updateAliasRequest = Fail(Throwable("Nfc Card Token is Empty"))) }
            else
                identificationRepository.updateNfcCardAlias(nfcCard.nfcToken!!, newAlias)
                    .doOnIO()
                    .errorCheck()
                    .doOnNext { result ->
                        if (result.isSuccess) {
                            // Built from the list captured when withState ran, not the list at
                            // response time; the entry whose nfcToken matches is swapped for a
                            // copy carrying newAlias.alias, and the list is not re-sorted. When
                            // result.isSuccess is false the list stays as it was.
                            val newCards = state.cards.toMutableList().replace(nfcCard.copy(nfcAlias = newAlias.alias)) { u ->
                                u.nfcToken == nfcCard.nfcToken
                            }
                            setState {
                                copy(
                                    cards = newCards
                                )
                            }
                        }
                    }
                    .execute {
                        // updateAliasRequest follows the stream's Loading, Success or Fail.
                        copy(updateAliasRequest = it)
                    }
        }
    }

    fun updateNfcCard(nfcCards: List<NfcCard>, selectCardFromReader: Boolean) {
        withState { state ->
            if (state.updateRequest is Loading)
                return@withState
            //单卡模式或非读卡器选卡时，以传入的卡片为准
            val isFromRegWifiCard = isSingle() || !selectCardFromReader
            when {
                state.isAddUser -> {
                    val userNfcCards = mutableListOf<UserNfcCard>()
                    nfcCards.forEach { nc ->
                        userNfcCards.add(nc.transferUserNfcCard())
                    }

                    // The passed cards become the whole list, dropping any listed card that is not
                    // among them.
                    if (isFromRegWifiCard) {
                        setState {
                            copy(cards = userNfcCards.sortedBy { c -> c.nfcDisplayId })
                        }
                    } else {
                        setState {
                            // Computed inside the reducer against the current list, and
                            // deduplicated by nfcDisplayId rather than token, so a listed card
                            // keeps its own entry when a passed card has the same display id.
                            val tempList = cards + userNfcCards.filter { c ->
                                !cards.map { it.nfcDisplayId }.contains(c.nfcDisplayId)
                            }
                            copy(cards = tempList.sortedBy { c -> c.nfcDisplayId })
                        }
                    }
                }
                else -> {
                    val registerTokens = mutableListOf<ICommonUserNfcCard>()
                    val unRegisterTokens = mutableListOf<ICommonUserNfcCard>()
                    val selectTokens = state.cards.map { it.nfcToken }
                    val readerTokens = nfcCards.map { it.nfcToken }
                    // Each passed card's token is in readerTokens, so only the second branch can
                    // match here: passed cards not yet listed are queued for registration.
                    nfcCards.forEach { c ->
                        when {
                            selectTokens.contains(c.nfcToken) && !readerTokens.contains(c.nfcToken) ->
                                if (isFromRegWifiCard) unRegisterTokens.add(c)
                            !selectTokens.contains(c.nfcToken) && readerTokens.contains(c.nfcToken) ->
                                registerTokens.add(c)
                        }
                    }
                    // Each listed card's token is in selectTokens, so only the first branch can
                    // match: listed cards missing from the passed set are queued for unbinding,
                    // and only when isFromRegWifiCard. Example: listed A and B, passed B and C
                    // gives register C, and unbind A only in single or non-reader mode.
                    state.cards.forEach { c ->
                        when {
                            selectTokens.contains(c.nfcToken) && !readerTokens.contains(c.nfcToken) ->
                                if (isFromRegWifiCard) unRegisterTokens.add(c)
                            !selectTokens.contains(c.nfcToken) && readerTokens.contains(c.nfcToken) ->
                                registerTokens.add(c)
                        }
                    }

                    val observables = ArrayList<Completable>()
                    // V2 sends one register batch and one unbind batch, and both are added even
                    // when their list is empty; null tokens and a missing workerId are sent as "".
                    if (isSupportV2Api()) {
                        observables.add(
                            identificationRepository.registerNfcCardByTokenV2(
                                registerTokens.map {
                                    NfcTokenAndAlias(
                                        it.nfcToken ?: "",
                                        it.nfcAlias
                                    )
                                },
                                state.arg.userInfo?.workerId ?: ""
                            ).errorCheck()
                                .doOnIO()
                                .ignoreElements()
                        )

                        observables.add(
                            identificationRepository.unBindNfcV2(
                                unRegisterTokens.map { it.nfcToken ?: "" }
                            ).errorCheck()
                                .doOnIO()
                                .ignoreElements()
                        )
                    } else {
                        // V1 issues a separate register request for each new card, then a separate
                        // unbind request for each removed one.
                        registerTokens.forEach {
                            val completable = identificationRepository.registerNfcCardByTokenV1(
                                it.nfcToken ?: "",
                                state.arg.userInfo?.workerId ?: ""
                            ).errorCheck()
                                .doOnIO()
                                .ignoreElements()
                            observables.add(completable)
                        }
                        unRegisterTokens.forEach {
                            val completable = identificationRepository.unBindNfc(
                                it.nfcToken ?: ""
                            ).errorCheck()
                                .doOnIO()
                                .ignoreElements()
                            observables.add(completable)
                        }
                    }

                    // Completable.merge subscribes to all requests at once and completes after all
                    // of them finish; the first error fails the merged call and disposes the rest.
                    // andThen emits one "" so that doOnNext and execute's Success fire once, after
                    // every request has succeeded.
                    Completable.merge(observables)
                        .andThen(Observable.just(""))
                        .doOnNext {
                            // This rebuilds the list from the state captured when the call began,
                            // minus unbound tokens, plus every passed card not already listed.
                            val unBindCards = unRegisterTokens.map { it.nfcToken }
                            val existCards = mutableListOf<UserNfcCard>()
                            state.cards.forEach {
                                if (!unBindCards.contains(it.nfcToken))
                                    existCards.add(it)
                            }
                            // Passed cards are deduplicated by nfcToken here, unlike the add-user
                            // path, which uses nfcDisplayId.
                            existCards.addAll(nfcCards.filter { c -> existCards.none { it.nfcToken == c.nfcToken } }
                                .map { it.transferUserNfcCard() })
                            setState {
                                copy(cards = existCards.sortedBy { c -> c.nfcDisplayId })
                            }
                        }
                        .execute {
                            // updateRequest is the Loading flag that blocks overlapping calls to
                            // updateNfcCard.
                            copy(updateRequest = it)
                        }
                }
            }
        }
    }

    /**
     * Lets MvRx build this view model through Dagger: the lambda looks up the
     * IdentificationComponent from IdentificationInjector and returns its viewModelFactories.
     */
    companion object : DaggerMvRxViewModelFactory<ChooseNfcCardListViewModel, ChooseNfcCardListState>(
        ChooseNfcCardListViewModel::class.java,
        { (IdentificationInjector.getComponent(it) as IdentificationComponent).viewModelFactories() }
    )
}

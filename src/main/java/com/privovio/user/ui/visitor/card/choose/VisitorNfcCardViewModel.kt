/*
 * Keeps a visitor's NFC cards in MvRx state and syncs edits to the server. At creation, and again
 * after each edit, mapNfcCards turns visitor.nfcCards into NfcCard items stored in cards.
 * deleteCard and addNfcCards build the new full list and compare it by token with the visitor's
 * cards. updateVisitorCards then sends only the added and removed tokens through editVisitor, and
 * the returned visitor replaces the one in state.
 */
package com.privovio.user.ui.visitor.card.choose

import com.airbnb.mvrx.Loading
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.AppToast
import com.privovio.data.models.nfc.ICommonUserNfcCard
import com.privovio.data.models.nfc.NfcCard
import com.privovio.data.models.nfc.NfcTransferResultParam
import com.privovio.data.models.visitor.AddOrUpdateVisitorParam
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.user.R
import com.privovio.user.api.VisitorRepository
import com.privovio.user.inject.UserInjector
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class VisitorNfcCardViewModel(
    state: VisitorNfcCardViewState,
    private val appToast: AppToast,
    private val visitorRepository: VisitorRepository
) : MvRxViewModel<VisitorNfcCardViewState>(state) {

    init {
        logStateChanges()

        // The initial card list comes from the visitor in the initial state.
        mapNfcCards()

    }

    /**
     * Skipped while a load is running. cards is replaced only when the result carries a value, but
     * isRefreshing is reset on every emission.
     */
    private fun mapNfcCards() = withState { state ->
        if (state.loadCardsRequest is Loading) return@withState
        Single.create<List<NfcCard>> {
            val nfcCards =
                (state.visitor?.nfcCards ?: listOf()).map { NfcCard(1, token = it.nfcToken, display_id = it.nfcDisplayId, alias = it.nfcAlias, card_type = it.nfcCardType, sys_id = it.nfcCardSysId) }
            it.onSuccess(nfcCards)
        }.subscribeOn(Schedulers.io()).execute {
            copy(loadCardsRequest = it, cards = it.invoke() ?: cards, isRefreshing = false)
        }
    }

    fun deleteCard(card: ICommonUserNfcCard) = withState { state ->
        val newCards = state.cards.filter { it.nfcToken != card.nfcToken }
        updateVisitorCards(newCards, checkCardChanged(state.visitor?.nfcCards ?: listOf(), newCards))
    }


    fun addNfcCards(cards: List<ICommonUserNfcCard>) = withState { state ->
        val newCards = mutableListOf<ICommonUserNfcCard>()
        // Null tokens count as "". A new card is skipped if its token is already present, so
        // current [A] plus incoming [A, B] gives [A, B]. Duplicates within the incoming list are
        // not filtered against each other.
        val curCardIds = state.cards.map { it.nfcToken ?: "" }
        cards.forEach {
            if ((it.nfcToken ?: "") !in curCardIds) {
                newCards.add(it)
            }
        }
        val total = state.cards + newCards
        updateVisitorCards(total, checkCardChanged(state.visitor?.nfcCards ?: listOf(), total))
    }

    /**
     * Returns true when the sizes differ, or when the sizes match but some original token is
     * absent. For example, [A, B] vs [A, C]: the intersection {A} has size 1, not 2, so this is a
     * change.
     */
    private fun checkCardChanged(
        defaultCards: List<ICommonUserNfcCard>,
        curCards: List<ICommonUserNfcCard>
    ): Boolean {
        val defCardIds = defaultCards.map { it.nfcToken ?: "" }
        val curCardIds = curCards.map { it.nfcToken ?: "" }
        var isChanged = defCardIds.isEmpty() && curCardIds.isNotEmpty()
        if (!isChanged) {
            isChanged = defCardIds.size != curCardIds.size
        }
        return if (!isChanged) {
            defCardIds.intersect(curCardIds).size != defCardIds.size
        } else {
            isChanged
        }
    }

    /**
     * Nothing is sent when the list is unchanged or an update is already in flight.
     */
    fun updateVisitorCards(newCards: List<ICommonUserNfcCard>, isChanged: Boolean) = withState { state ->
        if (!isChanged) {
            return@withState
        }
        if (state.updateVisitorRequest is Loading) return@withState
        //判断结束时间是否小于当前时间
        if ((state.visitor?.endTime ?: 0) < System.currentTimeMillis().div(1000)) {
            appToast.showError(R.string.visitor_end_time_not_more_than_start_time_tip)
            return@withState
        }
        //需要删除的门禁卡
        val deleteCardIds = getDeleteCardIds(state.visitor?.nfcCards ?: listOf(), newCards)
        //需要添加的门禁卡
        val addCardIds = getAddCardIds(state.visitor?.nfcCards ?: listOf(), newCards)

        // Only the difference is sent: added tokens wrapped as transfer params with true, and
        // removed tokens as plain strings.
        val param = AddOrUpdateVisitorParam(
            nfc_cards = addCardIds.map { NfcTransferResultParam(it, true) },
            delete_nfc_cards = deleteCardIds,
        )
        // A missing uniqueId is sent as an empty string.
        visitorRepository.editVisitor(state.visitor?.uniqueId ?: "", param).errorCheck().scheduler()
            .map {
                // On success, the returned visitor is set first, then the cards are remapped. MvRx
                // runs queued setState reducers before withState blocks, so the mapping sees that
                // visitor. If data is null, cards are remapped from the old visitor.
                val visitor = it.data
                if (visitor != null) {
                    setState { copy(visitor = visitor) }
                }
                mapNfcCards()
                it
            }.execute {
                copy(updateVisitorRequest = it)
            }
    }

    private fun getAddCardIds(
        defaultCards: List<ICommonUserNfcCard>,
        curCards: List<ICommonUserNfcCard>
    ): List<String> {
        val addNfcCardIds = mutableListOf<String>()
        // Collects tokens in the current list but not in the original, so original [A] and current
        // [A, B] give [B]. A null token is added as "".
        curCards.forEach { nfcCard ->
            if (defaultCards.find { it.nfcToken == nfcCard.nfcToken } == null) {
                //原先列表没有此门禁卡,则把此门禁卡id添加到待新增的列表
                addNfcCardIds.add(nfcCard.nfcToken ?: "")
            }
        }
        return addNfcCardIds
    }

    private fun getDeleteCardIds(
        defaultCards: List<ICommonUserNfcCard>,
        curCards: List<ICommonUserNfcCard>
    ): List<String> {
        val deleteNfcCardIds = mutableListOf<String>()
        //删除的卡,列表原先有,当前列表没有
        defaultCards.forEach { nfcCard ->
            if (curCards.find { it.nfcToken == nfcCard.nfcToken } == null) {
                //原先列表有此门禁卡,则把此门禁卡id添加到需要删除的列表
                deleteNfcCardIds.add(nfcCard.nfcToken ?: "")
            }
        }
        return deleteNfcCardIds
    }

    /**
     * MvRx creates this view model through the factories from UserInjector's component instead of
     * calling the constructor directly.
     */
    companion object :
        DaggerMvRxViewModelFactory<VisitorNfcCardViewModel, VisitorNfcCardViewState>(
            VisitorNfcCardViewModel::class.java,
            { UserInjector.getComponent(it).viewModelFactories() }
        )
}

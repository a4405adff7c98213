/*
 * Updates the NFC cards on the state's visitor, either merging in cards read from a reader or
 * replacing the whole list. It then passes the visitor to the view model through a reducer.
 */
package com.privovio.user.ui.visitor.add

import com.privovio.data.models.visitor.VisitorNfcInfo

internal class SetVisitorNfcCardsAction(
        private val selectCardFromReader: Boolean,
        private val visitorNfcInfos: List<VisitorNfcInfo>,
        private val viewModel: VisitorAddViewModel
) : Function1<VisitorAddViewState, Unit> {

    override fun invoke(state: VisitorAddViewState) {

        state.addVisitor
                ?.apply {
                    // Keeps the list from before this call so new cards are compared only against
                    // cards that were already held.
                    val oldNfcCardIds: List<VisitorNfcInfo> = this.visitorNfcInfos
                    // Cards from the reader are appended, skipping those whose display id is already present
                    this.visitorNfcInfos = when {
                        // Example: held [A] plus incoming [A, B] gives [A, B]. Repeats inside the
                        // incoming list itself are not removed. Without the reader flag, the
                        // incoming list replaces the old one, even if it is empty.
                        this@SetVisitorNfcCardsAction.selectCardFromReader ->
                            this.visitorNfcInfos + this@SetVisitorNfcCardsAction.visitorNfcInfos
                                    .filter { !(oldNfcCardIds.map { it.nfcDisplayId }
                                    .contains(it.nfcDisplayId)) }
                        else -> this@SetVisitorNfcCardsAction.visitorNfcInfos
                    }
                }
                ?.run {
                    viewModel.setState(SetVisitorNfcCardsReducer(this))
                }
    }
}

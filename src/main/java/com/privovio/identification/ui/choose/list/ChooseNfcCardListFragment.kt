/*
 * Shows the user's NFC cards as a swipeable list, ending in an "add" row, and reads its data from
 * a view model scoped to the host activity. On each state change, invalidate hands the cards to
 * the inner controller, which rebuilds one row per card. A row's delete action asks the view model
 * to unassign that card. Both the add row and the tvAddNew button open the "/nfc/choose" route
 * with the current cards copied into the arguments. A loading indicator shows while any of three
 * requests is running.
 */
package com.privovio.identification.ui.choose.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.R
import com.privovio.basebusiness.epoxy.AccessMultiStatusSwipeController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.ui.model.DeleteItemInfoRoundModel_
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.utils.NfcHelper
import com.privovio.data.models.nfc.UserNfcCard
import com.privovio.identification.databinding.FragmentNfcCardListBinding
import com.privovio.library.epoxy.EpoxyModelProperty
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router

class ChooseNfcCardListFragment : MvRxFragmentWithBinding<FragmentNfcCardListBinding>() {

    /**
     * Scoped to the activity, so any other screen in the same activity that uses this scope works
     * on the same state.
     */
    private val viewModel: ChooseNfcCardListViewModel by activityViewModel()
    private var controller: Controller = Controller()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentNfcCardListBinding {
        return FragmentNfcCardListBinding.inflate(inflater)
    }


    override fun onViewCreated(binding: FragmentNfcCardListBinding, savedInstanceState: Bundle?) {
        initView()
        // The add row reaches the fragment only through this callback; before it is set, a click
        // on that row does nothing because the controller calls it null-safely.
        controller.callback = object : Callback {
            override fun onNfcCardAdd() {
                withState(viewModel) {
                    goToAddCard()
                }
            }
        }

        viewModel.asyncSubscribe(
            ChooseNfcCardListState::updateRequest,
            uniqueOnly()
        ) {
            withState(viewModel) {
            }
        }

    }

    private fun goToAddCard() {
        // Copies the current arguments with forced reassignment turned on and the present cards
        // passed along. Cards without a token add an empty string to the selection, so tokens "a"
        // and null give ["a", ""].
        withState(viewModel) { state ->
            Router.build("/nfc/choose")
                .with("mavericks:arg", state.arg.copy(
                    isForceReAssign = true,
                    currentSelection = state.cards.map { it.nfcToken.orEmpty() },
                    currentCardList = state.cards
                ))
                .requestCode(1)
                .go(requireActivity())
        }
    }


    override fun invalidate(binding: FragmentNfcCardListBinding) {
        withState(viewModel) {
            controller.cards = it.cards
            controller.showContent(true)

            with(ViewUtilsK) {
                // Any one of the unassign, update or alias-update requests still loading keeps the
                // indicator on.
                val isLoading =
                    it.unassignRequest.isLoading() || it.updateRequest.isLoading() || it.updateAliasRequest.isLoading()
                showBaseLoading(isLoading)
            }
        }
    }


    private fun initView() {
        with(ViewUtilsK) {
            setupDefList(binding.rvList, controller.adapter)
            binding.rvList.withOuterPadding(pTopRes = R.dimen.page_top_space)
        }

        binding.ivLeft.isVisible = true
        binding.ivLeft.setOnClickListener {
            // The back arrow only pops when the host is ChooseNfcCardListActivity; under any other
            // host the click has no effect.
            if (requireActivity() is ChooseNfcCardListActivity) {

                (requireActivity() as ChooseNfcCardListActivity).popOut()
            }
        }
        binding.tvAddNew.setOnClickListener {
            goToAddCard()
        }
    }


    override fun initInjector() {

    }


    inner class Controller : AccessMultiStatusSwipeController() {
        /**
         * Starts empty, so before any state arrives the list holds only the add row.
         */
        var cards: List<UserNfcCard> by EpoxyModelProperty { emptyList<UserNfcCard>() }
        var callback: Callback? = null

        override fun buildContentModels() {
            val models = mutableListOf<EpoxyModel<*>>()
            cards.forEach { card ->
                models += DeleteItemInfoRoundModel_().apply {
                    // Epoxy keys each row by the card's token, so rows sharing a display id stay
                    // apart.
                    this.id(card.nfcToken)
                    // The row title comes from the alias, display id and token together.
                    title(
                        NfcHelper.getShowName(
                            card.nfcAlias,
                            card.nfcDisplayId,
                            card.nfcToken
                        )
                    )
                    // A null card type or system id is passed as an empty string.
                    res(
                        NfcHelper.getNfcCardImgRes(
                            card.nfcCardType.orEmpty(),
                            false,
                            card.nfcCardSysId.orEmpty()
                        )
                    )
                    deleteAble(true)
                    showArrow(false)
                    deleteCallback {
                        // The row is not removed here; it disappears only when the view model
                        // publishes a card list without it.
                        viewModel.unAssignCard(card)
                    }
                    // Every card row shares the controller's swipe item manager, which tracks
                    // which row is swiped open.
                    itemManager(mItemManger)
                }
            }

            // Added after the card rows, so it is always the last row.
            models += InfoRoundModel_().apply {
                id("card add")
                deviceRes(R.drawable.uum_add)
                height(24f)
                titleColor(R.color.textActionOnPrimaryBg)
                titleRes(R.string.uum_card)
                info("")
                showArrow(false)
                clickListener {
                    callback?.onNfcCardAdd()
                }
            }

            addModelsAutoBgDivider(models)
            // Runs after every rebuild, so no row stays swiped open over refreshed data.
            mItemManger.closeAllItems()
        }

        override fun getSwipeLayoutResourceId(position: Long): Int {
            // Every position returns the same swipe layout id, whatever its row.
            return R.id.swipeLayout
        }
    }


    interface Callback {
        fun onNfcCardAdd()
    }

    companion object
}

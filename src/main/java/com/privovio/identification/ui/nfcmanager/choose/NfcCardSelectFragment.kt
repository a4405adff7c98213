/*
 * Shows a paged, searchable list of NFC cards, lets the user tick cards, and hands the chosen
 * cards back to the calling activity as its result. Refresh, load-more, search, checkbox and
 * toolbar events go to NfcCardSelectViewModel, and the fragment subscribes to its query, confirm
 * and update requests. A confirmed selection is returned at once in add-user mode; otherwise it
 * first goes through the update request, and that request's success returns it the same way.
 * invalidate redraws the list, refresh indicators and toolbar from view model state after every
 * state change.
 */
package com.privovio.identification.ui.nfcmanager.choose

import android.app.Activity
import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.ui.search.SearchSimpleLayout
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.basebusiness.utils.NfcHelper
import com.privovio.data.args.NfcAddArgs
import com.privovio.data.models.device.getStringSort
import com.privovio.data.models.nfc.ICommonUserNfcCard
import com.privovio.data.models.nfc.NfcCard
import com.privovio.identification.R
import com.privovio.identification.databinding.IdentificationFragmentNfcCardListBinding
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.identification.ui.nfcmanager.JumpEvent
import com.privovio.identification.ui.nfcmanager.NfcCardManagerViewModel
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import me.yokeyword.fragmentation.anim.FragmentAnimator

class NfcCardSelectFragment :
    MvRxFragmentWithBinding<IdentificationFragmentNfcCardListBinding>() {

    private val viewModel: NfcCardSelectViewModel by fragmentViewModel()
    /**
     * Scoped to the activity, so the jump events posted here reach whatever the hosting activity
     * observes, not just this fragment.
     */
    private val managerViewModel: NfcCardManagerViewModel by activityViewModel()

    /**
     * Filled by IdentificationInjector in initInjector, which has to run before onViewCreated
     * reads the controller.
     */
    @Inject
    lateinit var controller: NfcCardSelectController

    @Inject
    lateinit var appToast: AppToast

    companion object {
        fun create(
            args: NfcAddArgs?
        ): NfcCardSelectFragment {
            val fragment = NfcCardSelectFragment()

            // Mavericks reads fragment arguments under this key, which is how the view model state
            // can expose them as state.args.
            fragment.arguments = bundleOf("mavericks:arg" to args)

            return fragment
        }
    }

    override fun initInjector() {
        IdentificationInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): IdentificationFragmentNfcCardListBinding =
        IdentificationFragmentNfcCardListBinding.inflate(inflater)

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return FragmentAnimator(
            R.anim.h_fragment_enter,
            R.anim.h_fragment_exit
        )
    }

    override fun onViewCreated(
        binding: IdentificationFragmentNfcCardListBinding,
        savedInstanceState: Bundle?
    ) {
        setTitle()
        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)
        binding.rvList.setController(controller)
        with(ViewUtilsK) { binding.rvList.withOuterPadding(
            top = com.privovio.basebusiness.R.dimen.page_top_space
        ) }
        // Load-more stays off until a successful query reports canLoadMore in invalidate.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.queryRefresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.queryMore()
        }
        binding.searchLayout.setCallback(object : SearchSimpleLayout.Callback {
            override fun onSearchTextChanged(key: String) {
                viewModel.query(key)
            }
        })
        // Registering a new card is only offered when the device has an NFC adapter
        binding.llRegister.isVisible =
            NfcAdapter.getDefaultAdapter(requireContext()) != null
        binding.llRegister.setOnClickListener {
            managerViewModel.updateJumpEvent(JumpEvent.ToNfcCardRegister)
        }
        // Query failures are ignored here because invalidate shows them. On success, the next page
        // is requested at once while both canLoadMore and shouldLoadMoreAuto hold, so pages keep
        // chaining without scrolling until one flag turns false.
        viewModel.asyncSubscribe(
            NfcCardSelectViewState::queryRequest,
            uniqueOnly(),
            {},
            { cards ->
                withState(viewModel) {
                    if (it.canLoadMore && it.shouldLoadMoreAuto) {
                        viewModel.queryMore()
                    }
                }
            }
        )
        viewModel.asyncSubscribe(
            NfcCardSelectViewState::confirmRequest,
            uniqueOnly(),
            {
                appToast.showError(it)
            },
            { selectedCards ->
                withState(viewModel) {
                    // In add-user mode the selection is returned as is. Otherwise it is first
                    // saved through updateBoundNfcCard, whose outcome arrives in updateRequest
                    // below.
                    if (it.isAddUser) {
                        handleSelectedCard(selectedCards)
                    } else {
                        viewModel.updateBoundNfcCard(selectedCards)
                    }
                }
            }
        )
        viewModel.asyncSubscribe(
            NfcCardSelectViewState::updateRequest,
            uniqueOnly(),
            {
                appToast.showError(it)
            },
            {
                // Only reached outside add-user mode, after the bound cards were saved, so the
                // saved list is what gets returned.
                handleSelectedCard(it)
            }
        )
        // Retry reruns the query with an empty key rather than repeating the last search text.
        controller.setOnRetryClickListener {
            viewModel.query("")
        }
        controller.callback = (object : NfcCardSelectController.Callback {

            override fun onCardSelectChanged(
                card: NfcCard,
                checked: Boolean
            ) {
                viewModel.onCardSelectChanged(card, checked)
            }
        })
    }

    /**
     * Copies the cards into an ArrayList so the list can be stored as a single extra. If the
     * fragment is no longer attached to an activity, no result is set and nothing finishes.
     */
    private fun handleSelectedCard(selectedCards: List<ICommonUserNfcCard>) {
        val intent = Intent()
        val resultIcon = ArrayList<ICommonUserNfcCard>()
        resultIcon.addAll(selectedCards)
        intent.putExtra("EXTRA_NFC_CARD_LIST", resultIcon)
        activity?.apply {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Cancel, back and save are bound here once, but each handler reads the current state when
     * tapped. In add-user mode, cancel also saves. Elsewhere, cancel and back finish the activity
     * outright when no cards are loaded, and otherwise use the normal back handling.
     */
    private fun setTitle() {
        binding.uiToolbarView.init(
            title = getString(R.string.uum_nfc_select_cards),
            cancelBtnText = getString(R.string.uum_cancel),
            saveBtnText = getString(R.string.uum_add),
            mode = UiToolbarMode.Normal,
            onCancelBtnClick = {
                withState(viewModel) { state ->
                    if (state.isAddUser) {
                        viewModel.onSaveSelectedCardsClicked()
                    } else {
                        if (state.cards.isEmpty()) baseActivity.finish() else baseActivity.onBackPressedSupport()
                    }
                }
            },
            onBackClick = {
                withState(viewModel) { state ->
                    if (state.cards.isEmpty()) baseActivity.finish() else baseActivity.onBackPressedSupport()
                }
            },
            onSaveBtnClick = {
                viewModel.onSaveSelectedCardsClicked()
            }
        )
    }

    /**
     * Restores the plain toolbar once the selection matches what was already bound.
     */
    private fun showTitleNormalMode() {
        binding.uiToolbarView.updateMode(UiToolbarMode.Normal)
    }

    /**
     * In add-user mode a back press saves the selection and returns true to consume the event.
     * Otherwise the default back handling decides.
     */
    override fun onBackPressedSupport(): Boolean {
        return withState(viewModel) { state ->
            if (state.isAddUser) {
                viewModel.onSaveSelectedCardsClicked()
                true
            } else {
                super.onBackPressedSupport()
            }
        }
    }

    override fun invalidate(binding: IdentificationFragmentNfcCardListBinding) {
        withState(viewModel) { state ->
            binding.uiToolbarView.updateShowProgress(ViewUtilsK.isLoading(state.updateRequest))
            when (val request = state.queryRequest) {
                is Loading -> {
                    // Background refreshes can set showLoading to false so the current list stays
                    // on screen instead of a loading view.
                    if (state.showLoading) {
                        controller.showLoading()
                    }
                }
                is Fail -> {
                    // Passing false ends both refresh indicators as failed before the error view
                    // replaces the list.
                    binding.refreshLayout.finishLoadMore(false)
                    binding.refreshLayout.finishRefresh(false)
                    controller.showError(ErrorUtils.getErrorMessage(request.error))
                }
                is Success -> {
                    binding.refreshLayout.finishLoadMore(true)
                    binding.refreshLayout.finishRefresh(true)
                    // Load-more is enabled only when the view model reports more pages. An empty
                    // list disables it again below, so the empty view cannot trigger paging.
                    binding.refreshLayout.setEnableLoadMore(state.canLoadMore)
                    if (state.cards.isEmpty()) {
                        binding.refreshLayout.setEnableLoadMore(false)
                        controller.showEmpty()
                    } else {
                        // An unchanged selection keeps the Normal toolbar. A changed one switches
                        // to Edit mode outside add-user, and the save label reads "add" when the
                        // args carried no cards and "save" when they did.
                        if (viewModel.isSameSelectedNfcCard(state)) {
                            showTitleNormalMode()
                        } else {
                            binding.uiToolbarView.uiState.update {
                                it.copy(
                                    mode = if (state.isAddUser) {
                                        UiToolbarMode.Normal
                                    } else {
                                        UiToolbarMode.Edit
                                    },
                                    saveBtnText = getString(if (state.args?.cards.isNullOrEmpty()) R.string.uum_add else R.string.uum_save)
                                )
                            }
                        }
                        // Falls back to 1 when the args or their option is null.
                        controller.option = state.args?.option ?: 1
                        // Cards are ordered by the display name NfcHelper builds from alias,
                        // display id and token, compared with getStringSort. The sort runs on
                        // every successful invalidate, not only when new data arrives.
                        controller.cards = (state.cards.sortedWith { o1, o2 ->
                            getStringSort(
                                NfcHelper.getShowName(
                                    o1.nfcAlias,
                                    o1.nfcDisplayId,
                                    o1.nfcToken
                                ),
                                NfcHelper.getShowName(
                                    o2.nfcAlias,
                                    o2.nfcDisplayId,
                                    o2.nfcToken
                                )
                            )
                        })
                        binding.refreshLayout.setEnableLoadMore(state.canLoadMore)
                        // Shown only after the cards and option are set on the controller, so the
                        // content view builds from the new list.
                        controller.showContent(true)
                    }
                }
                else -> {}
            }
        }
    }
}

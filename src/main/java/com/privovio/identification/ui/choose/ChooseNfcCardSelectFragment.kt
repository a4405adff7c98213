/*
 * Shows a searchable list of NFC cards held in a view model shared with the host activity, and
 * hands the chosen cards back to the activity that opened it. The fragment sends taps and checkbox
 * changes to the view model, and redraws the controller from the view model's state in invalidate.
 * When the view model's confirm request succeeds, the cards go into a result intent and the
 * activity closes.
 */
package com.privovio.identification.ui.choose

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.privovio.base.utils.ViewUtilsK.setupDefList
import com.privovio.base.utils.ViewUtilsK.withOuterPadding
import com.privovio.basebusiness.R as BusinessR
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.basebusiness.utils.NfcHelper
import com.privovio.data.models.nfc.NfcCard
import com.privovio.identification.R
import com.privovio.identification.databinding.IdentificationFragmentNfcCardListBinding
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.library.epoxy.status.EmptyStatusViewModel_
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject

class ChooseNfcCardSelectFragment : MvRxFragmentWithBinding<IdentificationFragmentNfcCardListBinding>() {
    override fun initInjector() {
        IdentificationInjector.inject(this)
    }

    /**
     * Scoped to the activity, so every fragment of the same activity reads and changes this one
     * state.
     */
    private val viewModel: ChooseNfcCardViewModel by activityViewModel()

    @Inject
    lateinit var controller: ChooseNfcCardController
    @Inject
    lateinit var appToast: AppToast

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): IdentificationFragmentNfcCardListBinding {
        return IdentificationFragmentNfcCardListBinding.inflate(inflater)
    }

    override fun onViewCreated(binding: IdentificationFragmentNfcCardListBinding, savedInstanceState: Bundle?) {
        setupDefList(this, binding.rvList, controller.adapter)
        binding.rvList.setController(controller)
        binding.rvList.withOuterPadding(top = BusinessR.dimen.page_top_space)
        // Return the confirmed cards to the calling activity
        viewModel.asyncSubscribe(
            ChooseNfcCardViewState::confirmRequest,
            uniqueOnly(),
            onFail = { appToast.showError(it) },
            onSuccess = { nfcCards ->
                val intent = Intent()
                val list = ArrayList<NfcCard>()
                list.addAll(nfcCards)
                intent.putExtra("EXTRA_NFC_CARD_LIST", list)
                activity?.let {
                    // The result must be set before finish or the caller gets no list; if the
                    // fragment is detached, activity is null and nothing is returned.
                    it.setResult(Activity.RESULT_OK, intent)
                    it.finish()
                }
            }
        )
        // Reached from the controller's error view after showError.
        controller.setOnRetryClickListener {
            viewModel.retry()
        }
        // Built only when showEmpty is called; the span override makes the empty view fill a whole
        // row.
        controller.setBuildEmptyModelsCallback {
            add(EmptyStatusViewModel_().apply {
                id(2)
                background(R.color.transparent)
                emptyImageResource(R.drawable.uum_empty_nfc)
                spanSizeOverride { _, _, _ -> controller.totalSpanSize }
                empty(R.string.access_cards_no_found)
            })
        }
        initControllerCallback()
    }

    private fun initControllerCallback() {
        controller.setCallback(object : ChooseNfcCardController.Callback {
            override fun onCardItemClicked(card: NfcCard) {
                viewModel.confirmSingleClicked(card)
            }

            override fun onCardSelectChanged(card: NfcCard, checked: Boolean) {
                viewModel.onCardSelectChanged(card, checked)
            }
        })
    }

    /**
     * Runs on each state change and picks one controller view from the load status of
     * cardsRequest.
     */
    override fun invalidate(binding: IdentificationFragmentNfcCardListBinding) = withState(viewModel) { state ->
        when (val requestVal = state.cardsRequest) {
            is Loading -> {
                // While loading without showLoading, the controller keeps whatever it already
                // shows.
                if (state.showLoading) {
                    controller.showLoading()
                }
            }
            is Fail -> {
                controller.showError(ErrorUtils.getErrorMessage(requestVal.error))
            }
            is Success -> {
                // The search key filters the list: with cards A and B and a key matching only A,
                // just A is shown, and a key matching neither shows the empty view.
                if (state.cards.any { NfcHelper.containsSearchKey(it, state.searchKey) }) {
                    controller.setOption(state.args.option)
                    controller.setCards(
                        state.cards.filter { NfcHelper.containsSearchKey(it, state.searchKey) }
                    )
                    controller.showContent(true)
                } else {
                    controller.showEmpty()
                }
            }
            else -> {}
        }
    }

    companion object
}

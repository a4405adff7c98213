/*
 * Shows one NFC card assigned to a visitor and lets the user unassign it. Rendering is driven by
 * the view model's state: each invalidate passes the state's visitor and card to initNfcCardInfo,
 * which picks the card image, text colours and labels. Tapping unassign calls the view model. The
 * activity then watches updateVisitorRequest, showing a toast for any error, or on success
 * returning the result to the caller and closing.
 */
package com.privovio.user.ui.visitor.card.details

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.NameUtils
import com.privovio.basebusiness.utils.NfcHelper
import com.privovio.data.models.nfc.NfcCard
import com.privovio.data.models.visitor.Visitor
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.activityViewModel
import com.privovio.user.R
import com.privovio.user.databinding.VisitorNfcDetailLayoutBinding
import com.privovio.user.inject.UserInjector
import java.util.Locale
import javax.inject.Inject

class VisitorNfcCardDetailsActivity : MvRxActivityWithBinding<VisitorNfcDetailLayoutBinding>() {
    @Inject
    lateinit var appToast: AppToast

    private val viewModel: VisitorNfcCardDetailsViewModel by activityViewModel()

    /**
     * Draws nothing while the card is null, so no fields are filled in until the state holds a
     * card.
     */
    private fun initNfcCardInfo(visitor: Visitor?, card: NfcCard?) {
        if (card == null) return
        with(card) {
            // A missing card_type becomes an empty string for the helper calls, while the colour
            // check below still compares the raw value.
            val cardType = card_type ?: ""
            val nfcCardImgRes =
                NfcHelper.getNfcCardImgRes(cardType, true, sys_id)
            // Only "id_card" gets black text; every other type, including null, gets white.
            if (card_type == "id_card") {
                binding.tvCard.setTextColor(resources.getColor(R.color.black))
                binding.tvType.setTextColor(resources.getColor(R.color.black))
            } else {
                binding.tvCard.setTextColor(resources.getColor(R.color.white))
                binding.tvType.setTextColor(resources.getColor(R.color.white))
            }
            // Pocket cards show no text over the card image
            if (NfcHelper.isPocketCard(cardType, sys_id)) {
                binding.tvType.visibility = View.GONE
                binding.tvCard.visibility = View.GONE
            }
            binding.ivCard.setImageResource(nfcCardImgRes)
            binding.tvCard.text =
                getString(R.string.uum_note, note?.uppercase(Locale.ROOT) ?: "")
            binding.tvType.text = NameUtils.getShowName(visitor?.firstName, visitor?.lastName, "")
            binding.tvAlias.text = getString(R.string.uum_note, NfcHelper.getShowName(alias, note, token))
        }
    }

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater): VisitorNfcDetailLayoutBinding {
        return VisitorNfcDetailLayoutBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // uniqueOnly() delivers each request result once, so subscribing again after the activity
        // is recreated does not show the toast or finish again.
        viewModel.asyncSubscribe(VisitorNfcCardDetailsViewState::updateVisitorRequest, uniqueOnly(),
            onFail = { e ->
                appToast.showError(e)
            },
            onSuccess = {
                setResult(RESULT_OK, Intent().apply {
                    putExtra("EXTRA_DATA", it)
                })
                finish()
            })
        binding.tvLeft.setOnClickListener { finish() }
        binding.tvRight.setOnClickListener { finish() }
        binding.tvUnassign.setOnClickListener {
            viewModel.unassignCard()
        }
    }

    override fun shouldMakeStatusBarIconDark(): Boolean = true


    override fun invalidate(binding: VisitorNfcDetailLayoutBinding) = withState(viewModel) { state ->
        initNfcCardInfo(state.visitor, state.card)
    }
}

/*
 * Shows the detail screen for one NFC card passed in the fragment arguments, and lets the user
 * rename or remove it. onViewCreated wires up the header buttons and builds the list once through
 * the inner Epoxy controller. That controller reads the same card and stores the edited name in
 * its newAlias field. The header apply button reads that field when tapped. Both apply and remove
 * hand the card to the activity-scoped list view model and then leave the screen.
 */
package com.privovio.identification.ui.choose.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.activityViewModel
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.ItemEditV2Model_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.utils.NfcHelper
import com.privovio.data.models.nfc.ICommonUserNfcCard
import com.privovio.data.models.nfc.NfcAlias
import com.privovio.data.models.nfc.UserNfcCard
import com.privovio.identification.R
import com.privovio.identification.databinding.IdentificationCardDetailBinding
import com.privovio.identification.ui.choose.list.ChooseNfcCardListViewModel
import com.privovio.library.epoxy.BaseEpoxyController
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.basebusiness.R as BaseBusinessR

/**
 * Nfc卡详情页，支持编辑、删除
 * */
class NfcCardDetailFragment : MvRxFragmentWithBinding<IdentificationCardDetailBinding>()  {

    /**
     * Scoped to the activity, so renames and removals made here reach the same view model instance
     * that the card list screen uses.
     */
    private val viewModel: ChooseNfcCardListViewModel by activityViewModel()

    private val controller = NfcCardDetailController()

    /**
     * Read lazily from the fragment arguments on first use. When it is absent, the title stays
     * unset and buildModels adds no rows.
     */
    private val nfcCard: ICommonUserNfcCard? by lazy { arguments?.getParcelable(Mavericks.KEY_ARG) }

    /**
     * Nothing shown here changes it, so onViewCreated always takes the edit branch.
     */
    private var isAddMode = false

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): IdentificationCardDetailBinding {
        return IdentificationCardDetailBinding.inflate(inflater)
    }

    override fun initInjector() {
    }

    override fun onViewCreated(binding: IdentificationCardDetailBinding, savedInstanceState: Bundle?) {
        binding.ivLeft.setOnClickListener {
            pop()
        }
        if (isAddMode) {
            binding.tvOption.visibility = View.VISIBLE
            binding.tvOption.text = getString(R.string.uum_add)
            binding.tvOption.setOnClickListener {
            }
        } else {
            // In edit mode the apply button starts hidden. It only appears once onTextChanged sees
            // a non-blank name that differs from the stored one.
            binding.tvOption.visibility = View.GONE
            binding.tvOption.text = getString(R.string.uum_apply)
            binding.tvOption.setOnClickListener {
                // Only a UserNfcCard can be renamed here. For any other ICommonUserNfcCard the tap
                // does nothing and the screen stays open. The alias comes from the controller's
                // newAlias, which is already trimmed.
                if (nfcCard is UserNfcCard) {
                    viewModel.updateCardAlias(
                        card = nfcCard as UserNfcCard,
                        alias = NfcAlias(controller.newAlias)
                    )
                    pop()
                }
            }
        }
        nfcCard?.let {
            binding.tvTitle.text = it.nfcDisplayId
        }
        // The list is built once here. invalidate is empty, so later view model state changes do
        // not rebuild these rows.
        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)
        ViewUtilsK.withOuterPadding(binding.rvList,verRes = BaseBusinessR.dimen.page_top_space)
        controller.requestModelBuild()
    }

    override fun invalidate(binding: IdentificationCardDetailBinding) {
    }

    companion object

    /**
     * Inner so that it can read the fragment's nfcCard and binding, and toggle the header button
     * while the user types.
     */
    inner class NfcCardDetailController: BaseEpoxyController() {

        /**
         * Holds the trimmed text of the name field after the last edit. It stays empty until the
         * user types.
         */
        var newAlias = ""

        override fun buildModels() {
            nfcCard?.let { card ->
                // icon
                add(
                    NfcCardModel_()
                        .id("NFC_CARD_TYPE")
                        .cardTypeRes(
                            NfcHelper.getNfcCardImgRes(
                                card.nfcCardType ?: "",
                                true,
                                card.nfcCardSysId ?: ""
                            )
                        )
                )
                add(
                    SpaceModel_()
                        .id("Info Space")
                        .height(getDp(24))
                )

                // list
                val list: MutableList<EpoxyModel<*>> = ArrayList()
                // Kept as the baseline for deciding whether the edited text counts as a change.
                val name = card.nfcAlias
                list.add(
                    ItemEditV2Model_()
                        .id("Card Name")
                        .key(getString(R.string.uum_name_v2))
                        .keyColor(R.color.black_212327)
                        .value(name)
                        .valueColor(R.color.black_212327)
                        .onTextChanged { text ->
                            // textChange
                            newAlias = text.trim().toString()
                            // Blank input disables and dims the button but leaves its visibility
                            // as it was. Non-blank input enables it and shows it only when it
                            // differs from the original name. Example: with original "Office",
                            // typing " Office " trims to "Office" and hides the button, while
                            // typing "Home" shows it.
                            if (newAlias.isEmpty()) {
                                binding.tvOption.isEnabled = false
                                binding.tvOption.alpha = 0.3f
                            } else {
                                binding.tvOption.isEnabled = true
                                binding.tvOption.alpha = 1f
                                // isChanged
                                binding.tvOption.visibility = if (newAlias == name) View.GONE else View.VISIBLE
                            }
                        }
                )
                list.add(
                    InfoRoundModel_()
                        .id("Card Type")
                        .title(getString(R.string.uum_type))
                        .titleColor(R.color.black_212327)
                        .info(getString(NfcHelper.getNfcCardTypeDisplayRes(card.nfcCardType)))
                        .color(R.color.text_808893)
                )
                list.add(
                    InfoRoundModel_()
                        .id("Card Number")
                        .title(getString(R.string.uum_nfc_card_number))
                        .titleColor(R.color.black_212327)
                        .info(card.nfcDisplayId ?: "")
                        .color(R.color.text_808893)
                )
                // The three rows are passed together as one group to addModelsAutoBgDivider. The
                // remove row below forms a separate group of its own.
                addModelsAutoBgDivider(list)

                add(
                    SpaceModel_()
                        .id("Remove Space")
                        .height(getDp(16))
                )

                // remove
                val removeList: MutableList<EpoxyModel<*>> = ArrayList()
                removeList.add(
                    InfoRoundModel_()
                        .id("Card Remove")
                        .title(getString(R.string.uum_remove))
                        .titleColor(R.color.red6)
                        .clickListener {
                            // remove
                            viewModel.unAssignCard(card)
                            // pop runs right after the unassign call returns, with no confirmation
                            // step in between.
                            pop()
                        }
                )
                addModelsAutoBgDivider(removeList)
            }
        }
    }
}

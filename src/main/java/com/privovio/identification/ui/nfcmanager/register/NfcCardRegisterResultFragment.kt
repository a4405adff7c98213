/*
 * Shows the screen that follows detection of a new NFC card, where the user can rename the card,
 * assign or unassign a user, and then finish. Each invalidate copies the view-model state into the
 * injected controller, and the controller reports alias edits and assign or unassign clicks back
 * through a callback. Saving sends no request when the alias is empty or unchanged; otherwise it
 * sends the alias update and waits for that request to succeed. Both paths end the same way: a
 * jump event goes to the activity-scoped manager view model, or the activity finishes with a
 * result. The chosen user comes back through onActivityResult under request code 258.
 */
package com.privovio.identification.ui.nfcmanager.register

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.data.args.ChooseSingleUserArgs
import com.privovio.data.models.nfc.NfcAlias
import com.privovio.data.models.nfc.NfcCard
import com.privovio.identification.R
import com.privovio.identification.databinding.IdentificationFragmentRegisterCardResultBinding
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.identification.ui.nfcmanager.JumpEvent
import com.privovio.identification.ui.nfcmanager.NfcCardManagerViewModel
import com.privovio.identification.ui.nfcmanager.NfcRegisterResult
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router
import javax.inject.Inject
import me.yokeyword.fragmentation.anim.FragmentAnimator

class NfcCardRegisterResultFragment : MvRxFragmentWithBinding<IdentificationFragmentRegisterCardResultBinding>() {

    companion object {
        /**
         * Stores the result under Mavericks.KEY_ARG, the same key the lazy args property reads
         * back.
         */
        fun create(args: NfcRegisterResult): NfcCardRegisterResultFragment = NfcCardRegisterResultFragment().apply {
            arguments = bundleOf(Mavericks.KEY_ARG to args)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): IdentificationFragmentRegisterCardResultBinding {
        return IdentificationFragmentRegisterCardResultBinding.inflate(inflater, container, false)
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return FragmentAnimator(R.anim.h_fragment_enter, R.anim.h_fragment_exit)
    }

    override fun initInjector() {
        IdentificationInjector.inject(this)
    }

    @Inject
    lateinit var controller: NfcCardRegisterResultController

    /**
     * Scoped to this fragment, while the manager view model below is shared with the rest of the
     * hosting activity, so jump events posted there leave this fragment.
     */
    private val viewResultModel: NfcCardRegisterResultViewModel by fragmentViewModel()

    private val managerViewModel: NfcCardManagerViewModel by activityViewModel()

    // 监听外面的数据
    private var alias: String? = null

    /**
     * Evaluated on first use and null when no arguments were set, which is why every read goes
     * through safe calls.
     */
    private val args by lazy {
        arguments?.getParcelable<NfcRegisterResult>(Mavericks.KEY_ARG)
    }

    override fun onViewCreated(binding: IdentificationFragmentRegisterCardResultBinding, savedInstanceState: Bundle?) {
        setTitle()

        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)

        // The typed alias is kept only in the fragment field, not in view-model state, so
        // invalidate must hand it back to the controller on every rebuild.
        controller.mCallback = object : NfcCardRegisterResultController.Callback {
            override fun onCardNameEditorChanged(name: String) {
                alias = name
            }

            override fun onAssignClick(nfcCard: NfcCard?) {
                withState(viewResultModel) {
                    // Seeds the picker with the currently assigned user, and isVisitor falls back
                    // to false when none is assigned. The picked user returns in onActivityResult
                    // under the same code 258.
                    Router.build("/select/choose/single_user").requestCode(258)
                        .with(Mavericks.KEY_ARG, ChooseSingleUserArgs(it.assignToUser?.userId, it.assignToUser?.userName, it.assignToUser?.isVisitor ?: false))
                        .go(this@NfcCardRegisterResultFragment)
                }
            }

            override fun unassignCard(nfcCard: NfcCard?) {
                viewResultModel.unAssignCard(nfcCard)
            }
        }

        // uniqueOnly makes one successful update trigger navigation once instead of on every state
        // emission. Failures do nothing here; the toolbar progress only stops.
        viewResultModel.asyncSubscribe(NfcCardRegisterResultState::updateAliasRequest, uniqueOnly(), onFail = {}, onSuccess = {
            if (args?.nfcCardArgs?.isFromCardInventory == true) {
                managerViewModel.updateJumpEvent(JumpEvent.ToNfcCardList(true))
            } else {
                setResult()
            }
        })

        controller.showContent()
    }

    private fun setTitle() {
        binding.uiToolbarView.init(
            title = getString(R.string.uum_nfc_card_new_detected),
            saveBtnText = getString(R.string.uum_done),
            mode = UiToolbarMode.Edit,
            onSaveBtnClick = {
                if (alias.isNullOrEmpty() || alias == args?.nfcCard?.alias) {
                    // Example: the card alias is "Door" and the user typed "Door" or nothing, so
                    // there is no request and navigation happens at once. If the user typed
                    // "Gate", the request is sent and navigation waits for the subscription above.
                    if (args?.nfcCardArgs?.isFromCardInventory == true) {
                        managerViewModel.updateJumpEvent(JumpEvent.ToNfcCardList(true))
                    } else {
                        setResult()
                    }
                } else {
                    // alias is known non-empty on this branch, so the empty-string fallback is
                    // never used.
                    viewResultModel.updateCardAlias(args?.nfcCard, NfcAlias(alias ?: ""))
                }
            }
        )
    }

    private fun setResult() {
        withState(viewResultModel) {
            // When no user is being added, the caller receives RESULT_OK with no data.
            if (!it.isAddUser) {
                baseActivity.setResult(Activity.RESULT_OK)
                baseActivity.finish()
            } else {
                val data = Intent()
                val nfcCardList = arrayListOf<NfcCard>()
                // The newly detected card goes first and the cards already in the args follow.
                // Example: one new card plus two existing cards gives a list of three with the new
                // card at index 0.
                it.nfcCard?.let { card ->
                    nfcCardList.add(
                        NfcCard(
                            token = card.nfcToken,
                            sys_id = card.nfcCardSysId,
                            display_id = card.nfcDisplayId,
                            card_status = card.nfcCardStatus,
                            card_type = card.nfcCardType,
                            alias = card.nfcAlias
                        )
                    )
                }
                it.args?.nfcCardArgs?.cards?.forEach { commonUserNfcCard ->
                    nfcCardList.add(
                        NfcCard(
                            token = commonUserNfcCard.nfcToken,
                            sys_id = commonUserNfcCard.nfcCardSysId,
                            display_id = commonUserNfcCard.nfcDisplayId,
                            card_status = commonUserNfcCard.nfcCardStatus,
                            card_type = commonUserNfcCard.nfcCardType,
                            alias = commonUserNfcCard.nfcAlias
                        )
                    )
                }
                data.putExtra("EXTRA_NFC_CARD_LIST", nfcCardList)
                baseActivity.setResult(Activity.RESULT_OK, data)
                baseActivity.finish()
            }
        }
    }

    override fun invalidate(binding: IdentificationFragmentRegisterCardResultBinding) {
        withState(viewResultModel) {
            // Shows the toolbar spinner while the alias update is loading.
            binding.uiToolbarView.updateShowProgress(ViewUtilsK.isLoading(it.updateAliasRequest))

            controller.state = it
            // Without this, re-rendering would drop text the user typed but has not saved.
            controller.newAlias = alias
            controller.showContent(true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes are ignored, and a missing EXTRA_DATA leaves the
        // assignment unchanged.
        if (requestCode == 258 && resultCode == Activity.RESULT_OK) {
            val args = data?.getParcelableExtra<ChooseSingleUserArgs>("EXTRA_DATA")
            if (args != null) {
                viewResultModel.selectAssignUser(args)
            }
        }
    }
}

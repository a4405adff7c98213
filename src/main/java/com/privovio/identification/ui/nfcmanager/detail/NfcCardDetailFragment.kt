/*
 * Shows one NFC card's details in a list built by an injected controller, driven by a view model
 * scoped to the host activity. The controller reports user actions through a callback set here.
 * These actions open the user chooser or alias editor, confirm unassign or delete in dialogs,
 * forward to user or visitor pages, or post a history-page event. Results from the chooser and
 * editor return through onActivityResult, keyed by request code. Pull-to-refresh calls refresh(),
 * and invalidate() pushes each new state into the toolbar and the controller.
 */
package com.privovio.identification.ui.nfcmanager.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.NfcHelper
import com.privovio.data.args.ChooseSingleUserArgs
import com.privovio.data.args.CommonActorEditArg
import com.privovio.data.args.NfcCardArgs
import com.privovio.data.models.nfc.NfcCard
import com.privovio.identification.R
import com.privovio.identification.databinding.IdentificationCardDetailBinding
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router
import javax.inject.Inject

/**
 * @des nfc卡片详情页
 */
class NfcCardDetailFragment : MvRxFragmentWithBinding<IdentificationCardDetailBinding>() {
    /**
     * Mavericks scopes this to the host activity, so the state is read through withState rather
     * than held in the fragment.
     */
    private val viewModel: NfcCardDetailViewModel by activityViewModel()

    /**
     * Filled by initInjector; it must be set before onViewCreated reads controller.adapter.
     */
    @Inject
    lateinit var controller: NfcCardDetailController

    @Inject
    lateinit var serverHolder: ServerHolder

    /** 选择用户code */
    private val requestCodeSelectUser = 0x66

    /** 修改名称 */
    private val requestEditNameCode = 0x67

    override fun createBinding(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) = IdentificationCardDetailBinding.inflate(inflater)

    override fun initInjector() {
        IdentificationInjector.inject(this)
    }

    override fun onViewCreated(binding: IdentificationCardDetailBinding, savedInstanceState: Bundle?) {
        setTitle()
        // Binds the controller's adapter to rvList before the callback is attached, so rows exist
        // before clicks are wired.
        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)
        controller.callback = object : NfcCardDetailController.Callback {
            override fun assignCard(nfcCard: NfcCard?) {
                // The picked user returns in onActivityResult under requestCodeSelectUser. A card
                // without a user sends null id and name and false for the visitor flag.
                Router.build("/select/choose/single_user")
                        .requestCode(requestCodeSelectUser)
                        .with(
                                "mavericks:arg",
                                ChooseSingleUserArgs(
                                        nfcCard?.user_id,
                                        nfcCard?.user?.name,
                                        nfcCard?.isVisitor() == true
                                )
                        ).go(this@NfcCardDetailFragment)
            }

            override fun unassignCard(nfcCard: NfcCard?) {
                // The dialog text takes the alias and token from state.nfcCard. The user name and
                // the card passed to unAssignCard come from the callback argument.
                withState(viewModel) { state ->
                    val userName = nfcCard?.user?.name
                    DialogUtils.showDialogWithTitleV2(
                            baseActivity,
                            getString(R.string.uum_unassign_card),
                            getString(
                                    R.string.uum_unassign_card_tip,
                                    NfcHelper.getAlias(state.nfcCard?.alias, state.nfcCard?.token),
                                    userName
                            ),
                            confirm = getString(R.string.uum_unassign),
                            confirmAction = {
                                viewModel.unAssignCard(nfcCard)
                            }
                    )
                }
            }

            override fun goToVisitor(visitorId: String) {
                // Nothing happens when userService is null. On error the activity is finished with
                // an intent carrying EXTRA_NFC_CARD_LIST_FINISH set to true.
                serverHolder.userService?.forwardToVisitor(
                        baseActivity,
                        visitorId,
                        errorToFinishActivity = true,
                        errorToFinishActivityIntent = Intent().apply { putExtra("EXTRA_NFC_CARD_LIST_FINISH", true) }
                )
            }

            override fun goToUser(userId: String) {
                serverHolder.userService?.forwardToUser(
                        baseActivity,
                        userId,
                        errorToFinishActivity = true,
                        errorToFinishActivityIntent = Intent().apply { putExtra("EXTRA_NFC_CARD_LIST_FINISH", true) }
                )
            }

            override fun updateCardName(nfcCard: NfcCard?) {
                // The edited card returns under requestEditNameCode and is handed to updateCard.
                Router.build("/nfc/update_alias")
                        .with("mavericks:arg", CommonActorEditArg(nfcCard, NfcCardArgs(nfcCard)))
                        .requestCode(requestEditNameCode)
                        .go(this@NfcCardDetailFragment)
            }

            override fun deleteCard(nfcCard: NfcCard?) {
                withState(viewModel) { state ->
                    DialogUtils.showDeleteConfirmDialog(baseActivity, getString(R.string.uum_remove_card), getString(R.string.uum_remove_card_tip, NfcHelper.getAlias(state.nfcCard?.alias, state.nfcCard?.token))) {
                        viewModel.deleteNfcCard(nfcCard)
                    }
                }
            }

            override fun goToHistoryList(nfcCard: NfcCard?) {
                // Nothing is opened here; the event is only set on the view model through
                // jumpEventChange.
                viewModel.jumpEventChange(JumpEvent.LogPageEvent)
            }

        }
        // The list supports pull-to-refresh only; load-more is turned off.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
    }

    /**
     * Sets the title once from the state at view creation; invalidate updates it on later state
     * changes.
     */
    private fun setTitle() {
        withState(viewModel) { state ->
            binding.uiToolbarView.init(
                    NfcHelper.getShowName(
                            state.nfcCard?.alias,
                            state.nfcCard?.display_id,
                            state.nfcCard?.token
                    ),
                    onBackClick = {
                        baseActivity?.finish()
                    }
            )
        }
    }

    override fun invalidate(binding: IdentificationCardDetailBinding) {
        // Suppose nfcInfoRequest finishes while logDataRequest is still loading. The spinner then
        // stays up until a later invalidate sees both requests complete.
        withState(viewModel) { state ->
            // 如果当前正在刷新，则等待数据全部加载完毕，再关闭刷新状态
            if (binding.refreshLayout.isRefreshing && state.nfcInfoRequest.complete && state.logDataRequest.complete) {
                binding.refreshLayout.finishRefresh()
            }
            binding.uiToolbarView.updateTitle(
                    NfcHelper.getShowName(
                            state.nfcCard?.alias,
                            state.nfcCard?.display_id,
                            state.nfcCard?.token
                    )
            )
            // Every state change reaches the controller, which is then told to show content.
            controller.state = state
            controller.showContent(true)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result is ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        if (requestCode == requestCodeSelectUser) {
            val earArgs: ChooseSingleUserArgs? =
                    data?.getParcelableExtra("EXTRA_DATA")
            // Returns early when no user id came back. Past this check userId is non-empty, so the
            // fallbacks below are not taken for it.
            if (earArgs?.userId.isNullOrEmpty()) {
                return
            }
            viewModel.registerDAToken(
                    earArgs?.userId ?: "",
                    earArgs?.isVisitor ?: false
            )
        } else if (requestCode == requestEditNameCode) {
            val card =
                    data?.getParcelableExtra<NfcCard?>("EXTRA_DATA")
            // The card is read from EXTRA_DATA and passed on as-is, even when it is null.
            viewModel.updateCard(card)
        }
    }
}

/*
 * Shows a visitor's NFC cards through an injected list controller and lets the user delete cards
 * or add new ones. Deletes go straight from the controller callback to the view model. Adds open
 * the "/nfc/manage" route for a result, and the returned card list is handed to the view model.
 * Each state change pushes the visitor and cards into the controller, toggles a progress dialog
 * for the update request and may close the screen. A successful update shows a toast and posts a
 * VisitorCardsChangeEvent on the default EventBus.
 */
package com.privovio.user.ui.visitor.card.choose

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.events.VisitorCardsChangeEvent
import com.privovio.basebusiness.utils.AppToast
import com.privovio.data.args.NfcAddArgs
import com.privovio.data.args.UserInfoArgs
import com.privovio.data.models.nfc.ICommonUserNfcCard
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.activityViewModel
import com.privovio.router.Router
import com.privovio.user.R
import com.privovio.user.databinding.VisitorActivityVisitorNfcCardBinding
import com.privovio.user.inject.UserInjector

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class VisitorNfcCardActivity : MvRxActivityWithBinding<VisitorActivityVisitorNfcCardBinding>() {

    companion object {}

    private val viewModel: VisitorNfcCardViewModel by activityViewModel()

    @Inject lateinit var controller: VisitorNfcCardController
    @Inject lateinit var context: Context
    @Inject lateinit var appToast: AppToast

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater): VisitorActivityVisitorNfcCardBinding {
        return VisitorActivityVisitorNfcCardBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.rvList.setController(controller)
        binding.ivBack.setOnClickListener {
            onBackIconClicked()
        }

        // uniqueOnly delivers each result once, so the toast and the event are not repeated when
        // the subscription is re-delivered after a recreate.
        viewModel.asyncSubscribe(VisitorNfcCardViewState::updateVisitorRequest, deliveryMode = uniqueOnly(), onFail = {
            appToast.showError(it)
        }, onSuccess = {
            appToast.showSuccess(R.string.uum_done)
            EventBus.getDefault().post(VisitorCardsChangeEvent())
        })

        // The callback holds a reference to this activity and is cleared again in onDestroy.
        controller.callback = object : VisitorNfcCardController.Callback {
            override fun onDeleteCard(card: ICommonUserNfcCard) {
                viewModel.deleteCard(card)
            }

            override fun onNfcCardAdd() {
                addNfcCard()
            }
        }
    }

    /**
     * The names come from the current state, so they are null when no visitor is loaded yet.
     */
    private fun addNfcCard() {
        withState(viewModel) {
            val args = NfcAddArgs(
                userInfo = UserInfoArgs(
                    firstName = it.visitor?.firstName,
                    lastName = it.visitor?.lastName
                ),
                isFrom = "ADD_NFC_FOR_VISITOR",
                option = 3,
            )

            // Request code 1 marks the NFC add result in onActivityResult
            Router.build("/nfc/manage")
                .with(Mavericks.KEY_ARG, args)
                .requestCode(1)
                .go(this@VisitorNfcCardActivity)
        }
    }

    /**
     * Runs for each state change, so the controller's visitor and cards are reassigned on every
     * pass, not only when they differ.
     */
    override fun invalidate(
        binding: VisitorActivityVisitorNfcCardBinding
    ) = withState(viewModel) {
        controller.visitor = it.visitor
        controller.cards = it.cards
        controller.showContent(true)
        // The rest of this pass still runs after finish is called.
        if (it.is2Finish) {
            finish()
        }

        // Every status other than Loading, including Uninitialized, hides the dialog.
        when (it.updateVisitorRequest) {
            is Loading -> showProgressDialog()
            else -> {
                hideProgressDialog()
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results are dropped. Request code 1 matches the one set in addNfcCard, and a
        // result without the card list extra changes nothing.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1 -> {
                    data?.getParcelableArrayListExtra<ICommonUserNfcCard>("EXTRA_NFC_CARD_LIST")?.let { nfcCards ->
                        viewModel.addNfcCards(nfcCards)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Cleared before super so the controller no longer refers to this activity.
        controller.callback = null

        super.onDestroy()
    }

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return true
    }
}

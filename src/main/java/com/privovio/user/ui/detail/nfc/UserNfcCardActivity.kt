/*
 * Shows one NFC card's picture, name and disabled overlay from the view model's loaded state, and
 * lets the user remove or replace that card. Remove unassigns the card right away. Replace opens
 * the NFC manage screen first, and an OK result from it unassigns the current card, carrying the
 * returned card list along. When the unassign succeeds, the activity finishes with RESULT_OK and
 * passes that list back to its caller when it is not empty.
 */
package com.privovio.user.ui.detail.nfc

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.NfcHelper
import com.privovio.data.args.NfcAddArgs
import com.privovio.data.args.UserInfoArgs
import com.privovio.data.models.nfc.NfcCard
import com.privovio.data.models.nfc.NfcTransferResult
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.activityViewModel
import com.privovio.router.Router
import com.privovio.user.R
import com.privovio.user.databinding.UserNfcDetailLayoutBinding
import com.privovio.user.inject.UserInjector
import javax.inject.Inject

class UserNfcCardActivity : MvRxActivityWithBinding<UserNfcDetailLayoutBinding>() {

    private val viewModel: UserNfcCardViewModel by activityViewModel()

    @Inject
    lateinit var appToast: AppToast

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return ViewUtilsK.isIconDark(this)
    }

    override fun createBinding(inflater: LayoutInflater): UserNfcDetailLayoutBinding {
        return UserNfcDetailLayoutBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.uum_card))
        // uniqueOnly() keeps an unassign result that was already handled from being delivered to
        // this subscriber again. The error branch and the success branch both hide the progress
        // dialog that invalidate shows while the request is Loading.
        viewModel.asyncSubscribe(UserNfcCardViewState::unassignRequest, uniqueOnly(), {
            appToast.showError(it)
            hideProgressDialog()
        }) {
            hideProgressDialog()
            appToast.showSuccess(R.string.user_update)
            // The success value is the list given to unAssignCard. It is empty after Remove and
            // holds the replace screen's returned cards after Replace, so a plain removal finishes
            // without extras.
            if (it.isNotEmpty()) {
                val intent = Intent()
                // The key matches the one read in onActivityResult, so the card list passes
                // through this screen unchanged.
                intent.putExtra("EXTRA_NFC_CARD_LIST", ArrayList(it))
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        // Uses the default empty list.
        binding.tvRemove.setOnClickListener {
            viewModel.unAssignCard()
        }
        binding.tvReplace.setOnClickListener {
            // The user's id and names come from the loaded card info and are null if it has not
            // loaded yet. Request code 1 is the code checked in onActivityResult.
            withState(viewModel) {
                Router.build("/nfc/manage")
                    .with(
                        "mavericks:arg", NfcAddArgs(
                            UserInfoArgs(
                                it.nfcResult?.user?.user_id,
                                it.nfcResult?.user?.first_name,
                                it.nfcResult?.user?.last_name,
                            ),
                            "USER_DETAIL_INFO",
                            replace = true,
                        )
                    )
                    .requestCode(1)
                    .go(this)
            }
        }
        // Reloads the card info. The view model ignores the call while a load is already running.
        binding.statusView.setOnRetryClickListener {
            viewModel.retry()
        }
    }

    /**
     * infoRequest drives the status view. Of the unassign states, only Loading is handled here,
     * and it shows the progress dialog.
     */
    override fun invalidate(binding: UserNfcDetailLayoutBinding) {
        withState(viewModel) { state ->
            when (state.infoRequest) {
                is Loading -> {
                    binding.statusView.showLoading()
                }

                is Success -> {
                    // nfcResult is stored before infoRequest turns to Success, so it is normally
                    // set by this point.
                    initNfcCardInfo(state.nfcResult)
                    binding.statusView.showContent()
                }

                is Fail -> {
                    binding.statusView.showError()
                }
                else -> {}
            }
            when (state.unassignRequest) {
                is Loading -> {
                    showProgressDialog()
                }
                else -> {}
            }
        }
    }

    private fun initNfcCardInfo(nfcResult: NfcTransferResult?) {
        // Leaves the views unchanged if no card info was stored.
        nfcResult ?: return
        binding.apply {
            ivCard.setImageResource(
                NfcHelper.getNfcCardImgRes(
                    nfcResult.type ?: "",
                    true,
                    nfcResult.sysId
                )
            )
            // The shown name is built from the alias, the display id and the token.
            tvName.text = NfcHelper.getShowName(
                nfcResult.alias,
                nfcResult.display_id,
                nfcResult.md5_token
            )
            layoutDisable.visibility =
                if (nfcResult.isDisable) View.VISIBLE else View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 1 unassigns the card, so cancelling the replace
        // screen leaves the card assigned. A missing extra gives an empty list.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                val replaceList =
                    data?.getParcelableArrayListExtra<NfcCard>("EXTRA_NFC_CARD_LIST")?.toList()
                        ?: emptyList()
                viewModel.unAssignCard(replaceList)
            }
        }
    }

    companion object

}

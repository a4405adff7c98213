/*
 * Hosts the NFC card list screen and shares one activity-scoped view model with its fragments. A
 * successful unassign request pops the card detail fragment back to the list, and a successful
 * alias update only reads state. Card lists returned by an activity started with request code 1
 * are passed into the view model. A back press while the list fragment is on top ends the activity
 * through popOut, which returns the current cards when state marks the screen as adding a user.
 */
package com.privovio.identification.ui.choose.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.airbnb.mvrx.withState
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.R
import com.privovio.basebusiness.utils.AppToast
import com.privovio.data.models.nfc.NfcCard
import com.privovio.identification.databinding.ActivityNfcCardListBinding
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.identification.ui.choose.detail.NfcCardDetailFragment
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.activityViewModel
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator
import javax.inject.Inject

class ChooseNfcCardListActivity : MvRxActivityWithBinding<ActivityNfcCardListBinding>() {
    // 依赖注入
    @Inject
    lateinit var appToast: AppToast

    /**
     * Scoped to the activity, so fragments asking for it at activity scope get this same instance
     * and state.
     */
    private val viewModel: ChooseNfcCardListViewModel by activityViewModel()

    override fun initInjector() {
        IdentificationInjector.inject(this)
    }

    override fun shouldMakeStatusBarIconDark() = ViewUtilsK.isIconDark(this)

    override fun createBinding(inflater: LayoutInflater): ActivityNfcCardListBinding =
        ActivityNfcCardListBinding.inflate(inflater)

    /**
     * State changes cause no work in the activity itself.
     */
    override fun invalidate(binding: ActivityNfcCardListBinding) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list fragment sits at the bottom of the fragment stack.
        loadRootFragment(R.id.container, ChooseNfcCardListFragment())
        // 解绑成功时，若当前在卡片详情页则返回列表
        viewModel.asyncSubscribe(
            ChooseNfcCardListState::unassignRequest,
            uniqueOnly(),
            onSuccess = {
                if (getTopFragment() is NfcCardDetailFragment) {
                    // Only the detail fragment is popped; if the list is already on top, the stack
                    // stays as it is.
                    pop()
                }
                withState(viewModel) {
                }
            }
        )
        // uniqueOnly lets each successful alias update reach onSuccess once, not again when the
        // subscription is re-attached across lifecycle restarts.
        viewModel.asyncSubscribe(
            ChooseNfcCardListState::updateAliasRequest,
            uniqueOnly(),
            onSuccess = {
                withState(viewModel) {
                }
            }
        )
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultHorizontalAnimator()
    }

    override fun onBackPressedSupport() {
        // With the list on top, the activity finishes with a result; otherwise the default
        // handling pops the fragment stack.
        if (getTopFragment() is ChooseNfcCardListFragment) {
            popOut()
        } else
            super.onBackPressedSupport()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both an OK result and request code 1 are needed. If the list extra is missing, the
        // method returns early; if the select flag is missing, it defaults to false.
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && data != null) {
            val list = data.getParcelableArrayListExtra<NfcCard>("EXTRA_NFC_CARD_LIST") ?: return
            val isSelect = data.getBooleanExtra("EXTRA_SELECT_CARD_FROM_READER", false)
            viewModel.updateNfcCard(list, isSelect)
        }
    }

    fun popOut() {
        withState(viewModel) {
            // Add-user mode sends the cards back to the caller; otherwise the result carries no
            // data.
            if (it.isAddUser) {
                setResult(Activity.RESULT_OK, Intent().apply {
                    val list = arrayListOf<NfcCard>()
                    // Each state card becomes a new NfcCard, with its display id stored in note.
                    // For example, three cards in state give a three-item list, and no cards give
                    // an empty list extra.
                    it.cards.forEach {
                        list.add(
                            NfcCard().apply {
                                token = it.nfcToken
                                sys_id = it.nfcCardSysId
                                note = it.nfcDisplayId
                                card_status = it.nfcCardStatus
                                card_type = it.nfcCardType
                                alias = it.nfcAlias
                            }
                        )
                    }
                    putExtra("EXTRA_NFC_CARD_LIST", list)
                })
                finish()
            } else {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}

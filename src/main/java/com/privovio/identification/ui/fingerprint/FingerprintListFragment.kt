/*
 * Shows the user's fingerprints as a swipe-to-delete list backed by the activity-scoped
 * FingerprintManagerViewModel. On each state change, invalidate copies fingerprintIds into the
 * Epoxy Controller and enables or disables the toolbar's add button through canAddFinger. The
 * controller turns each id into one row. A delete tap goes through the Callback set in
 * onViewCreated, which asks the view model to delete the fingerprint and rebuilds the models. The
 * add button and back press are passed to the view model rather than handled here.
 */
package com.privovio.identification.ui.fingerprint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.R
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.databinding.UlpDfFragmentLayoutBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusSwipeController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.ui.model.DeleteItemInfoRoundModel_
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.fingerprint.FingerprintData
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.library.epoxy.EpoxyModelProperty
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator

class FingerprintListFragment :
    MvRxFragmentWithBinding<UlpDfFragmentLayoutBinding>() {
    /**
     * activityViewModel shares one instance with every fragment of the host activity, so this list
     * and any add screen see the same state.
     */
    private val viewModel by activityViewModel<FingerprintManagerViewModel>()


    interface Callback {
        fun onFingerDeleteOnClick(id: String)
    }

    lateinit var serverHolder: ServerHolder

    lateinit var uniFiScopesValidator: UniFiScopesValidator

    inner class Controller : AccessMultiStatusSwipeController() {
        var callback: Callback? = null

        /**
         * Starts empty, so the list has no rows until the first invalidate supplies ids.
         */
        var fingerIds: Set<String> by EpoxyModelProperty { emptySet() }

        override fun buildContentModels() {
            // The fingerprint id doubles as the Epoxy model id, and the Set ensures no two rows
            // share one.
            buildList<DeleteItemInfoRoundModel_> {
                fingerIds.forEach { id ->
                    add(DeleteItemInfoRoundModel_().apply {
                        id(id)
                        title(getString(R.string.uum_access_fingerprint_item_name, FingerprintData.getShowName(id)))
                        res(R.drawable.ic_credential_fingerprint)
                        deleteAble(true)
                        deleteAbleButAlphaEnable(true)
                        showArrow(false)
                        // The lambda captures this row's id, and callback is nullable, so a tap
                        // before onViewCreated assigns it does nothing.
                        deleteCallback {
                            callback?.onFingerDeleteOnClick(id)
                        }
                        itemManager(mItemManger)
                    })
                }
            }.also {
                addModelsAutoBgDivider(it)
            }
            // Runs after every rebuild, so no row stays swiped open once the list changes.
            mItemManger.closeAllItems()
        }

        /**
         * Every row uses the same swipe layout view, whatever its model id.
         */
        override fun getSwipeLayoutResourceId(id: Long): Int = R.id.swipeLayout
    }

    private val controller by lazy { Controller() }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UlpDfFragmentLayoutBinding {
        return UlpDfFragmentLayoutBinding.inflate(inflater)
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultVerticalAnimator()
    }

    override fun initInjector() {
        IdentificationInjector.inject(this)
    }

    override fun onViewCreated(
        binding: UlpDfFragmentLayoutBinding,
        savedInstanceState: Bundle?
    ) {
        binding.uiToolbarView.init(
            title = getString(R.string.uum_access_fingerprint),
            rightText = getString(R.string.uum_add),
            searchVisibility = false,
            showLoadingInToolbar = true,
            mode = UiToolbarMode.BackSave,
            leftSwipeCallback = { onBackPressedSupport() },
            rightCallback = { viewModel.goAddFingerprint() }
        )
        with(ViewUtilsK) {
            setupDefList(binding.rvList, controller.adapter)
            binding.rvList.withOuterPadding(vertical = R.dimen.page_top_space)
        }
        controller.callback = object : Callback {
            override fun onFingerDeleteOnClick(id: String) {
                viewModel.deleteFingerprint(id)
                // Rebuilds from the current fingerIds, which also closes the swiped row.
                controller.requestModelBuild()
            }

        }
    }

    /**
     * Returning true consumes the back press; closing the activity is left to the view model's
     * FinishActivity event.
     */
    override fun onBackPressedSupport(): Boolean {
        viewModel.jumpEventRequest(JumpEvent.FinishActivity(false))
        return true
    }

    override fun invalidate(binding: UlpDfFragmentLayoutBinding) {
        withState(viewModel) { state ->
            val fingers = state.fingerprintIds
            binding.uiToolbarView.updateSaveBtnEnabled(viewModel.canAddFinger(state))
            controller.fingerIds = fingers.orEmpty().toSet()
            // Runs even when fingers is empty, so an empty list still shows content rather than a
            // loading state.
            controller.showContent(true)
        }
    }
}

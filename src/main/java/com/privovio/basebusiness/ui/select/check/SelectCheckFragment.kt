/*
 * Renders `arg.selectItemTexts` as a single-choice Epoxy list, with optional per-item tip dialogs
 * and a trailing tip paragraph. `onViewCreated` records the preselected text and index, then
 * switches the controller to its content or empty state. When `needApply` is false, tapping an
 * item returns its index at once. Otherwise the tap moves the check, rebuilds the list, and tells
 * the host activity whether the choice differs from the original and which Intent to return on
 * save.
 */
package com.privovio.basebusiness.ui.select.check

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.args
import com.privovio.base.utils.ViewUtilsK.withOuterPadding
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UumListLayoutBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.applyArgAnnotations
import com.privovio.basebusiness.ui.model.ItemCheckModel_
import com.privovio.basebusiness.ui.model.TipSpannableModel_
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.data.models.basebusiness.SelectCheckArg
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import timber.log.Timber

class SelectCheckFragment :
    MvRxFragmentWithBinding<UumListLayoutBinding>() {
    private val arg by args<SelectCheckArg>()
    override fun initInjector() {
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UumListLayoutBinding {
        return UumListLayoutBinding.inflate(inflater, container, false)
    }

    override fun invalidate(binding: UumListLayoutBinding) {
    }

    private val controller = SelectCheckController()
    /**
     * Text of the valid preselected item; it stays empty when there is none, so any non-empty
     * tapped text then counts as a difference.
     */
    private var originSelectedValue = ""
    /**
     * -1 means no valid preselection and no tap yet; model building then falls back to
     * `arg.selectItemIndex`.
     */
    private var currentSelectedIndex = -1
    override fun onViewCreated(binding: UumListLayoutBinding, savedInstanceState: Bundle?) {
        with(requireBinding().rvList) {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
            withOuterPadding(top = R.dimen.page_top_space)
        }

        // A null or empty list shows the empty state.
        arg.selectItemTexts?.run {
            if (this.isNotEmpty()) {
                // For three texts the range is 0..2, so a `selectItemIndex` of 3 or -1 leaves both
                // fields at their defaults.
                val range = 0..<(arg.selectItemTexts?.size ?: 0)
                if (arg.selectItemIndex != null && range.contains(arg.selectItemIndex)) {
                    val index = arg.selectItemIndex
                    val str = arg.selectItemTexts?.get(index ?: 0) ?: ""
                    originSelectedValue = str
                    currentSelectedIndex = index ?: 0
                }
                controller.showContent()
            } else {
                controller.showEmpty()
            }
        } ?: controller.showEmpty()
    }

    /**
     * Compares text, not index, so switching between two items with identical text reports no
     * difference.
     */
    fun checkHaveDiff(selectedText: String): Boolean {
        return selectedText != originSelectedValue
    }

    private inner class SelectCheckController : AccessMultiStatusController() {
        override fun buildContentModels() {
            val modelList = mutableListOf<EpoxyModel<*>>()
            arg.selectItemTexts?.forEachIndexed { index: Int, s: String ->
                var tips = arg.selectItemTips?.get(s)
                if (tips == null) {
                    // Fall back to the first tip whose key contains the item text
                    val firstKey = arg.selectItemTips?.keys?.firstOrNull { it.contains(s) }
                    if (firstKey != null) {
                        tips = arg.selectItemTips?.get(firstKey)
                    }
                }
                modelList += ItemCheckModel_().apply {
                    id(index.toString())
                    title(s)
                    editEnable(true)
                    // Once a tap or a valid preselection sets `currentSelectedIndex`, only that
                    // row is checked; an out-of-range `selectItemIndex` checks no row.
                    checked(index == if (currentSelectedIndex == -1) arg.selectItemIndex else currentSelectedIndex)
                    if (tips != null && tips!!.isNotEmpty()) {
                        titleDescRes(R.drawable.icon_light_blue_warn)
                        titleDescListener { _ ->
                            requireContext().run {
                                // The dialog title is the first key containing the item text,
                                // falling back to the text itself.
                                val title =
                                    arg.selectItemTips?.keys?.firstOrNull { it.contains(s) } ?: s
                                DialogUtils.showDialogWithTitle(
                                    this,
                                    title,
                                    tips,
                                    confirm = getString(R.string.uum_close)
                                )
                            }
                        }
                    }
                    itemOnClicked {
                        if (arg.needApply) {
                            currentSelectedIndex = index
                            // Rebuilding is needed for the check mark to move to the tapped row.
                            requestModelBuild()
                            requireActivity().run {
                                // When hosted elsewhere, the tap only updates the local selection.
                                if (this is SelectCheckActivity) {
                                    this.updateToolbar(checkHaveDiff(s))
                                    val result = Intent()
                                    // The result carries the item's index as an Int under
                                    // "EXTRA_DATA", the same form as the immediate return below.
                                    result.putExtra("EXTRA_DATA", index)
                                    this.updateApplyResult(result)
                                }
                            }
                        } else {
                            val result = Intent()
                            result.putExtra("EXTRA_DATA", index)
                            // Without apply mode, a tap returns the result and closes the screen
                            // at once.
                            baseActivity.setResult(Activity.RESULT_OK, result)
                            baseActivity.finish()
                        }
                    }
                }
            }
            addModelsAutoBgDivider(modelList)
            // Added only when `tipDescRes` is set; annotated spans are coloured `blue6`, and a
            // link click only logs `arg.webUrl`.
            arg.tipDescRes?.also { res ->
                TipSpannableModel_().apply {
                    id("tip")
                    val spannableString = SpannableStringBuilder(requireContext().getText(res))
                    spannableString.applyArgAnnotations(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.blue6
                        )
                    ) {
                        Timber.d("onLinkClicked: ${arg.webUrl}")
                    }
                    spannableStringBuilder(spannableString)
                }.addTo(this)
            }
        }
    }
}

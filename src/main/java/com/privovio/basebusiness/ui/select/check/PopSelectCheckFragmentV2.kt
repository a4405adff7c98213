/*
 * Shows a single-choice list in a page with a toolbar and reports the final choice through the
 * picked item's own callback. setSelectCheckArg2 must be called before the view is created,
 * because onViewCreated reads the argument for the title and for the empty-or-content decision.
 * The item checked at setup is remembered as the original choice. Each click moves the check mark
 * and switches the toolbar between Normal and Edit, depending on whether the pick differs from the
 * original. Save then invokes the current pick's clickCallback.
 */
package com.privovio.basebusiness.ui.select.check

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyModel
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK.withOuterPadding
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UlpFragmentPopSelectCheckBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.ui.model.ItemCheckModel_
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.data.models.basebusiness.SelectCheckArg2
import com.privovio.data.models.basebusiness.SelectCheckItem
import com.privovio.library.mvrx.MvRxFragmentWithBinding

class PopSelectCheckFragmentV2 : MvRxFragmentWithBinding<UlpFragmentPopSelectCheckBinding>() {

    private val controller = SelectCheckController()

    /**
     * Stays null if setSelectCheckArg2 is never called; the toolbar title is then null and the
     * empty state is shown.
     */
    private var selectCheckArg: SelectCheckArg2? = null

    /**
     * Starts null and is set only by a click, so Save does nothing until the user taps an item.
     */
    private var currentSelectCheckItem: SelectCheckItem? = null

    /**
     * Holds the first item checked at setup, or null when none is checked; it is used for
     * comparing by title.
     */
    private var orgSelectCheckItem: SelectCheckItem? = null

    private var canEdit = false

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UlpFragmentPopSelectCheckBinding {
        return UlpFragmentPopSelectCheckBinding.inflate(inflater, container, false)
    }

    override fun initInjector() {

    }

    override fun onViewCreated(binding: UlpFragmentPopSelectCheckBinding, savedInstanceState: Bundle?) {
        requireBinding().uiToolbarView.init(title = selectCheckArg?.pageTitle, onBackClick = {
            pop()
        }, onCancelBtnClick = {
            pop()
        }, onSaveBtnClick = {
            currentSelectCheckItem?.clickCallback?.invoke()
        })

        requireBinding().rvList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
            withOuterPadding(top = R.dimen.page_top_space)
        }

        // A null argument or an empty list both lead to the empty state.
        if (selectCheckArg?.selectCheckItemList.isNullOrEmpty()) {
            controller.showEmpty()
        } else {
            controller.showContent()
        }
    }

    fun setSelectCheckArg2(selectCheckArg: SelectCheckArg2, canEdit: Boolean) {
        this.selectCheckArg = selectCheckArg
        this.canEdit = canEdit
        orgSelectCheckItem = selectCheckArg.selectCheckItemList.firstOrNull { it.isCheck }
    }

    override fun invalidate(binding: UlpFragmentPopSelectCheckBinding) {

    }

    private inner class SelectCheckController : AccessMultiStatusController() {

        override fun buildContentModels() {
            val list: MutableList<EpoxyModel<*>> = mutableListOf()

            selectCheckArg?.selectCheckItemList?.forEachIndexed { index, it: SelectCheckItem ->
                val model = ItemCheckModel_()
                    .id(index.toString())
                    .title(it.title)
                    .editEnable(canEdit)
                    .checked(it.isCheck)
                    .apply {
                        // The info icon and its dialog appear only for items with non-empty tip
                        // content; the dialog title falls back to the page title.
                        if (!it.tipContent.isNullOrEmpty()) {
                            titleDescRes(R.drawable.icon_light_blue_warn)
                            titleDescListener { _ ->
                                DialogUtils.showDialogWithTitle(
                                    baseActivity,
                                    title = it.tipTitle ?: selectCheckArg?.pageTitle,
                                    tip = it.tipContent,
                                    confirm = getString(R.string.uum_close)
                                )
                            }
                        }
                    }
                    .itemOnClicked {
                        // Clicking the item that is already picked does nothing; items are matched
                        // by title, not by identity.
                        if (it.title == currentSelectCheckItem?.title) {
                            return@itemOnClicked
                        }
                        // Example: with "A" checked at setup, picking "B" gives Edit mode, and
                        // picking "A" again gives Normal mode.
                        val isChanged = it.title != orgSelectCheckItem?.title
                        requireBinding().uiToolbarView.updateMode(if (!isChanged) UiToolbarMode.Normal else UiToolbarMode.Edit)
                        // Every item whose title equals the clicked title becomes checked, so
                        // items that share a title are checked together.
                        selectCheckArg?.selectCheckItemList?.forEach { r: SelectCheckItem ->
                            r.isCheck = it.title == r.title
                        }
                        currentSelectCheckItem = it
                        // The rebuild redraws the check marks from the updated isCheck flags.
                        requestModelBuild()
                    }
                list.add(model)
            }

            addModelsAutoBgDivider(models = list)
        }
    }

}

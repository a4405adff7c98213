/*
 * Base screen for picking one option from a list: a subclass supplies the view model, the title,
 * back handling and the reaction to a choice, and the fragment shows the choices as checkable rows
 * followed by optional tip models. onViewCreated gets the view model, attaches the inner
 * Controller's adapter to the list and installs a CallBack that forwards row taps to
 * configSelectChanged. The Controller builds its rows from its args field, so a subclass must set
 * controller.args before a build can show any choice rows.
 */
package com.ui.access.ui.device.details.common.terminals.config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.ui.access.R
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.common.terminals.TerminalsCommonViewModel
import com.ui.access.ui.device.details.common.terminals.TerminalsCommonViewState
import com.privovio.base.ui.widget.UiToolbarView
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditLayoutBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.ui.model.ItemCheckModel_
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.data.models.basebusiness.SelectCheckArg
import com.privovio.library.mvrx.MvRxFragmentWithBinding

/**
 * 分为两部分：上半部分选项，下半部分提示语
 */
abstract class ConfigFragment<S : TerminalsCommonViewState> :
    MvRxFragmentWithBinding<UlpFragmentListWithEditLayoutBinding>() {

    /**
     * Created with the fragment; initView attaches its adapter to the list.
     */
    protected val controller =
        Controller()

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    protected lateinit var viewModel: TerminalsCommonViewModel<S>

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UlpFragmentListWithEditLayoutBinding {
        return UlpFragmentListWithEditLayoutBinding.inflate(inflater)
    }

    override fun onViewCreated(
        binding: UlpFragmentListWithEditLayoutBinding,
        savedInstanceState: Bundle?
    ) {
        // Assigned before the callback is installed, so configSelectChanged in a subclass can
        // already use viewModel.
        viewModel = viewModel()
        initView()
        controller.callback = object : CallBack {
            override fun selectItemIndexChanged(index: Int, exitPage: Boolean) {
                configSelectChanged(index, exitPage)
            }
        }
    }

    private fun initView() {
        // Turning off item animations means a rebuild after a selection change swaps the check
        // marks without an animation.
        binding.rvList.itemAnimator = null
        ViewUtilsK.setupDefList(this@ConfigFragment, binding.rvList, controller.adapter)
        binding.uiToolbarView.init(title, onBackClick = { backPressed() })
    }

    abstract fun configSelectChanged(index: Int, exitPage: Boolean)

    abstract fun backPressed()
    abstract val title: String

    open fun getTipModels(): List<EpoxyModel<*>> {
        return emptyList()
    }

    inner class Controller : AccessMultiStatusController() {
        var callback: CallBack? = null
        var args: SelectCheckArg? = null

        /**
         * Choice rows are added before the tip models, so the tips always appear below the
         * options.
         */
        override fun buildContentModels() {
            showSelectLayout()
            showTipLayout()
        }

        private fun showTipLayout() {
            val list = getTipModels()
            if (list.isNotEmpty()) {
                addModelsAutoBgDivider(list)
            }
        }

        private fun showSelectLayout() {
            // With no args no choice rows are added, but tips from getTipModels are still shown.
            val args = args ?: return
            val models = mutableListOf<EpoxyModel<*>>()
            // Descriptions are looked up by title text, so two rows with the same title share one
            // description.
            val tipsMap = args.selectItemTips ?: emptyMap()// 标题描述

            // Each text becomes one row whose id is its position, and only the row at
            // selectItemIndex is checked; for example, with texts [A, B, C] and index 2, C is
            // checked. A null text list gives no rows.
            args.selectItemTexts?.forEachIndexed { index, title ->// 标题

                val desRes = tipsMap[title]

                ItemCheckModel_()
                    .id(index.toString())
                    .title(title)
                    .editEnable(true)
                    .checked(index == args.selectItemIndex)
                    .itemOnClicked {
                        // Every tap reports exitPage as true.
                        callback?.selectItemIndexChanged(index, true)
                    }
                    .also {
                        // Only rows that have a non-empty description get the warning icon, and
                        // tapping it opens a dialog with the title, the description and a close
                        // button.
                        if (!desRes.isNullOrEmpty()) {
                            it.titleDescRes(R.drawable.icon_light_blue_warn)
                            it.titleDescListener {
                                DialogUtils.showDialogWithTitle(
                                    requireContext(),
                                    title, desRes,
                                    confirm = getString(R.string.uum_close)
                                )
                            }
                        }
                    }
                    .let { models.add(it) }
            }

            // All choice rows are added together as one group through addModelsAutoBgDivider.
            addModelsAutoBgDivider(models)
        }
    }


    interface CallBack {
        fun selectItemIndexChanged(index: Int, exitPage: Boolean)
    }

    abstract fun viewModel(): TerminalsCommonViewModel<S>

}

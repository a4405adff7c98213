/*
 * Base screen that lists grouped device configuration items and hands reading, editing and
 * navigation to a subclass. The inner Controller walks selectConfigs.configMap: each key is a
 * section with an optional header, its items become credential rows or info rows from
 * BaseTerminalsController, and space items split a section into separately grouped blocks. Row
 * actions reach the Controller's overrides, which forward them to the TransferCallback installed
 * in onViewCreated, and that callback calls the fragment's abstract gotoSelectCheckPage,
 * getDeviceCurrentConfig and configSelectChanged. The open hooks return null or empty by default;
 * a subclass can override them to set editability, check state, titles and choice values for each
 * key.
 */
package com.ui.access.ui.device.details.common.terminals.config

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.common.terminals.BaseTerminalsController
import com.ui.access.ui.device.details.common.terminals.CommonSelectConfig
import com.ui.access.ui.device.details.common.terminals.CommonSelectConfigArg
import com.ui.access.ui.device.details.common.terminals.TerminalsCommonViewModel
import com.ui.access.ui.device.details.common.terminals.TerminalsCommonViewState
import com.ui.access.ui.device.details.common.terminals.TransCommonSelectConfigArg
import com.privovio.base.ui.widget.UiToolbarView
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditLayoutBinding
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.TitleDefaultBgV2Model_
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.device.ILocalCustomConfig
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject

abstract class TransferConfigFragment<S : TerminalsCommonViewState> :
    MvRxFragmentWithBinding<UlpFragmentListWithEditLayoutBinding>() {

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    @Inject
    lateinit var appPreference: AppPreference

    /**
     * Lazy because requireContext throws while the fragment is unattached; initView is the first
     * place that reads it.
     */
    val controller: Controller by lazy {
        val context = requireContext()
        Controller(context)
    }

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
        // Assigned before initView and the callback wiring, so the subclass hooks can use
        // viewModel.
        viewModel = viewModel()
        initView()
        // Until this is set, the Controller's forwarding methods do nothing or return null.
        controller.transferCallback = object : TransferCallback {
            override fun gotoSelectCheck(commonSelectConfigArg: CommonSelectConfigArg) {
                gotoSelectCheckPage(commonSelectConfigArg)
            }

            override fun getDeviceConfig(key: String, extensionConfig: Boolean, extensionPortId: String?): ILocalCustomConfig? {
                return getDeviceCurrentConfig(key, extensionConfig, extensionPortId)
            }

            override fun refreshDifConfig(key: String, value: String) {
                configSelectChanged(key, value)
            }

        }
    }

    private fun initView() {
        binding.rvList.itemAnimator = null
        ViewUtilsK.setupDefList(this@TransferConfigFragment, binding.rvList, controller.adapter)
        binding.uiToolbarView.init(title, onBackClick = { backPressed() })
    }

    // 根据key获取可选值
    open fun getKeyCheckValues(key: String?): List<String> {
        return emptyList()
    }

    /**
     * Null leaves the decision to the Controller's editAble flag. This hook is consulted only for
     * info rows, not credential rows.
     */
    open fun isEditableByKey(configKey: String): Boolean? {
        return null
    }

    /**
     * Used only as titleStr for credential rows.
     */
    open fun getInfoTitleStr(key: String?): String? {
        return null
    }

    /**
     * Passed unchanged to credential rows only.
     */
    open fun getIsItemCheck(selectConfig: CommonSelectConfig): Boolean? {
        return null
    }


    abstract fun backPressed()

    abstract fun configSelectChanged(key: String, value: String)

    abstract fun getDeviceCurrentConfig(key: String, extensionConfig: Boolean, extensionPortId: String?): ILocalCustomConfig?

    abstract fun gotoSelectCheckPage(commonSelectConfigArg: CommonSelectConfigArg)

    abstract val title: String


    inner class Controller(context: Context) :
        BaseTerminalsController(context) {

        var transferCallback: TransferCallback? = null
        /**
         * Nothing is built until both this and its configMap are non-null.
         */
        var selectConfigs: TransCommonSelectConfigArg? = null
        /**
         * Default editability for every row; isEditableByKey can override it for info rows only.
         */
        var editAble: Boolean = true

        override fun buildContentModels() {

            val transCommonSelectConfigArg = selectConfigs ?: return
            val map = transCommonSelectConfigArg.configMap ?: return

            // Sections follow the map's own key order, and index counts sections. For example, the
            // first section's header is 20dp tall with no top padding, and every later header is
            // 48dp tall with 16dp top padding.
            map.keys.forEachIndexed { index, section ->

                val role = mutableListOf<EpoxyModel<*>>()
                val sections = map[section]
                // A section with an empty name gets no header, but its items are still shown.
                if (section.isNotEmpty()) {
                    TitleDefaultBgV2Model_()
                        .id("title $section")
                        .title(section)
                        .height(if (index == 0) 20.getDp() else 48.getDp())
                        .paddingTop(if (index == 0) 0.getDp() else 16.getDp())
                        .also { add(it) }
                }

                // A null item list leaves the section with only its header.
                sections?.forEachIndexed { itemIndex, commonSelectConfig ->


                    if (commonSelectConfig.isSpaceModel) {
                        // A space item adds the rows gathered so far as one divider-grouped block,
                        // then adds a 16dp gap, so the next rows start a new block.
                        addModelsAutoBgDivider(role)
                        role.clear()

                        SpaceModel_()
                            .id_4("$index $itemIndex space")
                            .height(16.getDp())
                            .also { add(it) }
                    } else {

                        // A missing tip map is replaced with an empty one.
                        var hashMap = commonSelectConfig.configTipMap ?: LinkedHashMap()
                        val configKey: String = commonSelectConfig.configKey
                        if (commonSelectConfig.isCredentialModel) {

                            // The title resource falls back to 0 when infoTitleRes is null; the
                            // same fallback applies to info rows below.
                            role.add(
                                getCredentialModel(
                                    commonSelectConfig.infoTitleRes ?: 0,
                                    configKey,
                                    getIsItemCheck(commonSelectConfig),
                                    commonSelectConfig.defaultValueTip,
                                    commonSelectConfig.isExtensionConfig,
                                    commonSelectConfig.extensionPortId,
                                    editAble = editAble,
                                    titleStr = getInfoTitleStr(configKey),
                                    tipsRes = commonSelectConfig.itemTipRes
                                )
                            )
                        } else {
                            role.add(
                                getInfoRoundModel(
                                    commonSelectConfig.infoTitleRes ?: 0,
                                    configKey,
                                    configTipMap = hashMap,
                                    defaultValueTip = commonSelectConfig.defaultValueTip,
                                    transPageTipsRes = commonSelectConfig.itemTipRes,
                                    isExtensionConfig = commonSelectConfig.isExtensionConfig,
                                    extensionPortId = commonSelectConfig.extensionPortId,
                                    selectItemTips = commonSelectConfig.args.selectItemTips,
                                    editAble = isEditableByKey(configKey) ?: editAble,
                                    valueColor = commonSelectConfig.valueColor,
                                    showArrow = commonSelectConfig.showArrow
                                )
                            )
                        }
                    }

                }

                // Adds the rows left after the last space item, or the whole section when it has
                // no space items.
                addModelsAutoBgDivider(role)
            }
        }

        /**
         * Each override here forwards to transferCallback, so with no callback set gotoSelectCheck
         * and refreshDifConfig do nothing and getDeviceConfig returns null.
         */
        override fun gotoSelectCheck(commonSelectConfigArg: CommonSelectConfigArg) {
            transferCallback?.gotoSelectCheck(commonSelectConfigArg)
        }

        override fun refreshDifConfig(key: String, value: String) {
            transferCallback?.refreshDifConfig(key, value)
        }

        override fun getDeviceConfig(key: String, isExtensionConfig: Boolean, extensionPortId: String?): ILocalCustomConfig? {
            return transferCallback?.getDeviceConfig(key, isExtensionConfig, extensionPortId)
        }

        override fun getKeyCheckValues(key: String): List<String> {
            // The qualified receiver calls the fragment's hook; an unqualified call would resolve
            // to this same override and recurse without end.
            return this@TransferConfigFragment.getKeyCheckValues(key)
        }
    }

    /**
     * Installed by onViewCreated to connect the Controller's row actions to the fragment's
     * abstract methods.
     */
    interface TransferCallback {
        fun gotoSelectCheck(commonSelectConfigArg: CommonSelectConfigArg)

        fun getDeviceConfig(key: String, extensionConfig: Boolean, extensionPortId: String?): ILocalCustomConfig?

        fun refreshDifConfig(key: String, value: String)
    }

    abstract fun viewModel(): TerminalsCommonViewModel<S>

}

/*
 * Shows the site's Apple passes from an activity-scoped view model, split into an activated group
 * and a disabled group that an inner Epoxy controller renders. onViewCreated connects
 * pull-to-refresh, load-more, retry and the search box to the view model. invalidate reads the
 * state on each render and sets the toolbar save button and the search bar's visibility. It then
 * hands the pass list and settings to the controller and calls showContent or showEmpty. The save
 * button opens a user picker, first showing an agreement dialog when the terms are not yet agreed.
 * Sites adopted by UCS see only an organization tip that links to the web console.
 */
package com.privovio.identification.ui.touchpass.manager

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.R
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.imageloader.ImageLoaderManager
import com.privovio.basebusiness.ui.model.CredentialV2Model_
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.UumTipModel_
import com.privovio.basebusiness.ui.search.SearchSimpleLayout
import com.privovio.basebusiness.ui.webview.AuthorizedWebViewActivity
import com.privovio.basebusiness.utils.ApplePassUtils
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.TipModelHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.basebusiness.utils.addUumTip
import com.privovio.data.args.TouchPassDetailArgs
import com.privovio.data.args.UserByGroupArgs
import com.privovio.data.models.AccessSettingModel
import com.privovio.data.models.user.ApplePass
import com.privovio.identification.databinding.FragmentNfcCardSearchListBinding
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.library.epoxy.EpoxyModelProperty
import com.privovio.library.epoxy.status.EmptyStatusViewModel_
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router
import javax.inject.Inject

/**
 * Reads permissions from the injected validator and profile manager, and reads data only through
 * TouchPassManagerState from the shared view model.
 */
class TouchPassManagerFragment :
    MvRxFragmentWithBinding<FragmentNfcCardSearchListBinding>() {
    /**
     * Set by IdentificationInjector.inject in initInjector; tipHelper, the controller's lazy
     * flags, setTitle and invalidate all read it, so it must be injected before any of them runs.
     */
    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    @Inject
    lateinit var userProfileManager: UserProfileManager

    /**
     * Only its userService is used, to build the agreement dialog; if userService is null, tapping
     * save without agreed terms does nothing.
     */
    @Inject
    lateinit var serverHolder: ServerHolder

    /**
     * activityViewModel scopes the view model to the host activity, so other fragments in the same
     * activity that ask for TouchPassManagerViewModel share this state.
     */
    private val viewModel by activityViewModel(TouchPassManagerViewModel::class)
    /**
     * Lazy because requireContext only works once the fragment is attached; the one controller
     * lives as long as this fragment instance.
     */
    private val controller by lazy {
        Controller(
            context = requireContext()
        )
    }
    /**
     * isNotOrgSiteAdmin is read once, on the first tip build, and is not re-read later.
     */
    private val tipHelper by lazy {
        TipModelHelper(
            requireContext(),
            uniFiScopesValidator,
            userProfileManager.isNotOrgSiteAdmin()
        )
    }

    /**
     * Keeps the agreement dialog last created; the tag lookup in setTitle, not this field, is what
     * prevents a second dialog.
     */
    private var applePassAgreementDialogFragment: DialogFragment? = null

    /**
     * Inflates without the container, so the XML root's layout params are not resolved against a
     * parent.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentNfcCardSearchListBinding =
        FragmentNfcCardSearchListBinding.inflate(inflater)

    override fun initInjector() {
        IdentificationInjector.inject(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(binding: FragmentNfcCardSearchListBinding, savedInstanceState: Bundle?) {
        setTitle()
        // Load-more stays enabled here; the view model's loadMore decides whether another page
        // exists.
        binding.refreshLayout.setEnableLoadMore(true)

        controller.setOnRetryClickListener {
            viewModel.refresh(false)
        }

        with(ViewUtilsK) {
            binding.rvList.withOuterPadding(top = R.dimen.page_top_space)
        }
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh(false) }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        // Connects the controller's adapter to the list, which is why the controller must exist
        // before invalidate pushes data into it.
        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)

        // Binds the search box to the refresh layout and list so it can interact with them while
        // the user searches.
        binding.searchLayout.bindRefreshLayout(binding.refreshLayout, binding.rvList)
        binding.searchLayout.setCallback(object : SearchSimpleLayout.Callback {
            override fun onSearchTextChanged(key: String) {
                // A blank or whitespace-only key turns search mode off, but the same key is still
                // sent as the query. Search mode is set before the query so the view model knows
                // the mode when it handles the query.
                viewModel.setSearchMode(key.isNotBlank())
                viewModel.onQueryChange(key.toString())
            }
        })
    }

    /**
     * Builds the toolbar with the save button disabled. Its first visibility only checks
     * multi-assign support and non-UCS adoption; invalidate later recomputes visibility and
     * enabled state with more conditions.
     */
    private fun setTitle() {
        binding.uiToolbarView.init(
            title = getString(R.string.uum_access_apple_pass),
            saveBtnText = getString(R.string.uum_assign),
            isSaveBtnEnabled = false,
            isSaveBtnVisible = uniFiScopesValidator.isSupportTouchPassMultiAssign() && !uniFiScopesValidator.adoptedByUcs,
            mode = UiToolbarMode.BackSave,
            onBackClick = {
                baseActivity.finish()
            },
            onSaveBtnClick = {
                withState(viewModel) { state ->
                    if (!state.applePassAgreedTerms) {
                        // The tag check stops a fast second tap from stacking a second agreement
                        // dialog while the first is still attached.
                        if (childFragmentManager.findFragmentByTag("ApplePassAgreementDialogFragment") == null) {
                            // The callback runs after the user agrees. goSelectUser then receives
                            // the state captured at the moment of the tap, not the settings that
                            // loadSettings fetches afterwards.
                            applePassAgreementDialogFragment = serverHolder.userService?.getUserTouchPassAgreementDialogFragment {
                                // 同意协议后，重新加载设置
                                viewModel.loadSettings()
                                goSelectUser(state)
                            }
                            applePassAgreementDialogFragment?.show(childFragmentManager, "ApplePassAgreementDialogFragment")
                        }
                    } else {
                        goSelectUser(state)
                    }
                }
            }
        )
    }

    /**
     * Opens the group user picker with request code 1006. The ids of passes already in the list
     * are passed along, and a null uniqueId becomes an empty string, so the id list has one entry
     * per pass.
     */
    private fun goSelectUser(state: TouchPassManagerState) {
        Router.build("/select/choose/by_group")
            .with(
                "mavericks:arg",
                UserByGroupArgs(
                    state.touchPassHolder.listHolder.list.map {
                        it.uniqueId ?: ""
                    },
                    state.applePassAssignableCards,
                    state.availableAutoScalingQuantity,
                    state.applePassAutoScaling,
                    false
                )
            )
            .requestCode(1006)
            .go(requireContext())
    }

    /**
     * Runs on each state change. Save is visible only with multi-assign support, write access and
     * editable settings, and not when org-global. Save is enabled only when not loading,
     * disabledMultiAssign is true, access is not read-only and the user assets service is
     * available.
     */
    override fun invalidate(binding: FragmentNfcCardSearchListBinding) {
        withState(viewModel) { state ->
            val isOrgGlobal = uniFiScopesValidator.adoptedByUcs
            val isOwner = uniFiScopesValidator.adoptedByUcsAndSupportManageOrgUser
            val isSupportCredential = uniFiScopesValidator.isUserAssetsServiceAvailable
            binding.uiToolbarView.updateSaveBtnVisible(
                uniFiScopesValidator.isSupportTouchPassMultiAssign() &&
                        !uniFiScopesValidator.isAccessAppReadOnly() && uniFiScopesValidator.canEditAccessSettings() && !isOrgGlobal
            )
            binding.uiToolbarView.updateSaveBtnEnabled(
                !state.showLoading && state.disabledMultiAssign && !uniFiScopesValidator.isAccessAppReadOnly() &&
                        isSupportCredential
            )

            // For org-global sites, nothing from the list state is applied; the controller's
            // buildContentModels sees the same adoptedByUcs flag and renders only the organization
            // tip.
            if (isOrgGlobal) {
                controller.showContent(true)
                return@withState
            }

            // Search mode counts only when the user assets service is available; otherwise the
            // empty view keeps the normal empty text instead of the no-results text.
            controller.isSearch = state.touchPassHolder.searchMode && isSupportCredential
            // A null result from checkContent ends this pass before the search bar and controller
            // data are touched.
            val list = state
                .touchPassHolder
                .checkContent(controller, binding.refreshLayout) ?: return@withState
            // Example: with search supported, 21 passes shows the bar and 20 hides it. While
            // search mode is on, the bar stays visible regardless of count, so a search that
            // narrows the list does not hide its own input.
            binding.searchLayout.isVisible =
                isSupportCredential &&
                        (state.touchPassHolder.searchMode ||
                                (uniFiScopesValidator.isSupportTouchPassSearch() && list.size > 20))
            if (list.isEmpty()) {
                controller.showEmpty()
            } else {
                // All controller fields are assigned before showContent, so the content build sees
                // the list and settings together.
                controller.touchPassList = list
                controller.ulpSettingModel = state.accessSettingModel
                controller.applePassShowInstallTip = state.applePassShowInstallTip
                controller.applePassAutoScaling = state.applePassAutoScaling
                controller.showContent(true)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the fragment leaves the foreground, including when it
        // navigates to the picker or the detail page.
        hideSoftKeyboard()
    }

    /**
     * 隐藏软键盘
     */
    private fun hideSoftKeyboard() {
        // Changes the soft-input mode of the whole activity window, so it still applies after this
        // fragment is gone.
        baseActivity.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val currentFocus = requireActivity().currentFocus
        // hideSoftInputFromWindow needs a window token, which only exists when some view holds
        // focus.
        if (currentFocus != null) {
            imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        }
    }

    /**
     * toActivated and toDisable use exactly opposite conditions, so each pass lands in exactly one
     * of the two groups.
     */
    private fun List<ApplePass>.toActivated() = filter {
        !it.isUnlinked() &&
                !it.isDisabledPass() &&
                !it.isExpiredPass()
    }

    private fun List<ApplePass>.toDisable() = filter {
        it.isUnlinked() ||
                it.isDisabledPass() ||
                it.isExpiredPass()
    }

    /**
     * The base AccessMultiStatusController decides between the empty view and the content models;
     * this class supplies both. Being an inner class, it reads the fragment's validator, profile
     * manager and tip helper directly.
     */
    inner class Controller(val context: Context) : AccessMultiStatusController() {
        var touchPassList: List<ApplePass> by EpoxyModelProperty { emptyList() }
        var ulpSettingModel: AccessSettingModel? by EpoxyModelProperty { null }
        var applePassShowInstallTip: Boolean by EpoxyModelProperty { false }
        var isSearch: Boolean by EpoxyModelProperty { false }
        var applePassAutoScaling: Boolean by EpoxyModelProperty { false }
        /**
         * The lazy permission flags are computed on first build and then stay fixed for this
         * controller, even if the validator's answers change.
         */
        val editable by lazy {
            uniFiScopesValidator.canEditAccessSettings()
        }
        val adoptedByUcs by lazy {
            uniFiScopesValidator.adoptedByUcs
        }
        val adoptedByUcsAndSupportManageOrgUser by lazy {
            uniFiScopesValidator.adoptedByUcsAndSupportManageOrgUser
        }
        /**
         * Passes are editable only with edit rights, outside UA keep-alive versions, and on sites
         * not adopted by UCS.
         */
        private val passEditable by lazy {
            editable &&
                    !uniFiScopesValidator.isUaKeepAliveVersion() &&
                    !adoptedByUcs
        }

        /**
         * Uses a fixed model id and a span size of 1. The empty text switches to the no-results
         * text when the list is empty because of a search.
         */
        override fun buildEmptyView() {
            add(EmptyStatusViewModel_().apply {
                id(2)
                empty(if (isSearch)R.string.uum_no_found else R.string.uum_touch_pass_empty)
                emptyImageResource(R.drawable.icon_empty_touch_pass)
                spanSizeOverride { _, _, _ -> 1 }
            })
        }

        /**
         * Adds the express-mode switch. Toggling it does not write anything directly: a confirm
         * dialog opens first, and only its confirm action calls updateTouchPassArrow and rebuilds
         * the models.
         */
        private fun setupTip() {
            add(CredentialV2Model_().apply {
                val fragment = this@TouchPassManagerFragment
                val controller = this@Controller
                id("express mode")
                typeText(fragment.requireContext().getString(R.string.ulp_setting_allow_touch_pass))
                layoutBg(ViewUtilsK.getOuterBGRes())
                // The switch is locked unless passes are editable and the user assets service is
                // available.
                editable(passEditable && fragment.uniFiScopesValidator.isUserAssetsServiceAvailable)
                // With no settings model loaded yet, the switch shows as off.
                checked(ulpSettingModel?.enableExpressMode == true)
                typeIcon2Res(R.drawable.icon_light_blue_warn)
                showDivider(false)
                tipListener {
                    DialogUtils.showDialogWithTitle(
                        fragment.baseActivity,
                        getString(R.string.ulp_setting_allow_touch_pass),
                        getString(R.string.uum_ulp_setting_disable_touch_pass_express_mode_tip),
                        confirm = getString(R.string.uum_close),
                    )
                }
                checkedChangeListener { checked ->
                    val (title, content, confirm) = if (checked) {
                        Triple(
                            R.string.uum_ulp_setting_enable_touch_pass_express_mode_title,
                            R.string.uum_ulp_setting_enable_touch_pass_express_mode_content,
                            R.string.uum_enable
                        )
                    } else {
                        Triple(
                            R.string.uum_ulp_setting_disable_touch_pass_express_mode_title,
                            R.string.uum_ulp_setting_disable_touch_pass_express_mode_content,
                            R.string.uum_disable
                        )
                    }
                    DialogUtils.showDialogWithTitleV2(
                        fragment.baseActivity,
                        title = fragment.getString(title),
                        tip = fragment.getString(content),
                        confirm = fragment.getString(confirm),
                        confirmAction = {
                            fragment.viewModel.updateTouchPassArrow(checked)
                            controller.requestModelBuild()
                        }
                    )
                }
            })
        }

        /**
         * Builds in this order: the organization tip (UCS only, then return), a restart warning if
         * the assets service is down, then role tips and the express switch when not searching,
         * then activated passes, a 12dp gap and disabled passes.
         */
        override fun buildContentModels() {
            if (adoptedByUcs) {
                addUumTip(
                    title = getString(R.string.uum_touch_pass_manager_by_org),
                    tipRes = ContextCompat.getDrawable(requireContext(), R.drawable.icon_touch_pass),
                    tipHelper = tipHelper,
                    tipType = TipModelHelper.TipType.ByOrg(true),
                    spaceLayout = TipModelHelper.SpaceLayout.BOTTOM,
                    onTipClicked = {
                        val subdomain = uniFiScopesValidator.orgManage?.subdomain ?: ""
                        AuthorizedWebViewActivity.open(
                            requireContext(),
                            String.format(
                                "https://%s/orgsettings/identity-hub/access",
                                uniFiScopesValidator.orgManage?.domain
                            ),
                            subdomain
                        )
                    }
                )
                return
            }

            val isUserAssetsServiceAvailable = uniFiScopesValidator.isUserAssetsServiceAvailable

            // When the user assets service is unavailable, the warning is shown and the tip block
            // below is skipped. Rows still render, but they cannot be edited.
            if (!isUserAssetsServiceAvailable) {
                add(UumTipModel_().apply {
                    id("tip0")
                    tipRes(ContextCompat.getDrawable(context, R.drawable.icon_orange_warn_v2))
                    tipResSize(20f)
                    tip(context.getString(R.string.uum_restart_console_to_access_passes_tip))
                })
                add(SpaceModel_().apply {
                    id("tip0 space")
                    height(16.dp)
                })
            }

            // The owner and admin roles come from the profile manager, not the validator, and only
            // choose which role tip appears.
            val isOwner = userProfileManager.isOwner()
            val isAdminExceptOwner = userProfileManager.isAdminExceptOwner()
            if (!isSearch && isUserAssetsServiceAvailable) {
                // Org-managed sites that support managing organization users get the organization
                // tip with a light-bulb icon instead of a role tip; its click opens the same
                // console page.
                if (adoptedByUcsAndSupportManageOrgUser) {
                    addUumTip(
                        tipHelper = tipHelper,
                        tipType = TipModelHelper.TipType.ByOrg(true),
                        spaceLayout = TipModelHelper.SpaceLayout.BOTTOM,
                        tipRes = ContextCompat.getDrawable(requireContext(), R.drawable.icon_light_bulb),
                    ) {
                        val subdomain = uniFiScopesValidator.orgManage?.subdomain ?: ""
                        AuthorizedWebViewActivity.open(
                            requireContext(),
                            String.format(
                                "https://%s/orgsettings/identity-hub/access",
                                uniFiScopesValidator.orgManage?.domain
                            ),
                            subdomain
                        )
                    }
                } else if (isOwner || isAdminExceptOwner) {
                    // The owner or admin tip is hidden once auto-scaling is on. Example: an admin
                    // with auto-scaling off sees the admin tip text plus a 16dp space.
                    if (!applePassAutoScaling) {
                        val tipText =
                            if (isOwner) {
                                context.getString(R.string.uum_touch_pass_setting_owner_tip)
                            } else {
                                context.getString(R.string.uum_touch_pass_setting_admin_tip)
                            }
                        add(UumTipModel_().apply {
                            id("tip")
                            tipColor(R.color.text_808893)
                            tipRes(ContextCompat.getDrawable(this@TouchPassManagerFragment.requireContext(), R.drawable.icon_blue_warn_v2))
                            tip(tipText)
                            actionListener {
                            }
                        })
                        add(SpaceModel_().apply {
                            id("space1")
                            height(16.dp)
                        })
                    }
                }
                // The express-mode switch appears in every branch of this block, after whichever
                // tip was chosen.
                setupTip()
                add(SpaceModel_().apply {
                    id("space2")
                    height(16.dp)
                })
            }

            setupActivatedList(isUserAssetsServiceAvailable)
            add(SpaceModel_().apply {
                id("space")
                height(12.dp)
            })
            setupDisabledList(isUserAssetsServiceAvailable)
        }

        /**
         * Disabled rows are always drawn with globalAlphaEnable(true). Unlinked passes get a
         * warning icon, and tapping it opens a dialog explaining the unlinked state.
         */
        private fun setupDisabledList(isUserAssetsServiceAvailable: Boolean) {
            touchPassList
                .toDisable()
                .map { touchPass: ApplePass ->
                    val isUnlinked = touchPass.isUnlinked()
                    InfoRoundModel_().apply {
                        // Each row's id is its cardId, shared with the activated list. Because the
                        // two groups are disjoint, ids do not collide unless two passes share a
                        // cardId.
                        id(touchPass.cardId)
                        height(28f)
                        title(touchPass.getRealCardName())
                        if (isUnlinked) {
                            titleDescRes(R.drawable.icon_light_blue_warn)
                        }
                        content(
                            ApplePassUtils.getStatusNameRes(
                                context,
                                touchPass.getStatus()
                            )
                        )
                        // While the install tip is shown, rows lose their arrow and cannot be
                        // edited, and the same happens when the assets service is unavailable.
                        canEdit(!applePassShowInstallTip && isUserAssetsServiceAvailable)
                        showArrow(!applePassShowInstallTip && isUserAssetsServiceAvailable)
                        globalAlphaEnable(true)
                        deviceRes(R.drawable.icon_touch_pass_wallet)
                        maxWidth(200.dp)
                        clickListener {
                            // Opens the detail page with request code 1005. The user ids from the
                            // whole list are passed, covering both groups, with a null userId sent
                            // as an empty string.
                            Router.build("/touch_pass/detail")
                                .with(
                                    "mavericks:arg",
                                    TouchPassDetailArgs(
                                        touchPass.uniqueId.orEmpty(),
                                        touchPass.getRealCardName().orEmpty(),
                                        touchPassList.map { it.userId.orEmpty() }
                                    )
                                )
                                .requestCode(1005)
                                .go(context)
                        }
                        titleDescListener {
                            DialogUtils.showTipsDialog(
                                this@TouchPassManagerFragment.baseActivity,
                                getString(R.string.uum_touch_pass_unlinked),
                                getString(R.string.uum_touch_pass_unlinked_content),
                            )
                        }
                    }
                }
                .let { addModelsAutoBgDivider(it) }
        }

        /**
         * Activated rows are built like disabled rows, except for how they are dimmed and whether
         * an avatar is shown.
         */
        private fun setupActivatedList(isUserAssetsServiceAvailable: Boolean) {
            touchPassList
                .toActivated()
                .map { touchPass: ApplePass ->
                    val showUser = !touchPass.isNotActivatedPass() && !touchPass.isSuspended()
                    InfoRoundModel_().apply {
                        id(touchPass.cardId)
                        height(28f)
                        title(touchPass.getRealCardName())
                        content(
                            ApplePassUtils.getStatusNameRes(
                                context,
                                touchPass.getStatus()
                            )
                        )
                        canEdit(!applePassShowInstallTip && isUserAssetsServiceAvailable)
                        showArrow(!applePassShowInstallTip && isUserAssetsServiceAvailable)
                        // Unlike disabled rows, activated rows are dimmed only while the install
                        // tip is shown and the assets service is available.
                        globalAlphaEnable(applePassShowInstallTip && isUserAssetsServiceAvailable)
                        deviceRes(R.drawable.icon_touch_pass_wallet)
                        maxWidth(200.dp)
                        clickListener {
                            Router.build("/touch_pass/detail")
                                .with(
                                    "mavericks:arg",
                                    TouchPassDetailArgs(
                                        touchPass.uniqueId.orEmpty(),
                                        touchPass.getRealCardName().orEmpty(),
                                        touchPassList.map { it.userId.orEmpty() }
                                    )
                                )
                                .requestCode(1005)
                                .go(context)
                        }
                        if (showUser) {
                            // Both a user id and a user name are needed before the avatar loader
                            // is attached; otherwise the row is left without avatar loading.
                            if (!touchPass.userId.isNullOrEmpty() && !touchPass.userName.isNullOrEmpty()) {
                                // The loader fetches the avatar at the 20dp spacing size and also
                                // receives the display name. The !! throws if the model ever calls
                                // this loader with a null view.
                                avatarImageTypeLoad { imageView: ImageView? ->
                                    ImageLoaderManager.getInstance()
                                        .loadAvatarForListItem(
                                            touchPass.getAvatarUrl(),
                                            context.resources.getDimensionPixelOffset(R.dimen.uum_spacing_20dp)
                                        )
                                        .name(touchPass.getShowUserName())
                                        .into(imageView!!)
                                }
                            }
                        }
                    }
                }
                .let { addModelsAutoBgDivider(it) }
        }
    }

    companion object
}

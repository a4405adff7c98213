/*
 * Shows the NFC cards of an activity-level card manager, with an advanced security switch, an
 * optional card format row and tips about organization management, and returns picked or changed
 * cards to the calling activity. The activity-scoped NfcCardManagerViewModel owns the card
 * request, paging, access settings and the fakeCardInventoryIn flag. The fragment-scoped
 * NfcCardListViewModel owns the fragment's own card list, isAddUser and the unassign request.
 * invalidate copies both states into the inner Controller, picks and sorts the cards to show, and
 * Controller.buildContentModels turns them into Epoxy rows whose actions go through the Callback
 * set in onViewCreated. Screens opened from here report back through onActivityResult, keyed by
 * the two request codes in the companion object.
 */
package com.privovio.identification.ui.nfcmanager.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.R
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.epoxy.AccessMultiStatusSwipeController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.applyArgAnnotations
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.imageloader.ImageLoaderManager
import com.privovio.basebusiness.ui.model.CredentialV2Model_
import com.privovio.basebusiness.ui.model.DeleteItemInfoRoundModel_
import com.privovio.basebusiness.ui.model.EmptyWithTipModel_
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.UumTipModel_
import com.privovio.basebusiness.ui.webview.AuthorizedWebViewActivity
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.NfcHelper
import com.privovio.basebusiness.utils.TipModelHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.basebusiness.utils.addUumTip
import com.privovio.baseservice.access.IAccessService
import com.privovio.data.args.CommonEmptyEditArg
import com.privovio.data.args.GlobalCardFormatArg
import com.privovio.data.args.NfcAddArgs
import com.privovio.data.args.NfcCardArgs
import com.privovio.data.models.AccessSettingModel
import com.privovio.data.models.device.getStringSort
import com.privovio.data.models.nfc.ICommonUserNfcCard
import com.privovio.data.models.nfc.NfcCard
import com.privovio.identification.R as IdentificationR
import com.privovio.identification.databinding.FragmentNfcCardListBinding
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.identification.ui.nfcmanager.JumpEvent
import com.privovio.identification.ui.nfcmanager.NfcCardManagerViewModel
import com.privovio.identification.ui.nfcmanager.NfcCardManagerViewState
import com.privovio.library.epoxy.EpoxyModelProperty
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router
import javax.inject.Inject
import me.yokeyword.fragmentation.anim.FragmentAnimator

class NfcCardListFragment :
    MvRxFragmentWithBinding<FragmentNfcCardListBinding>() {

    /**
     * These fields are filled by IdentificationInjector.inject in initInjector, and the lazy
     * controller and tipHelper below read them, so neither may be touched before injection.
     */
    @Inject
    lateinit var serverHolder: ServerHolder

    @Inject
    lateinit var userProfileManager: UserProfileManager

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    /**
     * Shared with the other fragments of the hosting activity; refresh, paging, jump events and
     * setting updates all go through it.
     */
    private val managerViewModel: NfcCardManagerViewModel by activityViewModel()
    /**
     * Scoped to this fragment; it holds the list this screen was given, the isAddUser flag and the
     * state of unassign requests.
     */
    private val viewModel: NfcCardListViewModel by fragmentViewModel()

    /**
     * Lazy because it needs requireContext, so it is first built from onViewCreated and not at
     * construction; accessService is nullable in the constructor signature.
     */
    private val controller by lazy { Controller(requireContext(), serverHolder.accessService) }

    /**
     * Built once on first use, so the admin flag from isNotOrgSiteAdmin is captured at that
     * moment; one branch of buildContentModels builds its own helper instead of this one.
     */
    private val tipHelper by lazy {
        TipModelHelper(
            requireContext(),
            uniFiScopesValidator,
            userProfileManager.isNotOrgSiteAdmin()
        )
    }

    /**
     * Read from the same "mavericks:arg" key that create writes; when absent, every
     * isFromCardInventory check below treats it as false.
     */
    private val args: NfcAddArgs? by lazy {
        arguments?.getParcelable<NfcAddArgs>("mavericks:arg")
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentNfcCardListBinding.inflate(inflater)

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return FragmentAnimator(IdentificationR.anim.h_fragment_enter, IdentificationR.anim.h_fragment_exit)
    }

    override fun initInjector() {
        IdentificationInjector.inject(this)
    }

    override fun onViewCreated(
        binding: FragmentNfcCardListBinding,
        savedInstanceState: Bundle?
    ) {
        setTitle()
        // Attaches the controller's adapter to the list; the padding below adds the standard page
        // top space above the first row.
        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)
        with(ViewUtilsK) {
            binding.rvList.withOuterPadding(
                top = R.dimen.page_top_space
            )
        }
        // Load more starts off and is switched on again in invalidate only once a card request has
        // finished and the manager reports canLoadMore.
        binding.refreshLayout.setEnableLoadMore(false)
        // Both gestures go to the shared manager view model, because it owns the card request that
        // this list shows.
        binding.refreshLayout.setOnRefreshListener { managerViewModel.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { managerViewModel.loadMore() }
        // Set before any model build; the Controller calls it through callback?, so actions taken
        // while it is null would be dropped.
        controller.callback = object : Callback {
            override fun onCardDeleteOnClick(card: ICommonUserNfcCard) {
                // The rebuild runs buildContentModels, which ends with mItemManger.closeAllItems,
                // so the swiped row closes again after delete is pressed.
                viewModel.unAssignCard(card)
                controller.requestModelBuild()
            }

            override fun onCardClicked(card: NfcCard) {
                // Opens the detail screen with REQUEST_CODE_DETAIL; its answer decides in
                // onActivityResult whether this list closes or refreshes.
                Router.build("/nfc/detail")
                    .requestCode(REQUEST_CODE_DETAIL)
                    .with("mavericks:arg", NfcCardArgs(card))
                    .go(this@NfcCardListFragment)
            }

            override fun onAdvancedSecurityClicked(enable: Boolean) {
                // enable picks the turn-on wording for the title, the content and the confirm
                // button; the setting is only sent to the manager view model when the dialog is
                // confirmed.
                val title = getString(if (enable) R.string.uum_ulp_setting_disable_third_party_nfc_card_title_enable else R.string.uum_ulp_setting_disable_third_party_nfc_card_title)
                val content = getString(if (enable) R.string.uum_ulp_setting_disable_third_party_nfc_card_content_enable else R.string.uum_ulp_setting_disable_third_party_nfc_card_content)
                val confirm = getString(if (enable) R.string.uum_enable else R.string.uum_disable)
                DialogUtils.showDialogWithTitleV2(
                    baseActivity,
                    title,
                    content,
                    confirm = confirm,
                    confirmAction = {
                        managerViewModel.updateAdvancedSecurity(enable)
                    }
                )
            }

            // Shown in place of the confirm dialog when turning the switch on while the access
            // settings report an EA device.
            override fun onShowHasEaDevices() {
                DialogUtils.showDialogWithTitle(
                    baseActivity
                    , getString(R.string.ulp_setting_advanced_security_fail)
                    , getString(R.string.ulp_setting_advanced_security_fail_ea)
                )
            }

            // Shown in place of the confirm dialog when turning the switch on while the access
            // settings report a device with a low version.
            override fun onShowHasLowDevices() {
                DialogUtils.showDialogWithTitle(
                    baseActivity
                    , getString(R.string.ulp_setting_advanced_security_fail)
                    , getString(R.string.ulp_setting_advanced_security_fail_low)
                )
            }

            // Shown from the switch's info icon when the site is not adopted with org user
            // management support.
            override fun onShowManageInUidClicked() {
                DialogUtils.showDialogWithTitle(
                    baseActivity
                    , getString(R.string.ulp_setting_advanced_security)
                    , getString(R.string.uum_ua_keep_alive_security_tip)
                    , bgColor = R.color.transparent
                    , textColor = R.color.uum_action_action
                    , gravity = Gravity.START
                )
            }

            override fun goOrgSettings() {
                // The subdomain falls back to an empty string and is passed as the second
                // argument; the URL is built from the org's domain.
                val domain = uniFiScopesValidator.orgManage?.subdomain ?: ""
                AuthorizedWebViewActivity.open(
                    requireContext(),
                    String.format("https://%s/orgsettings/identity-hub/access", uniFiScopesValidator.orgManage?.domain),
                    domain
                )
            }

            // The device update runs only when the user confirms the dialog.
            override fun onShowUpdateDevicesDialog() {
                DialogUtils.showDialogWithTitleV2(
                    baseActivity,
                    getString(R.string.uum_update_devices),
                    getString(R.string.uum_card_manager_update_devices_tip),
                    confirm = getString(R.string.uum_update),
                    confirmAction = {
                        managerViewModel.updateDevices()
                    }
                )
            }

            override fun onShowAdoptedByUcsClicked() {
                DialogUtils.showDialogWithTitle(
                    baseActivity,
                    title = getString(R.string.ulp_setting_advanced_security),
                    confirm = getString(R.string.uum_close),
                    spanTip = SpannableStringBuilder(getText(R.string.uum_third_party_ucs_tip)).apply {
                        // applyArgAnnotations is given the blue6 color and a lambda that opens org
                        // settings, so the tip text can lead to the same web page as
                        // goOrgSettings.
                        applyArgAnnotations(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.blue6
                            )
                        ) {
                            goOrgSettings()
                        }
                    }
                )
            }

            // The current format is wrapped in GlobalCardFormatArg inside CommonEmptyEditArg; the
            // edited value comes back under EXTRA_DATA with REQUEST_CODE_CARD_FORMAT.
            override fun onCardFormatClicked(value: String) {
                Router.build("/global/card_format")
                    .requestCode(REQUEST_CODE_CARD_FORMAT)
                    .with(
                        "mavericks:arg", CommonEmptyEditArg(
                            arg = GlobalCardFormatArg(value)
                        )
                    )
                    .go(this@NfcCardListFragment)
            }
        }

        // The trailing lambda runs when an unassign request succeeds; if that left no cards, for
        // example the only card was deleted, the activity closes with RESULT_OK.
        viewModel.asyncSubscribe(
            NfcCardListState::unassignRequest,
            uniqueOnly()
        ) {
            withState(viewModel) {
                if (it.cards.isEmpty()) {
                    baseActivity.setResult(Activity.RESULT_OK)
                    baseActivity.finish()
                }
            }
        }
        // When the fragment's own list becomes empty outside the fake inventory flow,
        // handleAddUsers decides whether to return a result; it does nothing unless isAddUser is
        // set.
        viewModel.selectSubscribe(
            NfcCardListState::cards,
            uniqueOnly()
        ) { cards ->
            withState(managerViewModel) { state ->
                if (cards.isEmpty() && !state.fakeCardInventoryIn) {
                    handleAddUsers()
                }
            }
        }
    }

    /**
     * Runs once from onViewCreated, so the title, button text and toolbar mode reflect the state
     * at that moment; only the save button's enabled flag is refreshed later, in invalidate.
     */
    private fun setTitle() {
        withState(managerViewModel) { state ->
            val isFromCardInventory = (args?.isFromCardInventory ?: false)
            val isFakeCardInventoryIn = state.fakeCardInventoryIn

            // True when not adopted by UCS, otherwise equal to the support flag; it is the same as
            // !adoptedByUcs || adoptedByUcsAndSupportManageOrgUser used in invalidate.
            val isAdoptedByUcsAndSupportManageOrgUser =
                if (uniFiScopesValidator.adoptedByUcs) uniFiScopesValidator.adoptedByUcsAndSupportManageOrgUser else !uniFiScopesValidator.adoptedByUcs

            // Either inventory flag switches both texts to the card inventory wording; the Add
            // wording is used only when both flags are false.
            binding.uiToolbarView.init(
                title = getString(if (!isFromCardInventory && !isFakeCardInventoryIn) R.string.uum_nfc_cards else R.string.uum_card_inventory),
                saveBtnText = getString(if (!isFromCardInventory && !isFakeCardInventoryIn) R.string.uum_add else R.string.uum_nfc_add_new),
                isSaveBtnEnabled = uniFiScopesValidator.isUserAssetsServiceAvailable && isAdoptedByUcsAndSupportManageOrgUser,
                mode = if (uniFiScopesValidator.canEditAccessSettings()) UiToolbarMode.BackSave else UiToolbarMode.Normal,
                onBackClick = {
                    withState(viewModel) {
                        // Back in the fake inventory flow goes to the activity's back handling;
                        // with no unassign ever started the activity closes without a result;
                        // otherwise this fragment's back handler closes it with RESULT_OK.
                        if (isFakeCardInventoryIn)
                            baseActivity.onBackPressedSupport()
                        else if (it.unassignRequest is Uninitialized)
                            baseActivity.finish()
                        else
                            onBackPressedSupport()
                    }
                },
                onSaveBtnClick = {
                    if (isFromCardInventory) {
                        // Only the args flag chooses the jump; with just fakeCardInventoryIn set,
                        // the button shows the inventory text but still jumps to card select.
                        managerViewModel.updateJumpEvent(JumpEvent.ToNfcCardRegister)
                    } else {
                        managerViewModel.updateJumpEvent(JumpEvent.ToNfcCardSelect)
                    }
                }
            )
        }
    }

    /**
     * Results other than RESULT_OK are ignored, so a cancelled detail or format screen changes
     * nothing here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            REQUEST_CODE_CARD_FORMAT -> {
                // A missing extra or missing data becomes an empty format string.
                managerViewModel.refreshCardFormat(data?.getStringExtra("EXTRA_DATA") ?: "")
            }
            REQUEST_CODE_DETAIL -> {
                // The detail screen can ask for the whole list to close; otherwise the list is
                // reloaded to show its changes.
                if (data?.getBooleanExtra("EXTRA_NFC_CARD_LIST_FINISH", false) == true) {
                    // from detail , finish list
                    baseActivity.finish()
                } else {
                    managerViewModel.refresh()
                }
            }
            else -> {
                // Any other request code that returns OK also reloads the list.
                managerViewModel.refresh()
            }
        }
    }

    /**
     * Always closes the activity with RESULT_OK and returns true, so the back press counts as
     * handled.
     */
    override fun onBackPressedSupport(): Boolean {
        baseActivity.setResult(Activity.RESULT_OK)
        baseActivity.finish()
        return true
    }

    /**
     * Returns the fragment's own cards to the caller as NfcCard values, copying token, sys id,
     * display id, status, type and alias; other fields of the source cards are not carried over.
     */
    private fun handleAddUsers() {
        // From the cards subscription this runs only when cards is empty, so in that path the
        // extra holds an empty list.
        withState(viewModel) { state ->
            if (!state.isAddUser) {
                return@withState
            }
            val intent = Intent()
            val nfcCardList = ArrayList<NfcCard>()
            state.cards.forEach { item ->
                val nfcToken = item.nfcToken
                val nfcCardSysId = item.nfcCardSysId
                val nfcDisplayId = item.nfcDisplayId
                val nfcCardStatus = item.nfcCardStatus
                val nfcCardType = item.nfcCardType
                val nfcAlias = item.nfcAlias

                val cardItem = NfcCard(
                    token = nfcToken,
                    display_id = nfcDisplayId,
                    alias = nfcAlias,
                    card_type = nfcCardType,
                    card_status = nfcCardStatus,
                    sys_id = nfcCardSysId
                )
                nfcCardList.add(cardItem)
            }
            // The ArrayList is put into the Intent as a serializable extra under
            // EXTRA_NFC_CARD_LIST.
            intent.putExtra("EXTRA_NFC_CARD_LIST", nfcCardList)
            baseActivity.setResult(Activity.RESULT_OK, intent)
            baseActivity.finish()
        }
    }

    /**
     * Pushes both states into the controller on every state change, then picks the content to show
     * from the manager's card request.
     */
    override fun invalidate(binding: FragmentNfcCardListBinding) {
        withState(viewModel, managerViewModel) { state, managerState ->
            controller.state = state
            controller.managerViewState = managerState
            when (managerState.cardsRequest) {
                is Loading -> {
                    // While loading, the loading view replaces the list only if the fragment has
                    // no own cards and the manager asks for it; otherwise the current rows stay on
                    // screen during a refresh.
                    if (state.cards.isEmpty() && managerState.showLoading) {
                        controller.showLoading()
                    }
                }
                else -> {
                    // Any non-Loading result, success or failure, stops both the refresh and the
                    // load-more indicators.
                    binding.refreshLayout.finishLoadMore(true)
                    binding.refreshLayout.finishRefresh(true)
                    // The fragment's own cards win when not empty. Otherwise, in the add user flow
                    // outside the fake inventory, the list stays empty; in every other case the
                    // manager's cards are shown.
                    val showCards = state.cards.ifEmpty {
                        if (state.isAddUser && !managerState.fakeCardInventoryIn) {
                            emptyList()
                        } else {
                            managerState.cards
                        }
                    }
                    binding.refreshLayout.setEnableLoadMore(managerState.canLoadMore)
                    // Rows are ordered by getStringSort over the name from NfcHelper.getShowName
                    // built from alias, display id and token, so the order does not depend on the
                    // server order.
                    controller.cards = showCards.sortedWith { o1, o2 ->
                        getStringSort(
                            NfcHelper.getShowName(o1.nfcAlias, o1.nfcDisplayId, o1.nfcToken),
                            NfcHelper.getShowName(
                                o2.nfcAlias, o2.nfcDisplayId, o2.nfcToken)
                        )
                    }
                    controller.ulpSettingModel = managerState.accessSettingModel
                    controller.allowThirdPartyNfcCards = managerState.allowThirdPartyNfcCards

                    // Same condition as in setTitle, evaluated again on every non-Loading state.
                    binding.uiToolbarView.updateSaveBtnEnabled(
                        uniFiScopesValidator.isUserAssetsServiceAvailable &&
                            (!uniFiScopesValidator.adoptedByUcs || uniFiScopesValidator.adoptedByUcsAndSupportManageOrgUser)
                    )
                    controller.showContent(true)
                }
            }
        }
    }

    /**
     * Inner class so that the build can read the fragment's validator, tipHelper,
     * userProfileManager, resources and strings.
     */
    inner class Controller(val context: Context, val accessService: IAccessService?) :
        AccessMultiStatusSwipeController() {

        /**
         * Snapshots set by invalidate; before the first invalidate they are null and every args
         * check reads as false.
         */
        var state: NfcCardListState? = null
        var managerViewState: NfcCardManagerViewState? = null
        var callback: Callback? = null

        /**
         * Held through EpoxyModelProperty delegates, with an empty list, null and false as
         * starting values.
         */
        var cards: List<ICommonUserNfcCard> by EpoxyModelProperty { emptyList<ICommonUserNfcCard>() }

        var ulpSettingModel: AccessSettingModel? by EpoxyModelProperty<AccessSettingModel?> { null }

        var allowThirdPartyNfcCards: Boolean by EpoxyModelProperty { false }

        /**
         * These flags are lazy, so they are read from the validator once, on first use, and keep
         * that value for the life of the controller.
         */
        val editable: Boolean by lazy { uniFiScopesValidator.canEditAccessSettings() }
        val adoptedByUcs: Boolean by lazy { uniFiScopesValidator.adoptedByUcs }
        val adoptedByUcsAndSupportManageOrgUser: Boolean by lazy { uniFiScopesValidator.adoptedByUcsAndSupportManageOrgUser }
        val showUpgradeTip: Boolean by lazy { uniFiScopesValidator.shouldPromptUpgradeDeviceForEasyProvision }
        val isUaKeepAliveVersion: Boolean by lazy { uniFiScopesValidator.isUaKeepAliveVersion }
        /**
         * The switch can be changed only with edit rights, on a version other than the keep-alive
         * one and on a site not adopted by UCS.
         */
        private val thirdPartyNfcEditable: Boolean by lazy {
            editable && !isUaKeepAliveVersion && !adoptedByUcs
        }

        /**
         * Header tips and the security section are added straight to the controller; the card rows
         * or the empty view are collected in models and added last, then every swiped row is
         * closed.
         */
        override fun buildContentModels() {
            val models = mutableListOf<EpoxyModel<*>>()
            // Adopted by UCS without org user management, only the organization tip is built: no
            // security section, no cards and no empty view.
            if (adoptedByUcs && !adoptedByUcsAndSupportManageOrgUser) {
                // The upgrade variant offers Learn More and Update Devices buttons; the other
                // variant makes the whole tip open org settings.
                if (showUpgradeTip) {
                    addUumTip(
                        title = context.getString(R.string.uum_card_manager_by_org),
                        tipRes = ContextCompat.getDrawable(context, R.drawable.icon_card_inventory),
                        tipHelper = tipHelper,
                        tipType = TipModelHelper.TipType.Custom(
                            true,
                            R.string.uum_card_manager_upgrade_tip
                        ),
                        spaceLayout = TipModelHelper.SpaceLayout.BOTTOM,
                        negativeRes = R.string.uum_learn_more,
                        positiveRes = R.string.uum_update_devices,
                        onNegativeClicked = {
                            callback?.goOrgSettings()
                        },
                        onPositiveClicked = {
                            callback?.onShowUpdateDevicesDialog()
                        })
                } else {
                    addUumTip(
                        title = context.getString(R.string.uum_card_manager_by_org),
                        tipRes = ContextCompat.getDrawable(context, R.drawable.icon_card_inventory),
                        tipHelper = tipHelper,
                        tipType = TipModelHelper.TipType.ByOrg(true),
                        spaceLayout = TipModelHelper.SpaceLayout.BOTTOM,
                        onTipClicked = {
                            callback?.goOrgSettings()
                        })
                }
            } else {
                val shouldUpgradeApp = !uniFiScopesValidator.isUserAssetsServiceAvailable
                when {
                    // The when picks only the first true case, so on the keep-alive version
                    // without local credential management the restart warning is never added, even
                    // if shouldUpgradeApp is true.
                    isUaKeepAliveVersion && !uniFiScopesValidator.supportLocalUserCredentialManage -> {
                        // The read-only tip appears only when the user cannot edit NFC cards and
                        // is an org or site admin.
                        if (!uniFiScopesValidator.canEditAccessNfcCard() && !userProfileManager.isNotOrgSiteAdmin()) {
                            addUumTip(
                                tipHelper = TipModelHelper(
                                    context,
                                    uniFiScopesValidator,
                                    userProfileManager.isNotOrgSiteAdmin()
                                ),
                                tipType = TipModelHelper.TipType.Custom(
                                    true,
                                    R.string.uum_card_manager_kua_no_editable_tip
                                ),
                                spaceLayout = TipModelHelper.SpaceLayout.BOTTOM
                            )
                        }
                    }
                    // The user assets service is unavailable: a warning row and a 16dp gap are
                    // added, and the security section below is skipped.
                    shouldUpgradeApp -> {
                        add(UumTipModel_().apply {
                            id("tip")
                            tipRes(ContextCompat.getDrawable(context, R.drawable.icon_orange_warn_v2))
                            tipResSize(20f)
                            tip(context.getString(R.string.uum_restart_console_to_access_nfc_card_tip))
                        })
                        add(SpaceModel_().apply {
                            id("tip space")
                            height(16.dp)
                        })
                    }
                }
                val isFromCardInventory = (state?.args?.isFromCardInventory ?: false)
                val isFakeCardInventoryIn = managerViewState?.fakeCardInventoryIn ?: false
                val isFrom = state?.args?.isFrom
                // The user detail and visitor flows hide the security section unless the fake
                // inventory flow is on.
                if ((isFrom == "USER_DETAIL_INFO" || isFrom == "ADD_NFC_FOR_VISITOR") && !isFakeCardInventoryIn) {
                    // no security
                } else if (shouldUpgradeApp) {
                    // no security, user assets service unavailable
                } else {
                    // With neither keep-alive nor org user management support, no info icon is
                    // shown (resource 0); otherwise the icon's tipListener picks which dialog
                    // explains the setting.
                    val endSpace = !adoptedByUcsAndSupportManageOrgUser && !isUaKeepAliveVersion
                    val items = mutableListOf<EpoxyModel<*>>()
                    CredentialV2Model_().apply {
                        id("advanced security")
                        typeText(context.getString(R.string.ulp_setting_advanced_security))
                        checked(allowThirdPartyNfcCards)
                        layoutBg(ViewUtilsK.getOuterBGRes())
                        editable(thirdPartyNfcEditable)
                        showDivider(false)
                        typeIcon2Res(if (endSpace) 0 else R.drawable.icon_light_blue_warn)
                        // Turning the switch on is refused with a dialog when the settings report
                        // EA devices or low versions. Every branch asks for a rebuild, which
                        // redraws the switch from allowThirdPartyNfcCards, so it shows the stored
                        // value until the manager view model changes it.
                        checkedChangeListener { value ->
                            if (value && ulpSettingModel?.hasEaDevice == true) {
                                callback?.onShowHasEaDevices()
                                requestModelBuild()
                            } else if (value && ulpSettingModel?.hasLowDeviceVersion == true) {
                                callback?.onShowHasLowDevices()
                                requestModelBuild()
                            } else {
                                callback?.onAdvancedSecurityClicked(value)
                                requestModelBuild()
                            }
                        }
                        tipListener {
                            if (adoptedByUcsAndSupportManageOrgUser) {
                                callback?.onShowAdoptedByUcsClicked()
                            } else {
                                callback?.onShowManageInUidClicked()
                            }
                        }
                    }.also {
                        items.add(it)
                    }
                    // The format row exists only when third-party cards are allowed and the
                    // settings ask to show the format setting; a missing format is passed on as an
                    // empty string.
                    val hasFormat =
                        allowThirdPartyNfcCards && ulpSettingModel?.showCardFormatSetting == true
                    if (hasFormat) {
                        val cardFormat = ulpSettingModel?.cardFormat ?: ""
                        InfoRoundModel_().apply {
                            id("card format")
                            canEdit(editable)
                            clickListener(View.OnClickListener {
                                callback?.onCardFormatClicked(cardFormat)
                            })
                            title(context.getString(R.string.uum_manage_card_format))
                            titleColor(R.color.blue6)
                        }.also {
                            items.add(it)
                        }
                    }
                    // Both security rows go in as one group, so they get their background and
                    // divider together.
                    addModelsAutoBgDivider(items)

                    // A 16dp gap separates the security section from the cards, and only when
                    // there are cards.
                    if (cards.isNotEmpty()) {
                        add(SpaceModel_().apply {
                            id("space 1")
                            height(16.dp)
                        })
                    }
                }

                if (cards.isEmpty()) {
                    // Shown in place of card rows, and fills the viewport.
                    EmptyWithTipModel_().apply {
                        id("empty cards")
                        emptyRes(R.drawable.icon_empty_cards)
                        emptyDesc(getString(R.string.uum_no_cards))
                        emptyTip(getString(R.string.uum_card_empty_tip))
                        fillViewport(true)
                    }.also {
                        models.add(it)
                    }
                } else {
                    cards.forEachIndexed { index, card ->
                        DeleteItemInfoRoundModel_().apply {
                            // Epoxy model ids must be unique within one build, so the row index
                            // is used for the id.
                            id("card", index.toLong())
                            title(NfcHelper.getShowName(card.nfcAlias, card.nfcDisplayId, card.nfcToken))
                            res(
                                NfcHelper.getNfcCardImgRes(
                                    card.nfcCardType ?: "",
                                    sysId = card.nfcCardSysId ?: ""
                                )
                            )
                            // Both delete flags follow isFromCardInventory in opposite ways, and
                            // the arrow is shown from the same args flag.
                            deleteAble(!isFromCardInventory)
                            deleteAbleButAlphaEnable(isFromCardInventory)
                            showArrow(state?.args?.isFromCardInventory ?: false)
                            deleteCallback {
                                callback?.onCardDeleteOnClick(card)
                            }
                            clickCallback {
                                // Taps do nothing in the user detail and visitor flows; elsewhere
                                // only cards that are concrete NfcCard values open the detail
                                // screen.
                                if (isFrom == "USER_DETAIL_INFO"
                                    || isFrom == "ADD_NFC_FOR_VISITOR"
                                ) {
                                    return@clickCallback
                                }
                                if (card is NfcCard) {
                                    callback?.onCardClicked(card)
                                }
                            }
                            // The avatar is loaded only for cards bound to a user, using avatarUrl
                            // at the 20dp size, with the user's name also passed to the loader.
                            if (!card.nfcUserId.isNullOrEmpty())
                                avatarImageTypeLoad {
                                    ImageLoaderManager.getInstance()
                                        .loadAvatarForListItem(
                                            card.avatarUrl,
                                            resources.getDimensionPixelOffset(R.dimen.uum_spacing_20dp)
                                        ).name(card.nfcUserName)
                                        .into(it!!)
                                }
                            // Every row shares the controller's item manager, so closeAllItems at
                            // the end of the build reaches them all.
                            itemManager(mItemManger)
                        }.also {
                            models.add(it)
                        }
                    }
                }
            }

            // Added last, after the header tips and the security section.
            addModelsAutoBgDivider(models)
            mItemManger.closeAllItems()
        }

        /**
         * The same swipe layout id is used for every position.
         */
        override fun getSwipeLayoutResourceId(position: Long): Int {
            return R.id.swipeLayout
        }
    }

    /**
     * Implemented by the anonymous object in onViewCreated.
     */
    interface Callback {
        fun onCardClicked(card: NfcCard)
        fun onCardDeleteOnClick(card: ICommonUserNfcCard)
        fun goOrgSettings()
        fun onAdvancedSecurityClicked(enable: Boolean)
        fun onShowManageInUidClicked()
        fun onShowHasEaDevices()
        fun onShowHasLowDevices()
        fun onShowUpdateDevicesDialog()
        fun onShowAdoptedByUcsClicked()
        fun onCardFormatClicked(value: String)
    }

    companion object {
        /**
         * Stores args under "mavericks:arg", the key the args property reads back.
         */
        fun create(args: NfcAddArgs?) = NfcCardListFragment().apply {
            arguments = bundleOf("mavericks:arg" to args)
        }

        /**
         * Matched in onActivityResult; any other code that returns RESULT_OK only reloads the
         * list.
         */
        private const val REQUEST_CODE_CARD_FORMAT = 3
        private const val REQUEST_CODE_DETAIL = 2
    }
}

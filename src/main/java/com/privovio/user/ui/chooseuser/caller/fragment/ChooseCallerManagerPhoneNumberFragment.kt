/*
 * Shows the caller's phone numbers or third-party SIP numbers as a checkable list, using a view
 * model scoped to the host activity. invalidate reads the state, picks the holder for the current
 * tab and pushes its list and flags into the Epoxy Controller. The Controller builds the rows and
 * sends check changes and taps back through CallBack into the view model. Tapping a row or "create
 * new" opens the add-phone-number screen with request code 1005. onActivityResult applies the
 * returned check state and refreshes the list.
 */
package com.privovio.user.ui.chooseuser.caller.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UumDfTabGroupRefreshListBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.extensions.sortByCustomOrder
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.utils.ChooseGroupUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.args.PhoneNumberArg
import com.privovio.data.models.device.CallerPhoneNumber
import com.privovio.library.epoxy.EpoxyModelProperty
import com.privovio.library.epoxy.status.EmptyStatusViewModel_
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router
import com.privovio.user.R
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.chooseuser.ChooseUserItemModel_
import com.privovio.user.ui.chooseuser.caller.ChooseCallerManagerActivity
import com.privovio.user.ui.chooseuser.caller.ChooseCallerManagerState
import com.privovio.user.ui.chooseuser.caller.ChooseCallerManagerViewModel
import com.privovio.basebusiness.R as BusinessR

class ChooseCallerManagerPhoneNumberFragment :
    MvRxFragmentWithBinding<UumDfTabGroupRefreshListBinding>() {

    companion object {}

    /**
     * Scoped to the activity, so checkMap and the selection are shared with the host activity.
     */
    private val viewModel: ChooseCallerManagerViewModel by activityViewModel()

    /**
     * Lazy, so requireContext is first called from onViewCreated, once the fragment is attached.
     */
    private val controller by lazy {
        Controller(requireContext())
    }

    /**
     * Assigned by UserInjector in initInjector; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    /**
     * Index of the selected tab, in the order the titles are passed to setTabLayout: 0 is phone
     * numbers, 1 is third-party SIP.
     */
    private var currentIndex = 0

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UumDfTabGroupRefreshListBinding {
        return UumDfTabGroupRefreshListBinding.inflate(inflater)
    }

    override fun onViewCreated(binding: UumDfTabGroupRefreshListBinding, savedInstanceState: Bundle?) {
        with(ViewUtilsK) {
            setupDefList(binding.rvList, controller.adapter)
            binding.rvList.withOuterPadding(BusinessR.dimen.zero_space, BusinessR.dimen.zero_space)
        }
        binding.refreshLayout.setEnableRefresh(true)
        // Pull-to-refresh reloads the numbers through refreshPhoneNumber(false).
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refreshPhoneNumber(false)
        }
        (baseActivity as ChooseCallerManagerActivity).binding.searchLayout.bindRefreshLayout(binding.refreshLayout, binding.rvList)
        // Bridges the Controller to the view model; an id missing from checkMap counts as
        // unchecked.
        controller.callBack = object : CallBack {
            override fun getCheckStatus(id: String): Boolean {
                return viewModel.checkMap[id] == true
            }

            override fun onCheckChange(id: String, check: Boolean) {
                viewModel.onPhoneNumberCheck(id, check)
            }

            override fun onPhoneNumberClick(isEdit: Boolean, num: CallerPhoneNumber?, isSip: Boolean) {
                // Passes the current list for the number's type, plus sipId, to the editor;
                // request code 1005 must match the check in onActivityResult.
                withState(viewModel) {
                    Router.build("/access/add_phone_number")
                        .with("mavericks:arg", PhoneNumberArg(isEdit, isSip, num, if (isSip) it.sipHolder.listHolder.list else it.phoneNumberHolder.listHolder.list, it.sipId))
                        .requestCode(1005)
                        .go(this@ChooseCallerManagerPhoneNumberFragment)
                }
            }
        }
        // The tab row is shown only when the second value of sipRequest is true; uniqueOnly stops
        // repeated identical values from rebuilding the tabs.
        viewModel.asyncSubscribe(ChooseCallerManagerState::sipRequest, uniqueOnly()) {
            binding.tabContainerView.isVisible = it.second
            if (it.second) {
                initTab(it.first)
            }
        }
        // Any change to either holder scrolls the list back to the top.
        viewModel.selectSubscribe(ChooseCallerManagerState::sipHolder, ChooseCallerManagerState::phoneNumberHolder, uniqueOnly()){ _, _->
            binding.rvList.scrollToPosition(0)
        }
    }

    // Phone number / third-party SIP tabs are only shown for devices that support third-party SIP
    private fun initTab(hasSip: Boolean) {
        // Tabs are built only when the device reports third-party SIP support; otherwise the list
        // has no tab bar.
        withState(viewModel) { state ->
            if (state.device?.isSupportThirdPartySIP() == true) {
                ChooseGroupUtils.setTabLayout(baseActivity, binding.tabContainer, (baseActivity as ChooseCallerManagerActivity).binding.searchLayout, listOf(getString(R.string.uum_caller_manager_phone_numbers), getString(R.string.uum_caller_manager_third_party_sip_numbers)), {
                    // Reselecting the current tab does nothing. Switching tabs leaves search mode
                    // in both the search layout and the view model before loading the new tab.
                    if (currentIndex == it) return@setTabLayout
                    currentIndex = it
                    (baseActivity as ChooseCallerManagerActivity).binding.searchLayout.cancelSearchMode()
                    viewModel.setSearchPhoneNumberMode(false)
                    viewModel.refreshByPhoneNumber(it)
                }, {
                    (baseActivity as ChooseCallerManagerActivity).binding.bottomLayout.isVisible = !it && (baseActivity as ChooseCallerManagerActivity).args.showBottomRemove
                })
            }
        }
    }

    override fun invalidate(binding: UumDfTabGroupRefreshListBinding) {
        withState(viewModel) {
            // Reads from the SIP holder or the phone-number holder, depending on the current tab;
            // a null result from checkContent becomes an empty list.
            val list = if (it.currentIsSip) {
                it.sipHolder.checkContent(controller, binding.refreshLayout)
            } else {
                it.phoneNumberHolder.checkContent(controller, binding.refreshLayout)
            } ?: emptyList()
            controller.phoneNumbers = list
            controller.unSelectIds = it.unSelectIds
            controller.currentIsSip = it.currentIsSip
            controller.searchMode = if (it.currentIsSip) {
                it.sipHolder.searchMode
            } else {
                it.phoneNumberHolder.searchMode
            }
            // SIP support needs both the device capability and the state flag.
            controller.isSupportSip = it.device?.isSupportThirdPartySIP() == true && it.isSupportSip
            // The empty status appears only when the phone-number holder is in search mode and the
            // list is empty. An empty list outside search still shows content, including the
            // create row.
            if (it.phoneNumberHolder.searchMode && list.isEmpty()) {
                controller.showEmpty()
            } else {
                controller.showContent(true)
            }
        }
    }

    interface CallBack {
        fun getCheckStatus(id: String): Boolean
        fun onCheckChange(id: String, check: Boolean)
        fun onPhoneNumberClick(isEdit: Boolean, num: CallerPhoneNumber?, isSip: Boolean)
    }

    /**
     * Builds the list rows from the fields that invalidate sets, and reaches the view model only
     * through callBack.
     */
    inner class Controller(val context: Context) : AccessMultiStatusController() {

        var callBack: CallBack? = null

        var phoneNumbers: List<CallerPhoneNumber> by EpoxyModelProperty { emptyList<CallerPhoneNumber>() }
        var unSelectIds: List<String> by EpoxyModelProperty { emptyList<String>() }
        var searchMode: Boolean by EpoxyModelProperty { false }
        var currentIsSip: Boolean by EpoxyModelProperty { false }
        var isSupportSip: Boolean by EpoxyModelProperty { false }

        override fun buildEmptyView() {
            val model = EmptyStatusViewModel_()
            model.id(2)
            model.emptyImageResource(R.drawable.uum_empty_phone)
            model.empty(R.string.uum_no_found)
            // Forces a span size of 1 for the empty status model.
            model.spanSizeOverride { _, _, _ -> 1 }
            add(model)
        }

        override fun buildContentModels() {
            // The 16dp top spacer is added only when SIP is not supported.
            if (!isSupportSip) {
                val model = SpaceModel_()
                model.id("groups empty space")
                model.height(16.dp)
                add(model)
            }
            // Rows follow the order from sortByCustomOrder keyed on fetchName. The index and the
            // list size drive the divider and background, so with 3 numbers the row at index 2
            // gets no divider.
            sortByCustomOrder(phoneNumbers, {
                it.fetchName()
            }).forEachIndexed { index, number ->
                val model = ChooseUserItemModel_()
                // The number's id serves as both the Epoxy model id and the item id.
                model.id(number.fetchId())
                model.itemId(number.fetchId())
                // Numbers listed in unSelectIds are still shown but cannot be checked.
                model.checkEnable(!unSelectIds.contains(number.fetchId()))
                model.canEdit(true)
                model.avatarFull(number.fetchRealName())
                model.showDivider(index != phoneNumbers.size - 1)
                model.layoutBg(ViewUtilsK.getOuterBGRes(index, phoneNumbers.size))
                // The check state is read through callBack on every build, so it follows the view
                // model's checkMap.
                model.check(getCheckStatus(number.fetchId()))
                model.customImageTypeLoad {
                    it.setImageResource(R.drawable.icon_call_active)
                }
                model.showArrow(true)
                model.clickListener {
                    // A row tap opens the editor in edit mode and uses the number's own SIP flag,
                    // not the current tab.
                    callBack?.onPhoneNumberClick(true, number, number.isSip())
                }
                model.checkListener(checkListener)
                add(model)
            }
            if (phoneNumbers.isNotEmpty()) {
                val model = SpaceModel_()
                model.id("space2")
                model.height(16.dp)
                add(model)
            }
            // The create row is hidden in search mode; it opens the editor in create mode for the
            // type of the current tab.
            if (!searchMode) {
                val model = InfoRoundModel_()
                model.id("add")
                model.height(20f)
                model.layoutBg(R.drawable.bg_round_item)
                model.titleColor(R.color.textActionOnPrimaryBg)
                model.shouldRootMargin(true)
                model.info("")
                model.titleRes(R.string.uum_create_new)
                model.showArrow(false)
                model.hideDivider(true)
                model.clickListener {
                    callBack?.onPhoneNumberClick(false, null, currentIsSip)
                }
                add(model)
            }
            // The 56dp bottom spacer is always the last model.
            val model = SpaceModel_()
            model.id("space bottom")
            model.height(56.dp)
            add(model)
        }

        /**
         * With no callback, every row is unchecked; a null id is passed on as an empty string.
         */
        private fun getCheckStatus(id: String?): Boolean {
            return if (callBack != null) {
                callBack!!.getCheckStatus(
                    id ?: ""
                )
            } else {
                false
            }
        }

        /**
         * After the change is forwarded, the models are rebuilt so the row shows the updated state
         * from checkMap.
         */
        private val checkListener = { id: String, checked: Boolean ->
            callBack?.onCheckChange(id, checked)
            requestModelBuild()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results for request 1005 are handled. The returned number's check state is
        // applied when the extra is present, and the list refreshes in either case.
        if (requestCode == 1005 && resultCode == Activity.RESULT_OK) {
            val num = data?.getParcelableExtra<CallerPhoneNumber>("EXTRA_DATA")
            if (num != null) {
                viewModel.onCheck(num.fetchId(), num.isCheck)
            }
            viewModel.refreshPhoneNumber(false)
        }
    }
}

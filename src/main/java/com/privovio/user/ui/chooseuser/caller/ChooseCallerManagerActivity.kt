/*
 * Lets the user pick callers from up to three tabs (devices, users, phone numbers) that share one
 * activity-scoped ViewModel. onCreate sets up the toolbar and search box and subscribes to two
 * requests: a successful device request with a true value builds the tabs, and a successful save
 * returns the result and closes the screen. Search text goes to the ViewModel method that matches
 * the tab in currentFragment, and a tab change replays the last text. invalidate copies state onto
 * the toolbar and the status view after each state change.
 */
@file:OptIn(InternalMavericksApi::class)

package com.privovio.user.ui.chooseuser.caller

import com.airbnb.mvrx.InternalMavericksApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UlpActivityTitleTabMultipleViewpageLayoutBinding
import com.privovio.basebusiness.ui.adapter.SimpleAdapter
import com.privovio.basebusiness.ui.search.SearchSimpleLayout
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.args.ReceiverUserArgs
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx._activityArgsProvider
import com.privovio.library.mvrx.args
import com.privovio.user.R
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.chooseuser.caller.fragment.ChooseCallerManagerDeviceFragment
import com.privovio.user.ui.chooseuser.caller.fragment.ChooseCallerManagerPhoneNumberFragment
import com.privovio.user.ui.chooseuser.caller.fragment.ChooseCallerManagerUserFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.update

class ChooseCallerManagerActivity : MvRxActivityWithBinding<UlpActivityTitleTabMultipleViewpageLayoutBinding>() {
    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    @Inject
    lateinit var appToast: AppToast

    /**
     * Last search text. It is replayed when the tab changes so the new tab is filtered by the same
     * text. It stays null until the user first types.
     */
    private var currentKey: String? = null
    /**
     * Decides which query method search calls. It is null until initTab runs, so text typed before
     * then is only stored in currentKey.
     */
    private var currentFragment: Fragment? = null

    // Activity 范围的 ViewModel，状态变化时刷新界面
    private val viewModel: ChooseCallerManagerViewModel by lifecycleAwareLazy(this) {
        val viewModelClass = ChooseCallerManagerViewModel::class.java
        MavericksViewModelProvider.get(
            viewModelClass,
            ChooseCallerManagerState::class.java,
            ActivityViewModelContext(this, _activityArgsProvider()),
            viewModelClass.name
        ).apply {
            onEach { postInvalidate() }
        }
    }

    val args: ReceiverUserArgs by args()


    override fun initInjector() = UserInjector.inject(this)

    override fun createBinding(inflater: LayoutInflater) = UlpActivityTitleTabMultipleViewpageLayoutBinding.inflate(inflater)

    override fun shouldMakeStatusBarIconDark(): Boolean = ViewUtilsK.isIconDark(this)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initTitle()


        binding.searchLayout.bindToolbar(binding.uiToolbarView)

        // uniqueOnly keeps an equal repeated value from firing again. On success the value is
        // returned under EXTRA_DATA with RESULT_OK and the activity finishes. On failure a toast
        // is shown and the screen stays open.
        viewModel.asyncSubscribe(ChooseCallerManagerState::saveRequest, uniqueOnly(),
            onFail = {
                appToast.showError(it)
            }, onSuccess = {
                val intent = Intent()
                intent.putExtra("EXTRA_DATA", it)
                setResult(Activity.RESULT_OK, intent)
                finish()
            })

        // Tabs are built only when the request yields true. A false value leaves the tabs hidden,
        // and failures are shown by invalidate through the status view.
        viewModel.asyncSubscribe(ChooseCallerManagerState::deviceRequest, uniqueOnly(),
            onSuccess = {
                if (it) initTab()
            })

    }

    private fun initTitle() {
        // Back goes through onBackPressedSupport, so its result depends on add mode. Cancel
        // finishes without setting a result, and save asks the ViewModel to confirm.
        binding.uiToolbarView.init(args.title,
            getString(R.string.uum_cancel),
            args.rightButtonText,
            onBackClick = { onBackPressedSupport() },
            onCancelBtnClick = { finish() },
            onSaveBtnClick = { viewModel.onConfirmClicked() })
        binding.tvRemove.text = getString(R.string.uum_remove_call_group, args.bottomTip)
        // The remove row appears only when the launch args ask for it.
        binding.bottomLayout.visibility = if (args.showBottomRemove) View.VISIBLE else View.GONE
        binding.tvRemove.setOnClickListener {
            // 移除提示文案
            val removeTip = if(args.bottomTip.contains(getString(R.string.access_receivers))){
                getString(R.string.uum_select_receivers_remove_the_content)
            }else{
                getString(R.string.policy_schedule_delete_content, args.bottomTip)
            }
            DialogUtils.showDialogWithTitleV2(this, getString(R.string.uum_remove_call_group, args.bottomTip),
                removeTip, R.color.uum_action_action, null,
                0, null, null, getString(R.string.uum_remove), {
                    // Passes true here, unlike the toolbar save, which calls onConfirmClicked with
                    // no argument.
                    viewModel.onConfirmClicked(true)
                })
        }
        binding.searchLayout.setCallback(object : SearchSimpleLayout.Callback {
            override fun onSearchTextChanged(key: String) {
                search(key)
            }
        })
    }

    /**
     * Only the active tab's search mode can be true, and only when the key is non-blank. For
     * example, "ab" on the devices tab sets device mode on, turns user and phone modes off and
     * sends "ab" to onDeviceQueryChange. A blank key turns device mode off but is still sent as
     * the query.
     */
    private fun search(key: String) {
        currentKey = key
        when (currentFragment) {
            is ChooseCallerManagerUserFragment -> {
                viewModel.setSearchUserMode(key.isNotBlank())
                viewModel.setSearchDeviceMode(false)
                viewModel.setSearchPhoneNumberMode(false)
                viewModel.onUserQueryChange(key)
            }
            is ChooseCallerManagerDeviceFragment -> {
                viewModel.setSearchUserMode(false)
                viewModel.setSearchDeviceMode(key.isNotBlank())
                viewModel.setSearchPhoneNumberMode(false)
                viewModel.onDeviceQueryChange(key)
            }
            is ChooseCallerManagerPhoneNumberFragment -> {
                viewModel.setSearchUserMode(false)
                viewModel.setSearchDeviceMode(false)
                viewModel.setSearchPhoneNumberMode(key.isNotBlank())
                viewModel.onPhoneQueryChange(key)
            }
        }
    }

    private fun initTab() {
        withState(viewModel) {
            // Leaves the tabs unbuilt when the state is not marked as initialised.
            if (!it.isInit) return@withState
            binding.tabs.visibility = View.VISIBLE
            val fList = arrayListOf<Fragment>()
            val tabTitles = arrayListOf<CharSequence>()
            //设备联系人
            val isSupportContacts = it.deviceHolder.listHolder.list.isNotEmpty()
            //是否支持 SIP 电话号码
            val isSupportSip = args.device?.let {
                val isSupport = it.isSupportSIP()
                return@let isSupport && uniFiScopesValidator.supportTwilioSip
            } ?: false
            if (isSupportContacts) {
                val deviceFragment = ChooseCallerManagerDeviceFragment()
                tabTitles.add(getString(R.string.uum_devices))
                fList.add(deviceFragment)
            }
            // The users tab is always added, so fList is never empty and fList[0] is valid. The
            // order is devices, users, phone. For example, with no contacts and SIP support the
            // tabs are [users, phone].
            val userFragment = ChooseCallerManagerUserFragment()
            tabTitles.add(getString(R.string.uum_users))
            fList.add(userFragment)
            if (isSupportSip) {
                val phoneNumberFragment = ChooseCallerManagerPhoneNumberFragment()
                tabTitles.add(getString(R.string.uum_phone_number))
                fList.add(phoneNumberFragment)
            }
            currentFragment = fList[0]

            binding.viewPager.adapter = SimpleAdapter(
                fList, emptyList(), supportFragmentManager
            )
            // A limit of 3 keeps every tab's page alive, since at most three are created.
            binding.viewPager.offscreenPageLimit = 3
            binding.tabs.setTabs(tabTitles.toTypedArray())
            binding.tabs.setupViewPager(binding.viewPager)
            // Tab positions match fList indexes because titles and fragments were added in the
            // same order.
            binding.tabs.setOnTabSelectedListener { position ->
                currentFragment = fList[position]
                currentKey?.let { k ->
                    search(k)
                }
            }


            binding.statusView.showContent()
        }
    }

    /**
     * Back in add mode finishes without a result. Otherwise it confirms, and a successful save
     * then finishes through the saveRequest subscription.
     */
    override fun onBackPressedSupport() {
        selectModeReturn()
    }

    /**
     * 选择模式返回
     */
    private fun selectModeReturn() {
        withState(viewModel) {
            if (it.isAdd) {
                finish()
            } else {
                viewModel.onConfirmClicked()

            }
        }
    }

    /**
     * The toolbar switches to Edit mode while adding, and save is enabled only when the state
     * reports a change.
     */
    override fun invalidate(binding: UlpActivityTitleTabMultipleViewpageLayoutBinding) = withState(viewModel) {
        binding.uiToolbarView.uiState.update { state ->
            state.copy(
                mode = if (it.isAdd) UiToolbarMode.Edit else UiToolbarMode.Normal,
                isSaveBtnEnabled = it.isChange,
            )
        }
        when (it.deviceRequest) {
            is Loading -> {
                // While loading, the spinner appears only if showLoading is set. Otherwise the
                // status view keeps what it was showing.
                if (it.showLoading) binding.statusView.showLoading()
            }
            is Fail -> {
                binding.statusView.showError()
            }
            else -> {
                binding.statusView.showContent()
            }
        }
    }


    /**
     * A touch outside the focused EditText's visible on-screen area clears its focus and hides the
     * keyboard.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (currentFocus is EditText) {
            val r = Rect()
            val view = currentFocus as EditText
            view.getGlobalVisibleRect(r)
            if (!r.contains(event.rawX.toInt(), event.rawY.toInt())) {
                view.clearFocus()
                val systemService: InputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                systemService.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
        // The event is still passed on, so the same tap also reaches the view under it.
        return super.dispatchTouchEvent(event)
    }
}

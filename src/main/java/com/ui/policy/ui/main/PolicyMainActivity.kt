/*
 * Hosts the policies and schedules screen: it builds a toolbar, loads PolicyMainFragment into the
 * container, and shares an activity-scoped PolicyListViewModel with it. The search button only
 * updates view model state. The add button, shown only when the user may edit access policies or
 * schedules, asks the top PolicyMainFragment to open its popup. privilegeValidator must be
 * assigned before onCreate reads it. Touches outside a focused EditText clear its focus and hide
 * the keyboard.
 */
@file:OptIn(InternalMavericksApi::class)

package com.ui.policy.ui.main

import com.airbnb.mvrx.InternalMavericksApi
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.compose.ui.platform.LocalView
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.ui.core.ui.component.toolbar.UiToolbarIconButton
import com.ui.core.ui.icons.UiIcons
import com.ui.policy.R
import com.ui.policy.inject.PolicyInjector
import com.ui.policy.ui.policy.list.PolicyListViewModel
import com.ui.policy.ui.policy.list.PolicyListViewState
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.basebusiness.unifi.ConsoleActivity
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.basebusiness.utils.Utility
import com.privovio.basebusiness.databinding.UlpActivityContainerNoDividerLayoutBinding
import com.privovio.data.args.TabArgument
import com.privovio.library.mvrx.argsOrNull
import com.privovio.library.mvrx._activityArgsProvider

class PolicyMainActivity : ConsoleActivity<UlpActivityContainerNoDividerLayoutBinding>() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and onCreate
     * reads it.
     */
    lateinit var privilegeValidator: UniFiScopesValidator

    // Activity-scoped view model; every state change triggers an invalidate.
    private val viewModelPolicy: PolicyListViewModel by lifecycleAwareLazy(this) {
        val viewModelClass = PolicyListViewModel::class
        // The key is the class name, so repeated lookups in this activity's view model store
        // resolve to one instance.
        val viewModel = MavericksViewModelProvider.get(
            viewModelClass = viewModelClass.java,
            stateClass = PolicyListViewState::class.java,
            viewModelContext = ActivityViewModelContext(this, _activityArgsProvider()),
            key = viewModelClass.java.name
        )
        viewModel.onEach { postInvalidate() }
        viewModel
    }
    /**
     * Null when the launch arguments carry no TabArgument; it is passed unchanged to
     * PolicyMainFragment.create.
     */
    private val tabArgument: TabArgument? by argsOrNull()

    override fun initInjector() {
        PolicyInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Privileges are read once, so the toolbar reflects them only as they stood at creation.
        val showCreatePolicyIcon = privilegeValidator.canEditAccessPolicy()
        val showCreateScheduleIcon = privilegeValidator.canEditAccessSchedule()

        requireBinding().uiToolbarView.init(
            title = getString(R.string.uum_policies_schedules),
            mode = UiToolbarMode.CUSTOM,
            onBackClick = { onBackPressed() },
            customActions = {
                UiToolbarIconButton(
                    icon = UiIcons.Search_24_Outlined,
                ) {
                    viewModelPolicy.refreshIsShowSearchLayout(true)
                }

                if (showCreatePolicyIcon || showCreateScheduleIcon) {
                    // LocalView is read during composition because composition locals are
                    // unavailable inside the click callback; it anchors the popup.
                    val view = LocalView.current
                    UiToolbarIconButton(
                        icon = UiIcons.AddWithCircle_24_Outlined,
                    ) {
                        val fragment = getTopFragment()
                        // Clicks are ignored while any other fragment is on top.
                        if (fragment is PolicyMainFragment) {
                            fragment.setupPopWindow(view)
                        }
                    }
                }
            }
        )
        loadRootFragment(R.id.container, PolicyMainFragment.create(tabArgument))
    }

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return Utility.isIconDark()
    }

    override fun createBinding(inflater: LayoutInflater) =
        UlpActivityContainerNoDividerLayoutBinding.inflate(inflater)

    /**
     * Empty, so the postInvalidate calls from the view model update nothing in the activity
     * itself.
     */
    override fun invalidate(binding: UlpActivityContainerNoDividerLayoutBinding) {

    }

    // Hide keyboard when touch outside EditText views.
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {

        val focusView = currentFocus

        if (focusView is EditText) {
            val rect = Rect()
            // getGlobalVisibleRect yields screen coordinates, matching rawX/rawY; e.g. an EditText
            // spanning y 200–320 with a tap at rawY 500 hides the keyboard.
            focusView.getGlobalVisibleRect(rect)
            if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                focusView.clearFocus()
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(focusView.windowToken, 0)
            }
        }

        // The event is always passed on, so the outside tap still reaches its target.
        return super.dispatchTouchEvent(event)
    }
}

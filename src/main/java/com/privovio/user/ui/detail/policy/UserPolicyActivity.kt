/*
 * Hosts the policy flow in one container and picks the first page from view model state: the
 * select fragment or the list fragment. It then turns state changes into actions. A pending select
 * result is returned to the caller, a finished apply request pops back or closes, and a finished
 * warn request opens a dialog. The overridden finish() puts the assigned policies into the result
 * first whenever they changed. Fragments call popOrFinish() to step back from the select page to
 * the list, or to close.
 */
@file:OptIn(InternalMavericksApi::class)

package com.privovio.user.ui.detail.policy

import com.airbnb.mvrx.InternalMavericksApi
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.policy.Policy
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx._activityArgsProvider
import com.privovio.library.mvrx.args
import com.privovio.user.R
import com.privovio.user.databinding.UserActivityCommonContainerBinding
import com.privovio.user.inject.UserInjector
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator
import javax.inject.Inject

class UserPolicyActivity :
    MvRxActivityWithBinding<UserActivityCommonContainerBinding>() {

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater) =
        UserActivityCommonContainerBinding.inflate(inflater)

    // Activity-scoped view model that re-renders this view on every state change
    private val viewModel: UserPolicyViewModel by lifecycleAwareLazy(this) {
        // The view model is keyed by its class name and built with this activity's args, so its
        // state lasts for the activity; onEach asks for a redraw after each state update.
        MavericksViewModelProvider.get(
            UserPolicyViewModel::class.java,
            UserPolicyState::class.java,
            ActivityViewModelContext(this, _activityArgsProvider()),
            UserPolicyViewModel::class.java.name
        ).apply {
            onEach { postInvalidate() }
        }
    }

    val args: UserPolicyParam by args()

    override fun onCreateFragmentAnimator(): FragmentAnimator = DefaultHorizontalAnimator()

    /**
     * Reads the state but draws nothing here; the fragments render the content.
     */
    override fun invalidate(binding: UserActivityCommonContainerBinding) = withState(viewModel) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        withState(viewModel) {
            // The select page opens when no ids are preselected or when forceSelectPage is set;
            // otherwise the list of chosen policies opens.
            if (it.policySelectIds.isEmpty() || it.forceSelectPage) {
                loadRootFragment(R.id.container, UserPolicySelectFragment())
            } else {
                loadRootFragment(R.id.container, UserPolicyListFragment())
            }

        }

        // With uniqueOnly the same effect list is not handled twice. Each SelectPolicyResult is
        // copied into an ArrayList for the extra, and then finish() runs before the effect is
        // removed; if assignPoliciesHasChange is true there, finish() calls setResult again with
        // assignPolicies, replacing this result.
        viewModel.selectSubscribe(UserPolicyState::pendingUIEffect, uniqueOnly()) { uiEffects ->
            uiEffects.forEach { uiEffect ->
                when (uiEffect) {
                    is SelectPolicyResult -> {
                        val result: ArrayList<Policy> = ArrayList<Policy>().apply {
                            addAll(uiEffect.policies)
                        }
                        setResult(Activity.RESULT_OK, Intent().apply {
                            putExtra("EXTRA_CHOOSE_POLICY", result)
                        })
                        finish()
                        viewModel.removePendingUIEffect(uiEffect)
                    }
                }
            }
        }
        // Apply failures show a toast. On success, a list fragment at the root with a non-empty
        // assignPolicies pops the top page back to it; any other case closes the activity.
        viewModel.asyncSubscribe(
            UserPolicyState::applyPolicyRequest,
            uniqueOnly(),
            onFail = {
            appToast.showError(it)
            },
            onSuccess = {
                withState(viewModel) {
                    val topFragment = findRootFragment()
                    if (topFragment != null && topFragment is UserPolicyListFragment && it.assignPolicies.isNotEmpty()) {
                        pop()
                    } else {
                        finish()
                    }
                }
            })
        // The warning text is chosen by the same rule as the title: all-users type first, then,
        // for USER type, whether fabric roles are supported, else the general text. For example, a
        // non-all-users USER request with role support shows the belong-to-role strings.
        viewModel.onAsync(
            UserPolicyState::warnPolicyRequest,
            uniqueOnly(),
            onSuccess = {
                val supportFabricRole = uniFiScopesValidator.supportFabricRoles()
                val warnDesc =
                    if (it.isAllUsersType()) getString(R.string.uum_policy_assigned_all_users_warn_tip)
                    else if (args.policyType == PolicyType.USER) {
                        if (supportFabricRole) getString(R.string.uum_policy_assigned_user_belong_to_role_warn_tip)
                        else getString(R.string.uum_policy_assigned_user_warn_tip)
                    } else getString(R.string.uum_policy_assigned_warn_tip)
                val title =
                    if (it.isAllUsersType()) getString(R.string.uum_policy_assigned_all_user_warn)
                    else if (args.policyType == PolicyType.USER) {
                        if (supportFabricRole) getString(R.string.uum_policy_assigned_user_belong_to_role_warn)
                        else getString(R.string.uum_policy_assigned_user_warn)
                    } else getString(R.string.uum_policy_assigned_warn)
                DialogUtils.showDialogWithTitle(
                    context = this@UserPolicyActivity,
                    title = title,
                    tip = warnDesc,
                    bgColor = R.color.transparent,
                    textColor = R.color.uum_action_action,
                    confirm = getString(R.string.uum_close),
                    gravity = Gravity.START
                )
            }

        )

    }

    override fun shouldMakeStatusBarIconDark(): Boolean = true

    /**
     * The result is set only when the assigned policies differ by assignPoliciesHasChange;
     * otherwise any result set earlier is kept, and the activity still closes.
     */
    override fun finish() {
        withState(viewModel) {
            if (viewModel.assignPoliciesHasChange(it)) {
                finishAndApplyResult(it.assignPolicies)
            }
            super.finish()
        }

    }

    private fun finishAndApplyResult(applyPolices: List<Policy>) {
        val result = ArrayList<Policy>().apply { addAll(applyPolices) }
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("EXTRA_CHOOSE_POLICY", result)
        })
    }

    /**
     * The first fragment in the manager counts as the root; it is null before any fragment is
     * loaded.
     */
    private fun findRootFragment(): Fragment? = if (supportFragmentManager.fragments.isNotEmpty()) supportFragmentManager.fragments[0] else null

    /**
     * Pops only when a select page sits on top of a list root; a select page at the root, or a
     * list on top, closes the activity through finish().
     */
    fun popOrFinish() {
        val rootFragment = findRootFragment()
        val topFragment = topFragment
        if (topFragment is UserPolicySelectFragment && rootFragment != null && rootFragment is UserPolicyListFragment) {
            pop()
        } else finish()
    }

    /**
     * Filled by UserInjector in initInjector(), before the subscriptions in onCreate use it.
     */
    @Inject
    lateinit var appToast: AppToast

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator
}

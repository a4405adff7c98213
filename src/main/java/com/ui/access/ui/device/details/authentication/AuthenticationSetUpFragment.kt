/*
 * Hosts the two-step authentication settings as Compose content and passes itself to the content
 * classes, which read and change the activity-scoped view model through it. The time limit picker
 * opened by TimeOutSettingContent comes back through onActivityResult under request code 16 and is
 * stored as seconds. On toolbar back, selectReturn checks the second-person and two-method rules
 * and returns the settings to the calling activity as a DeviceFactorAuth extra.
 */
package com.ui.access.ui.device.details.authentication

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.inject.AccessInjector
import com.ui.core.ui.component.divider.UiDividerHorizontal
import com.ui.core.ui.component.layout.UiColumnWithDividers
import com.privovio.basebusiness.databinding.UumComposeContentLayoutBinding
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.device.AuthType
import com.privovio.data.models.device.DeviceFactorAuth
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject

class AuthenticationSetUpFragment : MvRxFragmentWithBinding<UumComposeContentLayoutBinding>() {

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator
    /**
     * Scoped to the host activity, so every fragment of that activity shares this one state.
     */
    internal val viewModel: AuthenticationSetUpViewModel by activityViewModel()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UumComposeContentLayoutBinding {
        return UumComposeContentLayoutBinding.inflate(inflater, container, false)
    }

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun onViewCreated(
        binding: UumComposeContentLayoutBinding,
        savedInstanceState: Bundle?
    ) {
        with(binding.composeView) {
            setContent {
                // The column, time-out and toolbar content classes take this fragment to reach
                // viewModel, getString and selectReturn.
                AuthenticationSetUpContent(this@AuthenticationSetUpFragment)
            }
        }
    }

    @Composable
    internal fun setupUserOrGroupList(
        checkUsers: List<User>,
        checkGroups: List<UserGroup>,
    ) {

        UiColumnWithDividers(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            UserOrGroupList(checkUsers, checkGroups)
        }

        // The trailing divider appears only when at least one user or group is listed, so an empty
        // list leaves no stray line.
        if (checkUsers.isNotEmpty() || checkGroups.isNotEmpty()) {
            UiDividerHorizontal(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp)
            )
        }

    }

    internal fun selectReturn() {
        withState(viewModel) { state ->
            val hasUserError =
                hasUserRequiresError(state.checkUsers, state.checkGroups, state.authType)
            val hasGroupError =
                hasGroupRequiresError(state.checkUsers, state.checkGroups, state.authType)
            val accessMethodCount = state.accessMethodCount
            // With TWO_METHODS, an accessMethodCount of 1 gives an error and 2 does not.
            val hasAccessMethodCountError =
                state.authType == AuthType.TWO_METHODS && accessMethodCount < 2
            // A failed rule does not stop the return; it only shows up as hasRequires, and only
            // while two-step authentication is enabled.
            val hasInvalidError = hasUserError || hasGroupError || hasAccessMethodCountError
            // Only one of users and groups is filled, chosen by isCheckUser; the other is
            // always sent empty.
            val intent = Intent()
            // Return the updated authentication settings to the previous screen
            intent.putExtra(
                "EXTRA_DATA",
                DeviceFactorAuth(
                    authType = state.authType.str,
                    enable = state.twoFaEnable,
                    groups = if (!state.isCheckUser) state.checkGroups else emptyList(),
                    timeout = state.timeOut,
                    users = if (state.isCheckUser) state.checkUsers else emptyList(),
                    hasRequires = (hasInvalidError && state.twoFaEnable)
                )
            )
            // The whole activity closes, not just this fragment, and the caller gets the intent
            // with RESULT_OK.
            baseActivity.setResult(Activity.RESULT_OK, intent)
            baseActivity.finish()
        }
    }

    /**
     * Check if there is an error for the user's requirement
     * @return true if there is an error, false otherwise
     */
    internal fun hasUserRequiresError(
        checkUsers: List<User>,
        checkGroups: List<UserGroup>,
        authType: AuthType
    ): Boolean {
        // Example: SECOND_PERSON with one user and no groups gives true; two users, or any
        // selected group, gives false and leaves groups to hasGroupRequiresError.
        return authType == AuthType.SECOND_PERSON && checkUsers.size < 2 && checkGroups.isEmpty()
    }

    /**
     * Check if there is an error for the group's requirement
     * @return true if there is an error, false otherwise
     */
    internal fun hasGroupRequiresError(
        checkUsers: List<User>,
        checkGroups: List<UserGroup>,
        authType: AuthType
    ): Boolean {
        // The group rule applies only to SECOND_PERSON with no users selected.
        if (authType != AuthType.SECOND_PERSON || checkUsers.isNotEmpty()) return false
        // Sums the members of every selected group. Groups with userCount 1 and 0 total 1, under
        // 2, so this is an error. With no groups the total is 0, so both rules report an error.
        var userCount = 0
        checkGroups.forEach {
            userCount += it.userCount
        }
        return userCount < 2
    }

    override fun invalidate(binding: UumComposeContentLayoutBinding) = withState(viewModel) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 16 is the request code TimeOutSettingContent passes when it opens the picker; other
        // results and cancellations are ignored.
        if (resultCode != Activity.RESULT_OK || requestCode != 16) {
            return
        }
        // The picker returns the chosen index under EXTRA_DATA; a null intent, or a missing extra
        // that defaults to -1, leaves the time-out unchanged.
        val selectCheck: Int = data?.getIntExtra("EXTRA_DATA", -1) ?: return
        if (selectCheck == -1) return
        // Index to seconds follows the picker's item order: 0 gives 10, 1 gives 20, 2 gives 30,
        // and any other index falls back to 10.
        val timeOut = when (selectCheck) {
            0 -> 10
            1 -> 20
            2 -> 30
            else -> 10
        }
        viewModel.updateTimeOut(timeOut)
    }

    companion object
}

/*
 * Runs the touch pass invite screen: fetchInviteInfo loads the invitation details and a show-code
 * flag, and sendInviteEmail sends the invite through one of two endpoints. Each request goes
 * through BusinessUtilsK.doOnIO and execute, which stores its progress as an Async field. The
 * refresh methods write the edited email and its validity onto the User, and sendInviteEmail reads
 * them from there.
 */
package com.privovio.user.ui.detail.applePass.invite

import android.content.Context
import com.airbnb.mvrx.Loading
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.basebusiness.stat.FirebaseLogHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.JsonResult
import com.privovio.data.models.user.UserInvitationParam
import com.privovio.data.models.user.UserPassInvitationParam
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.user.api.UserRepository
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.detail.UserDetailViewModel
import io.reactivex.Single

class UserTouchPassInviteViewModel(
    private val state: UserTouchPassInviteState,
    private val serverHolder: ServerHolder,
    private val userRepository: UserRepository,
    private val uniFiScopesValidator: UniFiScopesValidator,
    private val context: Context,
) : MvRxViewModel<UserTouchPassInviteState>(state) {

    fun fetchInviteInfo() = withState {
        val old = it

        // Skips while a fetch is in flight or once info is loaded, so a failed fetch can be
        // retried but loaded info is never fetched again.
        if (old.userFetchInviteRequest is Loading || old.userInvitationInfo != null) return@withState

        // Zips the show-code flag with the invitation info, whose result goes through errorCheck;
        // with no user, an empty id is sent.
        BusinessUtilsK.doOnIO(
            userRepository.fetchShowInvitationCode().zipWith(
                userRepository.fetchUserInvitationInfo(old.user?.uniqueId ?: "").errorCheck()
            ) { showCodeInt, invitationInfoResult ->
                val data = invitationInfoResult.data
                if (data != null) {
                    // With -1 the code shows only if the link lacks it, so a link containing
                    // "&code=" gives false; 1 always shows it and any other value hides it.
                    val showCodeEnable = when (showCodeInt) {
                        -1 -> data.link?.contains("&code=") != true
                        1 -> true
                        else -> false
                    }

                    // State is set inside the zipper, so null data leaves state unchanged; the
                    // empty string it emits only feeds execute.
                    setState { copy(userInvitationInfo = data, userInvitationShowCode = showCodeEnable) }
                }
                ""
            }
        ).execute {
            copy(
                userFetchInviteRequest = it
            )
        }
    }

    fun sendInviteEmail() = withState { state ->
        if (state.userSendInviteRequest is Loading) return@withState

        val user = state.user ?: return@withState
        if (!user.tempEmailIsValid) return@withState

        // When touch pass search is supported, the invite goes straight to the pass endpoint;
        // otherwise it needs the fetched invitation info.
        val params: Single<JsonResult<*>> = if (uniFiScopesValidator.isSupportTouchPassSearch()) {
            val param = UserPassInvitationParam(user.uniqueId, state.touchPassId, user.getInviteEmail())
            userRepository.sendInviteTouchPassEmail(param)
        } else {
            // Without fetched info the call returns silently, so fetchInviteInfo must succeed
            // first.
            val userInvitationInfo = state.userInvitationInfo ?: return@withState
            val params = UserInvitationParam(
                userInvitationInfo.link,
                userInvitationInfo.id,
                userInvitationInfo.code,
                userInvitationInfo.sharedToken,
                user.getInviteEmail()
            )

            // On failure it reports the server message when there is one, then a failed result, to
            // Firebase; success reports a success result.
            userRepository.sendInviteIdentityStandardEmail(state.user!!.uniqueId, params)
                .compose(UserDetailViewModel.MsgErrorCheckerTransformer(context))
                .doOnError {
                    if (it is RetrofitResponseException) {
                        FirebaseLogHelper.reportSendInvitationEmailErrorCode(it.msg)
                    }
                    FirebaseLogHelper.reportSendInvitationEmailResult("single user failed")
                }
                .doOnSuccess {
                    FirebaseLogHelper.reportSendInvitationEmailResult("single user success")
                }
        }

        // Both branches pass through the message error checker before their status is stored in
        // userSendInviteRequest.
        BusinessUtilsK.doOnIO(
            BusinessUtilsK.doOnIO(params).compose(UserDetailViewModel.MsgErrorCheckerTransformer(context))
        )
            .execute {
                copy(
                    userSendInviteRequest = it
                )
            }
    }

    fun refreshUserEmail(email: String) = withState {
        // Changes the User held in state directly rather than through setState, so no new state is
        // emitted; a null user ignores the call.
        it.user?.tempEmail = email
    }

    fun refreshUserEmailIsValid(isValid: Boolean) = withState {
        it.user?.tempEmailIsValid = isValid
    }

    companion object : DaggerMvRxViewModelFactory<UserTouchPassInviteViewModel, UserTouchPassInviteState>(
        viewModelClass = UserTouchPassInviteViewModel::class.java,
        viewModelFactories = {
            UserInjector.getComponent(it).viewModelFactories()
        }
    )
}

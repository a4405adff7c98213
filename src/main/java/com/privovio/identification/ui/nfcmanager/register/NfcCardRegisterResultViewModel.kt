/*
 * Holds the screen logic for a registered NFC card: it picks who the card should be assigned to,
 * renames the card, and assigns or unassigns it through the identification repository. When
 * created, it works out a default assignee from the arguments or from the card's current user. If
 * the arguments carry a worker id, it assigns the card to that worker right away. Assigning and
 * unassigning each send a change, wait briefly, then fetch the card again by token so the state
 * shows what the server holds. Each request type ignores new calls while one is loading, and its
 * progress and result are stored in its own Async field.
 */
package com.privovio.identification.ui.nfcmanager.register

import android.content.Context
import com.airbnb.mvrx.Loading
import com.privovio.base.utils.BusinessUtilsK.doOnIO
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.NameUtils
import com.privovio.data.args.ChooseSingleUserArgs
import com.privovio.data.models.nfc.NfcAlias
import com.privovio.data.models.nfc.NfcCard
import com.privovio.identification.api.IdentificationRepository
import com.privovio.identification.inject.IdentificationComponent
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import java.util.concurrent.TimeUnit

class NfcCardRegisterResultViewModel(
    private val state: NfcCardRegisterResultState,
    private val context: Context,
    private val identificationRepository: IdentificationRepository
) : MvRxViewModel<NfcCardRegisterResultState>(state) {

    init {
        logStateChanges()
        // The default is worked out before the automatic assignment, because the assignment
        // request is built from the assignee and card user this step sets up.
        val defaultAssignMemberInfo = getDefaultAssignedUserInfo()
        setState {
            copy(assignToUser = defaultAssignMemberInfo)
        }
        // A known worker is assigned to the card right away
        if (state.args?.nfcCardArgs?.userInfo?.workerId?.isNotEmpty() == true) {
            selectAssignUser(defaultAssignMemberInfo)
        }
    }

    /**
     * Arguments win over the card's existing user. This reads the constructor state, not the
     * latest state, so it only makes sense during init.
     */
    private fun getDefaultAssignedUserInfo(): ChooseSingleUserArgs {
        val userInfo = state.args?.nfcCardArgs?.userInfo
        val user = state.nfcCard?.user
        return when {
            (userInfo != null) -> {
                // This also writes the worker into the card's user in state. If the card is null
                // it stays null; if the card has no user, its user stays null.
                setState {
                    copy(
                        nfcCard = state.nfcCard?.copy(
                            user = state.nfcCard?.user?.copy(
                                user_id = userInfo.workerId,
                                first_name = userInfo.firstName,
                                last_name = userInfo.lastName,
                                name = NameUtils.getMergeName(
                                    userInfo.firstName.orEmpty(),
                                    userInfo.lastName.orEmpty()
                                ),
                                avatar = userInfo.workerAvatar,
                            )
                        )
                    )
                }
                // Example: first name "Ana" and no last name merge as getMergeName("Ana", ""). The
                // visitor flag comes from the arguments, not from the card.
                ChooseSingleUserArgs(
                    userId = userInfo.workerId,
                    userName = NameUtils.getMergeName(
                        userInfo.firstName.orEmpty(),
                        userInfo.lastName.orEmpty()
                    ),
                    isVisitor = state.args?.nfcCardArgs?.isForVisitor == true
                )
            }

            (user != null) -> {
                // The userId field is used before user_id, and the stored name before a name
                // merged from first and last names.
                ChooseSingleUserArgs(
                    userId = user.userId ?: user.user_id,
                    userName = user.name ?: NameUtils.getMergeName(
                        user.first_name.orEmpty(),
                        user.last_name.orEmpty()
                    ),
                    isVisitor = state.nfcCard?.isVisitor() == true
                )
            }

            else -> {
                // Empty arguments mean no one is assigned, the same value unAssignCard stores.
                ChooseSingleUserArgs()
            }
        }
    }

    fun updateCardAlias(nfcCard: NfcCard?, newAlias: NfcAlias) {
        withState {
            // Calls made while a rename is loading are dropped, not queued.
            if (it.updateAliasRequest is Loading) return@withState
            // A missing card sends an empty token instead of failing here.
            val request =
                identificationRepository.updateNfcCardAlias(nfcCard?.nfcToken.orEmpty(), newAlias)
                    .doOnIO()
                    .errorCheck()
            execute(request) {
                copy(updateAliasRequest = it)
            }
        }
    }

    fun selectAssignUser(user: ChooseSingleUserArgs) = withState { state ->
        if (state.assignedUserRequest is Loading) return@withState
        // The card is registered to the chosen user with the token from the current state, not
        // from any card passed in.
        val request =
            identificationRepository.registerNfcCardByTokenV1(
                token = state.nfcCard?.nfcToken.orEmpty(),
                userId = user.userId.orEmpty(),
                isVisitor = user.isVisitor
            )
                .errorCheck()
                .delay(200L, TimeUnit.MILLISECONDS)
                .flatMap {
                    // The card is fetched again after the short delay, so the new card replaces
                    // the old one in state.
                    identificationRepository.getNfcInfoByToken(state.nfcCard?.nfcToken.orEmpty())
                        .errorCheck()
                }
                .doOnIO()
                .errorCheck()
                .doOnNext { result ->
                    if (result.isSuccess) {
                        // The assignee only changes when the fetched result reports success. A
                        // failure status leaves the card and assignee as they were, but execute
                        // still records the outcome in assignedUserRequest.
                        val nfcResult = result.data
                        setState {
                            copy(
                                nfcCard = nfcResult?.toNfcCard(),
                                assignToUser = user
                            )
                        }
                    }
                }
        execute(request) {
            copy(assignedUserRequest = it)
        }
    }

    fun unAssignCard(nfcCard: NfcCard?) = withState { state ->
        if (state.unassignCardRequest is Loading) return@withState
        // Unbinding uses the token field of the card passed in, while the fetch below uses
        // nfcToken from state.
        val request =
            identificationRepository.unBindNfc(nfcCard?.token.orEmpty())
                .errorCheck()
                .delay(200L, TimeUnit.MILLISECONDS)
                .flatMap {
                    identificationRepository.getNfcInfoByToken(state.nfcCard?.nfcToken.orEmpty())
                        .errorCheck()
                }
                .doOnIO()
                .errorCheck()
                .doOnNext { result ->
                    if (result.isSuccess) {
                        val nfcResult = result.data
                        // On success the assignee is cleared to empty arguments along with the
                        // fetched card.
                        setState {
                            copy(
                                nfcCard = nfcResult?.toNfcCard(),
                                assignToUser = ChooseSingleUserArgs()
                            )
                        }
                    }
                }
        execute(request) {
            copy(unassignCardRequest = it)
        }
    }

    /**
     * Instances are built through the view model factories of the identification Dagger component
     * found by IdentificationInjector.
     */
    companion object :
        DaggerMvRxViewModelFactory<NfcCardRegisterResultViewModel, NfcCardRegisterResultState>(
            NfcCardRegisterResultViewModel::class.java,
            { (IdentificationInjector.getComponent(it) as IdentificationComponent).viewModelFactories() })
}

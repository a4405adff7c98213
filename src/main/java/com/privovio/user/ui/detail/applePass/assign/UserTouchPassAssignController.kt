/*
 * Builds the Epoxy rows for a user's touch pass assignment screen, choosing them from the status
 * in the current UserTouchPassState. buildContentModels reads that state and emits one of three
 * layouts: the assign card, a tip card for when passes are short, or a divided group of read-only
 * info rows. Taps on those cards reach the host only through the Callback. The other public
 * methods add no logic of their own and forward to a CommonUserController built from the same
 * context and scopes validator.
 */
package com.privovio.user.ui.detail.applePass.assign

import android.content.Context
import android.view.View
import com.airbnb.epoxy.ModelCollector
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.ui.model.CredentialV2Model_
import com.privovio.basebusiness.ui.model.InfoRoundModel
import com.privovio.basebusiness.ui.model.InfoRoundModelBuilder
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.utils.ApplePassUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.credential.ICommonUserCredential
import com.privovio.data.models.nfc.ICommonUserNfcCard
import com.privovio.data.models.user.ApplePassStatus
import com.privovio.library.epoxy.EpoxyModelProperty
import com.privovio.user.R
import com.privovio.user.ui.controller.CommonUserController
import com.privovio.user.ui.detail.applePass.UserTouchPassState
import com.privovio.user.ui.detail.applePass.model.ApplePassEnoughModel_
import com.privovio.user.ui.detail.applePass.model.ApplePassNoEnoughModel_

class UserTouchPassAssignController(
    val context: Context,
    val uniFiScopesValidator: UniFiScopesValidator,
    val userProfileManager: UserProfileManager,
) : AccessMultiStatusController() {
    /**
     * Created once per controller, so every shared row builder below uses the same helper
     * instance, and with it the same context and scope checks.
     */
    private val commonUserController = CommonUserController(context, uniFiScopesValidator)

    /**
     * While this is null, buildContentModels returns before adding anything, so the list stays
     * empty until a state is assigned.
     */
    var state: UserTouchPassState? by EpoxyModelProperty { null }

    /**
     * Listeners call this with safe calls, so a tap that arrives while no callback is set does
     * nothing.
     */
    var callback: Callback? = null

    /**
     * Used by both the ENOUGH_PASSES case and the auto-scaling NO_ENOUGH_PASSES case, so both show
     * an identical assign card. It reads state again rather than taking a parameter, and falls
     * back to false when auto scaling is unknown.
     */
    private fun setupAssignPassView() {
        val autoScaling = state?.autoScaling ?: false
        add(ApplePassEnoughModel_().apply {
            id("apple pass enough")
            title(context.getString(R.string.uum_touch_pass_assign_touch_pass))
            supportGooglePass(uniFiScopesValidator.supportGooglePass)
            // the bottom tip only shows when auto scaling is on and no pass is left
            showBottomTip(state?.applePassEnoughList.isNullOrEmpty() && autoScaling)
            assignClickListener { callback?.onAssignPassClicked() }
        })
    }

    override fun buildContentModels() {
        val currState = state ?: return
        val applePass = currState.applePass
        // ENOUGH_PASSES and NO_ENOUGH_PASSES get dedicated cards. Every other status falls through
        // to the info-row group.
        when (currState.status) {
            ApplePassStatus.ENOUGH_PASSES -> {
                setupAssignPassView()
            }

            // When auto scaling is on, a shortage is not shown as an error: the user sees the
            // normal assign card instead.
            ApplePassStatus.NO_ENOUGH_PASSES -> if (currState.autoScaling) {
                setupAssignPassView()
            } else {
                // The install tip takes priority. Only without it does the message depend on
                // whether the signed-in profile is the owner or a super admin.
                val tips = if (currState.showInstallTip) {
                    // The learn-more text is formatted into the tip string, and taps on it go to
                    // onLearnMoreClicked.
                    context.getString(
                        R.string.uum_access_apple_pass_no_g3_reader_tip,
                        context.getString(R.string.uum_learn_more)
                    )
                } else {
                    if (userProfileManager.isOwner()) {
                        context.getString(R.string.uum_access_apple_pass_owner_pass)
                    } else {
                        context.getString(R.string.uum_access_apple_pass_super_admin_pass)
                    }
                }
                // The fixed id keeps this model stable across rebuilds, so Epoxy can diff it
                // instead of recreating it.
                add(ApplePassNoEnoughModel_().apply {
                    id("apple pass no enough")
                    tip(tips)
                    learnMoreListener {
                        callback?.onLearnMoreClicked()
                    }
                })
            }

            else -> {
                // The status and pass id rows always appear in this branch. They are wrapped so
                // the extension can give the group its background and dividers.
                addModelsAutoBgDivider {
                    add(
                        InfoRoundModel_().apply {
                            id("Status")
                            title(context.getString(R.string.uum_status))
                            info(
                                ApplePassUtils.getStatusNameRes(
                                    context,
                                    currState.status
                                )
                            )
                            canEdit(false)
                        }
                    )
                    add(
                        InfoRoundModel_().apply {
                            id("pass id")
                            title(context.getString(R.string.uum_access_apple_pass_id))
                            // If the state carries no applePass, the row receives null as its
                            // info.
                            info(applePass?.cardId)
                            canEdit(false)
                        }
                    )
                    // Only activated, not-activated and expired passes add the two date rows. For
                    // example, any other status reaching this branch shows just status and pass
                    // id.
                    if (currState.status == ApplePassStatus.ACTIVATED_PASS
                        || currState.status == ApplePassStatus.NOT_ACTIVATED_PASS
                        || currState.status == ApplePassStatus.EXPIRED_PASSES
                    ) {
                        add(
                            InfoRoundModel_().apply {
                                id("Activation Date")
                                title(context.getString(R.string.uum_access_apple_pass_activation_date))
                                // The raw timestamp from the pass is formatted by ApplePassUtils
                                // using the context. A missing applePass passes null through.
                                info(
                                    ApplePassUtils.getFormatDate(
                                        context,
                                        currState.applePass?.activatedAt
                                    )
                                )
                                canEdit(false)
                            }
                        )
                        add(
                            InfoRoundModel_().apply {
                                id("Expiration Date")
                                title(context.getString(R.string.uum_access_apple_pass_expiration_date))
                                info(
                                    ApplePassUtils.getFormatDate(
                                        context,
                                        currState.applePass?.expiredAt
                                    )
                                )
                                canEdit(false)
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Exposes the shared helper's grouped-row builder to callers that hold this controller. The
     * spread operator is needed to pass the vararg initializers on as separate arguments, not as a
     * single array.
     */
    fun addInfoRoundModelGroup(
        modelCollector: ModelCollector,
        titleRes: Int?,
        isUserAssetServiceAvailable: Boolean,
        vararg modelInitializers: InfoRoundModelBuilder.() -> InfoRoundModel,
    ) {
        commonUserController.addInfoRoundModelGroup(
            modelCollector,
            titleRes,
            isUserAssetServiceAvailable,
            *modelInitializers
        )
    }

    /**
     * Like the getters that follow, this returns whatever the shared controller builds, so
     * nullability matches that controller: some rows may come back null and must be checked before
     * adding.
     */
    fun getAccessApplePassModel(
        status: ApplePassStatus?,
        canEdit: Boolean,
        clickListener: View.OnClickListener,
    ): InfoRoundModel_ = commonUserController.getAccessApplePassModel(status, canEdit, clickListener)

    fun getAccessFaceUnlockModel(
        faceUnlockImageFilePathOrId: String?,
        canEdit: Boolean,
        clickListener: View.OnClickListener,
    ): InfoRoundModel_? =
        commonUserController.getAccessFaceUnlockModel(faceUnlockImageFilePathOrId, canEdit, clickListener)

    fun getAccessFingerprintModel(
        assetId: String?,
        canEdit: Boolean,
        clickListener: View.OnClickListener,
    ): InfoRoundModel_? = commonUserController.getAccessFingerprintModel(assetId, canEdit, clickListener)

    fun getAccessGroupModel(
        group: String?,
        canEdit: Boolean,
        clickListener: View.OnClickListener,
    ): InfoRoundModel_? = commonUserController.getAccessGroupModel(group, canEdit, clickListener)

    fun getAccessLPRModel(
        credentials: List<ICommonUserCredential>?,
        canEdit: Boolean,
        clickListener: View.OnClickListener,
    ): InfoRoundModel_? = commonUserController.getAccessLPRModel(credentials, canEdit, clickListener)

    fun getAccessNfcCardModel(
        cards: List<ICommonUserNfcCard>,
        canEdit: Boolean,
        clickListener: View.OnClickListener,
    ): InfoRoundModel_ = commonUserController.getAccessNfcCardModel(cards, canEdit, clickListener)

    fun getAccessPinCodeModel(
        pinCode: String?,
        pinCodeLength: Int?,
        canEdit: Boolean,
        clickListener: View.OnClickListener,
    ): InfoRoundModel_ = commonUserController.getAccessPinCodeModel(pinCode, pinCodeLength, canEdit, clickListener)

    fun getAccessPolicyModel(
        policy: String?,
        canEdit: Boolean,
        clickListener: View.OnClickListener,
    ): InfoRoundModel_? = commonUserController.getAccessPolicyModel(policy, canEdit, clickListener)

    /**
     * Unlike the other getters, this one returns a CredentialV2Model_ and reports toggles through
     * a Boolean lambda instead of a click listener.
     */
    fun getVisitorRequestCheckInModel(
        checked: Boolean,
        canEdit: Boolean,
        checkedChangeListener: (Boolean) -> Unit,
    ): CredentialV2Model_? =
        commonUserController.getVisitorRequestCheckInModel(checked, canEdit, checkedChangeListener)

    /**
     * Implemented by the host to react to the assign card's button and the learn-more link on the
     * shortage tip.
     */
    interface Callback {
        fun onAssignPassClicked()
        fun onLearnMoreClicked()
    }
}

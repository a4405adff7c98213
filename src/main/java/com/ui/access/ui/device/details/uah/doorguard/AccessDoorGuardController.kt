/*
 * Builds the door attendant list: a tip at the top, then an "add" row only for users who may edit
 * and only outside edit mode, then one row per user. Each row's rounded background is chosen by
 * its position in the combined list. Add and delete taps go to callBack, and edit mode and
 * permission come from state. A null state counts as no permission and not editing.
 */
package com.ui.access.ui.device.details.uah.doorguard

import android.content.Context
import com.ui.access.R
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.model.InfoRoundModelBuilder
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.utils.TipModelHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.basebusiness.utils.addUumTip
import com.privovio.data.models.user.User
import com.privovio.library.epoxy.EpoxyModelProperty

class AccessDoorGuardController(
    val uniFiScopesValidator: UniFiScopesValidator,
    val appPreference: AppPreference,
    val userProfileManager: UserProfileManager,
    val context: Context
) : AccessMultiStatusController() {

    interface CallBack {
        fun onAddDoorGuardClicked()
        fun onDoorGuardDeleteClicked(id: String)
    }

    var callBack: CallBack? = null
    var state: AccessDoorGuardViewState? = null
    var users: List<User> by EpoxyModelProperty { emptyList() }

    override fun buildContentModels() {
        // With no state yet, rows are built in view mode.
        val isEditMode = state?.isEditMode ?: false
        showTip()
        var size = users.size
        // The "add" row, when shown, shifts the background position of the user rows
        var addOffset = 0
        // With 2 users, the add row makes size 3 and takes position 0, so the users get positions
        // 1 and 2 of 3 for getOuterBGRes.
        if (hasEditPrivilege() && !isEditMode) {
            size += 1
            // With no users, the add row is the only row, so it gets the fully rounded background
            // and no divider.
            val bgRes = if (users.isEmpty()) R.drawable.bg_round_item else R.drawable.bg_round_top_item
            val hideDivider = users.isEmpty()
            add(InfoRoundModel_().apply {
                id("add")
                setupAdd(this)
                layoutBg(bgRes)
                titleMarginStartIvType(8f)
                hideDivider(hideDivider)
                titleRes(R.string.uum_add_door_attendant)
                info("")
                showArrow(false)
                clickListener { _ ->
                    callBack?.onAddDoorGuardClicked()
                }
            })
            addOffset = 1
        }
        users.forEachIndexed { index, user ->
            val bgRes = ViewUtilsK.getOuterBGRes(index + addOffset, size)
            add(DoorGuardItemModel_().apply {
                id(user.uniqueId)
                avatarUrl(user.getUserAvatar())
                avatarFirst(user.firstName)
                avatarLast(user.lastName)
                avatarFull(user.fullName)
                editMode(isEditMode)
                // The last user row drops its divider, whether or not the add row is shown.
                showDivider(index != users.size - 1)
                layoutBg(bgRes)
                // Delete passes the user's uniqueId, the same value used as the row's model id.
                deleteOnClicked {
                    callBack?.onDoorGuardDeleteClicked(user.uniqueId)
                }
            })
        }
    }

    /**
     * Falls back to false when state is null, which hides the add row and tells the tip that
     * editing is not allowed.
     */
    private fun hasEditPrivilege(): Boolean {
        return state?.canEditDoorAttendant ?: false
    }

    /**
     * Called at the start of each build, so the tip is placed before every row; canEdit follows
     * the same permission as the add row.
     */
    private fun showTip() {
        addUumTip(
            TipModelHelper(
                context = context,
                uniFiScopesValidator = uniFiScopesValidator,
                isNotOrgSiteAdmin = userProfileManager.isNotOrgSiteAdmin()
            ),
            TipModelHelper.TipType.Default(
                canEdit = hasEditPrivilege(),
                kuaTipRes = R.string.uum_ua_keep_alive_door_guard_tip
            ),
            spaceLayout = TipModelHelper.SpaceLayout.BOTTOM
        )
    }

    /**
     * Gives the add row its blue plus icon, icon height and action text colour.
     */
    private fun setupAdd(builder: InfoRoundModelBuilder) {
        builder.apply {
            deviceRes(R.drawable.icon_add_blue)
            height(20f)
            titleColor(R.color.textActionOnPrimaryBg)
        }
    }
}

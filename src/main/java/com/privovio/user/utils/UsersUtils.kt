/*
 * Decides from the login user, the edited user and a scope validator whether user fields may be
 * edited, and sets up InfoRoundModelBuilder rows and status colors for user screens. Each
 * permission check returns false early when the validator reports adoptedByUcs or when no login
 * user is given. It then narrows one boolean through successive gates, and each gate runs only
 * while the previous ones passed. The row helpers chain: the string-resource form resolves the
 * title and delegates to the string form, which sets the shared row fields.
 */
package com.privovio.user.utils

import android.graphics.Color
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.model.InfoRoundModelBuilder
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.user.RoleKey
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserStatus
import com.privovio.user.R

object UsersUtils {

    /**
     * Check if the login user may edit the name or email of [editUser]
     * @see UniFiScopesValidator.canEditUser
     * @see RoleKey the priority of user of group role
     * @return true only when [editUser] has no email yet.
     */
    fun canEditUserNameOrEmail(
        loginUser: User?, editUser: User, uniFiScopesValidator: UniFiScopesValidator
    ): Boolean {
        // Adoption by UCS turns this edit off outright, before the login user is even checked.
        if (uniFiScopesValidator.adoptedByUcs) return false
        loginUser ?: return false
        // Each later gate runs only while the flag is still true, so the first failing rule
        // decides the result.
        var isDeactivateEnable = uniFiScopesValidator.canEditUser()
        if (isDeactivateEnable) {
            // Login users whose role key is 4 or 5 are refused, and so is any deactivated target.
            isDeactivateEnable = !editUser.isDeactivated() && RoleKey.fromUserRole(loginUser.getUserRole()) != 4 && RoleKey.fromUserRole(
                loginUser.getUserRole()
            ) != 5
        }
        if (isDeactivateEnable) {
            // The comparison is strict, so the login user's role key must be smaller than the
            // target's. Equal keys, such as 3 against 3, give false.
            isDeactivateEnable = (RoleKey.fromUserRole(loginUser.getUserRole()) < RoleKey.fromUserRole(
                editUser.getUserRole()
            ))
        }
        if (isDeactivateEnable) {
            isDeactivateEnable = editUser.email.isEmpty()
        }
        return isDeactivateEnable
    }

    /**
     * Runs the same gates as canEditUserNameOrEmail without the role ordering and email checks, so
     * it can return true for a target whose role key is equal or smaller.
     */
    fun canEditUserInfo(
        loginUser: User?, editUser: User, uniFiScopesValidator: UniFiScopesValidator
    ): Boolean {
        val adoptedByUcsAndSupportManageOrgUser = uniFiScopesValidator.adoptedByUcsAndSupportManageOrgUser
        val adoptedByUcs = uniFiScopesValidator.adoptedByUcs
        // UCS adoption blocks this edit only when org-user management is not also supported.
        if (adoptedByUcs && !adoptedByUcsAndSupportManageOrgUser) return false
        loginUser ?: return false
        var isDeactivateEnable = uniFiScopesValidator.canEditUser()
        if (isDeactivateEnable) {
            isDeactivateEnable = !editUser.isDeactivated() && RoleKey.fromUserRole(loginUser.getUserRole()) != 4 && RoleKey.fromUserRole(
                loginUser.getUserRole()
            ) != 5
        }
        return isDeactivateEnable
    }

    fun canEditUserLiveStatus(
        loginUser: User?, editUser: User, uniFiScopesValidator: UniFiScopesValidator
    ): Boolean {
        if (uniFiScopesValidator.adoptedByUcs) return false
        loginUser ?: return false

        // can not edit self user
        var enableToEditUser = uniFiScopesValidator.canEditUser()
        if (enableToEditUser) {
            // Apart from self-edits, login role keys 2, 4 and 5 are refused.
            enableToEditUser = loginUser.uniqueId != editUser.uniqueId && RoleKey.fromUserRole(
                loginUser.getUserRole()
            ) != 2 && RoleKey.fromUserRole(loginUser.getUserRole()) != 4 && RoleKey.fromUserRole(
                loginUser.getUserRole()
            ) != 5
        }
        if (enableToEditUser) {
            // For example, login key 1 with target key 3 passes, while key 3 with target key 3
            // fails.
            enableToEditUser = RoleKey.fromUserRole(loginUser.getUserRole()) < RoleKey.fromUserRole(
                editUser.getUserRole()
            )
        }
        if (enableToEditUser) {
            // role 3 may only edit users of role 5
            enableToEditUser =
                RoleKey.fromUserRole(loginUser.getUserRole()) != 3 || RoleKey.fromUserRole(
                    editUser.getUserRole()
                ) == 5
        }
        if (enableToEditUser) {
            // Any target for which isUidAccount is true stays non-editable, even after every role
            // gate passes.
            enableToEditUser = !editUser.isUidAccount()
        }
        return enableToEditUser
    }


    fun getCommonGroupIcon(): Int = R.drawable.icon_user_common_group

    /**
     * Styles the row as an add action with the add icon, a 24f height and the action title color.
     */
    fun InfoRoundModelBuilder.setupAdd() {
        deviceRes(R.drawable.icon_add_blue)
        height(24f)
        titleColor(R.color.textActionOnPrimaryBg)
    }

    /**
     * Adds a 4f title start margin on top of the add styling, which matches the margin
     * setCommonState uses.
     */
    fun InfoRoundModelBuilder.setupAddWithTitleMargin() {
        setupAdd()
        titleMarginStartIvType(4f)
    }

    /**
     * The same row state, called with the row's builder as the first argument.
     */
    @JvmName("setCommonStateOf")
    fun setCommonState(
        builder: InfoRoundModelBuilder,
        @DrawableRes deviceRes: Int,
        @StringRes titleRes: Int,
        info: String?,
        canEdit: Boolean,
        showArrow: Boolean,
        contentAlphaEnable: Boolean = false
    ) = builder.setCommonState(deviceRes, titleRes, info, canEdit, showArrow, contentAlphaEnable)

    /**
     * Resolves titleRes to text through App's context and passes it to the string overload, so
     * that context must be available when this is called.
     */
    fun InfoRoundModelBuilder.setCommonState(
        @DrawableRes deviceRes: Int,
        @StringRes titleRes: Int,
        info: String?,
        canEdit: Boolean,
        showArrow: Boolean,
        contentAlphaEnable: Boolean = false
    ) {
        val preTitle = App.getContext().getString(titleRes)
        setCommonState(deviceRes, preTitle, info, canEdit, showArrow, contentAlphaEnable)
    }

    /**
     * Applies the shared row layout, a fixed 24f height and a 4f title margin, together with the
     * caller's icon, title, info, edit and arrow flags. A null info is passed to info unchanged.
     */
    fun InfoRoundModelBuilder.setCommonState(
        @DrawableRes deviceRes: Int,
        title: String,
        info: String?,
        canEdit: Boolean,
        showArrow: Boolean,
        contentAlphaEnable: Boolean = false
    ) {
        this.title(title)
        this.deviceRes(deviceRes)
        height(24f)
        titleMarginStartIvType(4f)
        showArrow(showArrow)
        info(info)
        canEdit(canEdit)
        contentAlphaEnable(contentAlphaEnable)
    }

    /**
     * Get user status color
     * @param status User status
     */
    fun getStatusColor(status: String): Int {
        // Matches on the raw status string, and any value that matches no listed UserStatus gets
        // the same color as the pending group.
        return when (status) {
            UserStatus.ACTIVE.value -> Color.parseColor("#39cc64")
            UserStatus.SUSPENDED.value -> Color.parseColor("#ff3420")
            UserStatus.LOCKED_OUT.value,
            UserStatus.PASSWORD_EXPIRED.value,
            UserStatus.RECOVERY.value,
            UserStatus.PENDING.value -> Color.parseColor("#abb1bc")

            UserStatus.DEACTIVATED.value -> Color.parseColor("#a4a7b5")
            UserStatus.NEED_MIGRATED.value -> Color.parseColor("#f5a623")
            else -> Color.parseColor("#abb1bc")
        }
    }
}

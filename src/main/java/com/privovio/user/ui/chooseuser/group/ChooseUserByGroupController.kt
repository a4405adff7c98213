/*
 * Builds an Epoxy list of users to pick from a group, either as single-choice rows or as
 * multi-select rows, plus an empty state when there are none. The host sets the delegated
 * properties and a CallBack. Check state and emails are not stored here: each build asks the
 * CallBack for them per user id. Toggling a row reports to the host and then requests a new build,
 * so enablement is recomputed from the updated selection. The empty state shows different text for
 * search and normal listing, and may contain a tappable span that routes to goCreateUser.
 */
package com.privovio.user.ui.chooseuser.group

import android.content.Context
import android.text.SpannableStringBuilder

import androidx.core.content.ContextCompat

import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.applyArgAnnotations
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.extensions.sortByCustomOrder
import com.privovio.basebusiness.ui.model.EmptyWithTipModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.user.User
import com.privovio.library.epoxy.EpoxyModelProperty
import com.privovio.user.R
import com.privovio.user.ui.chooseuser.ChooseUserItemModel_
import com.privovio.user.ui.chooseuser.single.ChooseSingleUserItemModel_

class ChooseUserByGroupController(val context: Context, val uniFiScopesValidator: UniFiScopesValidator) : AccessMultiStatusController() {

    private val usersDelegate = EpoxyModelProperty { emptyList<User>() }
    private val isSingleModeDelegate = EpoxyModelProperty { false }
    private val applePassNotEnoughDelegate = EpoxyModelProperty { false }
    private val applePassExceedDelegate = EpoxyModelProperty { false }
    private val autoScalingDelegate = EpoxyModelProperty { false }
    private val isSearchDelegate = EpoxyModelProperty { false }
    private val hasUnassignedUsersDelegate = EpoxyModelProperty { false }

    var users: List<User> by usersDelegate
    var isSingleMode by isSingleModeDelegate
    var applePassNotEnough by applePassNotEnoughDelegate
    var applePassExceed by applePassExceedDelegate
    var autoScaling by autoScalingDelegate
    var isSearch by isSearchDelegate
    var hasUnassignedUsers by hasUnassignedUsersDelegate

    /**
     * The host is told about the change before the rebuild is requested, so the next build reads
     * the new status through getCheckStatus.
     */
    private val checkListener: (String, Boolean) -> Unit = { id: String, check: Boolean ->
        callBack?.onCheckChange(id, check)
        requestModelBuild()
    }
    private val addListener: (String, String) -> Unit = { name: String, id: String ->
        callBack?.onAddEmailClicked(name, id)
    }

    override fun buildContentModels() {
        if (isSingleMode) {
            // Rows use the sorted order, while divider and background still use users.size, so
            // only the final row hides its divider.
            users.sortByCustomOrder({ it.fullName }).forEachIndexed { index, user ->
                ChooseSingleUserItemModel_()
                    .id(user.uniqueId)
                    .user(user)
                    .email(getUserEmail(user.uniqueId))
                    .showDivider(index != users.size - 1)
                    .adoptedByUcsAndSupportManageOrgUser(uniFiScopesValidator.adoptedByUcsAndSupportManageOrgUser)
                    .layoutBg(ViewUtilsK.getOuterBGRes(index, users.size))
                    .showEmailAdd(getUserEmail(user.uniqueId).isEmpty())
                    .check(getCheckStatus(user.uniqueId))
                    .checkListener(checkListener)
                    .addListener(addListener)
                    .addTo(this)
            }
        } else {
            users.sortByCustomOrder({ it.fullName }).forEachIndexed { index, user ->
                val checkEnable = if (autoScaling) {
                    // Because && binds tighter than ||, this reads (email && !exceed) || checked,
                    // and applePassNotEnough is ignored. For example, a user with an email and
                    // exceed false is enabled, and an already checked user always stays enabled so
                    // it can be unchecked.
                    getUserEmail(user.uniqueId).isNotEmpty() && !applePassExceed || getCheckStatus(user.uniqueId)
                } else {
                    // This adds !applePassNotEnough to the first clause. With an email, exceed
                    // false and notEnough true, an unchecked user gets false and a checked user
                    // gets true.
                    getUserEmail(user.uniqueId).isNotEmpty() && !applePassExceed && !applePassNotEnough || getCheckStatus(user.uniqueId)
                }
                ChooseUserItemModel_()
                    .id(user.uniqueId)
                    .itemId(user.uniqueId)
                    .avatarUrl(user.getUserAvatar())
                    .avatarFirst(user.firstName)
                    .avatarLast(user.lastName)
                    .avatarFull(user.fullName)
                    .email(getUserEmail(user.uniqueId))
                    .checkEnable(checkEnable)
                    .canEdit(checkEnable)
                    .showDivider(index != users.size - 1)
                    .layoutBg(ViewUtilsK.getOuterBGRes(index, users.size))
                    .check(getCheckStatus(user.uniqueId))
                    .showEmailAdd(getUserEmail(user.uniqueId).isEmpty())
                    .checkListener(checkListener)
                    .addListener(addListener)
                    .addTo(this)
            }
        }
        // A fixed 56dp spacer follows the rows in both modes.
        SpaceModel_()
            .id("bottom space")
            .height(getDp(56))
            .addTo(this)
    }

    override fun buildEmptyView() {
        // Search mode gets a "not found" description, and the normal listing gets the "no user
        // available" one.
        val emptyRes = if (isSearch) R.string.uum_no_found else R.string.uum_no_user_available_assignment
        EmptyWithTipModel_()
            .id(2)
            .apply {
                // The tip is only set outside search, so search results show just the description.
                if (!isSearch) {
                    // A plain tip is shown when unassigned users exist or the scopes validator
                    // reports no assigned-info support; otherwise a spannable tip is shown.
                    if (hasUnassignedUsers || !uniFiScopesValidator.supportGetTouchPassAssignedInfo()) {
                        emptyTip(context.getString(R.string.uum_multi_assign_user_by_group_content))
                    } else {
                        val builder = SpannableStringBuilder(context.getText(R.string.uum_access_apple_pass_no_assigned_user_tip))
                        // Annotated argument spans are colored blue6, and tapping them calls
                        // goCreateUser if a callback is set.
                        builder.applyArgAnnotations(ContextCompat.getColor(context, R.color.blue6)) {
                            callBack?.goCreateUser()
                        }
                        emptyTipSpannable(builder)
                    }
                }
            }
            .emptyDesc(context.getString(emptyRes))
            .emptyRes(R.drawable.uum_empty_user)
            .spanSizeOverride { _, _, _ -> 1 }
            .addTo(this)
    }

    var callBack: CallBack? = null
    /**
     * A null id is sent to the host as an empty string, and with no callback every row counts as
     * unchecked.
     */
    private fun getCheckStatus(id: String?): Boolean {
        return callBack?.getCheckStatus(id ?: "") ?: false
    }

    /**
     * With no callback the email is empty, which turns on showEmailAdd and, in multi mode, leaves
     * only checked users enabled.
     */
    private fun getUserEmail(id: String): String {
        return callBack?.getUserEmail(id) ?: ""
    }

    /**
     * The host supplies per-user selection and email data and handles toggles, email adding and
     * user creation.
     */
    interface CallBack {
        fun getCheckStatus(id: String): Boolean
        fun getUserEmail(id: String): String
        fun onCheckChange(id: String, check: Boolean)
        fun onAddEmailClicked(name: String, id: String)
        fun goCreateUser()
    }
}

/*
 * Builds the policy list rows and the empty view for a swipeable Epoxy list. The owner passes data
 * through setPolicies, which stores the list and calls showContent(true); buildContentModels then
 * emits one PolicyModel_ per policy followed by bottom spacing. Row clicks and delete swipes go to
 * whichever Callback was set last. isSearchMode must be set before the empty state is built so the
 * matching message is chosen.
 */
package com.ui.policy.ui.policy.list

import android.content.Context
import com.ui.policy.R
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.epoxy.AccessMultiStatusSwipeController
import com.privovio.basebusiness.extensions.buildBottomSpace
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.policy.Policy
import com.privovio.library.epoxy.status.EmptyStatusViewModel_

class PolicyListController(
    val context: Context,
    val uniFiScopesValidator: UniFiScopesValidator
) : AccessMultiStatusSwipeController() {


    /**
     * Read once at construction, so a later change in the validator's privileges does not reach an
     * existing controller.
     */
    private val hasEditPrivilege: Boolean = uniFiScopesValidator.canEditAccessPolicy()

    private var policies: List<Policy> = listOf()

    var isSearchMode: Boolean = false

    private var callback: Callback? = null

    override fun buildContentModels() {
        val policySize = policies.size

        val policySupportAllLocation = uniFiScopesValidator.isPolicySupportAllLocation()
        policies.forEachIndexed { i, policy ->
            val canEditPolicy = canEditPolicy(policy)
            PolicyModel_()
                .id_4(policy.unique_id)
                .policy(policy)
                .deleteAble(canEditPolicy)
                .showDivider(i != policySize - 1)
                .supportPolicyAllLocation(policySupportAllLocation)
                .layoutBg(ViewUtilsK.getOuterBGRes(i, policySize))
                .clickListener { callback?.onPermissionClicked(policy) }
                .deleteListener {
                    callback?.onDeleteClicked(policy)
                }
                .itemManager(mItemManger)
                .addTo(this)
        }
        buildBottomSpace(context)
        // Closes any row left swiped open, so a rebuilt list shows no stale delete action.
        mItemManger.closeAllItems()
    }

    override fun buildEmptyView() {
        EmptyStatusViewModel_()
            .id(2)
            .emptyImageResource(R.drawable.uum_empty_policy)
            .empty(if (isSearchMode) R.string.policy_search_empty else R.string.policy_empty)
            .clickListener(retryClickListener)
            .spanSizeOverride { _, _, _ -> totalSpanSize }
            .addTo(this)
    }

    override fun getSwipeLayoutResourceId(id: Long): Int {
        return R.id.swipeLayout
    }


    private fun canEditPolicy(policy: Policy): Boolean {
        // The keep-alive default policy is never deletable, even for users with edit privilege.
        if (isUaKeepAliveDefaultPolicy(policy)) {
            return false
        }
        return hasEditPrivilege
    }

    private fun isUaKeepAliveDefaultPolicy(policy: Policy): Boolean {
        return uniFiScopesValidator.isUaKeepAliveVersion() && policy.isDefaultInUaKeepAlive()
    }

    fun setPolicies(policies: List<Policy>) {
        this.policies = policies
        // Showing content is what triggers a rebuild through buildContentModels with the new list.
        showContent(true)
    }


    fun setCallback(mCallback: Callback) {
        this.callback = mCallback
    }

    interface Callback {

        fun onPermissionClicked(policy: Policy)

        fun onDeleteClicked(policy: Policy)
    }


}

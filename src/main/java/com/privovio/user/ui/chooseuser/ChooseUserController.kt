/*
 * Builds the Epoxy models for a user and department picker: an optional summary of selected items,
 * a collapsible department tree, a user list and a load-more row. The host sets args, option and
 * the data lists, and it receives check and click events through Callback. The controller itself
 * changes only the expand flags on group nodes and two section toggles. After changing either, it
 * calls requestModelBuild so the list is rebuilt from current state.
 */
package com.privovio.user.ui.chooseuser

import android.content.Context
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.ui.model.LoadMoreView_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.utils.Utils
import com.privovio.data.args.ChooseUserArgs
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroupNode
import com.privovio.library.epoxy.EpoxyModelProperty
import com.privovio.library.epoxy.MultiStatusEpoxyModelProperty
import com.privovio.log.Logger
import com.privovio.log.LoggerManager

class ChooseUserController constructor(private val context: Context) : AccessMultiStatusController() {

    private val logger: Logger = LoggerManager.get().getLogger("ui", "ChooseUserController")

    var args: ChooseUserArgs? = null
    /**
     * With value 1, each user row is built in single-select mode; any other value turns it off.
     */
    var option: Int = 1
    var userGroups: List<UserGroupNode> by MultiStatusEpoxyModelProperty { emptyList() }
    var users: List<User> by MultiStatusEpoxyModelProperty { emptyList() }
    var selectedDepartments: List<UserGroupNode> by MultiStatusEpoxyModelProperty { emptyList() }
    var selectedWorkers: List<User> by MultiStatusEpoxyModelProperty { emptyList() }
    var showLoadMore: Boolean by EpoxyModelProperty { false }

    var callback: Callback? = null
    /**
     * Both section toggles start open and can be flipped only through the nav rows, which appear
     * only when args.type is 2.
     */
    private var isUserChecked = true
    private var isGroupChecked = true

    /**
     * Adds one department row, then recurses into its children while it is expanded, so an
     * expanded tree is flattened depth-first into the list.
     */
    private fun buildDepartment(userGroup: UserGroupNode) {
        DepartmentModel_()
                .id(userGroup.id)
                .userGroup(userGroup)
                .showArrow(!userGroup.isLeaf)
                .checkedChangeListener { isChecked -> callback?.onGroupStatusChanged(userGroup, isChecked) }
                .clickListener { view ->
                    userGroup.isExpand = !userGroup.isExpand
                    requestModelBuild()
                }
                .addTo(this)

        buildSubDepartments(userGroup)
    }

    private fun buildSubDepartments(userGroup: UserGroupNode) {
        if (userGroup.isExpand) {
            for (subUserGroup in userGroup.children) {
                buildDepartment(subUserGroup)
            }
        }
    }

    override fun buildContentModels() {
        // Any exception during building is logged instead of thrown.
        try {
            showSimpleLayout()
        } catch (e: Exception) {
            logger.e(e)
        }
    }

    private fun showSimpleLayout() {
        // Shown only when args is set and showSelected is true; department chips take each node's
        // userGroup.
        if (args?.showSelected == true) {
            SelectedUserModel_().id("selected").users(selectedWorkers)
                    .groups(selectedDepartments
                            .map { it.userGroup })
                    .clickListener {
                        callback?.onSelectedClicked()
                    }
                    .addTo(this)
        }
        // Null args gives showGroup true and showUser false. Type 1 hides groups, type 2 adds the
        // group and user nav headers, and any other value shows groups without headers.
        val showGroup = args?.type != 1
        val showUser = args?.type == 2

        if (showUser) {
            SelectNavModel_().id("by group").name("By Group")
                    .checked(isGroupChecked)
                    .clickListener {
                        isGroupChecked = !isGroupChecked
                        requestModelBuild()
                    }
                    .addTo(this)
        }
        if (isGroupChecked && showGroup) {
            userGroups.forEach {
                buildDepartment(it)
            }
        }
        if (showUser) {
            SpaceModel_().id("space")
                    .height(Utils.dp2px(context, 10.0f))
                    .addTo(this)
            SelectNavModel_().id("by user").name("By User")
                    .checked(isUserChecked)
                    .clickListener {
                        isUserChecked = !isUserChecked
                        requestModelBuild()
                    }
                    .addTo(this)
        }
        // The user list does not check showUser. For example, with type 1 the groups are hidden,
        // but users still appear because isUserChecked stays true when no nav row is there to flip
        // it.
        if (isUserChecked) {
            users.forEach {
                // uniqueId keeps each row's Epoxy id stable across rebuilds; the checked state
                // comes from the User object, not from this controller.
                UserModel_().id(it.uniqueId)
                        .user(it)
                        .checked(it.isChecked)
                        .singleSelect(option == 1)
                        .checkedChangeListener(object : UserModel.OnCheckedChangeListener {
                            override fun onCheckedChanged(isChecked: Boolean) {
                                callback?.onUserStatusChanged(it, isChecked)
                            }
                        })
                        .addTo(this)
            }
        }
        // The row is only shown here; loading more data is left to the host.
        if (showLoadMore) {
            LoadMoreView_()
                    .id("load more")
                    .addTo(this)
        }
    }

    interface Callback {
        fun onGroupStatusChanged(userGroup: UserGroupNode, checked: Boolean)
        fun onUserStatusChanged(user: User, checked: Boolean)
        fun onSelectedClicked()
    }

}

/*
 * Shows a searchable, checkable list of user groups and returns the checked ones to the caller.
 * The view model holds the groups, the search state and a check map keyed by group uniqueId. The
 * controller reads and changes that map through its callback. Each state change runs invalidate,
 * which passes the groups to the controller or shows the empty view. Save filters the state's
 * groups by the check map and sets them as the result.
 */
@file:OptIn(InternalMavericksApi::class)

package com.privovio.user.ui.department

import com.airbnb.mvrx.InternalMavericksApi
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.ui.search.SearchSimpleLayout
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.args.UserGroupListArgs
import com.privovio.data.models.user.UserGroup
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx._activityArgsProvider
import com.privovio.library.mvrx.argsOrNull
import com.privovio.user.R
import com.privovio.user.databinding.UserActivitySelectGroupsBinding
import com.privovio.user.inject.UserInjector

/**
 * Lets the user pick user groups (or roles) and returns the checked ones as the result.
 */
class SelectUserGroupsActivity : MvRxActivityWithBinding<UserActivitySelectGroupsBinding>() {
    /**
     * The view model comes from the Mavericks provider, using the activity's args and the class
     * name as its key.
     */
    private val viewModel: SelectUserGroupsViewModel by lifecycleAwareLazy(this) {
        val viewModelClass = SelectUserGroupsViewModel::class.java
        MavericksViewModelProvider.get(
            viewModelClass,
            SelectUserGroupsViewState::class.java,
            ActivityViewModelContext(this, _activityArgsProvider()),
            viewModelClass.name
        ).apply {
            // Redraw the screen on every state change
            onEach { postInvalidate() }
        }
    }
    /**
     * This can be null; without args no ids are preselected and the save button reads Add.
     */
    private val args by argsOrNull<UserGroupListArgs>()

    /**
     * onCreate reads these lateinit fields, so injection must run first; reading an unset one
     * throws.
     */
    lateinit var controller: SelectUserGroupsController
    lateinit var appToast: AppToast
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun shouldMakeStatusBarIconDark(): Boolean = ViewUtilsK.isIconDark(this)

    override fun createBinding(inflater: LayoutInflater): UserActivitySelectGroupsBinding =
        UserActivitySelectGroupsBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.rvList.apply {
            setController(controller)
            itemAnimator = null
            with(ViewUtilsK) {
                this@apply.withOuterPadding(top = com.privovio.basebusiness.R.dimen.page_top_space)
            }
        }

        // These ids only choose the save label: an empty list gives Add, while two passed groups
        // give Save.
        val existingIds = args?.groups?.map { it.uniqueId } ?: emptyList()
        val titleResId =
            if (uniFiScopesValidator.supportFabricRoles()) com.privovio.user.R.string.uum_select_roles
            else R.string.uum_select_group
        binding.uiToolbarView.init(
            getString(titleResId),
            saveBtnText = getString(
                if (existingIds.isEmpty()) {
                    R.string.uum_add
                } else {
                    R.string.uum_save
                }
            ), onCancelBtnClick = { finish() }, onSaveBtnClick = {
                withState(viewModel) { s ->
                    val intent = Intent()
                    intent.putExtra(
                        "EXTRA_DEPARTMENT", arrayListOf<UserGroup>().apply {
                            // Only ids mapped to true are kept; ids never toggled give null and
                            // are left out.
                            addAll(s.groups.filter { viewModel.checkMap[it.uniqueId] == true })
                        }
                    )
                    setResult(RESULT_OK, intent)
                    finish()
                }

            }, mode = UiToolbarMode.Edit
        )

        binding.searchLayout.setCallback(object : SearchSimpleLayout.Callback {
            override fun onSearchTextChanged(key: String) {
                viewModel.query(key)
            }
        })

        // The uniqueOnly setting skips repeats of the same value, so content is redrawn once per
        // new successful update.
        viewModel.selectSubscribe(SelectUserGroupsViewState::updateUserGroupRequest, uniqueOnly()) {
            if (it is Success) {
                controller.showContent(true)
            }
        }

        // The search key is set before showContent so the controller draws with the current query.
        viewModel.selectSubscribe(SelectUserGroupsViewState::searchUpdate, uniqueOnly()) {
            withState(viewModel) { s ->
                controller.searchKey = s.searchKey
                controller.showContent(true)
            }
        }

        controller.callback = object : SelectUserGroupsController.Callback {
            override fun getCheckStatus(id: String): Boolean {
                // An id missing from the map counts as unchecked.
                return viewModel.checkMap[id] == true
            }

            override fun onCheckChange(id: String, check: Boolean) {
                viewModel.onCheck(id, check)
            }
        }

    }

    override fun invalidate(binding: UserActivitySelectGroupsBinding) {
        withState(viewModel) { s ->
            val groups = s.groups
            if (groups.isNotEmpty()) {
                // In tiled mode, a single group with userCount 0 shows the empty view: one group
                // with count 0 gives showEmpty, and count 3 gives content. A null userCount is not
                // equal to 0, so it shows content.
                if (!s.isBuildByTiled || groups.size != 1 || groups.firstOrNull()?.userCount != 0) {
                    controller.groups = groups
                    controller.groupCacheByUpId = s.groupCacheByUpId
                    controller.isBuildByTiled = s.isBuildByTiled
                    controller.showContent()
                } else {
                    controller.showEmpty()
                }
            } else {
                controller.showEmpty()
            }
        }
    }
}

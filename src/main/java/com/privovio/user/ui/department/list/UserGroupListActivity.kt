/*
 * Shows the groups assigned to a user as a swipeable list and lets the list be edited or trimmed.
 * On every state change, invalidate copies the view model's group list into the inner controller,
 * which builds one row per group. Swiping a row to remove it goes back to the view model. The edit
 * button opens the "/user/group" route with request code 5, and onActivityResult passes the list
 * it returns to updateGroup. Going back hands the list to the caller only when there is no user
 * id. A successful update that leaves the list empty closes the screen.
 */
package com.privovio.user.ui.department.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.withState
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.epoxy.AccessMultiStatusSwipeController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.ui.model.SwipeInfoRoundModel_
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.args.UserGroupListArgs
import com.privovio.data.models.user.UserGroup
import com.privovio.library.epoxy.MultiStatusEpoxyModelProperty
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.activityViewModel
import com.privovio.router.Router
import com.privovio.user.R
import com.privovio.user.databinding.UserActivityGroupListBinding
import com.privovio.user.inject.UserInjector
import com.privovio.user.utils.UsersUtils
import javax.inject.Inject
import com.privovio.basebusiness.R as BaseR

class UserGroupListActivity : MvRxActivityWithBinding<UserActivityGroupListBinding>() {

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    @Inject
    lateinit var appToast: AppToast

    private val viewModel: UserGroupListViewModel by activityViewModel()

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun shouldMakeStatusBarIconDark(): Boolean = ViewUtilsK.isIconDark(this)

    override fun createBinding(inflater: LayoutInflater) = UserActivityGroupListBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.rvList.run {
            setController(controller)
            // Without an item animator, rows rebuilt after a removal or update change in place
            // without animation.
            itemAnimator = null
            with(ViewUtilsK) {
                withOuterPadding(top = BaseR.dimen.page_top_space)
            }
        }
        // The title depends on the scopes validator, so the same screen is labelled either roles
        // or group.
        binding.uiToolbarView.init(title = if(uniFiScopesValidator.supportFabricRoles()) getString(R.string.uum_roles)
        else getString(R.string.uum_group),
            saveBtnText = getString(R.string.uum_edit),
            mode = UiToolbarMode.BackSave,
            onCancelBtnClick = {
                withState(viewModel) { state ->
                    // Without a user id the edited list is handed back to the caller
                    if (state.userId.isEmpty()) {
                        val intent = Intent().apply {
                            // The list is copied into an ArrayList because the Intent extra
                            // overloads take a concrete ArrayList, not a plain List.
                            val arrayList = ArrayList<UserGroup>()
                            arrayList.addAll(state.userGroupList)
                            putExtra("EXTRA_DEPARTMENT", arrayList)
                        }
                        // When a user id is set, no result is set here, so the caller gets the
                        // activity's default result.
                        setResult(Activity.RESULT_OK, intent)
                    }
                }
                finish()
            },
            onSaveBtnClick = {
                withState(viewModel) { state ->
                    Router.build("/user/group")
                        .with("mavericks:arg", UserGroupListArgs(state.userId, state.userGroupList))
                        .requestCode(5)
                        .go(this)
                }
            })
        // uniqueOnly delivers each successful update once, so an empty list closes the screen once
        // and does not repeat after recreation.
        viewModel.asyncSubscribe(UserGroupListViewState::updateUserGroupRequest,deliveryMode = uniqueOnly()) {
            withState(viewModel) { state ->
                if(state.userGroupList.isEmpty()){
                    finish()
                }
            }
        }
    }

    override fun invalidate(binding: UserActivityGroupListBinding) {
        withState(viewModel) { state ->
            ViewUtilsK.showBaseLoading(this, state.updateRequest is Loading)
            // Setting the property and calling showContent rebuilds the rows from the latest state
            // each time invalidate runs.
            controller.run {
                userAssignGroupList = state.userGroupList
                showContent()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 5 and the "EXTRA_DEPARTMENT" key match the edit route launched from
        // onSaveBtnClick and the back result built above.
        if (resultCode == Activity.RESULT_OK && requestCode == 5 && data != null) {
            val userGroupList =
                data.getParcelableArrayListExtra<UserGroup>("EXTRA_DEPARTMENT")
            // A result without the list extra is ignored, and the current state is kept.
            userGroupList?.let {
                viewModel.updateGroup(it)
            }
        }
    }

    /**
     * The controller is created as a property initializer, so it already exists when onCreate
     * attaches it to the list.
     */
    private val controller = GroupListController()

    inner class GroupListController : AccessMultiStatusSwipeController() {

        var userAssignGroupList:List<UserGroup> by MultiStatusEpoxyModelProperty {
            emptyList()
        }

        override fun buildContentModels() {
            val activity = this@UserGroupListActivity
            val items = mutableListOf<EpoxyModel<*>>()
            userAssignGroupList.forEach {
                // A stable id per group lets Epoxy diff rows across rebuilds instead of recreating
                // them.
                items += SwipeInfoRoundModel_()
                    .id(it.uniqueId)
                    .title(it.groupNameWithLevel)
                    .height(24f)
                    .deviceRes(UsersUtils.getCommonGroupIcon())
                    .swipeEnabled(true)
                    .titleEllipsize(TextUtils.TruncateAt.MIDDLE)
                    .apply { clickListener() }
                    .removeClick {
                        // Removal only updates the view model, and the rows are rebuilt on the
                        // next invalidate.
                        activity.viewModel.removeGroup(it)
                    }
                    .itemManager(mItemManger)
            }
            addModelsAutoBgDivider(items)
            // All rows are closed after each rebuild, so a row left swiped open does not stay open
            // on a different group.
            mItemManger.closeAllItems()
        }

        override fun getSwipeLayoutResourceId(position: Long): Int {
            // Every row uses the same swipe layout id, whatever its position.
            return R.id.swipeLayout
        }
    }

}

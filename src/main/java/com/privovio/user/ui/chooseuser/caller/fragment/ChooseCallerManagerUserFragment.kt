/*
 * Shows a checkable list of users for choosing caller managers, with optional group tabs and an
 * "add email" action on users that have no email. State from the activity-scoped view model
 * reaches the screen through invalidate, which sets the Controller's properties; the Controller
 * builds rows and, through CallBack, reads check status and emails from the view model's maps and
 * forwards taps back to it. An add-email tap leads to clickedAddRequest, which opens the email
 * picker with request code 1001, and the picked result returns through onActivityResult into
 * updateUserEmail. The selected tab index is kept so that pull-to-refresh reloads the same group.
 */
package com.privovio.user.ui.chooseuser.caller.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.R.dimen
import com.privovio.basebusiness.R.string
import com.privovio.basebusiness.databinding.UumDfTabGroupRefreshListBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.extensions.sortByCustomOrder
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.utils.ChooseGroupUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.user.User
import com.privovio.library.epoxy.EpoxyModelProperty
import com.privovio.library.epoxy.status.EmptyStatusViewModel_
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router
import com.privovio.user.R.drawable
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.chooseuser.ChooseUserItemModel_
import com.privovio.user.ui.chooseuser.caller.ChooseCallerManagerActivity
import com.privovio.user.ui.chooseuser.caller.ChooseCallerManagerState
import com.privovio.user.ui.chooseuser.caller.ChooseCallerManagerViewModel
import com.privovio.user.ui.chooseuser.doorguard.SelectUser
import javax.inject.Inject

class ChooseCallerManagerUserFragment :
    MvRxFragmentWithBinding<UumDfTabGroupRefreshListBinding>() {

    /**
     * Index of the selected tab; 0 is the "all users" tab because that label is placed before the
     * group names, and it is passed to refreshUser on pull-to-refresh.
     */
    private var currentIndex = 0

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    /**
     * Lazy because requireContext needs the fragment to be attached; the first access happens in
     * onViewCreated.
     */
    private val controller by lazy {
        Controller(
            context = requireContext(),
        )
    }

    /**
     * Scoped to the host activity, so this fragment and ChooseCallerManagerActivity share one view
     * model and its state.
     */
    private val viewModel: ChooseCallerManagerViewModel by activityViewModel()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UumDfTabGroupRefreshListBinding {
        return UumDfTabGroupRefreshListBinding.inflate(inflater)
    }

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun onViewCreated(
        binding: UumDfTabGroupRefreshListBinding,
        savedInstanceState: Bundle?
    ) {
        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)
        with(ViewUtilsK) {
            binding.rvList.withOuterPadding(dimen.zero_space, dimen.zero_space)
        }

        // Load-more asks the view model for the next page, while refresh reloads for the group at
        // currentIndex.
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadUserMore() }
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refreshUser(
                false,
                currentIndex
            )
        }
        (baseActivity as ChooseCallerManagerActivity).binding.searchLayout
            .bindRefreshLayout(binding.refreshLayout, binding.rvList)
        // The Controller reads check status and emails through this callback each time it builds
        // rows, and falls back to unchecked and an empty email while it is null.
        controller.callBack = object : ChooseCallerManagerUserFragment.CallBack {
            override fun getCheckStatus(id: String): Boolean {
                // Comparing with true makes an id that is absent from the map count as unchecked.
                return viewModel.checkMap[id] == true
            }

            override fun getUserEmail(id: String): String {
                // An absent email becomes an empty string, which the Controller treats as "no
                // email" and answers with the add-email button.
                return viewModel.emailMap[id] ?: ""
            }

            override fun onCheckChange(id: String, check: Boolean) {
                viewModel.onUserCheck(id, check)
            }

            override fun onAddEmailClicked(name: String, id: String) {
                viewModel.updateSelectUser(name, id)
            }
        }
        // Each successful clickedAddRequest opens the email picker with that value as its
        // argument; 1001 must match the check in onActivityResult for the result to be applied.
        viewModel.asyncSubscribe(
            ChooseCallerManagerState::clickedAddRequest,
            onSuccess = {
                Router
                    .build("/select/choose/email")
                    .with("mavericks:arg", it)
                    .requestCode(1001)
                    .go(this)
            }
        )

        // The tab bar is shown only when groups exist; with none, invalidate instead adds a top
        // spacer through isUserGroupEmpty.
        viewModel.asyncSubscribe(ChooseCallerManagerState::groupRequest, onSuccess = { list ->
            binding.tabContainerView.isVisible = list.isNotEmpty()
            if (list.isNotEmpty()) {
                ChooseGroupUtils.setTabLayout(
                    baseActivity,
                    binding.tabContainer,
                    (baseActivity as ChooseCallerManagerActivity).binding.searchLayout,
                    list.filterNot {
                        it.name.isEmpty()
                    }.map {
                        it.name
                    }.let {
                        listOf(getString(string.uum_all_users)) + it
                    },
                    { index ->
                        currentIndex = index
                        (baseActivity as ChooseCallerManagerActivity).binding.searchLayout.cancelSearchMode()
                        // Search mode is cancelled on the layout and in the view model before the
                        // group reload, so the list shows the chosen group rather than the earlier
                        // search results.
                        viewModel.setSearchUserMode(false)
                        viewModel.refreshByUserGroup(index)
                    }, { isSearch ->
                        (baseActivity as ChooseCallerManagerActivity).binding.bottomLayout.isVisible =
                            !isSearch && (baseActivity as ChooseCallerManagerActivity).args.showBottomRemove
                    })
            }
        })
    }

    /**
     * Rows change only when checkContent yields a list: an empty one shows the empty view, and a
     * non-empty one pushes users, disabled ids and group presence into the Controller before
     * content is shown.
     */
    override fun invalidate(binding: UumDfTabGroupRefreshListBinding) {
        withState(viewModel) { state ->
            controller.apply {
                isSearch = state.userHolder.searchMode
                state.userHolder.checkContent(this, binding.refreshLayout)?.let {
                    if (it.isEmpty()) {
                        showEmpty()
                    } else {
                        this.unSelectIds = state.unSelectIds
                        users = it
                        isUserGroupEmpty = state.groups.isEmpty()
                        showContent(true)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the email picker opened for a user without an email
        if (resultCode == Activity.RESULT_OK && requestCode == 1001 && data != null) {
            // The picker returns the chosen user and email as a SelectUser under "EXTRA_DATA"; a
            // missing extra is ignored.
            data.getParcelableExtra<SelectUser>("EXTRA_DATA")?.let {
                viewModel.updateUserEmail(it)
            }
        }
    }

    /**
     * Builds the Epoxy rows from the properties below, which invalidate sets, and keeps no check
     * or email state of its own.
     */
    inner class Controller(val context: Context) : AccessMultiStatusController() {
        var users: List<User> by EpoxyModelProperty { emptyList<User>() }
        var isUserGroupEmpty by EpoxyModelProperty { false }
        var unSelectIds by EpoxyModelProperty { emptyList<String>() }
        var isSearch by EpoxyModelProperty { false }

        var callBack: ChooseCallerManagerUserFragment.CallBack? = null

        /**
         * After forwarding the change, it requests a rebuild so each row reads its check status
         * again from the view model's map.
         */
        private val checkListener: (String, Boolean) -> Unit = { id, it ->
            callBack?.onCheckChange(id, it)
            requestModelBuild()
        }

        private val addListener: (String, String) -> Unit = { name, id ->
            callBack?.onAddEmailClicked(name, id)
        }

        override fun buildContentModels() {
            if (isUserGroupEmpty) {
                SpaceModel_()
                    .id("groups empty space")
                    .height(16.dp)
                    .addTo(this)
            }
            // Rows follow the custom order by full name, and index counts positions in that sorted
            // list; with 3 users, rows 0 and 1 show a divider and row 2 does not, and the
            // background resource is picked from the index and the size of 3. A user whose id is
            // in unSelectIds is shown but cannot be checked.
            users.sortByCustomOrder(User::fullName).forEachIndexed { index, user ->
                ChooseUserItemModel_().id(user.uniqueId)
                    .itemId(user.uniqueId)
                    .checkEnable(!unSelectIds.contains(user.uniqueId))
                    .canEdit(true)
                    .avatarUrl(user.getUserAvatar())
                    .avatarFirst(user.firstName)
                    .avatarLast(user.lastName)
                    .avatarFull(user.fullName)
                    .email(getUserEmail(user.uniqueId))
                    .showDivider(index != users.size - 1)
                    .layoutBg(ViewUtilsK.getOuterBGRes(index, users.size))
                        .check(getCheckStatus(user.uniqueId))
                    .showEmailAdd(getUserEmail(user.uniqueId).isEmpty())
                    .checkListener(checkListener)
                    .addListener(addListener)
                    .addTo(this)
            }
            // Trailing 56dp spacer after the last row.
            SpaceModel_()
                .id("space bottom")
                .height(56.dp)
                .addTo(this)
        }

        /**
         * The same empty image is used in both cases; only the text differs, "no found" while
         * searching and "no available" otherwise.
         */
        override fun buildEmptyView() {
            add(
                EmptyStatusViewModel_()
                    .id(2)
                    .emptyImageResource(drawable.uum_empty_user)
                    .empty(if (isSearch) string.uum_no_found else string.uum_no_available)
                    .spanSizeOverride { _, _, _ -> 1 }
            )
        }

        private fun getUserEmail(id: String): String {
            return callBack?.getUserEmail(id) ?: ""
        }

        private fun getCheckStatus(id: String): Boolean {
            return callBack?.getCheckStatus(id) ?: false
        }
    }

    /**
     * Link between the Controller and the view model: two methods report user actions and two
     * supply per-user state while rows are built.
     */
    interface CallBack {

        fun onCheckChange(id: String, check: Boolean)

        fun onAddEmailClicked(name: String, id: String)

        fun getCheckStatus(id: String): Boolean

        fun getUserEmail(id: String): String
    }

    companion object
}

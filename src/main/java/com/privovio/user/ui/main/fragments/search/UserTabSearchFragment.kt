/*
 * Shows search results for users, groups and visitors, or the recent-search history when there are
 * no results, in an Epoxy list driven by a Mavericks view model owned by the parent fragment.
 * invalidate reads the request state and picks the loading, error, empty or content view. On the
 * content path it copies the view state into the inner controller, whose buildContentModels calls
 * the showXLayout helpers to add models. Each result section shows three rows until its show-all
 * row flips a fragment flag and requests a rebuild. A one-shot build listener scrolls to the top
 * after the search key turns blank.
 */
package com.privovio.user.ui.main.fragments.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.privovio.base.interfaces.IdClickListener
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.R as BusinessR
import com.privovio.basebusiness.databinding.UumRefreshListPaddingLayoutBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.Otherwise
import com.privovio.basebusiness.extensions.WithData
import com.privovio.basebusiness.extensions.buildBottomSpace
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.ui.model.AddItemV3Model_
import com.privovio.basebusiness.ui.model.SearchHistoryModel_
import com.privovio.basebusiness.ui.model.SearchTitleModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.basebusiness.utils.NameUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.args.UserIdArgs
import com.privovio.data.args.VisitorArgs
import com.privovio.data.models.search.UserTabSearchHistory
import com.privovio.library.epoxy.status.EmptyStatusViewModel_
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router
import com.privovio.user.R
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.group.GroupDetailArgs
import com.privovio.user.ui.main.model.CommonItemGroupModel
import com.privovio.user.ui.main.model.CommonItemGroupModel_
import com.privovio.user.ui.main.model.CommonItemModel
import com.privovio.user.ui.main.model.CommonItemModel_
import com.privovio.user.utils.UsersUtils
import javax.inject.Inject
import timber.log.Timber

class UserTabSearchFragment : MvRxFragmentWithBinding<UumRefreshListPaddingLayoutBinding>() {
    /**
     * Shared with the parent fragment, so a search key entered there drives this list.
     */
    private val viewModel: UserTabSearchViewModel by parentFragmentViewModel()
    /**
     * Expand flags for each section, toggled only by that section's show-all/less row; they live
     * in the fragment rather than the view state, so toggling rebuilds models without a new state
     * emission.
     */
    private var userShowAll = false
    private var visitorShowAll = false
    private var groupShowAll = false

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    /**
     * Inner class, so it reads the expand flags and helpers of this fragment; created on first
     * access.
     */
    val controller by lazy { UserTabSearchController() }

    // Scrolls back to the top once after the next model build, then unregisters itself
    private val finishedBuildControllerListener =
        OnModelBuildFinishedListener {
            // requireBinding throws when there is no view; runCatching swallows that, and removal
            // is then skipped, so the listener stays for a later build.
            runCatching {
                requireBinding().rvList.smoothScrollToPosition(0)
                // Unregistering keeps later builds, such as show-all toggles, from jumping back to
                // the top.
                removeFinishedBuildControllerListener()
            }
        }

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): UumRefreshListPaddingLayoutBinding {
        return UumRefreshListPaddingLayoutBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(
        binding: UumRefreshListPaddingLayoutBinding,
        savedInstanceState: Bundle?,
    ) {
        // History is requested on every view creation, so it is ready when the key is blank.
        viewModel.fetchSearchHistory()
        binding.refreshLayout.setEnableLoadMore(false)
        // Pull-to-refresh and the retry button of the error and empty views both repeat the
        // current search.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.retrySearch()
        }
        controller.setOnRetryClickListener {
            viewModel.retrySearch()
        }
        val rvList = binding.rvList
        ViewUtilsK.setupDefList(this, rvList, controller.adapter)
        ViewUtilsK.withOuterPadding(
            rvList,
            BusinessR.dimen.zero_space,
            BusinessR.dimen.page_top_space,
        )
        // uniqueOnly fires only when the key changes; a blank key means the history list will be
        // built, so the scroll listener is armed for that next build.
        viewModel.selectSubscribe(UserTabSearchViewState::searchKey, uniqueOnly()) { searchKey ->
            if (searchKey.isBlank()) {
                Timber.e("scrollToPosition")
                controller.addModelBuildListener(finishedBuildControllerListener)
            }
        }
    }

    private fun removeFinishedBuildControllerListener() {
        controller.removeModelBuildListener(finishedBuildControllerListener)
    }

    override fun invalidate(binding: UumRefreshListPaddingLayoutBinding) {
        // Each branch that ends a request calls finishRefresh so the pull indicator stops; Loading
        // leaves it running.
        withState(viewModel) { state ->
            when (val request = state.searchRequest) {
                is Loading -> {
                    // With showLoading false the previous content stays on screen while the
                    // request runs.
                    if (state.showLoading) {
                        controller.showLoading()
                    }
                }

                is Fail -> {
                    controller.showError(ErrorUtils.getErrorMessage(request.error))
                    binding.refreshLayout.finishRefresh()
                }

                is Success -> {
                    // The empty view needs a non-empty key: key "ab" with three empty lists shows
                    // it, while key "" with empty lists falls through to content, which builds the
                    // history instead.
                    val build = if (state.userSearched.isEmpty()
                        && state.visitorSearched.isEmpty()
                        && state.groupSearched.isEmpty()
                        && state.searchKey.isNotEmpty()
                    ) {
                        controller.showEmpty()
                        WithData(Unit)
                    } else {
                        Otherwise
                    }
                    // The WithData branch has nothing to do because showEmpty was already called
                    // while choosing it.
                    when (build) {
                        is WithData -> {
                        }

                        is Otherwise -> {
                            // The state must be assigned before showContent, because the model
                            // build reads controller.state.
                            controller.state = state
                            controller.showContent(true)
                        }
                    }
                    binding.refreshLayout.finishRefresh()
                }

                else -> {
                    // Any other request state, such as no request yet, renders content from the
                    // current state without touching the refresh indicator.
                    controller.state = state
                    controller.showContent(true)
                }
            }
        }
    }

    inner class UserTabSearchController : AccessMultiStatusController() {
        /**
         * Snapshot of the view state; while null, buildContentModels adds no models.
         */
        var state: UserTabSearchViewState? = null

        override fun buildContentModels() {
            // History is shown only when all three result lists are empty; otherwise sections are
            // added in the order user, group, visitor, each skipping itself when its list is
            // empty.
            state?.let { state ->
                val build = if (
                    state.userSearched.isEmpty()
                    && state.visitorSearched.isEmpty()
                    && state.groupSearched.isEmpty()
                ) {
                    showHistoryLayout(this)
                    WithData(Unit)
                } else {
                    Otherwise
                }
                when (build) {
                    is WithData -> {
                    }

                    is Otherwise -> {
                        showUserLayout(this)
                        showGroupLayout(this)
                        showVisitorLayout(this)
                    }
                }
                // Added in both branches, so the list always ends with bottom spacing.
                buildBottomSpace(requireContext())
            }
        }

        override fun buildEmptyView() {
            add(EmptyStatusViewModel_().apply {
                // Fixed id, since only one empty view exists; the span override makes it fill the
                // full row width.
                id(2)
                // controller here is the fragment's lazy property, the same instance as this
                // controller.
                clickListener(controller.retryClickListener)
                spanSizeOverride { _, _, _ ->
                    controller.totalSpanSize
                }
                empty(R.string.uum_no_found)
                emptyImageResource(R.drawable.uum_empty_user)
            })
        }
    }

    /**
     * Adds a title, up to three user rows (or all when expanded), a show-all/less row when there
     * are more than three, then a spacer.
     */
    private fun showUserLayout(controller: UserTabSearchController) {
        controller.state?.let { state ->
            if (state.userSearched.isEmpty()) {
                return
            }
            controller.add(SearchTitleModel_().apply {
                id("user title")
                title(getString(R.string.uum_user))
            })

            val list = state.userSearched
            // With more than three users the show-more row takes one extra slot. Example: 5 users
            // give count 6 and lastIndex 5, so no user row gets the bottom background or loses its
            // divider; with 3 users count is 3 and lastIndex 2, so row 2 gets both.
            val count = if (list.size > 3) {
                list.size.plus(1)
            } else {
                list.size
            }
            val lastIndex = if (list.size > 3) {
                list.lastIndex.plus(1)
            } else {
                list.lastIndex
            }
            for ((index, user) in list.withIndex()) {
                // Collapsed, only indices 0 to 2 are added.
                if (!userShowAll && index >= 3) {
                    break
                }
                controller.add(CommonItemModel_().apply {
                    id(user.uniqueId)
                    itemId(user.uniqueId)
                    nameStr(NameUtils.getShowName(user.firstName, user.lastName, user.fullName))
                    avatarUrl(user.getUserAvatar())
                    avatarFirst(user.firstName)
                    avatarLast(user.lastName)
                    avatarFull(user.fullName)
                    bgRes(ViewUtilsK.getOuterBGRes(index, count))
                    showDivider(index != lastIndex)
                    extMode(CommonItemModel.ExtMode.STATE_COLOR)
                    // The status color and the description lines both depend on the keep-alive
                    // version check.
                    extStateColor(
                        UsersUtils.getStatusColor(
                            user.getUserStatus(uniFiScopesValidator.isUaKeepAliveVersion()),
                        ),
                    )
                    // Opens user detail, passing id and full name under the Mavericks argument
                    // key.
                    itemClick(IdClickListener { _ ->
                        Router.build("/user/detail")
                            .with("mavericks:arg", UserIdArgs(user.uniqueId, user.fullName))
                            .go(this@UserTabSearchFragment)
                    })
                    // Both conditions are checked in turn; if both hold, the second descStr is
                    // applied last.
                    if (uniFiScopesValidator.isUaKeepAliveVersion() && user.isUidAccount()) {
                        descStr(getString(R.string.uum_ua_keep_alive_user))
                    }
                    if (uniFiScopesValidator.isUaKeepAliveVersion() && user.isUosAccount()) {
                        descStr(getString(R.string.uum_ua_keep_alive_need_migrated))
                    }
                })
            }
            if (list.size > 3) {
                controller.add(AddItemV3Model_().apply {
                    id("user show more")
                    layoutBg(ViewUtilsK.getOuterBGRes(bottom = true))
                    margin(16.dp)
                    // The label reflects the current flag: show less when expanded, show all
                    // otherwise.
                    addTip(getString(if (userShowAll) R.string.uum_show_less else R.string.uum_show_all))
                    clickListener {
                        // Rebuilding re-runs buildContentModels with the same stored state, now
                        // with the flag flipped.
                        userShowAll = !userShowAll
                        controller.requestModelBuild()
                    }
                })
            }
            controller.add(SpaceModel_().apply {
                id("User Space")
                height(20.dp)
            })
        }
    }

    /**
     * Same slot arithmetic and three-row limit as the user section, with visitor rows.
     */
    private fun showVisitorLayout(controller: UserTabSearchController) {
        controller.state?.let { state ->
            if (state.visitorSearched.isEmpty()) return
            controller.add(SearchTitleModel_().apply {
                id("visitor title")
                title(getString(R.string.uum_visitor))
            })
            val list = state.visitorSearched
            val count = if (list.size > 3) {
                list.size.plus(1)
            } else {
                list.size
            }
            val lastIndex = if (list.size > 3) {
                list.lastIndex.plus(1)
            } else {
                list.lastIndex
            }
            for ((index, visitor) in list.withIndex()) {
                if (!visitorShowAll && index >= 3) break
                controller.add(CommonItemModel_().apply {
                    id(visitor.uniqueId)
                    itemId(visitor.uniqueId)
                    // The merged name is built again in the click handler for the detail
                    // arguments.
                    nameStr(NameUtils.getMergeName(visitor.firstName, visitor.lastName))

                    // An empty URL is passed, so these rows get only first and last name for the
                    // avatar.
                    avatarUrl("")
                    avatarFirst(visitor.firstName)
                    avatarLast(visitor.lastName)

                    bgRes(ViewUtilsK.getOuterBGRes(index, count))
                    showDivider(index != lastIndex)
                    extMode(CommonItemModel.ExtMode.STATE_COLOR)
                    itemClick(
                        IdClickListener { _ ->
                            Router.build("/visitor/detail")
                                .with(
                                    "mavericks:arg",
                                    VisitorArgs(
                                        visitor.uniqueId,
                                        NameUtils.getMergeName(visitor.firstName, visitor.lastName),
                                    ),
                                )
                                .go(this@UserTabSearchFragment)
                        },
                    )
                })
            }
            if (list.size > 3) {
                controller.add(AddItemV3Model_().apply {
                    id("visitor show more")
                    layoutBg(ViewUtilsK.getOuterBGRes(bottom = true))
                    margin(16.dp)
                    addTip(getString(if (visitorShowAll) R.string.uum_show_less else R.string.uum_show_all))
                    clickListener {
                        visitorShowAll = !visitorShowAll
                        controller.requestModelBuild()
                    }
                })
            }
            controller.add(SpaceModel_().apply {
                id("visitors Space")
                height(20.dp)
            })
        }
    }

    private fun showGroupLayout(controller: UserTabSearchController) {
        // Same slot arithmetic and three-row limit as the user section, with group rows.
        controller.state?.let { state ->
            if (state.groupSearched.isEmpty()) return

            controller.add(SearchTitleModel_().apply {
                id("group title")
                title(getString(R.string.uum_group))
            })
            val list = state.groupSearched
            val count = if (list.size > 3) {
                list.size.plus(1)
            } else {
                list.size
            }
            val lastIndex = if (list.size > 3) {
                list.lastIndex.plus(1)
            } else {
                list.lastIndex
            }

            // == true treats a null flag as not tiled.
            val isTiled = controller.state?.isBuildByTiled == true
            for ((index, group) in list.withIndex()) {
                if (!groupShowAll && index >= 3) {
                    break
                }
                controller.add(CommonItemGroupModel_().apply {
                    id(group.uniqueId)
                    itemId(group.uniqueId)
                    // Tiled mode shows the group's name, otherwise its systemName.
                    nameStr(if (isTiled) group.name else group.systemName)
                    iconRes(UsersUtils.getCommonGroupIcon())
                    iconSizeInDp(24)
                    showArrow(false)
                    bgRes(ViewUtilsK.getOuterBGRes(index, count))
                    showDivider(index != lastIndex)
                    extMode(CommonItemGroupModel.ExtMode.NONE)
                    // The detail arguments take the inverse of isTiled, and null upIds become an
                    // empty list.
                    itemClick(IdClickListener { _ ->
                        val args = GroupDetailArgs(
                            group.uniqueId,
                            group.upIds ?: emptyList(),
                            !isTiled,
                        )
                        // Unlike the other sections, navigation starts from the Context rather
                        // than from the fragment.
                        Router.build("/group/detail")
                            .with("mavericks:arg", args)
                            .go(requireContext())
                    })
                })
            }
            if (list.size > 3) {
                controller.add(AddItemV3Model_().apply {
                    id("group show more")
                    layoutBg(ViewUtilsK.getOuterBGRes(bottom = true))
                    margin(16.dp)
                    addTip(getString(if (groupShowAll) R.string.uum_show_less else R.string.uum_show_all))
                    clickListener {
                        groupShowAll = !groupShowAll
                        controller.requestModelBuild()
                    }
                })
            }
            controller.add(SpaceModel_().apply {
                id("Group Space")
                height(20.dp)
            })
        }
    }

    /**
     * Builds the recent-search list with a clear-all row at the end.
     */
    private fun showHistoryLayout(controller: UserTabSearchController) {
        controller.state?.let { state ->
            if (state.searchHistories.isNullOrEmpty()) return
            controller.add(SearchTitleModel_().apply {
                id("history title")
                title(getString(R.string.uum_recent_searches))
            })
            val list = state.searchHistories
            // The clear-all row always follows, so count reserves one slot for it. Example: 2
            // entries give count 3, so neither entry gets the bottom background, which goes to the
            // clear row.
            val count = list.size.plus(1)
            list.lastIndex
            // No three-row limit applies here; every stored history entry is added.
            for ((index: Int, item: UserTabSearchHistory) in list.withIndex()) {
                controller.add(SearchHistoryModel_().apply {
                    // The search key doubles as the Epoxy id for each history row.
                    id(item.searchKey)
                    searchKey(item.searchKey)
                    margin(16.dp)
                    layoutBg(ViewUtilsK.getOuterBGRes(index, count))
                    // Every entry shows a divider, since the clear-all row always comes after it.
                    showDivider(true)
                    // Tapping an entry or its delete button passes that history item to the view
                    // model.
                    clickListener { _ ->
                        viewModel.onSearchItemClicked(item)
                    }
                    deleteClickListener { _ ->
                        viewModel.onSearchItemDelete(item)
                    }
                })
            }
            // Added whenever there is any history; tapping it asks the view model to clear all
            // entries.
            controller.add(AddItemV3Model_().apply {
                id("show more")
                layoutBg(ViewUtilsK.getOuterBGRes(bottom = true))
                addTip(getString(R.string.uum_clear_all))
                margin(16.dp)
                clickListener {
                    viewModel.clearAllSearchHistory()
                }
            })
        }
    }
}

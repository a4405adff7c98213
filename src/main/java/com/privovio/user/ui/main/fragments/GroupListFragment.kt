/*
 * Shows the user groups held in the parent fragment's UsersViewModel, either as an expandable tree
 * or as a flat tiled list. Loading starts on lazy init, pull-to-refresh or retry, and each state
 * change reaches invalidate, which chooses between the empty view and content on the inner
 * controller. The controller picks its layout from isBuildByTiled. In tree mode it walks
 * groupCacheByUpId from the root and keeps each row's expanded flag in its own map, so collapsing
 * and expanding rebuilds models without reloading. Tapping any row opens the group detail route.
 */
package com.privovio.user.ui.main.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.privovio.base.interfaces.IdClickListener
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.databinding.UumRefreshListPaddingLayoutBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.widget.LevelView
import com.privovio.basebusiness.utils.TipModelHelper
import com.privovio.basebusiness.utils.addUumTip
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.user.UserGroup
import com.privovio.library.epoxy.MultiStatusEpoxyModelProperty
import com.privovio.library.epoxy.status.EmptyStatusViewModel_
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router
import com.privovio.user.R
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.group.GroupDetailArgs
import com.privovio.user.ui.main.UsersViewModel
import com.privovio.user.ui.main.model.CommonItemModel
import com.privovio.user.ui.main.model.CommonItemV2Model_
import com.privovio.user.utils.UsersUtils
import javax.inject.Inject

class GroupListFragment : MvRxFragmentWithBinding<UumRefreshListPaddingLayoutBinding>() {

    @Inject lateinit var uniFiScopesValidator: UniFiScopesValidator
    @Inject lateinit var userProfileManager: UserProfileManager

    /**
     * Shared with the parent fragment, so this list sees the same group state as sibling screens.
     */
    private val viewModel: UsersViewModel by parentFragmentViewModel()

    val controller: GroupListController by lazy {
        GroupListController(requireContext())
    }

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): UumRefreshListPaddingLayoutBinding {
        return UumRefreshListPaddingLayoutBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(
        binding: UumRefreshListPaddingLayoutBinding,
        savedInstanceState: Bundle?
    ) {
        // Only pull-to-refresh is used; the whole list comes from one request.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            // Passes false, unlike the first load and retry, which pass true.
            viewModel.refreshGroup(false)
        }
        controller.setOnRetryClickListener {
            viewModel.refreshGroup(true)
        }
        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)
        // Animator removed so expand and collapse rebuilds redraw rows in place.
        binding.rvList.itemAnimator = null
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        viewModel.refreshGroup(true)
    }

    override fun invalidate(binding: UumRefreshListPaddingLayoutBinding) {
        withState(viewModel) {
            controller.isBuildByTiled = it.isBuildByTiled
            // A null result means checkContent has already handled a non-content state, so nothing
            // more is built.
            val groups = it.groupHolder.checkContent(controller, binding.refreshLayout) ?: return@withState
            if (groups.isNotEmpty()) {
                // In tiled mode a single group with no users has nothing to show, so it counts as
                // empty.
                if (it.isBuildByTiled && groups.size == 1 && groups.firstOrNull()?.userCount == 0) {
                    controller.showEmpty()
                } else {
                    controller.groups = groups
                    controller.groupCacheByUpId = it.groupCacheByUpId
                    controller.showContent(true)
                }
            } else {
                controller.showEmpty()
            }
        }
    }

    inner class GroupListController constructor(val context: Context): AccessMultiStatusController() {

        /**
         * Held through MultiStatusEpoxyModelProperty with an empty default until invalidate
         * assigns real data.
         */
        var groups: List<UserGroup> by MultiStatusEpoxyModelProperty { emptyList() }
        /**
         * Maps a parent id to its child groups; the key "" holds the root group.
         */
        var groupCacheByUpId: Map<String, List<UserGroup>> by MultiStatusEpoxyModelProperty { emptyMap() }

        var isBuildByTiled: Boolean by MultiStatusEpoxyModelProperty { true }

        /**
         * buildIndex is the display position of the row being built and showSize is the number of
         * visible rows; both are reset on each tree build and choose row backgrounds and dividers.
         */
        var buildIndex: Int = 0
        var showSize: Int = 0

        override fun buildEmptyView() {
            add(EmptyStatusViewModel_().apply {
                id(2)
                clickListener(controller.retryClickListener)
                emptyImageResource(R.drawable.uum_empty_user_group)
                // Spans every column so the empty view fills the full width.
                spanSizeOverride { _, _, _ -> controller.totalSpanSize }
                empty(
                    if (uniFiScopesValidator.supportFabricRoles()) R.string.uum_role_empty
                    else R.string.uum_group_empty
                )
            })
        }

        override fun buildContentModels() {
            addUumTip(
                TipModelHelper(context, uniFiScopesValidator, userProfileManager.isNotOrgSiteAdmin()),
                TipModelHelper.TipType.Default(true, kuaTipRes = R.string.uum_ua_keep_alive_group_tab_tip),
                TipModelHelper.SpaceLayout.BOTTOM
            )
            // The default expansion is set once, on the first build that has groups. An empty
            // first build returns before isFirst is cleared, so it is tried again next time.
            if (isFirst) {
                if (groups.isEmpty()) return
                isFirst = false
                // Expands the group with no parent id, so the tree first opens one level deep.
                setExpandStatus(groups.find { it.upId.isNullOrEmpty() }?.uniqueId ?: "", true)
            }
            // The first group under the "" key is the top of the tree. If there is none, no
            // content rows are added.
            groupCacheByUpId[""]?.firstOrNull()?.let { topGroup ->
                val rootEnd = if (getExpandStatus(topGroup.uniqueId)) 0 else 1
                buildIndex = 0
                showSize = countShowSize(topGroup)
                // Level -1 marks a root with no children; buildGroup then skips setting a level on
                // it.
                val level = if (groupCacheByUpId[topGroup.uniqueId].isNullOrEmpty()) -1 else 0
                if (isBuildByTiled) {
                    buildGroupByTiled(topGroup, topGroup.userCount != 0)
                } else {
                    buildGroup(topGroup, level, rootEnd)
                }
                add(SpaceModel_().apply {
                    id("user_list_bottom_space")
                    height(with(ViewUtilsK) { 16.toPxInt })
                })
            }
        }

        /**
         * Initialized in declaration order with the other properties, before any model build can
         * run.
         */
        var isFirst = true

        /**
         * Adds one row for a group and, only if it is expanded, recurses into its children. The
         * arrow state comes from whether the cache has children for it.
         */
        private fun buildGroup(
            group: UserGroup,
            level: Int,
            levelEnd: Int
        ) {
            // Based on the cache and not on the group's own fields, so only children that are
            // loaded make the row expandable.
            val showArrow = !groupCacheByUpId[group.uniqueId].isNullOrEmpty()
            val isExpand = getExpandStatus(group.uniqueId)
            add(CommonItemV2Model_().apply {
                id(group.uniqueId)
                itemId(group.uniqueId)
                nameStr(group.name)
                iconRes(UsersUtils.getCommonGroupIcon())
                if (level != -1)
                    level(level)
                levelCanExpand(showArrow)
                levelExpand(isExpand)
                levelEnd(levelEnd)
                showArrow(false)
                // For example, with showSize 3, indices 0, 1 and 2 give the first, middle and last
                // outer backgrounds.
                bgRes(ViewUtilsK.getOuterBGRes(buildIndex, showSize))
                // The last visible row (buildIndex == showSize - 1) has no divider.
                showDivider(buildIndex != showSize - 1)
                extMode(CommonItemModel.ExtMode.NONE)
                itemClick(IdClickListener { gotoGroupDetail(group) })
                extCallback(extCallBack)
            })
            // A collapsed group adds no child rows, which matches what countShowSize counted.
            if (!isExpand) return
            buildChild(group, level, levelEnd)
        }

        /**
         * Counts rows the same way buildGroup adds them. For a root that is expanded and has
         * children A (collapsed, three children) and B (no children), the result is 1 + 1 + 1 = 3.
         */
        private fun countShowSize(group: UserGroup): Int {
            var size = 0
            if (getExpandStatus(group.uniqueId)) {
                val childGroups = groupCacheByUpId[group.uniqueId]
                childGroups?.forEach {
                    size += countShowSize(it)
                }
            }
            return size + 1
        }

        /**
         * Flat layout: the root's direct children come first, then the root itself, and deeper
         * levels are not shown.
         */
        private fun buildGroupByTiled(
            rootGroup: UserGroup,
            showRootGroup: Boolean
        ) {
            val models = mutableListOf<EpoxyModel<*>>()
            buildChildGroupByTiled(rootGroup, models)
            // A root with zero users is left out. In invalidate this is the case that leads to the
            // empty view when the root is the only group.
            if (showRootGroup) {
                InfoRoundModel_().apply {
                    id(rootGroup.uniqueId)
                    title(rootGroup.name)
                    deviceRes(UsersUtils.getCommonGroupIcon())
                    height(24f)
                    clickListener { _ -> gotoGroupDetail(rootGroup) }
                }.run { models.add(this) }
            }
            // The helper adds the models and gives them the list's backgrounds and dividers.
            addModelsAutoBgDivider(models)
        }

        private fun buildChildGroupByTiled(
            parentGroup: UserGroup,
            models: MutableList<EpoxyModel<*>>
        ) {
            // A parent with no entry or an empty list adds nothing.
            groupCacheByUpId[parentGroup.uniqueId]?.let { groups ->
                if (groups.isEmpty()) return@let
                groups.forEach { group ->
                    InfoRoundModel_().apply {
                        id(group.uniqueId)
                        title(group.name)
                        deviceRes(UsersUtils.getCommonGroupIcon())
                        height(24f)
                        clickListener { _ -> gotoGroupDetail(group) }
                    }.run { models.add(this) }
                }
            }
        }

        /**
         * Sub-group support on the detail screen is on only when the list is shown as a tree. A
         * null upIds is sent as an empty list.
         */
        private fun gotoGroupDetail(userGroup: UserGroup) {
            Router.build("/group/detail")
                .with(
                    Mavericks.KEY_ARG,
                    GroupDetailArgs(
                        id = userGroup.uniqueId,
                        upIds = userGroup.upIds ?: emptyList(),
                        supportSubGroup = !isBuildByTiled
                    )
                )
                .go(requireContext())
        }

        /**
         * Adds children in order, one level below the parent. LevelView.getLevelEnd gets levelEnd,
         * the child's level and whether it is the last child, and returns the levelEnd for that
         * child's row.
         */
        private fun buildChild(
            group: UserGroup,
            parentLevel: Int,
            levelEnd: Int,
        ) {
            val childGroups = groupCacheByUpId[group.uniqueId]
            childGroups?.forEachIndexed { index, child ->
                val level = parentLevel + 1
                // Incremented before each child is built, so the root stays at 0 and each
                // following row takes the next display index.
                buildIndex++
                buildGroup(
                    child,
                    level,
                    LevelView.getLevelEnd(levelEnd, level, index == childGroups.lastIndex)
                )
            }
        }

        /**
         * Groups that were never toggled count as collapsed.
         */
        private fun getExpandStatus(id: String): Boolean {
            return expandStatus[id] ?: false
        }

        fun setExpandStatus(id: String, checked: Boolean) {
            expandStatus[id] = checked
        }

        /**
         * Lives in the controller, so expand state survives data refreshes.
         */
        private val expandStatus = HashMap<String, Boolean>()

        private val extCallBack = object : CommonItemModel.ExtCallback {
            override fun onLevelClick(levelView: LevelView, itemId: String, expand: Boolean) {
                // The row reports its current state; storing the inverse and rebuilding toggles
                // it.
                setExpandStatus(itemId, !expand)
                requestModelBuild()
            }
        }

    }

}

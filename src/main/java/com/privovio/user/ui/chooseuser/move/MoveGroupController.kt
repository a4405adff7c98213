/*
 * Builds an expandable tree of user groups as a single-choice check list. Children are looked up
 * by parent id in groupCacheByUpId, and the root is the first group stored under the empty key.
 * Expansion state lives in expandStatus and persists across builds. On the first non-empty build
 * the root is expanded, and so is every ancestor of the selected group. Each build first counts
 * the visible rows, then adds rows in pre-order, so buildIndex and showSize can style the first
 * and last rows. Expand clicks and check changes both trigger a rebuild, and check changes are
 * also reported through callback.
 */
package com.privovio.user.ui.chooseuser.move

import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.widget.LevelView
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.user.UserGroup
import com.privovio.library.epoxy.MultiStatusEpoxyModelProperty
import com.privovio.library.epoxy.status.EmptyStatusViewModel_
import com.privovio.user.R
import com.privovio.user.ui.main.model.CommonItemModel
import com.privovio.user.ui.main.model.CommonItemV2Model_
import com.privovio.user.utils.UsersUtils

class MoveGroupController(val uniFiScopesValidator: UniFiScopesValidator) : AccessMultiStatusController() {

    interface Callback {
        fun onCheckChange(id: String, check: Boolean)
    }

    var callback: Callback? = null

    /**
     * This is the only group drawn as checked, compared by uniqueId in getCheckStatus.
     */
    var selectGroupId = ""

    var isSearchMode = false

    /**
     * Number of visible rows in the current build, recomputed before any row is added.
     */
    var showSize = 0

    var groups: List<UserGroup> by MultiStatusEpoxyModelProperty { emptyList() }

    /**
     * Keys are parent ids and values are their child groups, in display order.
     */
    var groupCacheByUpId: Map<String, List<UserGroup>> by MultiStatusEpoxyModelProperty { emptyMap() }

    /**
     * 展开状态缓存
     */
    private val expandStatus = HashMap<String, Boolean>()

    /**
     * Cleared only after a root exists and groups is non-empty, so the initial expansion runs
     * once.
     */
    var isFirst = true
    /**
     * Position of the row being added, in visible order from 0 to showSize - 1.
     */
    var buildIndex = 0

    private val extCallBack = object : CommonItemModel.ExtCallback {

        // The expand argument is the row's current state, so storing its negation toggles the row.
        override fun onLevelClick(levelView: LevelView, itemId: String, expand: Boolean) {
            /* 切换展开/收起状态 */
            setExpandStatus(itemId, !expand)
            requestModelBuild()
        }

        // Rows read their checked state only from selectGroupId, so this rebuild moves the check
        // only if the callback's owner has updated that field.
        override fun onCheckChange(itemId: String?, check: Boolean) {
            callback?.onCheckChange(itemId.orEmpty(), check)
            requestModelBuild()
        }
    }

    override fun buildEmptyView() {
        add(
            EmptyStatusViewModel_()
                .id(2)
                .emptyImageResource(R.drawable.uum_empty_user_group)
                .empty(
                    if (uniFiScopesValidator.supportFabricRoles()) {
                        if (isSearchMode) R.string.uum_group_no_found else R.string.uum_group_empty
                    } else {
                        if (isSearchMode) R.string.uum_role_no_found else R.string.uum_role_empty
                    }
                )
                .clickListener(retryClickListener)
                .spanSizeOverride { _, _, _ -> totalSpanSize }
        )
    }

    override fun buildContentModels() {

        // With no root under the empty key, no content rows are built.
        val rootGroup = groupCacheByUpId[""]?.firstOrNull() ?: return

        /* 初次创建，展开首层 */
        if (isFirst) {
            // Returning while isFirst is still true lets the first-build expansion run once groups
            // arrive.
            if (groups.isEmpty()) {
                return
            }
            isFirst = false
            setExpandStatus(rootGroup.uniqueId, true)
            //递归处理下一层选中展开状态
            isChildCheckAndExpand(rootGroup)
        }

        //全部列表是否折叠
        val groupExpand = getExpandStatus(rootGroup.uniqueId)
        // The root gets end flag 0 when expanded and 1 when collapsed, and LevelView uses this to
        // draw the tree lines.
        val groupEnd = if (groupExpand) 0 else 1
        //重置渲染计数
        buildIndex = 0
        // Counting must come before building so the last visible row can be detected. For example,
        // a root expanded with two children, where one of them is expanded with three leaves,
        // gives 6.
        showSize = countShowSize(rootGroup)
        //渲染treeview
        buildGroup(rootGroup, 0, groupEnd)

        add(
            SpaceModel_().apply {
                id("bottom_space")
                height(16.dp)
            }
        )
    }

    /**
     * 递归向下查找选中的分组，需要展开的分组
     */
    private fun isChildCheckAndExpand(group: UserGroup): Boolean {
        // Returns true if this group or any descendant is selected. It expands each ancestor on
        // the path but not the selected group itself, and it stops at the first match.
        if (getCheckStatus(group.uniqueId)) {
            return true
        }
        groupCacheByUpId[group.uniqueId]?.forEach {
            if (isChildCheckAndExpand(it)) {
                setExpandStatus(group.uniqueId, true)
                return true
            }
        }
        return false
    }


    /**
     * 计算展开后可见的分组数量
     */
    private fun countShowSize(group: UserGroup): Int {
        var showSize = 0
        // Collapsed groups count as one row however many children they have, which matches
        // buildGroup skipping their subtrees.
        if (getExpandStatus(group.uniqueId)) {
            groupCacheByUpId[group.uniqueId]?.forEach {
                showSize += countShowSize(it)
            }
        }
        showSize += 1
        return showSize
    }

    /**
     * 构建分组view
     * @param group 分组数据
     * @param level 分组层级
     * @param levelEnd 层级末端标志（用来绘制treeview形状）
     */
    private fun buildGroup(group: UserGroup, level: Int, levelEnd: Int) {
        val groupList = groupCacheByUpId[group.uniqueId]
        val canExpand = !groupList.isNullOrEmpty()
        val expand = getExpandStatus(group.uniqueId)
        val check = getCheckStatus(group.uniqueId)
        CommonItemV2Model_().apply {
            id(group.uniqueId)
            this.itemId(group.uniqueId)
            nameStr(group.name)
            iconRes(UsersUtils.getCommonGroupIcon())
            level(level)
            levelCanExpand(canExpand)
            levelExpand(expand)
            levelEnd(levelEnd)
            showArrow(false)
            // The background is chosen from this row's position among the visible rows.
            bgRes(ViewUtilsK.getOuterBGRes(buildIndex, showSize))
            // Every row except the last visible one gets a divider.
            showDivider(buildIndex != showSize - 1)
            extMode(CommonItemModel.ExtMode.CHECK_V2)
            checked(check)
            extCallback(extCallBack)
        }.addTo(this)
        // Collapsed groups add no child rows, which keeps buildIndex in step with countShowSize.
        if (expand) {
            buildChild(group, level, levelEnd)
        }
    }

    /**
     * 构建序列表
     * @param parent 分组数据
     * @param parentLevel 父级层级
     * @param parentLevelEnd 父级层级末端标志（用来绘制treeview形状）
     */
    private fun buildChild(parent: UserGroup, parentLevel: Int, parentLevelEnd: Int) {
        val groupList = groupCacheByUpId[parent.uniqueId] ?: return
        val level = parentLevel + 1
        groupList.forEachIndexed { index, group ->
            /**
             * 子级层级末端标识
             * 1.子级末端
             * 2.父级层级不是末端
             */
            val levelEnd = LevelView.getLevelEnd(parentLevelEnd, level, index == groupList.lastIndex)
            // The increment comes before each child's row, so the root stays at index 0 and the
            // indexes follow pre-order.
            buildIndex++
            buildGroup(group, level, levelEnd)
        }
    }

    /**
     * 获取分组展开状态
     * @param id 分组的id
     * @return 展开状态，true已展开，false已收起
     */
    private fun getExpandStatus(id: String): Boolean {
        // Ids that were never set count as collapsed.
        return expandStatus[id] ?: false
    }

    /**
     * 设置分组展开状态
     * @param id 分组的id
     * @param expand 展开状态，true已展开，false已收起
     */
    private fun setExpandStatus(id: String, expand: Boolean) {
        expandStatus[id] = expand
    }

    /**
     * 获取分组勾选状态
     * @param id 分组的id
     * @return 勾选状态，true已选择，false未勾选
     */
    private fun getCheckStatus(id: String): Boolean {
        return id == selectGroupId
    }

}

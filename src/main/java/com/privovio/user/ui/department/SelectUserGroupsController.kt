/*
 * Builds the Epoxy rows for picking user groups from a tree held in groupCacheByUpId, where each
 * key is a parent id and the empty key holds the root. Each build does one of two things: it lays
 * the root's direct children out flat with the root row last, or it walks the tree depth-first and
 * adds child rows only under expanded groups. Checked state is not stored here. Every row asks
 * callback for it, forwards toggles to it and then requests a rebuild. Expansion lives in a
 * private map that the first build with groups present seeds once.
 */
package com.privovio.user.ui.department

import android.content.Context
import android.text.TextUtils
import com.airbnb.epoxy.EpoxyModel
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.ui.model.InfoCheckModel_
import com.privovio.basebusiness.ui.widget.LevelView
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.user.UserGroup
import com.privovio.library.epoxy.MultiStatusEpoxyModelProperty
import com.privovio.library.epoxy.status.EmptyStatusViewModel_
import com.privovio.user.R
import com.privovio.user.ui.main.model.CommonItemModel
import com.privovio.user.ui.main.model.CommonItemV2Model_
import com.privovio.user.utils.UsersUtils

class SelectUserGroupsController(
    val context: Context,
    val uniFiScopesValidator: UniFiScopesValidator
) :
    AccessMultiStatusController() {

    /**
     * Owner of the checked state: rows read it through getCheckStatus and report user toggles
     * through onCheckChange.
     */
    interface Callback {
        fun onCheckChange(id: String, check: Boolean)
        fun getCheckStatus(id: String): Boolean
    }

    var groups: List<UserGroup> by MultiStatusEpoxyModelProperty {
        emptyList()
    }

    /**
     * Children keyed by parent uniqueId; the list under the empty key holds the root, and only its
     * first entry is used.
     */
    var groupCacheByUpId: Map<String, List<UserGroup>> by MultiStatusEpoxyModelProperty {
        emptyMap()
    }

    /**
     * Position of the row being added in tree mode; it is reset to 0 each build and raised by one
     * before every child row, so rows are numbered in the same depth-first order that
     * countShowSize walks.
     */
    var buildIndex = 0
    var callback: Callback? = null
    /**
     * Number of rows the tree build will emit, used with buildIndex to pick each row's background
     * and to hide the last divider.
     */
    var showSize = 0
    var searchKey = ""
    /**
     * Group id to expanded flag; an id with no entry counts as collapsed.
     */
    private val expandStatus = HashMap<String, Boolean>()

    /**
     * Cleared by the first build that has groups, so the initial expansion is seeded once and
     * later user toggles are kept.
     */
    var isFirst = true
    var isBuildByTiled = true

    override fun buildEmptyView() {
        EmptyStatusViewModel_().apply {
            id(2)
            emptyImageResource(R.drawable.uum_empty_user_group)
            // The empty view spans the full grid width whatever the span count.
            spanSizeOverride { _, _, _ ->
                totalSpanSize
            }
            if (uniFiScopesValidator.supportFabricRoles()) {
                empty(R.string.uum_role_empty)
            } else {
                empty(R.string.uum_group_empty)
            }
        }.let { add(it) }
    }

    private val extCallBack = object : CommonItemModel.ExtCallback {
        override fun onLevelClick(levelView: LevelView, itemId: String, expand: Boolean) {
            // expand is the row's current state, so passing its negation flips it.
            setExpandStatus(itemId, !expand)
            requestModelBuild()
        }

        override fun onCheckChange(itemId: String?, check: Boolean) {
            // A null id is forwarded as an empty string; the rebuild redraws check marks read back
            // from callback.
            callback?.onCheckChange(itemId ?: "", check)
            requestModelBuild()
        }
    }

    private fun buildGroup(group: UserGroup, level: Int, levelEnd: Int) {
        // A group can expand only if the cache lists at least one child under its id.
        val hasChild = !groupCacheByUpId[group.uniqueId].isNullOrEmpty()
        val expand = getExpandStatus(group.uniqueId)
        CommonItemV2Model_().apply {
            id(group.uniqueId)
            itemId(group.uniqueId)
            nameStr(group.name)
            nameEllipsize(TextUtils.TruncateAt.MIDDLE)
            iconRes(UsersUtils.getCommonGroupIcon())
            level(level)
            levelCanExpand(hasChild)
            levelExpand(expand)
            levelEnd(levelEnd)
            showArrow(false)
            bgRes(
                ViewUtilsK.getOuterBGRes(
                    buildIndex,
                    showSize
                )
            )
            // With showSize 6, the row at buildIndex 5 is the last one and gets no divider.
            showDivider(buildIndex != showSize - 1)
            extMode(CommonItemModel.ExtMode.CHECK)
            checked(getCheckStatus(group.uniqueId))
            extCallback(extCallBack)
        }.let { add(it) }
        // Children are emitted right after their parent, which keeps buildIndex in step with
        // countShowSize.
        if (expand) {
            buildChild(group, level, levelEnd)
        }
    }

    private fun isContainSearchKey(name: String): Boolean {
        // An empty key matches every name; otherwise the match is a case-insensitive substring, so
        // "dev" matches "Developers".
        if (searchKey.isEmpty()) {
            return true
        }
        return name.contains(searchKey, ignoreCase = true)
    }


    override fun buildContentModels() {
        // With no root entry under the empty key, nothing is built.
        groupCacheByUpId[""]?.firstOrNull()?.let { rootGroup ->
            if (isFirst) {
                // Waits for groups so the one-time seeding is not spent on an empty list.
                if (groups.isEmpty()) {
                    return
                }
                isFirst = false
                // Opens the first group without an upId, or the empty id when there is none.
                setExpandStatus(groups.firstOrNull { it.upId.isNullOrEmpty() }?.uniqueId ?: "", true)
                expandParentGroupWhenChildSelected(rootGroup)
            }
            val expand = getExpandStatus(rootGroup.uniqueId)
            // levelEnd is 0 when the root is open and 1 when it is collapsed.
            val levelEnd = if (expand) 0 else 1
            buildIndex = 0
            showSize = countShowSize(rootGroup)
            if (isBuildByTiled) {
                // In flat mode the root row is added only when its userCount is nonzero.
                buildGroupByTiled(rootGroup, rootGroup.userCount != 0)
            } else {
                buildGroup(rootGroup, 0, levelEnd)
            }
        }
    }

    /**
     * Counts the group plus the visible rows beneath it: an open root with two children, one of
     * them open with three leaves, gives 1 + (1 + 3) + 1 = 6.
     */
    private fun countShowSize(group: UserGroup): Int {
        val expand = getExpandStatus(group.uniqueId)
        var size = 0
        if (expand) {
            groupCacheByUpId[group.uniqueId]?.forEach {
                size += countShowSize(it)
            }
        }
        size += 1
        return size
    }

    /**
     * Marks a parent expanded whenever one of its direct children is checked and recurses over the
     * whole subtree, so each group with a checked direct child opens; it only ever sets true and
     * never collapses a group.
     */
    private fun expandParentGroupWhenChildSelected(rootGroup: UserGroup) {
        groupCacheByUpId[rootGroup.uniqueId]?.apply {
            if (isNotEmpty()) {
                forEach { group ->
                    val check = getCheckStatus(group.uniqueId)
                    if (check) {
                        setExpandStatus(rootGroup.uniqueId, true)
                    }
                    expandParentGroupWhenChildSelected(group)
                }
            }
        }
    }

    private fun buildGroupByTiled(rootGroup: UserGroup, showRootGroup: Boolean) {
        val models = mutableListOf<EpoxyModel<*>>()
        // Children go in first and the root is appended after them, so the root row ends up last.
        buildChildGroupByTiled(rootGroup, models)

        if (showRootGroup) {
            InfoCheckModel_().apply {
                id(rootGroup.uniqueId)
                title(rootGroup.name)
                typeRes(UsersUtils.getCommonGroupIcon())
                titleEllipsize(TextUtils.TruncateAt.MIDDLE)
                canEdit(true)
                check(getCheckStatus(rootGroup.uniqueId))
                showArrow(false)
                checkListener { b ->
                    callback?.onCheckChange(rootGroup.uniqueId, b!!)
                    requestModelBuild()
                }
            }.let { models.add(it) }
        }

        // Backgrounds and dividers for the flat list come from the shared helper rather than
        // buildIndex.
        addModelsAutoBgDivider(models)
    }

    /**
     * Adds only the direct children of parentGroup; deeper groups are not listed in flat mode.
     */
    private fun buildChildGroupByTiled(
        parentGroup: UserGroup,
        models: MutableList<EpoxyModel<*>>
    ) {
        groupCacheByUpId[parentGroup.uniqueId]?.apply {
            if (isNotEmpty()) {
                forEach { group ->
                    InfoCheckModel_().apply {
                        id(group.uniqueId)
                        title(group.name)
                        typeRes(UsersUtils.getCommonGroupIcon())
                        titleEllipsize(TextUtils.TruncateAt.MIDDLE)
                        canEdit(true)
                        check(getCheckStatus(group.uniqueId))
                        showArrow(false)
                        checkListener { b ->
                            callback?.onCheckChange(group.uniqueId, b!!)
                            requestModelBuild()
                        }
                    }.let { models.add(it) }
                }
            }
        }
    }

    private fun buildChild(group: UserGroup, parentLevel: Int, levelEnd: Int) {
        val level = parentLevel + 1
        val children = groupCacheByUpId[group.uniqueId]
        children?.forEachIndexed { index, child ->
            buildIndex += 1
            // Passes whether this child is the last sibling, so LevelView can derive the connector
            // end for the nested level.
            buildGroup(child, level, LevelView.getLevelEnd(levelEnd, level, index == children.lastIndex))
        }
    }

    private fun getExpandStatus(id: String): Boolean {
        return expandStatus[id] ?: false
    }

    private fun setExpandStatus(id: String, checked: Boolean) {
        expandStatus[id] = checked
    }

    private fun getCheckStatus(id: String?): Boolean {
        // Reports unchecked when no callback is set.
        return callback?.getCheckStatus(id ?: "") ?: false
    }
}

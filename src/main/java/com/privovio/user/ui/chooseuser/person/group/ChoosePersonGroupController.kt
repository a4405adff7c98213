/*
 * Builds an Epoxy list for choosing user groups, either as a flat list of the root group's direct
 * children (tiled mode) or as an expandable tree of ChooseGroupItemModel rows. Groups are looked
 * up by parent id in groupCacheByUpId, where the key "" holds the root. Checked state is read and
 * written through Callback, while expanded state stays in a private map, and every toggle calls
 * requestModelBuild. In tree mode, countShowSize must run before building so that buildIndex and
 * showSize can pick each visible row's background and divider.
 */
package com.privovio.user.ui.chooseuser.person.group

import com.airbnb.epoxy.EpoxyModel
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.ui.model.InfoChooseModel
import com.privovio.basebusiness.ui.model.InfoChooseModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.widget.LevelView
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.user.UserGroup
import com.privovio.library.epoxy.MultiStatusEpoxyModelProperty
import com.privovio.library.epoxy.status.EmptyStatusViewModel_
import com.privovio.user.R
import com.privovio.user.ui.chooseuser.ChooseGroupItemModel
import com.privovio.user.ui.chooseuser.ChooseGroupItemModel_
import com.privovio.user.utils.UsersUtils

class ChoosePersonGroupController(val uniFiScopesValidator: UniFiScopesValidator) :
    AccessMultiStatusController() {

    /**
     * Only used to choose the empty-view message.
     */
    var isSearchMode = false

    interface Callback {
        fun onCheckChange(id: String, check: Boolean)
        fun getCheckStatus(id: String): Boolean
    }

    var callback: Callback? = null

    var groups by MultiStatusEpoxyModelProperty { emptyList<UserGroup>() }
    /**
     * Maps a parent group id to its child groups; buildContentModels takes the root as the first
     * entry under key "".
     */
    var groupCacheByUpId by MultiStatusEpoxyModelProperty { emptyMap<String, List<UserGroup>>() }
    var isBuildByTiled by MultiStatusEpoxyModelProperty { true }

    /**
     * In tree mode buildIndex is the position of the row being built among the visible rows, and
     * showSize is the count of those rows, so the outer background and the divider can tell first
     * and last rows apart.
     */
    var buildIndex = 0
    var showSize = 0

    private val expandStatus = HashMap<String, Boolean>()

    private fun getExpandStatus(id: String): Boolean {
        return expandStatus[id] ?: false
    }

    private fun setExpandStatus(id: String, status: Boolean) {
        expandStatus[id] = status
    }

    private fun getCheckStatus(id: String?): Boolean {
        return callback?.getCheckStatus(id.orEmpty()) ?: false
    }

    /**
     * Stays true while groups is empty, so the default expansion waits for the first build that
     * has data.
     */
    var isFirst = true

    override fun buildContentModels() {
        if (isFirst) {
            if (groups.isEmpty()) {
                return
            }

            isFirst = false
            val firstGroup = groups.firstOrNull { it.upId.isNullOrEmpty() }
            // Expands the first group with no upId, so the tree opens one level deep on first
            // display.
            setExpandStatus(firstGroup?.uniqueId.orEmpty(), true)
        }

        // Without a root under "" nothing is added, not even the bottom space.
        val group = groupCacheByUpId[""]?.firstOrNull() ?: return
        // The root's levelEnd is 1 when it is collapsed and 0 when it is expanded.
        val levelEnd = if (!getExpandStatus(group.uniqueId)) 1 else 0

        buildIndex = 0
        showSize = countShowSize(group)
        if (isBuildByTiled) {
            // The root row is shown only when its userCount is not zero.
            buildGroupByTiled(group, group.userCount != 0)
        } else {
            buildGroup(group, 0, levelEnd)
        }

        SpaceModel_()
            .id("user_list_bottom_space")
            .height(ViewUtilsK.getToPxInt(16))
            .addTo(this)
    }

    private fun buildGroupByTiled(rootGroup: UserGroup, showRootGroup: Boolean) {
        val models = ArrayList<EpoxyModel<*>>()
        // Children are collected first, so the root row, when shown, comes last.
        buildChildGroupByTiled(rootGroup, models)

        //根分组外显
        if (showRootGroup) {
            InfoChooseModel_()
                .name(rootGroup.name)
                .typeRes(UsersUtils.getCommonGroupIcon())
                .checked(getCheckStatus(rootGroup.uniqueId))
                .checkedChangeListener(object : InfoChooseModel.OnCheckedChangeListener {
                    override fun onCheckedChanged(isChecked: Boolean) {
                        callback?.onCheckChange(rootGroup.uniqueId, isChecked)
                    }
                })
                .id(rootGroup.uniqueId)
                .let { models.add(it) }
        }

        addModelsAutoBgDivider(models)
    }

    private fun buildChildGroupByTiled(parentGroup: UserGroup, models: MutableList<EpoxyModel<*>>) {
        // Only direct children are added, so deeper groups never appear in tiled mode; a missing
        // or empty list adds nothing.
        groupCacheByUpId[parentGroup.uniqueId]?.let { list ->
            if (list.isEmpty()) {
                return
            }

            list.forEach { childGroup ->
                InfoChooseModel_()
                    .name(childGroup.name)
                    .typeRes(UsersUtils.getCommonGroupIcon())
                    .checked(getCheckStatus(childGroup.uniqueId))
                    .checkedChangeListener(object : InfoChooseModel.OnCheckedChangeListener {
                        override fun onCheckedChanged(isChecked: Boolean) {
                            callback?.onCheckChange(childGroup.uniqueId, isChecked)
                        }
                    })
                    .id(childGroup.uniqueId)
                    .let { models.add(it) }
            }
        }
    }

    private val extCallBack = object : ChooseGroupItemModel.ExtCallback {
        override fun onLevelClick(levelView: LevelView, itemId: String, expand: Boolean) {
            // expand is the row's current state, so storing its inverse toggles it, and the
            // rebuild shows or hides the children.
            setExpandStatus(itemId, !expand)
            requestModelBuild()
        }

        override fun onCheckChange(id: String?, check: Boolean) {
            callback?.onCheckChange(id.orEmpty(), check)
            // Rebuilds so the row reads its new checked state back from the callback.
            requestModelBuild()
        }
    }

    private fun buildGroup(group: UserGroup, level: Int, levelEnd: Int) {
        // A group can expand only if it has at least one child in the cache.
        val canExpand = groupCacheByUpId[group.uniqueId]?.isNotEmpty() == true
        val expand = getExpandStatus(group.uniqueId)
        ChooseGroupItemModel_()
            .id(group.uniqueId)
            .itemId(group.uniqueId)
            .nameStr(group.name)
            .iconRes(UsersUtils.getCommonGroupIcon())
            .level(level)
            .levelCanExpand(canExpand)
            .levelExpand(expand)
            .levelEnd(levelEnd)
            .showArrow(false)
            .bgRes(ViewUtilsK.getOuterBGRes(buildIndex, showSize))
            .showDivider(buildIndex != showSize - 1)
            .extMode(ChooseGroupItemModel.ExtMode.CHECK)
            .checked(getCheckStatus(group.uniqueId))
            .extCallback(extCallBack)
            .addTo(this)

        if (expand) {
            buildChild(group, level, levelEnd)
        }
    }

    /**
     * Counts the group plus the visible rows under it, descending only into expanded groups; for
     * an expanded root with one collapsed child that has children and one leaf child, the count is
     * 1 + 1 + 1 = 3.
     */
    private fun countShowSize(group: UserGroup): Int {
        var show = 0
        if (getExpandStatus(group.uniqueId)) {
            groupCacheByUpId[group.uniqueId]?.forEach {
                show += countShowSize(it)
            }
        }

        show++
        return show
    }

    private fun buildChild(parentGroup: UserGroup, parentLevel: Int, parentLevelEnd: Int) {
        val list = groupCacheByUpId[parentGroup.uniqueId] ?: return
        val level = parentLevel + 1
        for ((i, group) in list.withIndex()) {
            // Incremented before each child is built, so rows are numbered in depth-first order
            // from the root at 0, and the last visible row gets showSize - 1, which hides its
            // divider.
            buildIndex++

            val levelEnd = LevelView.getLevelEnd(parentLevelEnd, level, i == list.lastIndex)
            buildGroup(group, level, levelEnd)
        }
    }

    override fun buildEmptyView() {
        // One of four messages, chosen by role support and by whether a search is active.
        val strId = if (uniFiScopesValidator.supportFabricRoles()) {
            if (isSearchMode) {
                R.string.uum_group_no_found
            } else {
                R.string.uum_group_empty
            }
        } else {
            if (isSearchMode) {
                R.string.uum_role_no_found
            } else {
                R.string.uum_role_empty
            }
        }
        EmptyStatusViewModel_()
            .id(2)
            .emptyImageResource(R.drawable.uum_empty_user_group)
            .empty(strId)
            .clickListener(retryClickListener)
            .spanSizeOverride { _, _, _ -> totalSpanSize }
            .addTo(this)
    }
}

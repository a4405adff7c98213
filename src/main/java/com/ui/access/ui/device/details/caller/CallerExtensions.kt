/*
 * Builds the Epoxy rows for the caller receiver screens and converts receiver data between the
 * selection bundle, call-group, vertex and request shapes. setupCallGroupList renders each call
 * group as a block: an optional title, its sorted receiver rows, a manage row, and connector rows
 * that offer adding the next group. setupReceiversList renders a flat list from a vertex list. The
 * conversion helpers tie the shapes together. Vertices carry a type string such as "viewer" or
 * "chime" that the isViewer/isChime-style flags read. Receivers always takes its id lists in the
 * order admins, chimes, viewers, phone numbers, sips, third-party viewers, then timeout.
 */
package com.ui.access.ui.device.details.caller

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModel
import com.ui.access.R
import com.ui.access.cmpts.utils.AccessUtils
import com.ui.access.ui.device.details.caller.group.CallerGroupLineModel_
import com.privovio.basebusiness.epoxy.AccessMultiStatusSwipeController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.applyArgAnnotations
import com.privovio.basebusiness.extensions.choiceFormat
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.extensions.sortByCustomOrder
import com.privovio.basebusiness.imageloader.ImageLoaderManager
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SwipeInfoRoundModel_
import com.privovio.basebusiness.ui.model.TitleDefaultBgV2Model_
import com.privovio.basebusiness.ui.webview.AuthorizedWebViewActivity
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.data.args.CallerSelectBundle
import com.privovio.data.models.device.AdminExtra
import com.privovio.data.models.device.CallNextType
import com.privovio.data.models.device.CallerExtra
import com.privovio.data.models.device.CallerGroup
import com.privovio.data.models.device.CallerPhoneNumber
import com.privovio.data.models.device.ChimeExtra
import com.privovio.data.models.device.ConnectDisplayInfo
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceCaller
import com.privovio.data.models.device.Extra
import com.privovio.data.models.device.PhoneNumberExtra
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.data.models.device.Receivers
import com.privovio.data.models.device.Room
import com.privovio.data.models.device.SipExtra
import com.privovio.data.models.device.ThirdPartyViewerExtra
import com.privovio.data.models.device.Vertices
import com.privovio.data.models.device.ViewerExtra
import com.privovio.data.models.user.User

/**
 * 呼叫组列表配置
 */
fun AccessMultiStatusSwipeController.setupCallGroupList(
    context: Context,
    callGroups: List<CallerGroup>,
    isKua: Boolean,
    isAgentSupportKuaCallFlow: Boolean = false,
    isAccessSupportKuaCallFlow: Boolean = false,
    canEdit: Boolean, // 是否允许编辑--接待员
    isCreate: Boolean,
    isDirectory: Boolean = false,
    supportFabricsRole: Boolean = false,
    managerClick: (blockIndex: Int) -> Unit,
    addGroupClick: (isAddBlock: Boolean, nextTime: CallNextType, blockIndex: Int) -> Unit,
    receiverClicked: (CallerExtra) -> Unit
) {
    // Start padding for the group titles: 16 dp converted to pixels.
    val space = getDp(16)
    // With no groups, only a single add row is shown. Its click reports isAddBlock = true, the
    // 10-second default wait and block index 0.
    if (callGroups.isEmpty()) {
        InfoRoundModel_()
            .id("add call group")
            .height(20f)
            .titleColor(R.color.textActionOnPrimaryBg)
            .layoutBg(R.drawable.bg_round_item)
            .hideDivider(true)
            .canEdit(canEdit)
            .title(context.getString(R.string.access_manage_receivers_add))
            .showArrow(false)
            .clickListener { _ ->
                addGroupClick.invoke(true, CallNextType.SECS_10, 0)
            }.addTo(this)
    } else {
        // Each group becomes one visual block. blockIndex is used for model ids, the title number
        // and the index passed back to managerClick and addGroupClick.
        callGroups.forEachIndexed { blockIndex, group ->
            val chimes = group.chimes ?: emptyList()
            // Null member lists are treated as empty, so a group with no receivers still renders
            // its manage and connector rows.
            val admins = group.admins ?: emptyList()
            val viewers = group.viewers ?: emptyList()
            val thirdPartyViewers = group.thirdPartyViewers ?: emptyList()
            val phoneNumbers = group.phoneNumbers ?: emptyList()
            val sips = group.sips ?: emptyList()
            // All six receiver kinds are merged into one list, so they can be sorted together by
            // name and type.
            val receivers = chimes + admins + viewers + thirdPartyViewers + phoneNumbers + sips
            // Receiver and manage rows are buffered here and added together via
            // addModelsAutoBgDivider. Title and connector rows are added directly with addTo.
            val models = mutableListOf<EpoxyModel<*>>()
            // ----- Group (Receivers/Directory)
            if (isDirectory || callGroups.size != 1) {
                // A title appears in directory mode or when there is more than one group. With
                // exactly one group it reads as plain receivers; otherwise it is numbered from 1,
                // e.g. blockIndex 0 shows group 1.
                TitleDefaultBgV2Model_()
                    .id("title $blockIndex")
                    .height(getDp(36))
                    .paddingTop(0)
                    .paddingStart(space)
                    .title(context.getString(if (callGroups.size == 1) R.string.access_receivers else R.string.uum_call_group_count, blockIndex + 1))
                    .addTo(this)
            }
            // ----- Receivers or Directory
            val sortedList = sortByCustomOrder(receivers, { it.fetchName() }, { it.fetchType() })
            // Each receiver row uses the receiver's own id as its model id.
            sortedList.forEach { receiver ->
                // 非创建态获取设备计划
                val scheduleName = if (isCreate.not()) {
                    // Outside create mode, the schedule label comes from three cases. With no
                    // schedule id it is the "always" text. With an id, a private receiver shows
                    // the custom text and any other receiver shows its schedule name.
                    if (receiver.fetchScheduleId().isNullOrEmpty().not()) {
                        if (receiver.isPrivate()) context.getString(R.string.uum_policy_schedule_custom) else receiver.fetchScheduleName()
                    } else {
                        context.getString(R.string.uum_policy_schedule_always)
                    }
                } else ""
                // In create mode scheduleName is "", so the row shows no arrow and ignores clicks.
                SwipeInfoRoundModel_()
                    .id_3(receiver.fetchId())
                    .customImageTypeLoad { view ->
                        val avatar = receiver.fetchAvatar()
                        // The avatar is either a drawable resource id (Int) or an image URL
                        // (String), matching what toCallGroup stores. Any other value leaves the
                        // image untouched.
                        when (avatar) {
                            is Int -> view.setImageResource(avatar)
                            is String -> ImageLoaderManager.getInstance().loadAvatarForListItem(avatar, getDp(28)).name(receiver.fetchName().orEmpty()).into(view)
                            else -> {}
                        }
                    }
                    .height(28f)
                    .title(receiver.fetchName())
                    .info(scheduleName)
                    .swipeEnabled(false)
                    .showArrow((!scheduleName.isNullOrEmpty() && !isCreate))
                    .itemManager(mItemManger)
                    .clickListener { _ -> if (isCreate.not()) receiverClicked.invoke(receiver) }
                    .also { models.add(it) }
            }
            if (canEdit) {
                // The warning applies only to blocks after the first, and only when access
                // supports the KUA call flow but the agent does not.
                val showWarn = blockIndex != 0 && isAccessSupportKuaCallFlow && isAgentSupportKuaCallFlow.not()
                InfoRoundModel_()
                    .id("manage ${blockIndex}.")
                    .height(20f)
                    .titleColor(R.color.textActionOnPrimaryBg)
                    .info("")
                    .title(context.getString(R.string.uum_manage))
                    .showArrow(false)
                    // kua接待员不允许添加
                    .apply {
                        // When warned, the manage row is shown dimmed and not editable. Its
                        // warning icon opens an explanatory dialog instead.
                        if (showWarn) {
                            titleDescRes(R.drawable.icon_light_blue_warn)
                                .titleAlphaEnable(true)
                                .canEdit(false)
                                .titleDescListener { view ->
                                    DialogUtils.showDialogWithTitle(view.context, context.getString(R.string.uum_manage_call_group_title), null, 0, 0,
                                        context.getString(R.string.uum_close), null, Gravity.START,
                                        SpannableStringBuilder(context.getText(R.string.uum_manage_call_group_agent_tip)).apply {
                                            // Annotated spans in the tip text are colored blue6,
                                            // and tapping one opens the portal page in the
                                            // authorized web view.
                                            applyArgAnnotations(ContextCompat.getColor(context, R.color.blue6)) {
                                                AuthorizedWebViewActivity.open(context, "https://portal.example/", context.getString(R.string.uum_unifi_portal))
                                            }
                                        })
                                }
                        }
                    }
                    .clickListener { _ -> managerClick.invoke(blockIndex) }
                    .also { models.add(it) }
            }

            // The buffered receiver and manage rows for this block are added here, before the
            // connector rows, so connectors appear below the block.
            addModelsAutoBgDivider(models)
            // 不是第三个的时候添加新的呼叫组
            if (blockIndex.takeIf { it != 2 } != null) {
                // kua接待员不允许添加
                val showWarn = isAccessSupportKuaCallFlow && isAgentSupportKuaCallFlow.not()
                // Reached only when blockIndex is not 2, so a third group never gets a connector
                // or add row. Since && binds tighter than ||, the connector shows for any non-last
                // block. For the last block it shows only if editing is allowed and either this is
                // not KUA or access supports the KUA flow.
                if ((blockIndex.takeIf { it != callGroups.size - 1 } != null) || canEdit && (!isKua || isAccessSupportKuaCallFlow)) {
                    // Line drawable linking this block to the add row below it.
                    CallerGroupLineModel_()
                        .id_4("line ${blockIndex}")
                        .lineRes(R.drawable.access_caller_group_line)
                        .addTo(this)
                    // hasNext is true for every block except the last. For example, with two
                    // groups block 0 gets the "next" row and block 1 gets the plain add row.
                    val hasNext = blockIndex.takeIf { it != callGroups.size - 1 } != null
                    // For a non-last block this row describes the wait before the next group. It
                    // shows group.timeout, or the 10-second default value when null. For the last
                    // block it is an add-group action in the action color.
                    InfoRoundModel_()
                        .id("add ${blockIndex}")
                        .height(20f)
                        .apply { if (!hasNext) titleColor(R.color.textActionOnPrimaryBg) }
                        .layoutBg(R.drawable.bg_round_item)
                        .apply { if (hasNext) info(context.getString(R.string.uum_add_call_group_next_timeout, group.timeout ?: CallNextType.SECS_10.value)) }
                        .hideDivider(true)
                        .canEdit(canEdit)
                        .showArrow(hasNext && canEdit)
                        .title(context.getString(if (hasNext) R.string.uum_add_call_group_next else R.string.uum_add_call_group))
                        .apply {
                            // The KUA warning disables editing and the arrow on this row in both
                            // variants. Only the placement of the warning icon and the dialog text
                            // differ.
                            if (showWarn) {
                                canEdit(false).showArrow(false)
                                if (hasNext) {
                                    // Non-last block: the warning sits as a 32-size action icon
                                    // and opens the manage-group dialog with centered layout.
                                    titleAlphaEnable(true).infoAlphaEnable(true).actionIconRes(R.drawable.icon_light_blue_warn).actionResSize(32f)
                                        .actionListener { view ->
                                            DialogUtils.showDialogWithTitle(view.context, context.getString(R.string.uum_manage_call_group_title), null, 0, 0,
                                                context.getString(R.string.uum_close), null, Gravity.CENTER,
                                                SpannableStringBuilder(context.getText(R.string.uum_manage_call_group_agent_tip)).apply {
                                                    applyArgAnnotations(ContextCompat.getColor(context, R.color.blue6)) {
                                                        AuthorizedWebViewActivity.open(context, "https://portal.example/", context.getString(R.string.uum_unifi_portal))
                                                    }
                                                })
                                        }
                                } else {
                                    // Last block: the warning sits beside the title and opens the
                                    // add-group dialog explaining why a group cannot be added.
                                    titleDescRes(R.drawable.icon_light_blue_warn).titleAlphaEnable(true)
                                        .titleDescListener { view ->
                                            DialogUtils.showDialogWithTitle(view.context, context.getString(R.string.uum_add_call_group), null, 0, 0,
                                                context.getString(R.string.uum_close), null, Gravity.START,
                                                SpannableStringBuilder(context.getText(R.string.uum_add_call_group_agent_tip)).apply {
                                                    applyArgAnnotations(ContextCompat.getColor(context, R.color.blue6)) {
                                                        AuthorizedWebViewActivity.open(context, "https://portal.example/", context.getString(R.string.uum_unifi_portal))
                                                    }
                                                })
                                        }
                                }
                            }
                        }
                        .clickListener { _ -> addGroupClick.invoke(!hasNext, group.timeoutType, blockIndex) }
                        .addTo(this)
                }

                // An arrow connector follows every non-last block, leading into the next block's
                // title.
                if (blockIndex.takeIf { it != callGroups.size - 1 } != null) CallerGroupLineModel_().id_4("arrow $blockIndex").lineRes(R.drawable.access_caller_group_arrow).addTo(this)
            }
        }
    }
}

/**
 * Device 转 Vertices
 */
fun List<Device>.deviceToVertices() = map {
    // Devices become viewer vertices keyed by uniqueId, which is stored both as the extra deviceId
    // and the vertex id.
    Vertices(
        Extra(
            deviceId = it.uniqueId
        ),
        it.uniqueId,
        "viewer"
    )
}

fun List<ProtectDeviceInfo>.chimesToVertices() = map {
    // Chimes are keyed by MAC address under the "chime" type.
    Vertices(
        Extra(
            deviceId = it.mac
        ),
        it.mac,
        "chime"
    )
}

fun List<ConnectDisplayInfo>.thirdPartyViewerToVertices() = map {
    // Third-party viewers are also keyed by MAC, under the "third_party_viewer" type.
    Vertices(
        Extra(
            deviceId = it.mac
        ),
        it.mac,
        "third_party_viewer"
    )
}

fun List<User>.userToVertices() = map {
    // Users become admin vertices. The extra carries avatar, id and full name, which
    // List<Vertices>.toReceivers reads back through extra.id.
    Vertices(
        Extra(
            avatar = it.getUserAvatar(),
            id = it.uniqueId,
            name = it.fullName
        ),
        it.uniqueId,
        "admin"
    )
}

fun List<CallerPhoneNumber>.phoneNumberToVertices() = map {
    // Phone numbers store their id as extra.uniqueId, which is where List<Vertices>.toReceivers
    // reads it.
    Vertices(
        Extra(
            uniqueId = it.fetchId(),
            displayName = it.fetchRealName()
        ),
        it.fetchId(),
        "phone_number"
    )
}

fun List<CallerPhoneNumber>.sipToVertices() = map {
    // Same shape as phone numbers, but typed "third_party_sip" so isSip selects it.
    Vertices(
        Extra(
            uniqueId = it.fetchId(),
            displayName = it.fetchRealName()
        ),
        it.fetchId(),
        "third_party_sip"
    )
}

/**
 * Only directory vertices become rooms; every other vertex is dropped.
 */
fun List<Vertices>.toRooms() = filter { it.isDirectory }.map { Room(name = it.extra?.name, id = it.extra?.roomId, room = it.extra?.room) }

/**
 * When disableDirectory is true the title is about receivers; when it is false or null it is about
 * the directory. Either way, the "add" wording is used when the matching count is 0.
 */
fun DeviceCaller.toTitle(context: Context) = when (disableDirectory) {
    true -> context.getString(if (receiversSize == 0) R.string.access_manage_receivers_add else R.string.access_manage_receivers)
    else -> context.getString(if (roomSize == 0) R.string.access_manage_directory_add else R.string.access_manage_directory)
}

fun DeviceCaller.toContent(context: Context, isSupportDirectoryDirect: Boolean): String {
    // The directory count may be shown unless the directory is disabled and direct directory is
    // not supported.
    val showReceiverContent = (disableDirectory == true && !isSupportDirectoryDirect).not()
    // The room count is chosen when it is allowed and there are no receivers or some rooms exist.
    // For example, receiversSize 3 and roomSize 0 gives 3 receivers, while roomSize 2 gives 2
    // directory entries.
    val finalSize = if ((receiversSize <= 0 || roomSize != 0) && showReceiverContent) roomSize else receiversSize
    // A zero count falls back to the "no receivers" text; otherwise the chosen count string is
    // formatted with choiceFormat.
    return if (finalSize != 0) context.getString(if ((receiversSize <= 0 || roomSize != 0) && showReceiverContent) R.string.access_manage_directory_count else R.string.access_manage_receivers_count).choiceFormat(
        finalSize
    )
    else context.getString(R.string.access_no_manage_receivers)
}

/**
 * CallerSelectBundle 转 Receivers
 */
fun CallerSelectBundle.toReceivers(timeout: Int? = null) = Receivers(users.map { it.uniqueId }, chimes.map { it.mac ?: "" }, devices.map { it.uniqueId }, phoneNumbers.map { it.fetchId() ?: "" }, sips.map { it.fetchId() ?: "" }, thirdPartyViewers.map { it.mac ?: "" }, timeout)

/**
 * Entries are routed into Receivers by type flag, taking admins from extra.id and device kinds
 * from extra.deviceId. Missing values become "", and no timeout is passed.
 */
fun List<Vertices>.toReceivers() = Receivers(
    filter { it.isAdmin }.map { it.extra?.id ?: "" },
    filter { it.isChime }.map { it.extra?.deviceId ?: "" },
    filter { it.isViewer }.map { it.extra?.deviceId ?: "" },
    filter { it.isPhoneNumber }.map { it.extra?.uniqueId ?: "" },
    filter { it.isSip }.map { it.extra?.uniqueId ?: "" },
    filter { it.isThirdPartyViewer }.map { it.extra?.deviceId ?: "" }
)

/**
 * Unlike CallerGroup.toReceivers, null member lists stay null here and the group timeout is copied
 * unchanged.
 */
fun List<CallerGroup>.toReceiversList() = map {
    Receivers(
        it.admins?.map { admin -> admin.fetchId() },
        it.chimes?.map { chime -> chime.fetchId() },
        it.viewers?.map { viewer -> viewer.fetchId() },
        it.phoneNumbers?.map { phoneNumber -> phoneNumber.fetchId() },
        it.sips?.map { sip -> sip.fetchId() },
        it.thirdPartyViewers?.map { thirdParty -> thirdParty.fetchId() },
        it.timeout
    )
}

/**
 * CallerSelectBundle 转 CallerGroup
 */
fun CallerSelectBundle.toCallGroup(timeout: Int? = null) = CallerGroup(
    users.map {
        // Admin entries keep the user's avatar, id and full name for the list rows.
        AdminExtra(avatar = it.getUserAvatar(), id = it.uniqueId, name = it.fullName)
    },
    chimes.map {
        // A 0 result from getResByDevice means no bundled icon exists, so the chime's small image
        // URL is used instead.
        val pair = DeviceHelper.getResByDevice(it)
        // The chime id falls back to uniqueId when the MAC is null.
        ChimeExtra(avatar = if (pair == 0) it.images?.s else pair, displayName = it.name, deviceId = it.mac ?: it.uniqueId)
    },
    devices.map {
        val pair = DeviceHelper.getResByDevice(it)
        // Viewers always use the resource from getResByDevice, even when it is 0.
        ViewerExtra(avatar = pair, displayName = it.name(), deviceId = it.uniqueId)
    },
    phoneNumbers.map {
        // Phone numbers and sips share the call icon resource as their avatar.
        PhoneNumberExtra(displayName = it.fetchRealName(), uniqueId = it.fetchId(), avatar = R.drawable.icon_call_active)
    },
    sips.map {
        // For sips, the name is stored as the extension number.
        SipExtra(extensionNumber = it.fetchName(), uniqueId = it.fetchId(), avatar = R.drawable.icon_call_active)
    },
    thirdPartyViewers.map {
        val resByDevice = DeviceHelper.getResByDevice(it)
        // Third-party viewers use the MAC, else id(). For the avatar they use the bundled
        // resource, else the default icon URL.
        ThirdPartyViewerExtra(deviceId = it.mac ?: it.id(), displayName = it.name, avatar = if (resByDevice == 0) it.fetchDefaultIconUrl() else resByDevice)
    },
    timeout
)

/**
 * CallerGroup 转 Receivers
 */
fun CallerGroup.toReceivers(timeout: Int? = null) = Receivers(admins?.map { it.fetchId() }, chimes?.map { it.fetchId() }, viewers?.map { it.fetchId() }, phoneNumbers?.map { it.fetchId() }, sips?.map { it.fetchId() }, thirdPartyViewers?.map {
    // An explicit timeout argument wins. Otherwise a stored 0 becomes the 10-second default, and
    // any other stored value, including null, is kept.
    it.fetchId()
}, timeout ?: if (this.timeout == 0) CallNextType.SECS_10.value else this.timeout)

/**
 * Flattens every receiver id across all groups into one list. Duplicates are kept and null member
 * lists are skipped.
 */
fun List<CallerGroup>.toSelectIds() = mutableListOf<String>().apply {
    this@toSelectIds.forEach { group ->
        addAll(group.admins.orEmpty().map { it.fetchId() })
        addAll(group.chimes.orEmpty().map { it.fetchId() })
        addAll(group.viewers.orEmpty().map { it.fetchId() })
        addAll(group.thirdPartyViewers.orEmpty().map { it.fetchId() })
        addAll(group.phoneNumbers.orEmpty().map { it.fetchId() })
        addAll(group.sips.orEmpty().map { SipExtra -> SipExtra.fetchId() })
    }
}

//region 当前配置绑定的列表设置
fun AccessMultiStatusSwipeController.setupReceiversList(
    context: Context, vertices: List<Vertices>, protectList: List<ProtectDeviceInfo>, deviceList: List<Device>, canEdit: Boolean, removeClick: (vertices: Vertices?) -> Unit, manageClick: () -> Unit
) {
//region ========== 初始化数据 ==========
    val mList = vertices.filter { !(it.isCaller || it.isDirectory) }
//endregion
    val models = mutableListOf<EpoxyModel<*>>()

    // Caller and directory vertices were filtered out above, so only receivers are listed. Rows
    // are ordered by name, falling back to displayName, and then by type.
    sortByCustomOrder(mList, {
        it.extra?.name ?: it.extra?.displayName
    }, { it.type }).forEachIndexed { _, receiver ->
        SwipeInfoRoundModel_()
            .id_3(receiver.id)
            .customImageTypeLoad { view ->
                AccessUtils.setupNotAdminImage(receiver, protectList, deviceList, view)
            }
            .height(28f)
            .title(AccessUtils.setupNotAdminName(receiver, protectList, deviceList))
            .info("")
            .swipeEnabled(canEdit)
            .showArrow(false)
            .removeClick { removeClick.invoke(receiver) }
            .itemManager(mItemManger)
            .also { models.add(it) }
    }
    // Editors get a trailing row that reads "add" when there are no receivers and "manage"
    // otherwise.
    if (canEdit) {
        models.add(
            InfoRoundModel_()
                .id("add")
                .height(20f)
                .titleColor(R.color.textActionOnPrimaryBg)
                .info("")
                .title(context.getString(if (mList.isEmpty()) R.string.access_manage_receivers_add else R.string.uum_manage))
                .showArrow(false)
                .clickListener { manageClick.invoke() })
    }

    // Rows are only swipeable for removal when canEdit is true. Each swipe removal reports its
    // vertex through removeClick.
    addModelsAutoBgDivider(models)
}
//endregion

/*
 * Builds the item list for a directory room's detail screen from the DirectoryRoomState held in
 * mState. In add mode it shows inline name and dial-code fields. Otherwise it shows read-only rows
 * that report taps. Next comes either a call-flow group list or a plain receivers list, then a
 * remove row. The host must assign mState before a build, because a null state produces an empty
 * list. Every tap or text change goes out through callBack, and the controller never changes the
 * state itself. Setting performValidate rebuilds the list so that validation rules attach to the
 * inline fields.
 */
package com.ui.access.ui.device.details.caller.room

import android.content.Context
import android.text.InputType
import com.ui.access.R
import com.ui.access.ui.device.details.caller.setupCallGroupList
import com.ui.access.ui.device.details.caller.setupReceiversList
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.epoxy.AccessMultiStatusSwipeController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.buildBottomSpace
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.ItemEditV2Model_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.basebusiness.validation.rules.EmptyRule
import com.privovio.basebusiness.validation.rules.NameExistRule
import com.privovio.data.models.device.CallNextType
import com.privovio.data.models.device.CallerExtra
import com.privovio.data.models.device.Vertices
import kotlin.properties.Delegates

/**
 * Edit rights come from the injected scope validator and user profile manager. The Android context
 * is used to resolve every label, hint and error string.
 */
class CallManagerRoomController(
    val uniFiScopesValidator: UniFiScopesValidator,
    val userProfileManager: UserProfileManager,
    val appPreference: AppPreference,
    val context: Context
) : AccessMultiStatusSwipeController() {
    /**
     * Implemented by the host screen to receive user actions. Each method only reports an event,
     * and the host is expected to update mState and trigger a rebuild.
     */
    interface CallBack {

        /**
         * The receivers-list path calls this with no index. The call-flow path passes whatever
         * value setupCallGroupList hands to its first lambda.
         */
        fun onSelectReceiversClick(index: Int? = null)

        fun onRemoveSwipe(vertices: Vertices)

        fun onDirectoryRemoveClick()

        /**
         * Fired only for a group that is not the last one. A tap on the last group's next action
         * goes to onAddCallGroupClick instead.
         */
        fun onCallGroupNextClick(index: Int, timeoutType: CallNextType)

        fun onAddCallGroupClick()
        fun onDirectoryNameClicked(name: String)
        fun onDirectoryNameChange(name: String)
        fun onDirectoryDialCodeClicked(code: String)
        fun onDirectoryDialCodeChange(code: String)

        fun onReceiverClicked(extra: CallerExtra)
        fun onDialNumberTipClick()
    }

    /**
     * Every call goes through a safe call, so events are silently dropped while no callback is
     * attached.
     */
    var callBack: CallBack? = null
    /**
     * When this is null, buildContentModels adds no models at all, not even the bottom space.
     */
    var mState: DirectoryRoomState? = null
    /**
     * The observer runs after every assignment, including assigning the same value, so writing
     * this property always schedules a rebuild.
     */
    var performValidate by Delegates.observable(false) { _, _, _ ->
        requestModelBuild()
    }

    override fun buildContentModels() {
        // canEdit needs all four checks to pass. A null device passes the template check, so a
        // room without a device is editable whenever the permission checks allow it.
        this.mState?.let { mState ->
            val canEdit =
                uniFiScopesValidator.canEditAccessDevice() && !uniFiScopesValidator.isAccessAppReadOnly() && !userProfileManager.isKuaNotUIDUser() && (mState.device == null || !mState.device.hasTemplate())
            val protects = mState.protects
            val devices = mState.devices

            // Add mode uses inline editable fields. An existing entry uses tappable rows, and the
            // host edits their values elsewhere.
            if (mState.isCreated()) {
                add(
                    ItemEditV2Model_().id("display name")
                        .value(mState.getDirectoryName())
                        .key(context.getString(R.string.access_manage_directory_display_name))
                        .hint(context.getString(R.string.uum_info_first_name_hint))
                        .userErrorV2(true)
                        .rules(
                            if (performValidate) {
                                // Uniqueness list: names of all vertices in orgVertices, with
                                // "none" for vertices lacking extra, minus the current room's
                                // name. Excluding the current name lets an entry keep its own
                                // name. Example: names A, B and current name B give [A], so typing
                                // B passes and A fails. With no current room the comparison is
                                // against "", so nothing real is removed.
                                listOf(
                                    NameExistRule(
                                        mState.orgVertices
                                            .map { it.extra?.name ?: "none" }
                                            .filter { it != mState.currentRoom?.name ?: "" },
                                        context.getString(R.string.uum_floor_already_exists)
                                    ),
                                    EmptyRule()
                                )
                            } else {
                                // No rules until performValidate is set, so a fresh form shows no
                                // errors while the user types.
                                null
                            }
                        )
                        .valueColor(R.color.text_black_212327)
                        .layoutBg(ViewUtilsK.getOuterBGRes(true))
                        .showDivider(true)
                        .maxCount(30)
                        .editAble(canEdit)
                        .onTextChanged {
                            // The not-null assertion throws if the field ever reports null text.
                            callBack?.onDirectoryNameChange(it!!)
                        }
                )
                // The dial code is limited to six characters and uses a numeric keyboard. Its
                // label and hint switch on isSupportDirectoryDirect.
                add(
                    ItemEditV2Model_().id("dial code").maxCount(6)
                        .key(
                            context.getString(
                                if (mState.isSupportDirectoryDirect) {
                                    R.string.access_manage_directory_dial_code_option
                                } else {
                                    R.string.access_manage_directory_dial_code
                                }
                            )
                        )
                        .value(mState.getDirectoryDialCode())
                        .hint(
                            context.getString(
                                if (mState.isSupportDirectoryDirect) {
                                    R.string.uum_call_dial_hint
                                } else {
                                    R.string.uum_info_first_name_hint
                                }
                            )
                        )
                        .valueColor(R.color.text_black_212327)
                        .layoutBg(ViewUtilsK.getOuterBGRes(bottomCorner = true))
                        .showDivider(false)
                        .userErrorV2(true)
                        .rules(
                            if (performValidate) {
                                // Without direct support the dial code is mandatory and must be
                                // unique against other vertices' room values. It reuses the same
                                // already-exists message as the name field.
                                if (!mState.isSupportDirectoryDirect) {
                                    listOf(
                                        NameExistRule(
                                            mState.orgVertices
                                                .map { it.extra?.room ?: "none" }
                                                .filter { it != mState.currentRoom?.room ?: "" },
                                            context.getString(R.string.uum_floor_already_exists)
                                        ),
                                        EmptyRule()
                                    )
                                } else {
                                    // With direct support the dial code may be left empty, and
                                    // only uniqueness is checked.
                                    listOf(
                                        NameExistRule(
                                            mState.orgVertices
                                                .map { it.extra?.room ?: "none" }
                                                .filter { it != mState.currentRoom?.room ?: "" },
                                            context.getString(R.string.uum_floor_already_exists)
                                        )
                                    )
                                }
                            } else {
                                null
                            }
                        )
                        .apply {
                            // The tip icon and its click handler appear only in direct-support
                            // mode, where the code is optional.
                            if (mState.isSupportDirectoryDirect) {
                                titleIconRes(R.drawable.icon_light_blue_warn)
                                titleIconClickListener {
                                    callBack?.onDialNumberTipClick()
                                }
                            }
                        }
                        .inputType(InputType.TYPE_CLASS_NUMBER)
                        .editAble(canEdit)
                        .onTextChanged {
                            callBack?.onDirectoryDialCodeChange(it!!)
                        }
                )
            } else {
                addModelsAutoBgDivider {
                    add(
                        InfoRoundModel_()
                            .id("display name")
                            .info(mState.getDirectoryName())
                            .showArrow(canEdit)
                            .hideDivider(true)
                            .canEdit(canEdit)
                            .title(context.getString(R.string.access_manage_directory_display_name))
                            .clickListener { _ ->
                                if (!canEdit) return@clickListener
                                // Passes the current value so the host can prefill its editor.
                                // Taps are ignored when editing is not allowed, which matches the
                                // hidden arrow.
                                callBack?.onDirectoryNameClicked(mState.getDirectoryName())
                            }
                    )
                    add(
                        InfoRoundModel_()
                            .id("dial code")
                            .info(mState.getDirectoryDialCode())
                            .showArrow(canEdit)
                            .hideDivider(true)
                            .canEdit(canEdit)
                            .title(
                                context.getString(
                                    if (mState.isSupportDirectoryDirect) {
                                        R.string.access_manage_directory_dial_code_option
                                    } else {
                                        R.string.access_manage_directory_dial_code
                                    }
                                )
                            )
                            .apply {
                                if (mState.isSupportDirectoryDirect) {
                                    titleDescRes(R.drawable.icon_light_blue_warn)
                                    titleDescListener {
                                        callBack?.onDialNumberTipClick()
                                    }
                                }
                            }
                            .clickListener { _ ->
                                if (!canEdit) return@clickListener
                                // The same guard as the name row applies, so read-only users see
                                // the value but cannot open the editor.
                                callBack?.onDirectoryDialCodeClicked(mState.getDirectoryDialCode())
                            }
                    )
                }
            }

            // Model ids such as space1 and space3 are fixed strings and must stay distinct within
            // one build.
            add(SpaceModel_().id("space1").height(getDp(16)))


            // The call-flow list passes isFloor = true and the creation flag to
            // setupCallGroupList. The other branch shows receivers taken straight from the
            // vertices.
            if (mState.supportCallFlow) {
                // 呼叫流程
                setupCallGroupList(
                    context,
                    mState.callGroups,
                    uniFiScopesValidator.isUaKeepAliveVersion(),
                    uniFiScopesValidator.isAgentSupportKuaCallFlow(),
                    uniFiScopesValidator.isAccessSupportKuaCallFlow(),
                    canEdit,
                    isAddMode = mState.isCreated(),
                    isFloor = true,
                    uniFiScopesValidator.supportFabricRoles(),
                    {
                        // Forwards the index reported by setupCallGroupList, so the host knows
                        // which group's receivers to edit.
                        callBack?.onSelectReceiversClick(it)
                    },
                    { last, type, callerGroupIndex ->
                        if (last) {
                            // last is true for the final group, so its next action asks the host
                            // to append a new call group rather than set a timeout step.
                            callBack?.onAddCallGroupClick()
                        } else {
                            callBack?.onCallGroupNextClick(callerGroupIndex, type)
                        }
                    },
                    {
                        // Reports which receiver's extra data was tapped inside a call group.
                        callBack?.onReceiverClicked(it)
                    }
                )
            } else {
                // 非呼叫流程
                setupReceiversList(
                    context,
                    mState.vertices.filter { !it.isCaller() && !it.isDirectory() },
                    protects,
                    devices,
                    canEdit,
                    {
                        // The receivers shown here are the vertices with callers and directory
                        // entries filtered out. A swipe-to-remove hands that vertex back to the
                        // host.
                        callBack?.onRemoveSwipe(it)
                    },
                    {
                        // Opens the receiver picker without an index, because the plain list has
                        // no groups.
                        callBack?.onSelectReceiversClick()
                    }
                )
            }


            add(SpaceModel_().id("space3").height(getDp(16)))

            // Removal is offered only for an existing entry and only when the user may edit it.
            if (!mState.isCreated() && canEdit) {
                add(
                    InfoRoundModel_()
                        .idFromCharSequence("remove")
                        .height(20f)
                        .titleColor(R.color.uum_red_6)
                        .layoutBg(R.drawable.bg_round_item)
                        .hideDivider(true)
                        .titleRes(R.string.uum_remove)
                        .info("")
                        .showArrow(false)
                        .clickListener {
                            // The controller does not delete anything. The host decides whether
                            // and how to confirm and perform the removal.
                            callBack?.onDirectoryRemoveClick()
                        }
                )
            }

            buildBottomSpace(context)
            // Closes every swiped-open row after each rebuild, so no row stays open while the
            // underlying data changes.
            mItemManger.closeAllItems()
        }
    }

    /**
     * The same view id is returned for every position, so every swipeable row must use
     * R.id.swipeLayout as its swipe layout.
     */
    override fun getSwipeLayoutResourceId(position: Long): Int {
        return R.id.swipeLayout
    }
}

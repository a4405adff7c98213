/*
 * Builds the Epoxy rows for a directory room screen from a DirectoryRoomState. The rows are a
 * display-name field and a dial-code field, a swipeable list of receivers with an optional add
 * row, and an optional remove row. Nothing is built until the host sets mState. Every user action
 * leaves through CallBack and does not change the state here. The same edit-permission flag
 * controls swiping, the add row and the remove row. Swipe rows share mItemManger, which is closed
 * at the end of every build.
 */
package com.ui.access.ui.device.details.caller.room

import android.content.Context
import android.text.InputType
import com.airbnb.epoxy.EpoxyModel
import com.ui.access.R
import com.ui.access.cmpts.utils.AccessUtils
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.epoxy.AccessMultiStatusSwipeController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.buildBottomSpace
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.extensions.sortByCustomOrder
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.ItemEditV2Model
import com.privovio.basebusiness.ui.model.ItemEditV2Model_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.SwipeInfoRoundModel_
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.basebusiness.validation.rules.NameExistRule
import com.privovio.data.models.device.Vertices

class DirectoryRoomController(
    val uniFiScopesValidator: UniFiScopesValidator,
    val appPreference: AppPreference,
    val context: Context,
) : AccessMultiStatusSwipeController() {


    var callBack: CallBack? = null
    /**
     * While this is null, buildContentModels returns at once and adds no models.
     */
    var mState: DirectoryRoomState? = null

    /**
     * Every swipe row uses the same layout id, whatever its position.
     */
    override fun getSwipeLayoutResourceId(position: Long): Int {
        return R.id.swipeLayout
    }

    override fun buildContentModels() {
        val state = mState ?: return
        // Editing needs both the access-device edit scope and a non-read-only app. If either check
        // fails, swiping is disabled and the add and remove rows are left out.
        val isEnable = uniFiScopesValidator.canEditAccessDevice() && !uniFiScopesValidator.isAccessAppReadOnly
        // 用于图标识别
        val mProtects = state.protects
        val mDevices = state.devices

        ItemEditV2Model_().apply {
            id("display name")
            maxCount(30)
            // While creating, the field shows the draft name held in state. Otherwise it shows the
            // existing room's name, which is null if currentRoom is null.
            value(if (state.isCreated) state.directoryName else state.currentRoom?.name)
            key(context.getString(R.string.access_manage_directory_display_name))
            hint(context.getString(R.string.uum_info_first_name_hint))
            valueColor(R.color.text_black_212327)
            layoutBg(ViewUtilsK.getOuterBGRes(true))
            showDivider(true)
            if (state.isCreated) {
                // Existing vertices' names feed NameExistRule so a new name cannot duplicate them;
                // a vertex without extra is counted as "none".
                val nameList = state.orgVertices.map { it.extra?.name ?: "none" }
                rules(
                    listOf(NameExistRule(nameList, context.getString(R.string.uum_floor_already_exists)))
                )
                callback(object : ItemEditV2Model.Callback {
                    override fun onValidate(success: Boolean) {
                        // The callback fires only when the result differs from the stored flag.
                        // For example, if nameValidateSuccess is true and validation succeeds
                        // again, nothing is reported.
                        if (state.nameValidateSuccess == success) return
                        callBack?.onInputNameValidateChange(success)
                    }
                })
            }
            // With editAble below, the field can be typed into only while creating; an existing
            // room's name is read-only.
            maxCount(30)
            editAble(state.isCreated)
            onTextChanged {
                callBack?.onDirectoryNameChange(it)
            }

        }.addTo(this)

        ItemEditV2Model_().apply {
            id("dial code")
            maxCount(30)
            key(context.getString(R.string.access_manage_directory_dial_code))
            value(if (state.isCreated) state.directoryDialCode else state.currentRoom?.room)
            hint(context.getString(R.string.uum_info_first_name_hint))
            valueColor(R.color.text_black_212327)
            layoutBg(ViewUtilsK.getOuterBGRes(false, true, false, false))
            showDivider(false)
            if (state.isCreated) {
                // Room values of existing vertices serve as the duplicate list for the dial code,
                // again using "none" when extra is missing.
                val roomList = state.orgVertices.map { it.extra?.room ?: "none" }
                rules(
                    listOf(NameExistRule(roomList, context.getString(R.string.uum_floor_already_exists)))
                )
                callback(object : ItemEditV2Model.Callback {
                    override fun onValidate(success: Boolean) {
                        // The same change-only reporting as the name field, here against
                        // codeValidateSuccess.
                        if (state.codeValidateSuccess == success) return
                        callBack?.onInputCodeValidateChange(success)
                    }
                })
            }
            // This later call sets the dial code limit to 10 characters, replacing the 30 set
            // above.
            maxCount(10)
            inputType(InputType.TYPE_CLASS_NUMBER)
            editAble(state.isCreated)
            onTextChanged {
                callBack?.onDirectoryDialCodeChange(it)
            }

        }.addTo(this)

        SpaceModel_().apply {
            id("space1")
            height(getDp(16))
        }.addTo(this)
        // Receivers are the vertices that are neither the caller nor a directory.
        val receiverList = state.vertices.filter { !it.isCaller && !it.isDirectory }
        val modelList = mutableListOf<EpoxyModel<*>>()
        // Receivers are sorted by name, with a missing name sorted as an empty string. They are
        // collected into one list so addModelsAutoBgDivider can give the group its backgrounds and
        // dividers together.
        receiverList.sortByCustomOrder({ it.extra?.name ?: "" }).mapTo(modelList) { vertices ->
            SwipeInfoRoundModel_().apply {
                // When extra has no id, the deviceId is used as the model id.
                id(vertices.extra?.id ?: vertices.extra?.deviceId)
                customImageTypeLoad { imageView ->
                    AccessUtils.setupNotAdminImage(vertices, mProtects, mDevices, imageView)
                }
                height(28f)
                title(AccessUtils.setupNotAdminName(vertices, mProtects, mDevices))
                swipeEnabled(isEnable)
                removeClick {
                    callBack?.onRemoveSwipe(vertices)
                }
                itemManager(mItemManger)
            }
        }
        // The add row goes after the receivers in the same group, so it takes part in the shared
        // background and divider layout.
        if (isEnable) {
            modelList.add(InfoRoundModel_().apply {
                id("add")
                height(20f)
                titleColor(R.color.textActionOnPrimaryBg)
                hideDivider(false)
                titleRes(R.string.access_select_receivers)
                info("")
                showArrow(false)
                clickListener {
                    callBack?.onSelectReceiversClick()
                }
            })
        }
        addModelsAutoBgDivider(modelList)
        // space
        SpaceModel_().apply {
            id("space2")
            height(getDp(16))
        }.addTo(this)
        // The remove row appears only for an existing room and only when editing is allowed.
        if (!state.isCreated && isEnable) {
            InfoRoundModel_().apply {
                id("remove")
                height(20f)
                titleColor(R.color.uum_red_6)
                layoutBg(R.drawable.bg_round_item)
                hideDivider(true)
                titleRes(R.string.uum_remove)
                info("")
                showArrow(false)
                clickListener {
                    callBack?.onDirectoryRemoveClick()
                }
            }.addTo(this)
        }
        buildBottomSpace(context)
        // Closing all swipe items after each rebuild stops a row from staying swiped open across
        // state changes.
        mItemManger.closeAllItems()
    }

    /**
     * These are the events reported to the host, which is expected to update mState to reflect
     * them.
     */
    interface CallBack {
        fun onRemoveSwipe(vertices: Vertices)
        fun onInputNameValidateChange(validate: Boolean)
        fun onInputCodeValidateChange(validate: Boolean)
        fun onDirectoryRemoveClick()
        fun onSelectReceiversClick()
        fun onDirectoryNameChange(name: String)
        fun onDirectoryDialCodeChange(code: String)
    }
}

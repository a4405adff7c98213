/*
 * Builds the list rows for a leave-unlock settings screen from the LeaveUnlockViewState held in
 * state. Each build shows a never/custom choice. Only when custom is chosen does it add, in order,
 * a schedule picker, a first-person switch with its groups and users, and, for elevator devices, a
 * floors row. Row taps go to callBack, and schedule edits go to customScheduleCallback through a
 * delegating wrapper. Edit controls follow hasEditPrivilege, which is read once when the
 * controller is created.
 */
package com.ui.policy.ui.schedule.leave

import android.content.Context
import com.ui.policy.R
import com.ui.policy.ui.policy.model.PolicySelectScheduleModel
import com.ui.policy.ui.policy.model.PolicySelectScheduleModel_
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.choiceFormat
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.model.InfoRoundModelBuilder
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.ItemCheckModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.utils.LeaveUnlockState
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup

class LeaveUnlockController(
    val context: Context,
    val uniFiScopesValidator: UniFiScopesValidator
) :
    AccessMultiStatusController() {
    var callBack: CallBack? = null

    /**
     * Evaluated once at construction, so a later change in scopes is not reflected until a new
     * controller is made.
     */
    val hasEditPrivilege = uniFiScopesValidator.canEditAccessDevice()

    /**
     * Lazy, so the format string is only read when a floor count first needs a label.
     */
    private val formatFloor by lazy {
        context.getString(R.string.uum_floors_count)
    }

    interface CallBack {
        fun onStateClicked(leaveUnlockState: LeaveUnlockState)
        fun onFirstPersonSwitchChanged(isCheck: Boolean)
        fun onFirstPersonSwitchTipClicked()
        fun onAddFirstPersonClicked()
        fun onPersonUserGroupDelete(userGroup: UserGroup)
        fun onPersonUserDelete(user: User)

        fun onPreScheduleChecked(isChecked: Boolean)
        fun onPreScheduleClick(uniqueId: String?)
        fun onFloorsClicked()
    }

    /**
     * While this is null, buildContentModels adds no rows at all.
     */
    var state: LeaveUnlockViewState? = null

    /**
     * If this is null, the whole schedule picker is left out, including its top spacer.
     */
    var customScheduleCallback: PolicySelectScheduleModel.CustomScheduleCallback? = null

    override fun buildContentModels() {
        val state = this.state ?: return

        // Any state other than CUSTOM_SCHEDULE counts as never, so exactly one of the two rows
        // below is checked.
        val isCustomSchedule = state.leaveUnlockState == LeaveUnlockState.CUSTOM_SCHEDULE

        // The two choice rows go through addModelsAutoBgDivider, while every later section adds
        // its rows directly and sets its own backgrounds and dividers.
        addModelsAutoBgDivider(buildList {
            add(ItemCheckModel_().apply {
                id("nerve item")
                title(context.getString(R.string.uum_never))
                editEnable(hasEditPrivilege)
                checked(!isCustomSchedule)
                itemOnClicked {
                    callBack?.onStateClicked(LeaveUnlockState.NEVER)
                }
            })

            add(ItemCheckModel_().apply {
                id("custom item")
                title(context.getString(R.string.uum_policy_schedule_custom))
                editEnable(hasEditPrivilege)
                checked(isCustomSchedule)
                itemOnClicked {
                    callBack?.onStateClicked(LeaveUnlockState.CUSTOM_SCHEDULE)
                }
            })
        })

        // With never selected the list ends after the two choice rows, so schedule, person and
        // floor rows are not built.
        if (!isCustomSchedule) return

        // 选择时间表
        showCustomSchedule(state)

        showFirstPerson(state)

        showFloors(state)
    }

    private fun showFloors(state: LeaveUnlockViewState) {
        // Non-elevator devices get no floors section and no spacer.
        if (!state.isElevatorType) {
            return
        }

        add(SpaceModel_().apply {
            id("floors top")
            height(getDp(16))
        })

        add(InfoRoundModel_().apply {
            id("floor item")
            // Three selected ids give formatFloor.choiceFormat(3); none gives an empty label
            // instead of a zero count.
            val floorNum = state.floorsState.selectIds.size
            val floorText = if (floorNum > 0) {
                formatFloor.choiceFormat(floorNum)
            } else {
                ""
            }
            layoutBg(ViewUtilsK.getOuterBGRes())
            titleRes(R.string.uum_apply_floors)
            info(floorText)
            // Only the arrow depends on privilege; the click listener is set either way.
            showArrow(hasEditPrivilege)
            hideDivider(true)
            clickListener {
                callBack?.onFloorsClicked()
            }
        })
    }

    private fun showFirstPerson(state: LeaveUnlockViewState) {
        add(SpaceModel_().apply {
            id("showFirstPerson top")
            height(getDp(16))
        })
        add(LeaveUnlockPersonSwitchItemModel_().apply {
            id("switch item")
            firstPersonIn(state.scheduleFirstPersonIn)
            editAble(hasEditPrivilege)
            layoutBg(ViewUtilsK.getOuterBGRes(state.scheduleFirstPersonIn))
            showDivider(state.scheduleFirstPersonIn)
            checkedChangeListener {
                // The switch value is force-unwrapped, so a null from the listener throws here.
                callBack?.onFirstPersonSwitchChanged(it!!)
            }
            tipListener {
                callBack?.onFirstPersonSwitchTipClicked()
            }
        })

        // With the switch off, no add row or person rows are built.
        if (!state.scheduleFirstPersonIn) return

        val groupSize = state.scheduleGroupInfos.size

        val userSize = state.scheduleUserInfos.size

        // The total is used to find the last row across both lists, since users follow groups.
        val total = groupSize + userSize

        // Only editors get the add row. It hides its divider when no person rows follow it.
        if (hasEditPrivilege) {
            add(InfoRoundModel_().apply {
                id("person add")
                setupAdd(this)
                layoutBg(ViewUtilsK.getOuterBGRes(false, true, false, total != 0))
                titleRes(R.string.uum_add_user)
                info("")
                showArrow(false)
                hideDivider(total == 0)
                clickListener {
                    callBack?.onAddFirstPersonClicked()
                }
            })
        }

        state.scheduleGroupInfos.forEachIndexed { index, usergroup ->
            val isLast = index == total - 1
            val bg = ViewUtilsK.getOuterBGRes(false, isLast, false, !isLast)
            add(LeaveUnlockPersonItemModel_().apply {
                // The group and user suffixes keep group 0 and user 0 from sharing an id.
                id("$index group")
                userGroup(usergroup)
                layoutBg(bg)
                editAble(hasEditPrivilege)
                // The first group row never shows a divider.
                showDivider(index != 0)

                deleteOnClicked {
                    callBack?.onPersonUserGroupDelete(usergroup)
                }
            })
        }

        state.scheduleUserInfos.forEachIndexed { index, user ->
            val isLast = index == userSize - 1
            val bg = ViewUtilsK.getOuterBGRes(false, isLast, false, !isLast)
            // The first user shows a divider only when group rows come before it.
            val showDivider = index != 0 || groupSize != 0

            add(LeaveUnlockPersonItemModel_().apply {
                id("$index user")
                user(user)
                layoutBg(bg)
                editAble(hasEditPrivilege)
                showDivider(showDivider)

                deleteOnClicked {
                    callBack?.onPersonUserDelete(user)
                }
            })

        }
    }

    private fun showCustomSchedule(state: LeaveUnlockViewState) {
        // The property is copied into a local so the non-null value can be passed into the model
        // below.
        val customScheduleCallback = this@LeaveUnlockController.customScheduleCallback ?: return

        add(SpaceModel_().apply {
            id("showCustomSchedule top")
            height(getDp(16))
        })

        add(PolicySelectScheduleModel_().apply {
            id("select schedule")
            scheduleAlways(false)
            canEdit(hasEditPrivilege)

            customScheduleDetailParam(state.customScheduleDetailParam)
            scheduleIsPredefined(state.scheduleIsPredefined)
            usePreScheduleSwitchCanEdit(
                if (state.scheduleIsPredefined) true else !state.preSchedules.isNullOrEmpty()
            )
            hideTab(true)
            showCustomScheduleLayout(true)
            showSaveAsPredefinedSchedule(false)
            colorType(2)
            // Only the two pre-schedule events are forwarded to callBack; the predefined, always
            // and custom taps do nothing.
            callback(object : PolicySelectScheduleModel.Callback {
                override fun onPreDefinedScheduleClicked() {
                }

                override fun onAlwaysClicked() {
                }

                override fun onCustomClicked() {
                }

                override fun onPreScheduleClick(uniqueId: String?) {
                    callBack?.onPreScheduleClick(uniqueId)
                }

                override fun onPreScheduleChecked(isChecked: Boolean) {
                    callBack?.onPreScheduleChecked(isChecked)
                }
            })
            // A new delegating wrapper around the same callback is created on every build.
            customScheduleCallback(CustomScheduleCallbackDelegate(customScheduleCallback))
        })
    }

    /**
     * Applies the add-row styling: a blue add icon, a fixed height and the action text colour.
     */
    private fun setupAdd(model: InfoRoundModelBuilder) {
        model.apply {
            deviceRes(R.drawable.icon_add_blue)
            height(20f)
            titleColor(R.color.textActionOnPrimaryBg)
        }
    }
}

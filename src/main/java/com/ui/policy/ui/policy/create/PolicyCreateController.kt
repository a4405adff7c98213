/*
 * Builds the Epoxy model list for the policy creation form from a nullable PolicyCreateV2State.
 * Each build emits, in fixed order, a name editor, a locations row paired with a users summary
 * row, the schedule picker, and a save-as-schedule section that appears only for custom schedules.
 * The owner assigns state, callbacks and performValidate, then rebuilds. Clicks and text edits are
 * only passed on to Callback or CustomScheduleCallback, so the owner must update state and rebuild
 * before the form changes. onClear drops both callbacks.
 */
package com.ui.policy.ui.policy.create

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.ui.policy.R
import com.ui.policy.ui.policy.model.PolicySelectScheduleModel
import com.ui.policy.ui.policy.model.PolicySelectScheduleModel_
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.choiceFormat
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.ui.model.CredentialModel_
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.ItemEditV2Model_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.TitleDefaultBgV2Model_
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.basebusiness.validation.rules.EmptyRule
import com.privovio.basebusiness.validation.rules.NameExistRule
import com.privovio.data.models.permission.DaySchedule
import com.privovio.data.models.permission.DayScheduleType
import com.privovio.data.models.permission.HolidayGroupDetail
import kotlin.properties.Delegates

class PolicyCreateController(private val context: Context,
                             private val uniFiScopesValidator: UniFiScopesValidator) : AccessMultiStatusController() {
    /**
     * Assigning this does not rebuild by itself; the caller must request a build. While it is
     * null, the name field is blank, the users row shows an empty summary and cannot be edited,
     * and the schedule and save-as sections are skipped.
     */
    var state: PolicyCreateV2State? = null
    /**
     * The observer requests a rebuild on every assignment, even when the value is unchanged, so
     * setting it to true attaches validation rules to the name field on the next build.
     */
    var performValidate by Delegates.observable(false) { _, _, _ ->
        requestModelBuild()
    }

    private var callback: Callback? = null

    private var customScheduleCallback: CustomScheduleCallback? = null

    /**
     * Public, so the owner can set it back to true to ask for the keyboard again on a later build.
     */
    var showSoftInput: Boolean = true

    override fun buildContentModels() {
        showNameLayout()
        showLocationLayout()
        showScheduleLayout()
        showSaveAs()
    }

    private fun showNameLayout() {
        ItemEditV2Model_()
            .id("policy name")
            .key(context.getString(R.string.uum_name_v2))
            .hint(context.getString(R.string.policy_name_hint))
            .value(state?.name)
            .showSoftInput(showSoftInput)
            .userErrorV2(true)
            .rules(if (performValidate) {
                listOf(
                    EmptyRule(),
                    NameExistRule(state?.polices?.map { it.showName } ?: emptyList(), context.getString(R.string.uum_floor_already_exists))
                )
            } else {
                null
            })
            .layoutBg(R.drawable.bg_round_item)
            .onTextChanged { csq -> callback?.updatePolicyName(csq?.toString()) }
            .addTo(this)

        // The soft keyboard is only requested on the first build.
        showSoftInput = false
    }

    /**
     * Summarizes who the policy applies to. For example, 2 users and 0 groups gives only the users
     * format with 2; 3 users and 1 group joins both parts with a comma. When both counts are 0,
     * the text is the "all" label if the mode is ALL_USER, otherwise empty.
     */
    private fun getUsersModel(): InfoRoundModel_ {
        val userCount = state?.scheduleUserInfos?.size ?: 0
        val groupCount = state?.scheduleGroupInfos?.size ?: 0
        // The group label switches to the roles wording when fabric roles are supported.
        val userGroupTitleRes =
            if (uniFiScopesValidator.supportFabricRoles()) R.string.uum_size_format_user_roles else R.string.uum_size_format_user_groups
        val info = when {
            userCount == 0 && groupCount != 0 -> context.getString(userGroupTitleRes).choiceFormat(groupCount)
            userCount != 0 && groupCount == 0 -> context.getString(R.string.uum_size_format_users).choiceFormat(userCount)
            // Reached only when both counts are non-zero, because the two branches above catch the
            // cases where one of them is zero.
            userCount != 0 -> {
                val userInfo = context.getString(R.string.uum_size_format_users).choiceFormat(userCount)
                val groupInfo = context.getString(userGroupTitleRes).choiceFormat(groupCount)
                "${userInfo}, ${groupInfo}"
            }
            state?.userChooseMode == UserChooseMode.ALL_USER -> context.getString(R.string.uum_device_tab_all)
            else -> ""
        }
        // One flag drives both the arrow and editability, so the row never shows an arrow it
        // cannot act on.
        val canEditUserPolicy = canViewUserPolicy()
        return InfoRoundModel_()
            .id("policy user")
            .showArrow(canEditUserPolicy)
            .info(info)
            .canEdit(canEditUserPolicy)
            .layoutBg(R.drawable.bg_dialog_round_item)
            .title(context.getString(R.string.uum_users))
            .hideDivider(true)
            .clickListener {
                callback?.onUserAddClicked()
            }
    }

    /**
     * True with either the edit privilege or support for all users; false while state is null.
     */
    private fun canViewUserPolicy() = state?.let { it.hasEditUserPrivilege || it.isSupportAllUser } ?: false

    private fun showLocationLayout() {
        SpaceModel_()
            .id("locations space")
            .height(16.dp)
            .addTo(this)

        // The locations row and the users row go into one list for addModelsAutoBgDivider. Unlike
        // the users row, the locations row is always editable and shows an arrow.
        val models = mutableListOf<EpoxyModel<*>>()
        val views = InfoRoundModel_()
            .id("location_item")
            .titleRes(R.string.uum_locations)
            .info(state?.resourceLocationTip)
            .showArrow(true)
            .canEdit(true)
            .clickListener {
                callback?.onLocationsClicked()
            }
        models.add(views)
        models.add(getUsersModel())
        addModelsAutoBgDivider(models)
    }

    private fun showScheduleLayout() {
        // The whole schedule section, including its title, is left out while state is null.
        state?.let {
            TitleDefaultBgV2Model_()
                .id("schedule")
                .title(context.getString(R.string.visitor_visit_type))
                .addTo(this)
            PolicySelectScheduleModel_()
                .id_4("select schedule")
                .scheduleAlways(it.scheduleIsAlways)
                .scheduleIsPredefined(it.scheduleIsPredefined)
                .customScheduleDetailParam(it.customScheduleDetailParam)
                .usePreScheduleSwitchCanEdit(it.scheduleIsPredefined || !it.preSchedules.isNullOrEmpty())
                .scheduleTip(context.getString(R.string.policy_detail_schedule))
                .colorType(1)
                .callback(object : PolicySelectScheduleModel.Callback {
                    override fun onCustomClicked() {
                        callback?.onCustomClicked()
                    }

                    override fun onPreDefinedScheduleClicked() {
                        callback?.onPreDefinedScheduleClicked()
                    }

                    override fun onAlwaysClicked() {
                        callback?.onAlwaysClicked()
                    }

                    override fun onPreScheduleChecked(isChecked: Boolean) {
                        callback?.onPreScheduleChecked(isChecked)
                    }

                    override fun onPreScheduleClick(uniqueId: String?) {
                        callback?.onPreScheduleClick(uniqueId)
                    }
                })
                .customScheduleCallback(object : PolicySelectScheduleModel.CustomScheduleCallback {
                    override fun onHolidayExceptionsChanged(checked: Boolean) {
                        customScheduleCallback?.onHolidayExceptionsChanged(checked)
                    }

                    override fun onRemoveScheduleClicked(daySchedule: DaySchedule, dayScheduleType: DayScheduleType) {
                        customScheduleCallback?.onRemoveScheduleClicked(daySchedule, dayScheduleType)
                    }

                    override fun onAddScheduleClicked(dayScheduleType: DayScheduleType) {
                        customScheduleCallback?.onAddScheduleClicked(dayScheduleType)
                    }

                    override fun onUpdateScheduleChanged(daySchedule: DaySchedule, dayScheduleType: DayScheduleType) {
                        customScheduleCallback?.onUpdateScheduleChanged(daySchedule, dayScheduleType)
                    }

                    override fun onUpdateHolidayChanged(holidayGroupDetail: HolidayGroupDetail) {
                        customScheduleCallback?.onUpdateHolidayChanged(holidayGroupDetail)
                    }

                })
                .addTo(this)
        }
    }

    private fun showSaveAs() {
        state?.let { state ->
            if (state.scheduleIsAlways || state.scheduleIsPredefined) return
            val saveAsChecked = state.scheduleIsSaveAs
            SpaceModel_()
                .id("save as mid")
                .height(16.dp)
                .addTo(this)
            val models = mutableListOf<EpoxyModel<*>>()
            models.add(CredentialModel_()
                .id_4("save as pre schedule check")
                .typeTextRes(R.string.policy_save_as_pre_schedule)
                .checked(saveAsChecked)
                .editable(true)
                .checkedChangeListener { callback?.onSaveAsPreScheduleChecked(it) })
            // The name field appears only once the box is checked. Checking it just fires the
            // callback, so the field appears after the owner updates scheduleIsSaveAs and
            // rebuilds.
            if (saveAsChecked) {
                models.add(ItemEditV2Model_()
                    .id("save as pre schedule name")
                    .key(context.getString(R.string.policy_schedule_name))
                    .hint(context.getString(R.string.policy_enter_schedule_name))
                    .value(state.scheduleSaveAsName)
                    .showSoftInput(false)
                    .onTextChanged { csq -> callback?.onSaveAsPreScheduleNameChanged(csq?.toString()) })
            }
            addModelsAutoBgDivider(models)
        }
    }

    fun getContext(): Context {
        return context
    }

    fun getUniFiScopesValidator(): UniFiScopesValidator {
        return uniFiScopesValidator
    }

    fun getCallback(): Callback? {
        return callback
    }

    /**
     * A replacement takes effect for models that are already built, since their listeners look up
     * this field on each event.
     */
    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun getCustomScheduleCallback(): CustomScheduleCallback? {
        return customScheduleCallback
    }

    fun setCustomScheduleCallback(customScheduleCallback: CustomScheduleCallback?) {
        this.customScheduleCallback = customScheduleCallback
    }

    /**
     * Callbacks are cleared before the superclass clears, so any listener still attached to an old
     * model becomes a no-op instead of reaching the owner.
     */
    override fun onClear() {
        callback = null
        customScheduleCallback = null
        super.onClear()
    }

    /**
     * Events from the name, locations, users, schedule-mode and save-as controls. Names arrive as
     * nullable strings taken straight from the edited text.
     */
    interface Callback {
        fun updatePolicyName(name: String?)
        fun onLocationsClicked()
        fun onPreDefinedScheduleClicked()
        fun onCustomClicked()
        fun onAlwaysClicked()
        fun onUserAddClicked()
        fun onSaveAsPreScheduleChecked(isChecked: Boolean)
        fun onSaveAsPreScheduleNameChanged(name: String?)
        fun onPreScheduleChecked(isChecked: Boolean)
        fun onPreScheduleClick(uniqueId: String?)
    }

    /**
     * Events from the custom schedule editor, passed through unchanged from
     * PolicySelectScheduleModel.CustomScheduleCallback.
     */
    interface CustomScheduleCallback {
        fun onHolidayExceptionsChanged(checked: Boolean)
        fun onRemoveScheduleClicked(daySchedule: DaySchedule, dayScheduleType: DayScheduleType)
        fun onAddScheduleClicked(dayScheduleType: DayScheduleType)
        fun onUpdateScheduleChanged(daySchedule: DaySchedule, dayScheduleType: DayScheduleType)
        fun onUpdateHolidayChanged(holidayGroupDetail: HolidayGroupDetail)
    }
}

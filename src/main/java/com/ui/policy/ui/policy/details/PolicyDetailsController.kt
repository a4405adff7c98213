/*
 * Builds the Epoxy model list for a policy details screen from the current PolicyDetailsState,
 * adding sections in a fixed order: tip, name, locations and users, schedule, save-as option and
 * management rows. Interactive models forward their events to the Callback or
 * CustomScheduleCallback fields, and each forwarding lambda that checks anything checks only the
 * edit privilege held in state. Separately, canEditWithUcs makes rows read-only or greyed when the
 * policy is adopted by UCS and is all-location or read-only. While loading, only a non-editable
 * name row and a skeleton are shown, and onClear drops both callbacks.
 */
package com.ui.policy.ui.policy.details

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.ui.policy.R
import com.ui.policy.ui.policy.create.UserChooseMode
import com.ui.policy.ui.policy.loading.PolicyDetailsLoadingModel_
import com.ui.policy.ui.policy.model.PolicySelectScheduleModel
import com.ui.policy.ui.policy.model.PolicySelectScheduleModel_
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.choiceFormat
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.model.CredentialModel_
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.ItemEditV2Model_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.TitleDefaultBgV2Model_
import com.privovio.basebusiness.utils.TipModelHelper
import com.privovio.basebusiness.utils.addUumTip
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.basebusiness.validation.rules.EmptyRule
import com.privovio.basebusiness.validation.rules.MaxLengthRule
import com.privovio.data.models.permission.DaySchedule
import com.privovio.data.models.permission.DayScheduleType
import com.privovio.data.models.permission.HolidayGroupDetail

/**
 * 根据 [PolicyDetailsState] 构建策略详情页的数据模型，并通过 [Callback] 回调交互事件
 */
class PolicyDetailsController(
    val context: Context,
    val appPreference: AppPreference,
    val uniFiScopesValidator: UniFiScopesValidator,
    val userProfileManager: UserProfileManager
) : AccessMultiStatusController() {
    /**
     * Shown in the name row whenever state is null or its name is null, for example while loading.
     */
    var defaultShowName: String = ""
    var callback: Callback? = null
    var customScheduleCallback: CustomScheduleCallback? = null
    /**
     * Read afresh on every build and by the click lambdas; with it null, the schedule and save-as
     * sections add nothing and the manage section adds only its top space.
     */
    var state: PolicyDetailsState? = null

    /**
     * Passing true keeps the name row non-editable and grey even if the privilege flags would
     * allow editing.
     */
    override fun buildLoadingView() {
        showNameLayout(true)
        SpaceModel_().apply {
            id("skeleton space")
            // ViewUtilsK is brought into scope with with so its toPxInt extension converts 16 dp
            // to pixels.
            height(with(ViewUtilsK) { 16.toPxInt })
        }.also { add(it) }
        PolicyDetailsLoadingModel_().apply {
            id("skeleton loading")
        }.also { add(it) }
    }

    /**
     * Adds a section title plus the schedule picker; the title goes half transparent when UCS
     * blocks editing.
     */
    private fun showScheduleLayout() {
        val state = this.state ?: return
        TitleDefaultBgV2Model_().apply {
            id("schedule")
            title(context.getString(R.string.visitor_visit_type))
            halfAlpha(
                !canEditWithUcs()
            )
        }.also { add(it) }
        PolicySelectScheduleModel_().apply {
            id("select schedule")
            scheduleAlways(state.scheduleIsAlways)
            canEdit(canEditPolicy() && canEditWithUcs())
            customScheduleDetailParam(state.customScheduleDetailParam)
            scheduleIsPredefined(state.scheduleIsPredefined)
            // The pre-schedule switch can be toggled when the schedule is already predefined or
            // when at least one pre-schedule exists to choose from.
            usePreScheduleSwitchCanEdit(state.scheduleIsPredefined || !state.preSchedules.isNullOrEmpty())
            colorType(1)
            scheduleTip(context.getString(R.string.policy_detail_schedule))
            // Each forwarder rechecks canEditPolicy at click time against the current state, so a
            // model built earlier cannot emit events once the privilege is gone; only the
            // privilege is rechecked here, while the UCS condition reaches the model through
            // canEdit.
            callback(object : PolicySelectScheduleModel.Callback {
                override fun onCustomClicked() {
                    if (!canEditPolicy()) return
                    this@PolicyDetailsController.callback?.onCustomClicked()
                }

                override fun onPreDefinedScheduleClicked() {
                    if (!canEditPolicy()) return
                    this@PolicyDetailsController.callback?.onPreDefinedScheduleClicked()
                }

                override fun onAlwaysClicked() {
                    if (!canEditPolicy()) return
                    this@PolicyDetailsController.callback?.onAlwaysClicked()
                }

                override fun onPreScheduleChecked(isChecked: Boolean) {
                    if (!canEditPolicy()) return
                    this@PolicyDetailsController.callback?.onPreScheduleChecked(isChecked)
                }

                override fun onPreScheduleClick(uniqueId: String?) {
                    if (!canEditPolicy()) return
                    this@PolicyDetailsController.callback?.onPreScheduleClick(uniqueId)
                }
            })
            // Same pattern as above for the custom schedule editor: events are dropped without
            // edit privilege, otherwise passed unchanged to customScheduleCallback.
            customScheduleCallback(object : PolicySelectScheduleModel.CustomScheduleCallback {
                override fun onHolidayExceptionsChanged(checked: Boolean) {
                    if (!canEditPolicy()) return
                    this@PolicyDetailsController.customScheduleCallback?.onHolidayExceptionsChanged(checked)
                }

                override fun onRemoveScheduleClicked(
                    daySchedule: DaySchedule,
                    dayScheduleType: DayScheduleType
                ) {
                    if (!canEditPolicy()) return
                    this@PolicyDetailsController.customScheduleCallback?.onRemoveScheduleClicked(daySchedule, dayScheduleType)
                }

                override fun onAddScheduleClicked(dayScheduleType: DayScheduleType) {
                    if (!canEditPolicy()) return
                    this@PolicyDetailsController.customScheduleCallback?.onAddScheduleClicked(dayScheduleType)
                }

                override fun onUpdateScheduleChanged(
                    daySchedule: DaySchedule,
                    dayScheduleType: DayScheduleType
                ) {
                    if (!canEditPolicy()) return
                    this@PolicyDetailsController.customScheduleCallback?.onUpdateScheduleChanged(daySchedule, dayScheduleType)
                }

                override fun onUpdateHolidayChanged(holidayGroupDetail: HolidayGroupDetail) {
                    if (!canEditPolicy()) return
                    this@PolicyDetailsController.customScheduleCallback?.onUpdateHolidayChanged(holidayGroupDetail)
                }
            })
        }.also { add(it) }
    }

    /**
     *  是否有编辑 Policy 的权限
     */
    private fun canEditPolicy(): Boolean {
        // A null state or a null flag both count as no privilege.
        return state?.hasEditPrivilege ?: false
    }

    /**
     *  用户权限判断，用于用户列表点击是否可点等及显示问题
     */
    private fun canViewUserPolicy(): Boolean {
        // True when either flag is true; null state or null flags count as false.
        return state?.hasEditUserPrivilege == true || state?.isSupportAllUser == true
    }

    private fun isAdoptedByUcs(): Boolean {
        return uniFiScopesValidator.adoptedByUcs
    }

    /**
     *  排除UCS 的情况 方便在 [canEditPolicy] 组合判断
     */
    private fun canEditWithUcs() = if (isAdoptedByUcs()) {
        // Not adopted by UCS always allows editing; adopted with no policy loaded also allows it;
        // otherwise a policy that allows all locations or is read-only blocks it, e.g. adopted and
        // read-only gives false.
        val policy = state?.policy ?: return true
        !(policy.isAllowAccessAllLocations() || policy.isReadOnly())
    } else true

    /**
     * The call order here is the on-screen order of the sections.
     */
    override fun buildContentModels() {
        showTip()
        showNameLayout()
        showLocationLayout()
        showScheduleLayout()
        showSaveAs()
        showManageLayout()
    }

    private fun showTip() {
        // A UCS-blocked policy gets the custom UCS tip with a clickable text; otherwise the
        // default tip is chosen from the edit privilege, with the read-only and keep-alive
        // messages as its two texts.
        val uiType = if (!canEditWithUcs()) {
            TipModelHelper.TipType.Custom(
                true,
                R.string.uum_setting_policy_access_all_by_ucs_tip,
                context.getString(R.string.uum_setting_adopt_by_ucs_tip_click)
            )
        } else {
            TipModelHelper.TipType.Default(
                canEditPolicy(),
                R.string.uum_ua_read_only_policy_tip,
                R.string.uum_ua_keep_alive_default_policy_tip
            )
        }
        // The trailing lambda runs when the tip's action is tapped and forwards to
        // onGrgMangeClicked.
        addUumTip(
            TipModelHelper(context, uniFiScopesValidator, userProfileManager.isNotOrgSiteAdmin()),
            uiType,
            TipModelHelper.SpaceLayout.BOTTOM
        ) {
            callback?.onGrgMangeClicked()
        }
    }

    private fun showSaveAs() {
        val state = this@PolicyDetailsController.state ?: return
        // The save-as option only applies to a custom schedule, so it is skipped for the always
        // and predefined modes.
        if (state.scheduleIsAlways || state.scheduleIsPredefined) return
        SpaceModel_().apply {
            id("save as top")
            height(getDp(16))
        }.also { add(it) }
        val models = arrayListOf<EpoxyModel<*>>()
        val saveAsIsChecked = state.scheduleIsSaveAs
        CredentialModel_().apply {
            id("save as pre schedule check")
            typeTextRes(R.string.policy_save_as_pre_schedule)
            checked(saveAsIsChecked)
            editable(canEditPolicy())
            // The listener value is asserted non-null with !! before being forwarded, so a null
            // value would throw here.
            checkedChangeListener { isChecked ->
                callback?.onSaveAsPreScheduleChecked(isChecked!!)
            }
        }.also(models::add)
        // The schedule name field exists only while save-as is checked; its text is forwarded
        // without a privilege check.
        if (saveAsIsChecked) {
            ItemEditV2Model_().apply {
                id("save as pre schedule name")
                key(context.getString(R.string.policy_schedule_name))
                hint(context.getString(R.string.uum_edit_enter))
                value(state.scheduleSaveAsName)
                showSoftInput(false)
                onTextChanged { text ->
                    this@PolicyDetailsController.callback?.onSaveAsPreScheduleNameChanged(text?.toString())
                }
            }.also {
                models.add(it)
            }
        }
        // The collected rows are added as one group so the helper can assign backgrounds and
        // dividers across them.
        addModelsAutoBgDivider(models)
    }

    private fun showManageLayout() {
        // Under UCS blocking the whole management block, including its top space, is omitted.
        if (!canEditWithUcs()) return
        SpaceModel_().apply {
            id("manage space")
            height(getDp(16))
        }.also { add(it) }
        val state = this@PolicyDetailsController.state ?: return
        val currentPolicy = state.policy ?: return
        // 对于未启用状态的Policy需要禁用部分操作
        val currentPolicyIsActive = currentPolicy.isActive()
        // 对于默认的Default Policy需要禁用部分操作
        val currentPolicyIsDefault = currentPolicy.isDefaultPolicy()

        //如果不支持设置为默认，则不显示
        if (uniFiScopesValidator.supportSetDefaultPolicy() && !currentPolicyIsDefault) {
            // Shown only when the scopes support a default policy and this policy is not already
            // the default.
            InfoRoundModel_().apply {
                id("set as default manage")
                hideDivider(false)
                layoutBg(R.drawable.bg_round_top_item)
                title(context.getString(R.string.uum_set_as_default))
                titleColor(R.color.uiBlue6)
                // Paused policies cannot be made default, but the click lambda itself checks only
                // the privilege.
                canEdit(canEditPolicy() && currentPolicyIsActive)
                titleAlphaEnable(true)
                actionIconRes(R.drawable.icon_info)
                actionResSize(24f)
                clickListener { _ ->
                    if (!canEditPolicy()) return@clickListener
                    callback?.onSetAsDefaultClicked()
                }
                // The info tip explains setting a default and, for a paused policy, appends a
                // blank line and a second explanation.
                actionListener {
                    val title = context.getString(R.string.uum_set_as_default)
                    val tip = buildString {
                        append(context.getString(R.string.uum_set_default_policy_tip))
                        if (!currentPolicyIsActive) {
                            append("\n\n")
                            append(context.getString(R.string.uum_set_default_policy_sub_tip))
                        }
                    }
                    callback?.onTipClicked(title, tip)
                }
            }.also { add(it) }
        }

        // The row names the action to take, so an active policy offers pause and a paused one
        // offers resume.
        val activeTitle = if (currentPolicyIsActive) {
            context.getString(R.string.uum_pause)
        } else {
            context.getString(R.string.uum_resume)
        }
        InfoRoundModel_().apply {
            id("active manage")
            hideDivider(false)
            // The rounded top piece is used when the set-as-default row is not shown, so the
            // grouped background starts on this row.
            layoutBg(if (uniFiScopesValidator.supportSetDefaultPolicy() && !currentPolicyIsDefault) R.drawable.bg_round_mid_item else R.drawable.bg_round_top_item)
            title(activeTitle)
            titleColor(R.color.uiBlue6)
            canEdit(canEditPolicy() && !currentPolicyIsDefault)
            titleAlphaEnable(true)
            // The default policy can be neither paused nor removed; for it the row is disabled and
            // an info icon explains why.
            enable(!currentPolicyIsDefault)
            clickListener { _ ->
                if (!canEditPolicy()) return@clickListener
                // Passes the desired new state, e.g. an active policy sends false to request
                // pausing.
                callback?.onActiveClicked(!currentPolicyIsActive)
            }
            if (currentPolicyIsDefault) {
                actionIconRes(R.drawable.icon_info)
                actionResSize(24f)
                actionListener {
                    val title = context.getString(R.string.uum_pause)
                    val tip = context.getString(R.string.uum_default_policy_pause_tip)
                    callback?.onTipClicked(title, tip)
                }
            }
        }.also { add(it) }
        // Always the last row of the group, so it uses the bottom background and hides its
        // divider.
        InfoRoundModel_().apply {
            id("Remove manage")
            hideDivider(true)
            layoutBg(R.drawable.bg_round_bottom_item)
            title(context.getString(R.string.uum_remove))
            titleColor(R.color.uum_red_6)
            canEdit(canEditPolicy() && !currentPolicyIsDefault)
            titleAlphaEnable(true)
            enable(!currentPolicyIsDefault)
            clickListener { _ ->
                if (!canEditPolicy()) return@clickListener
                callback?.onRemoveClicked()
            }
            if (currentPolicyIsDefault) {
                actionIconRes(R.drawable.icon_info)
                actionResSize(24f)
                actionListener {
                    val title = context.getString(R.string.uum_remove)
                    val tip = context.getString(R.string.uum_default_policy_remove_tip)
                    callback?.onTipClicked(title, tip)
                }
            }
        }.also { add(it) }
    }

    /**
     * Builds the single name row; the loading flag forces it read-only regardless of privileges.
     */
    private fun showNameLayout(loading: Boolean = false) {
        val models = arrayListOf<EpoxyModel<*>>()
        ItemEditV2Model_().apply {
            id("alias name")
            key(context.getString(R.string.uum_name_v2))
            value(state?.name ?: defaultShowName)
            valueColor(
                if (!loading && canEditPolicy() && canEditWithUcs()) R.color.text_black_1c1e2d else R.color.neutral8
            )
            hint(context.getString(R.string.uum_edit_enter))
            showSoftInput(false)
            userErrorV2(true)
            // Validation rejects an empty name and anything longer than 100 characters.
            rules(listOf(EmptyRule(), MaxLengthRule(100)))
            editAble(!loading && canEditPolicy() && canEditWithUcs())
            // Name edits are forwarded only with the edit privilege, checked against the current
            // state.
            onTextChanged { text ->
                if (!canEditPolicy()) return@onTextChanged
                this@PolicyDetailsController.callback?.updatePolicyName(text?.toString())
            }
        }.also {
            models.add(it)
        }
        addModelsAutoBgDivider(models)
    }

    private fun getUsersModel(): InfoRoundModel_ {
        // Counts assigned entries by object_type; a null state or list gives 0.
        val userCount = state?.scheduleUserInfos?.filter { it.object_type == "user" }?.count() ?: 0
        val groupCount = state?.scheduleUserInfos?.filter { it.object_type == "users_in_group" }?.count() ?: 0
        // The group label switches to a roles wording when the scopes support fabric roles.
        val groupTitle = if (uniFiScopesValidator.supportFabricRoles()) {
            R.string.uum_size_format_user_roles
        } else {
            R.string.uum_size_format_user_groups
        }

        // All-user mode shows the all label; otherwise, e.g. 0 users and 2 groups shows only the
        // group format, 3 users and 0 groups only the user format, and 0 and 0 an empty string.
        val userTitle = when (state?.userChooseMode) {
            UserChooseMode.ALL_USER -> {
                context.getString(R.string.uum_device_tab_all)
            }
            else -> {
                when {
                    userCount == 0 && groupCount != 0 ->
                        context.getString(groupTitle).choiceFormat(groupCount)
                    userCount != 0 && groupCount == 0 ->
                        context.getString(R.string.uum_size_format_users).choiceFormat(userCount)
                    // Reached only when both counts are non-zero; both formatted labels are joined
                    // with a comma.
                    userCount != 0 ->
                        "${context.getString(R.string.uum_size_format_users).choiceFormat(
                            userCount
                        )}, ${context.getString(groupTitle).choiceFormat(groupCount)}"
                    else -> ""
                }
            }
        }

        // The row is interactive for viewers with user privilege, or whenever something is already
        // assigned.
        val showUser = canViewUserPolicy() || userCount != 0 || groupCount != 0
        // Under UCS blocking, assignments plus viewer privilege are both required; e.g. 0 users
        // and 0 groups gives false even with privilege.
        val userEdit = if (canEditWithUcs()) {
            showUser
        } else {
            (userCount != 0 || groupCount != 0) && canViewUserPolicy()
        }
        return InfoRoundModel_().apply {
            id("policy user")
            showArrow(userEdit)
            canEdit(userEdit)
            info(userTitle)
            layoutBg(R.drawable.bg_dialog_round_item)
            title(context.getString(R.string.uum_users))
            hideDivider(true)
            // The click is forwarded unconditionally; only canEdit and the arrow reflect userEdit.
            clickListener { _ -> callback?.onUserAddClicked() }
        }
    }

    /**
     * Adds a space followed by one grouped block holding the locations row and the users row.
     */
    private fun showLocationLayout() {
        SpaceModel_().apply {
            id("locations space")
            height(getDp(16))
        }.also { add(it) }
        val models = arrayListOf<EpoxyModel<*>>()
        // E.g. without edit privilege and with no locations configured, show is false; UCS
        // blocking also forces false.
        val show = (canEditPolicy() || state?.isLocationResourceEmpty != true) && canEditWithUcs()
        InfoRoundModel_().apply {
            id("location_item")
            titleRes(R.string.uum_locations)
            info(state?.resourceLocationTip)
            showArrow(show)
            canEdit(show)
            clickListener { _ -> callback?.onLocationsClicked() }
        }.also {
            models.add(it)
        }
        // getUsersModel never returns null, so the users row is always added.
        getUsersModel()?.also {
            models.add(it)
        }
        addModelsAutoBgDivider(models)
    }

    /**
     * Dropping both callbacks before the superclass clears ensures later model events reach no
     * host.
     */
    override fun onClear() {
        callback = null
        customScheduleCallback = null
        super.onClear()
    }

    /**
     * Implemented by the host to receive the screen's interactions; the controller calls it only
     * through the nullable callback field.
     */
    interface Callback {
        fun onGrgMangeClicked()
        fun onLocationsClicked()
        fun onUserAddClicked()
        fun updatePolicyName(name: String?)
        fun onSaveAsPreScheduleChecked(isChecked: Boolean)
        fun onSaveAsPreScheduleNameChanged(name: String?)
        fun onAlwaysClicked()
        fun onCustomClicked()
        fun onPreDefinedScheduleClicked()
        fun onPreScheduleChecked(isChecked: Boolean)
        fun onPreScheduleClick(uniqueId: String?)
        fun onRemoveClicked()

        fun onSetAsDefaultClicked()
        /**
         * isActive is the state being requested, not the current one.
         */
        fun onActiveClicked(isActive: Boolean)
        fun onTipClicked(title: String, tip: String)
    }

    /**
     * Receives edits from the custom schedule editor, forwarded only while the edit privilege
     * holds.
     */
    interface CustomScheduleCallback {
        fun onHolidayExceptionsChanged(checked: Boolean)
        fun onRemoveScheduleClicked(daySchedule: DaySchedule, dayScheduleType: DayScheduleType)
        fun onAddScheduleClicked(dayScheduleType: DayScheduleType)
        fun onUpdateScheduleChanged(daySchedule: DaySchedule, dayScheduleType: DayScheduleType)
        fun onUpdateHolidayChanged(holidayGroupDetail: HolidayGroupDetail)
    }
}

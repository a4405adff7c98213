/*
 * Builds the Epoxy list for a caller's schedule screen from a CallerScheduleViewState: a title,
 * the schedule picker model, an optional save-as-predefined section, a remove row and bottom
 * spacing. Every assignment to state calls showContent(true). Content models are built from
 * whatever state holds at build time. Events from the built models are relayed to the host through
 * the callback and customScheduleCallback fields, which are read at event time and cleared in
 * onClear. Whether rows can be edited comes from canEditSchedule, which combines the scope
 * validator with the state's template flag.
 */
package com.ui.policy.ui.schedule.caller

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.ui.policy.R
import com.ui.policy.ui.policy.loading.PolicyDetailsLoadingModel_
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.model.CredentialModel_
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.ItemEditV2Model_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.TitleDefaultBgV2Model_
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.permission.DaySchedule
import com.privovio.data.models.permission.DayScheduleType
import com.privovio.data.models.permission.HolidayGroupDetail
import kotlin.properties.Delegates

class CallerScheduleController(
    private val context: Context,
    private val uniFiScopesValidator: UniFiScopesValidator
) : AccessMultiStatusController() {

    /**
     * Screen-level actions raised by the schedule picker model, the save-as checkbox and name
     * field, and the remove row.
     */
    interface Callback {

        fun onCustomClicked()

        fun onPreDefinedScheduleClicked()

        fun onAlwaysClicked()

        fun onRemoveClicked()

        fun onSaveAsPreScheduleChecked(isChecked: Boolean)

        fun onSaveAsPreScheduleNameChanged(name: String?)

        fun onPreScheduleChecked(isChecked: Boolean)

        fun onPreScheduleClick(uniqueId: String?)

    }

    /**
     * Edits made inside the custom schedule detail, relayed unchanged from the picker model.
     */
    interface CustomScheduleCallback {

        fun onHolidayExceptionsChanged(checked: Boolean)

        fun onRemoveScheduleClicked(daySchedule: DaySchedule, dayScheduleType: DayScheduleType)

        fun onAddScheduleClicked(dayScheduleType: DayScheduleType)

        fun onUpdateScheduleChanged(daySchedule: DaySchedule, dayScheduleType: DayScheduleType)

        fun onUpdateHolidayChanged(holidayGroupDetail: HolidayGroupDetail)

    }

    /**
     * These are read only when an event arrives, so a host can set or replace them after models
     * are built and events still reach the current listener.
     */
    var callback: Callback? = null
    var customScheduleCallback: CustomScheduleCallback? = null

    /**
     * The observer runs on every assignment, including null or an unchanged value, and always
     * calls showContent(true).
     */
    var state: CallerScheduleViewState? by Delegates.observable(null) { _, _, _ ->
        showContent(true)
    }

    /**
     * The title and picker appear only while state is non-null, but the save-as call, the manage
     * section and the bottom space are reached on every build. The save-as section also returns
     * early when state is null.
     */
    override fun buildContentModels() {
        state?.let { state ->
            TitleDefaultBgV2Model_().id("schedule")
                .height(getDp(36))
                .paddingTop(0)
                .title(context.getString(R.string.uum_receiver_schedule))
                .addTo(this)

            // usePreScheduleSwitchCanEdit is true if the schedule is already predefined or at
            // least one pre-schedule exists. For example, with a non-predefined schedule and
            // preSchedules null or empty, it is false.
            CallerScheduleModel_()
                .id_4("custom schedule")
                .customScheduleDetailParam(state.customScheduleDetailParam)
                .scheduleAlways(state.scheduleIsAlways)
                .scheduleIsPredefined(state.scheduleIsPredefined)
                .customScheduleDetailParam(state.customScheduleDetailParam)
                .canEdit(canEditSchedule())
                .usePreScheduleSwitchCanEdit(
                    state.scheduleIsPredefined || !state.preSchedules.isNullOrEmpty()
                )
                .scheduleTip(context.getString(R.string.uum_receiver_schedule))
                .colorType(1)
                .callback(object : CallerScheduleModel.Callback {
                    // Each relay uses a safe call on the controller's field. Events arriving after
                    // onClear, or before a callback is set, are dropped.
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
                .customScheduleCallback(object : CallerScheduleModel.CustomScheduleCallback {
                    // Same relay pattern for the custom schedule detail callbacks.
                    override fun onHolidayExceptionsChanged(checked: Boolean) {
                        customScheduleCallback?.onHolidayExceptionsChanged(checked)
                    }

                    override fun onRemoveScheduleClicked(
                        daySchedule: DaySchedule,
                        dayScheduleType: DayScheduleType
                    ) {
                        customScheduleCallback?.onRemoveScheduleClicked(daySchedule, dayScheduleType)
                    }

                    override fun onAddScheduleClicked(dayScheduleType: DayScheduleType) {
                        customScheduleCallback?.onAddScheduleClicked(dayScheduleType)
                    }

                    override fun onUpdateScheduleChanged(
                        daySchedule: DaySchedule,
                        dayScheduleType: DayScheduleType
                    ) {
                        customScheduleCallback?.onUpdateScheduleChanged(daySchedule, dayScheduleType)
                    }

                    override fun onUpdateHolidayChanged(holidayGroupDetail: HolidayGroupDetail) {
                        customScheduleCallback?.onUpdateHolidayChanged(holidayGroupDetail)
                    }

                })
                .addTo(this)
        }

        // Called after the state block, so its models follow the picker model in the list.
        showSaveAs()

        showManager()

        SpaceModel_()
            .id("bottom space")
            .height(getDp(16))
            .addTo(this)
    }

    /**
     * Shown in place of content while loading, as a single skeleton model.
     */
    override fun buildLoadingView() {
        PolicyDetailsLoadingModel_()
            .id("skeleton loading")
            .addTo(this)
    }

    /**
     * The save-as section is shown only for a custom schedule. With always=false and
     * predefined=false it appears. If either flag is true, nothing is added.
     */
    private fun showSaveAs() {
        val state = this.state ?: return
        if (!state.scheduleIsAlways && !state.scheduleIsPredefined) {
            SpaceModel_()
                .id("save as mid")
                .height(getDp(16))
                .addTo(this)

            // The rows are collected first so addModelsAutoBgDivider can add them together as one
            // group.
            val models = mutableListOf<EpoxyModel<*>>()

            val savePreSchedule = state.saveAsPredefinedSchedule

            models.add(
                CredentialModel_()
                    .id_4("save as pre schedule check")
                    .typeTextRes(R.string.policy_save_as_pre_schedule)
                    .checked(savePreSchedule)
                    .editable(canEditSchedule())
                    .checkedChangeListener { isChecked ->
                        callback?.onSaveAsPreScheduleChecked(isChecked!!)
                    }
            )

            // The name field appears only while save-as is checked. Its value comes from
            // state.saveAsScheduleName, and each text change is reported as a String, or as null
            // when the text is null.
            if (savePreSchedule) {

                models.add(
                    ItemEditV2Model_()
                        .id("save as pre schedule name")
                        .key(context.getString(R.string.policy_schedule_name))
                        .hint(context.getString(R.string.policy_enter_schedule_name))
                        .value(state.saveAsScheduleName)
                        .showSoftInput(false)
                        .onTextChanged { s ->
                            callback?.onSaveAsPreScheduleNameChanged(s?.toString())
                        }
                )
            }

            this.addModelsAutoBgDivider(models)
        }
    }

    /**
     * Added on every build, independent of state, so the remove row is present even before state
     * arrives.
     */
    private fun showManager() {
        TitleDefaultBgV2Model_()
            .id("manage title")
            .title(context.getString(R.string.uum_manage))
            .addTo(this)

        // Whether this row can be edited follows canEditSchedule, so the same permission gates
        // removal and schedule edits.
        InfoRoundModel_()
            .id("Remove manage")
            .title(context.getString(R.string.uum_remove_receiver))
            .hideDivider(true)
            .titleColor(R.color.uum_red_6)
            .layoutBg(R.drawable.bg_round_item)
            .canEdit(canEditSchedule())
            .titleAlphaEnable(true)
            .clickListener { _ ->
                callback?.onRemoveClicked()
            }
            .addTo(this)
    }

    /**
     * Editing requires the scope permission and a state whose hasTemplate is not true. A null
     * state or a null hasTemplate counts as no template. For example, permission granted with
     * hasTemplate null gives true, while hasTemplate true gives false.
     */
    private fun canEditSchedule(): Boolean {
        return uniFiScopesValidator.canEditAccessSchedule() && state?.hasTemplate != true
    }

    /**
     * The listeners are dropped before the superclass clears, so the relay objects stop passing
     * events to the host.
     */
    override fun onClear() {
        callback = null
        customScheduleCallback = null
        super.onClear()
    }

}

/*
 * Builds the Epoxy model list for an elevator terminal details screen: a header item showing the
 * device's wiring with a selectable port, then either floor-mapping settings or emergency and
 * car-position settings, depending on the selected port. Config values are read from the view
 * state through UelTerminalsViewModel.getUelDeviceConfig. User actions are forwarded to the
 * Callback without changing state here. With a null state the header gets null values, the
 * emergency section is shown and nothing is editable.
 */
package com.ui.access.ui.device.details.uel.terminal

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.ui.access.R
import com.ui.access.cmpts.utils.AccessUtils
import com.ui.access.ui.device.details.common.terminals.BaseTerminalsController
import com.ui.access.ui.device.details.common.terminals.CommonSelectConfigArg
import com.ui.access.ui.device.details.uel.UelTerminalItemModel_
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.TitleDefaultBgV2Model_
import com.privovio.data.models.device.DeviceConfig
import com.privovio.data.models.device.ILocalCustomConfig

class UelTerminalsController(context: Context, val appPreference: AppPreference) :
    BaseTerminalsController(context) {

    //车厢位置类型
    val carPotionsMap = linkedMapOf(
        "binary" to context.getString(R.string.uum_elevator_position_encoding_binary),
        "bcd" to context.getString(R.string.uum_elevator_position_encoding_bcd),
        "gray" to context.getString(R.string.uum_elevator_position_encoding_gray)
    )

    var callback: Callback? = null

    /**
     * Only read here, on every build; the controller never writes it.
     */
    var state: UelTerminalsViewState? = null


    private fun showTerminalHeadLayout() {
        // The highlighted port comes from state.selectedPort; a tap only reports the port to
        // callback and does not change state.
        add(UelTerminalItemModel_()
            .id_4("uel terminal item")
            .device(state?.device)
            .wireConfigs(state?.wiringConfigs)
            .showLineView(true)
            .selectPort(state?.selectedPort)
            .selectPortCallback {
                callback?.refreshSelectedPort(it)
            }
        )
    }

    /**
     * False when state or its editable flag is null.
     */
    fun editAble() = state?.editable ?: false

    /**
     * Order matters for layout: header first, then the port-specific section, then the bottom
     * spacer.
     */
    override fun buildContentModels() {
        showTerminalHeadLayout()
        showTerminalLayout()
        addSpace("space bottom")
    }


    private fun showTerminalLayout() {
        // Only the two floor-mapping ports show floor mapping; any other port, or a null port,
        // falls through to the emergency section.
        when (state?.selectedPort) {
            UelTerminalsPort.PORT_FLOOR_MAPPING_1, UelTerminalsPort.PORT_FLOOR_MAPPING_2 -> {
                showFloorMapping()
            }
            else -> {
                //emer
                showEmerTerminals()
            }
        }
    }

    private fun showFloorMapping() {
        addSpace("space terminal")
        showCommonSettingsView()
        showFloorMappingView()
    }

    private fun showFloorMappingView() {
        add(
            TitleDefaultBgV2Model_()
                .id("title floor mapping")
                .title(context.getString(R.string.uum_floor_mapping))
        )

        val canEdit = editAble()
        val models = mutableListOf<InfoRoundModel_>()

        // Each mapping port covers nine positions: port 1 uses indexes 0..8 (titles 1 to 9), port
        // 2 uses 9..17 (titles 10 to 18), e.g. index 9 is shown as position 10.
        val range = if (state?.selectedPort == UelTerminalsPort.PORT_FLOOR_MAPPING_1) {
            0..8
        } else {
            9..17
        }


        range.forEach {
            val identifier = AccessUtils.getUelMappingKey(it)
            val title = context.getString(R.string.uum_terminal_position, (it + 1).toString())
            val dConfig = getDeviceConfig(identifier, false, null)
            // A config that is missing or not a DeviceConfig shows an empty name.
            val name = (dConfig as? DeviceConfig)?.name ?: ""

            // the id is built from the model's own title before it is set
            val model = InfoRoundModel_()
            models.add(
                model
                    .id("${model.title} ${identifier}")
                    .title(title)
                    .showArrow(canEdit)
                    .canEdit(canEdit)
                    .info(name)
                    .clickListener {
                        // Passes the mapping key, the position title and the current name so the
                        // host can open a rename flow.
                        callback?.onRenameFloor(identifier, title, name)
                    }
            )

        }

        addModelsAutoBgDivider(models)
    }

    private fun showCommonSettingsView() {
        val canEdit = editAble()
        val models = mutableListOf<InfoRoundModel_>()

        val values = lockUnlockDurationMap
        // Default label is the base map's entry for key "5"; it is null if that key is absent.
        val def = lockUnlockDurationMap["5"]

        models.add(
            getInfoRoundModel(
                R.string.uum_common_settings,
                "hold_relay_seconds",
                R.string.uum_unlock_duration,
                values,
                def,
                false,
                tipsRes = R.string.uum_elevator_unlock_duration_tip,
                editable = canEdit
            )
        )
        addModelsAutoBgDivider(models)
    }


    private fun showEmerTerminals() {
        //紧急按钮
        add(
            TitleDefaultBgV2Model_()
                .id("title car emer")
                .title(context.getString(R.string.uum_emergency_v2))
        )

        val canEdit = editAble()
        // Emergency rows use emerEditable, a flag separate from the general editable flag used for
        // car position.
        val emerEditable = state?.emerEditable ?: false
        val models = mutableListOf<EpoxyModel<*>>()
        models.add(
            getInfoRoundModel(
                key = "emergency_mode",
                titleRes = R.string.uum_emergency_mode,
                configTipMap = emerModeMap,
                defaultValueTip = emerModeMap["evacuate"],
                tipsRes = R.string.uum_elevator_emer_tip,
                editable = emerEditable
            )
        )

        // A missing global_emergency config counts as "no"; the checkbox is checked only when the
        // stored value equals the string "yes".
        val enableEmer: Any =
            getDeviceConfig("global_emergency", false, null)?.value ?: "no"

        val emerModeVal = getDeviceConfig("emergency_mode", false, null)?.value ?: "evacuate"
        val emerModeStrVal = emerModeMap[emerModeVal]

        models.add(
            getCredentialModel(
                titleRes = R.string.uum_null,
                key = "global_emergency",
                isCustomCheck = enableEmer == "yes",
                editAble = emerEditable,
                titleStr = context.getString(R.string.uum_hub_gate_emer_activate_site_tip)
            )
        )

        addModelsAutoBgDivider(models)

        //车厢位置编码
        add(
            TitleDefaultBgV2Model_()
                .id("title car position")
                .title(context.getString(R.string.uum_car_position))
        )

        val carPositionModels = mutableListOf<EpoxyModel<*>>()
        // If car_pos is unset, the label for DEFAULT_CAR_POSITION_VALUE ("binary") is given as the
        // default tip.
        carPositionModels.add(
            getInfoRoundModel(
                key = "car_pos",
                titleRes = R.string.uum_elevator_position_encoding,
                configTipMap = carPotionsMap,
                defaultValueTip = carPotionsMap[DEFAULT_CAR_POSITION_VALUE],
                editable = canEdit
            )
        )
        //车厢位置编码
        addModelsAutoBgDivider(carPositionModels)
    }


    /**
     * Forwarded to the host; if callback is null the request is dropped.
     */
    override fun gotoSelectCheck(commonSelectConfigArg: CommonSelectConfigArg) {
        callback?.gotoSelectCheck(commonSelectConfigArg)
    }

    override fun refreshDifConfig(key: String, value: String) {
        callback?.refreshDifConfig(key, value)
    }

    /**
     * Ignores isExtensionConfig and extensionPortId; every lookup uses only the current state and
     * the key.
     */
    override fun getDeviceConfig(
        key: String,
        isExtensionConfig: Boolean,
        extensionPortId: String?
    ): ILocalCustomConfig? {
        return UelTerminalsViewModel.getUelDeviceConfig(state, key)
    }

    /**
     * Implemented by the host screen to receive navigation, config changes, port selection and
     * floor rename requests.
     */
    interface Callback {
        fun gotoSelectCheck(commonSelectConfigArg: CommonSelectConfigArg)
        fun refreshDifConfig(key: String, value: String)
        fun refreshSelectedPort(port: UelTerminalsPort)
        fun onRenameFloor(key: String, titleStr: String, value: String)
    }

    companion object {
        /**
         * Key into carPotionsMap used when no car_pos value is stored.
         */
        const val DEFAULT_CAR_POSITION_VALUE = "binary"
    }
}

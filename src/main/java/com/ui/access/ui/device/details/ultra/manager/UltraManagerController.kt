/*
 * Builds the Epoxy model list for the manage tab. A tip and the first general section are always
 * built, and the actions and a bottom spacer close the list. Terminals, access methods, advanced
 * toggles and the second general section appear only while the device is online. NFC and mobile
 * access models come from an embedded ReaderManagerController, which receives this controller's
 * state, callback and privileges before each build. Toggle changes go out through deviceCallback
 * as single config writes, and taps on terminal rows go out through terminalConfigsCallback with a
 * config key, leaving navigation to the host.
 */
package com.ui.access.ui.device.details.ultra.manager

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.ui.access.R
import com.ui.access.ui.device.details.common.hub.HubManagerController
import com.ui.access.ui.device.details.common.reader.ReaderManagerController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.model.CredentialModel_
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.TitleDefaultBgModel_
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.device.Device

internal class UltraManagerController(
    context: Context,
    uniFiScopesValidator: UniFiScopesValidator,
    appPreference: AppPreference
) : HubManagerController(context, uniFiScopesValidator) {
    /**
     * Used here only as a source of access method models; buildDeviceContentModels copies state
     * into it before those models are requested.
     */
    var readerManageController: ReaderManagerController =
        ReaderManagerController(context, uniFiScopesValidator)

    /**
     * Set by the hosting fragment; while it is null, tapping a terminal row does nothing.
     */
    var terminalConfigsCallback: TerminalConfigsCallback? = null

    override fun buildDeviceContentModels(device: Device) {
        // Without uahState the method returns before adding any model, so no section is shown at
        // all.
        val uahState = uahState ?: return

        // Copied on every build because the reader models read these fields; skipping this would
        // give them stale state, callback or privileges.
        readerManageController.state = state
        readerManageController.deviceCallback = deviceCallback
        readerManageController.hasEditPrivilege = hasEditPrivilege
        readerManageController.hasDeletePrivilege = hasDeletePrivilege

        showTip()
        showHubGeneral1(uahState)

        // An offline device shows only the tip, first general section, actions and spacer.
        if (isOnline()) {
            // terminals
            showTerminalsModel()
            // access methods
            showAccessMethods(device)
            // Advanced
            showAdvanced()
            // hub general 2
            showHubGeneral2()
        }

        // Device Action
        showAction()

        // Bottom space
        SpaceModel_()
            .id_4("bottom space")
            .height(getDp(16))
            .addTo(this)
    }

    private fun showAdvanced() {
        TitleDefaultBgModel_()
            .id("ultra advanced")
            .title(context.getString(R.string.uum_device_advanced))
            .addTo(this)

        val models = mutableListOf<EpoxyModel<*>>()
        // Status led
        models.add(getStatusLightModel())
        // Status sound
        models.add(getSwipeSoundModel())

        addModelsAutoBgDivider(models)
    }

    private fun getSwipeSoundModel(): CredentialModel_ {
        val config = getDeviceConfig("volume")
        // A missing volume config counts as on; otherwise only the exact string "100" is on, so a
        // value such as "50" shows off. Toggling writes "100" or "0".
        val checked = config == null || config.value == "100"
        return CredentialModel_()
            .id_4("swipe sound")
            .typeTextRes(R.string.uum_access_status_sound)
            .editable(hasEditPrivilege)
            .checked(checked)
            .checkedChangeListener { isChecked ->
                deviceCallback?.onSingleConfigChanged("uah_config", "volume", if (isChecked) "100" else "0")
            }
    }

    private fun getStatusLightModel(): CredentialModel_ {
        val config = getDeviceConfig("brightness")
        // Same rule as the swipe sound toggle, applied to the brightness config.
        val checked = config == null || config.value == "100"
        return CredentialModel_()
            .id_4("status led")
            .typeTextRes(R.string.uum_access_status_led)
            .editable(hasEditPrivilege)
            .checked(checked)
            .checkedChangeListener { isChecked ->
                deviceCallback?.onSingleConfigChanged("uah_config", "brightness", if (isChecked) "100" else "0")
            }
    }

    /**
     * Each row sends its own config key to the callback, which the fragment passes to the
     * terminals page; the arrow is shown only with edit privilege.
     */
    override fun showTerminalsModel() {
        TitleDefaultBgModel_()
            .id("terminal title")
            .title(context.getString(R.string.uum_terminal))
            .addTo(this)

        val models: MutableList<EpoxyModel<*>> = mutableListOf()
        InfoRoundModel_()
            .id("terminal exit request")
            .showArrow(hasEditPrivilege)
            .canEdit(hasEditPrivilege)
            .title(context.getString(R.string.uum_exit_request))
            .clickListener { _ ->
                terminalConfigsCallback?.onTerminalConfigsClicked("button_reverse")
            }.also { models.add(it) }

        InfoRoundModel_()
            .id("terminal lock")
            .showArrow(hasEditPrivilege)
            .canEdit(hasEditPrivilege)
            .title(context.getString(R.string.uum_lock))
            .clickListener { _ ->
                terminalConfigsCallback?.onTerminalConfigsClicked("is_relay_nc")
            }.also { models.add(it) }

        InfoRoundModel_()
            .id("terminal tamper switch")
            .showArrow(hasEditPrivilege)
            .canEdit(hasEditPrivilege)
            .title(context.getString(R.string.uum_tamper_switch))
            .clickListener { _ ->
                terminalConfigsCallback?.onTerminalConfigsClicked("tampering")
            }.also { models.add(it) }

        addModelsAutoBgDivider(models)
    }

    private fun showAccessMethods(device: Device?) {
        val models = mutableListOf<EpoxyModel<*>>()

        // With a null device the method returns before the title is added, so the whole section is
        // skipped.
        device ?: return
        models.add(readerManageController.getNfcModel(device))
        models.addAll(readerManageController.getMobileAccessMethods(device))

        // NFC plus one mobile method gives a size of 2 and the plural title; if
        // getMobileAccessMethods returns nothing, the size is 1 and the singular title is used.
        val accessMethodsStr = if (models.size > 1) {
            context.getString(R.string.uum_device_access_methods)
        } else {
            context.getString(R.string.uum_device_access_method)
        }

        TitleDefaultBgModel_()
            .id("access methods")
            .title(accessMethodsStr)
            .addTo(this)

        addModelsAutoBgDivider(models)
    }

    /**
     * Implemented by the host; the key is one of the three strings passed from showTerminalsModel.
     */
    interface TerminalConfigsCallback {
        fun onTerminalConfigsClicked(key: String)
    }
}

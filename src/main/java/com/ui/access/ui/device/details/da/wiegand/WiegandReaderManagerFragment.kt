/*
 * Builds the management screen for a Wiegand reader. The fragment supplies an inner controller
 * whose list holds a tip, the general section, an access-methods section when the device is
 * online, and bottom spacing. The only access method is an always-on card entry. Its description
 * shows a card-format value that the injected terminals use case computes from the controller's
 * view state and detail state. Tapping that description opens the global card-format screen, using
 * navigation from the fragment.
 */
package com.ui.access.ui.device.details.da.wiegand

import com.airbnb.epoxy.EpoxyModel
import android.content.Context
import com.ui.access.R
import com.ui.access.ui.device.details.common.device.DeviceManagerController
import com.ui.access.ui.device.details.common.reader.ReaderManagerController
import com.ui.access.ui.device.details.da.DaDetailsManageFragment
import com.ui.access.ui.device.details.domain.RetrofitTerminalsCase
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.model.CredentialModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.TitleDefaultBgModel_
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.args.CommonActorEditArg
import com.privovio.data.args.GlobalCardFormatArg
import com.privovio.data.args.MultiDoorDeviceArg
import com.privovio.data.models.device.Device
import com.privovio.router.Router
import javax.inject.Inject

class WiegandReaderManagerFragment : DaDetailsManageFragment() {

    /**
     * Only the card-format model uses this injected case, so it must be injected before the
     * controller builds its models.
     */
    @Inject
    lateinit var retrofitTerminalsCase: RetrofitTerminalsCase

    override fun initDeviceManagerController(): DeviceManagerController {
        return WiegandReaderManagerController(requireContext(), uniFiScopesValidator)
    }

    inner class WiegandReaderManagerController(context: Context, uniFiScopesValidator: UniFiScopesValidator) : ReaderManagerController(context, uniFiScopesValidator) {
        /**
         * The order of these calls sets the on-screen order. An offline device skips only the
         * access-methods section, and the 16dp space always stays last.
         */
        override fun buildDeviceContentModels(device: Device) {
            showTip()
            showGeneral(device)
            if (isOnline()) {
                showAccessMethodsView(device)
            }
            SpaceModel_()
                .id_4("bottom space")
                .height(getDp(16))
                .addTo(this)
        }

        /**
         * When the device has a template, the section title gets a warning icon. Tapping that icon
         * reports to the reader callback, which may be null.
         */
        override fun showAccessMethodsView(device: Device) {
            val models = mutableListOf<EpoxyModel<*>>()
            models.add(getWiegandNfcModel())
            val desc = device.hasTemplate()
            val title = context.getString(R.string.uum_device_access_methods)
            TitleDefaultBgModel_()
                .id("access methods")
                .apply {
                    if (desc) {
                        titleDescRes(R.drawable.icon_light_blue_warn)
                        titleDescListener { _ ->
                            readerCallback?.onAccessMethodsTitleDescClicked()
                        }
                    }
                }
                .title(title)
                .addTo(this)
            addModelsAutoBgDivider(models)
        }

        fun getWiegandNfcModel(): CredentialModel_ {
            // Both states are read once per build, and a null state leaves every input null for
            // the card-format lookup.
            val viewState = state
            val sourceId = viewState?.deviceExtensionsExtras?.sourceId
            val accessConfigs = viewState?.difExtensionsConfigs
            val daViewState = daState
            val accessDevice = daViewState?.accessDevice
            val ulpSettingModel = daState?.ulpSettingModel
            val cardFormatValue = retrofitTerminalsCase.getCardFormatShowValue(sourceId, accessDevice, accessConfigs, ulpSettingModel)
            // The lookup result is used twice, wrapped in a string resource as the description and
            // passed raw as the action text.
            val cardFormatDesc = context.getString(R.string.uum_card_format_value, cardFormatValue)

            return CredentialModel_()
                .id_4("nfc")
                .typeIconRes(R.drawable.ic_credential_nfc)
                .typeTextRes(R.string.uum_access_card)
                .editable(false)
                .checked(true)
                .showDesc(true)
                .descEditable(hasEditPrivilege)
                .desc(cardFormatDesc)
                .actionDesc(cardFormatValue)
                .composeCheckSwitchRes(R.drawable.uum_arrow)
                .descActionListener {
                    // The access device is captured at build time, while the target value below is
                    // read from the current detail state when the click happens.
                    accessDevice ?: return@descActionListener
                    // If the ULP settings are missing, admin changes are hidden and the card
                    // format is sent as an empty string.
                    val showAdminModify = ulpSettingModel?.showCardFormatSetting ?: false
                    val targetValue = daState?.accessDeviceExtensionsExtras?.targetValue ?: ""
                    val cardFormat = ulpSettingModel?.cardFormat ?: ""
                    // The argument goes under the "mavericks:arg" key, and the fragment, not the
                    // controller, starts the navigation.
                    Router.build("/global/card_format")
                        .with("mavericks:arg", CommonActorEditArg(MultiDoorDeviceArg(accessDevice, targetValue), GlobalCardFormatArg(cardFormat, showAdminModify)))
                        .go(this@WiegandReaderManagerFragment)
                }
                .checkedChangeListener { _ -> }
        }
    }
}

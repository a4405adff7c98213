/*
 * Hosts the Pro reader controller and turns its row taps into single-choice pickers.
 * initControllerCallback casts the base controller and installs a callback. Each tap builds a
 * SelectCheckArg with the current selection and routes to a shared select screen under its own
 * request code. onActivityResult maps the returned index back to a config key and asks the view
 * model to update the device_setting config.
 */
package com.ui.access.ui.device.details.da.pro

import android.app.Activity
import android.content.Intent
import com.airbnb.mvrx.withState
import com.ui.access.ui.device.details.common.device.DeviceManagerController
import com.ui.access.ui.device.details.da.DaDetailsManageFragment
import com.ui.access.ui.device.details.setting.DeviceSettingUtils
import com.privovio.data.models.basebusiness.SelectCheckArg
import com.privovio.data.models.device.DeviceConfig
import com.privovio.router.Router

class ProReaderManagerFragment:DaDetailsManageFragment() {


    override fun initDeviceManagerController(): DeviceManagerController {
        return ProReaderManagerController(requireContext(), uniFiScopesValidator)
    }


    /**
     * Assigned in initControllerCallback; reading it earlier throws.
     */
    lateinit var proReaderManagerController: ProReaderManagerController

    override fun initControllerCallback() {
        super.initControllerCallback()
        // The cast relies on initDeviceManagerController returning a ProReaderManagerController.
        proReaderManagerController = controller as ProReaderManagerController
        proReaderManagerController.proReaderCallback = object : ProReaderManagerController.ProReaderCallback {
            override fun onRingButtonClicked(value: String) {
                toSelectRingButton(value)
            }

            override fun onAspectRatioClick(config: DeviceConfig) {
                toSelectAspectRatio(config)
            }

        }
    }

    data class AspectRatio(
        val displayRatio:String = "",
        val value:String = ""
    )

    /**
     * Order matters: the picker returns a position into this list, e.g. position 1 saves "169".
     */
    private val aspectRatioList = listOf(AspectRatio("4:3","43"), AspectRatio("16:9","169"))


    private fun toSelectAspectRatio(deviceConfig: DeviceConfig) {
        withState(viewModel) { state ->
            val checkIndex = aspectRatioList.indexOfFirst {
                it.value == deviceConfig.value
            }
            // A stored value not in the list opens no picker, so an unrecognised ratio cannot be
            // edited here.
            if(checkIndex == -1) return@withState

            val arg = (SelectCheckArg(
                title = getString(com.ui.access.R.string.access_aspect_ratio_for_video_recording),
                selectItemIndex = checkIndex,
                selectItemTexts = aspectRatioList.map {
                    it.displayRatio
                },
            ))
            // Request code 22: aspect ratio picker
            Router.build("/basebusiness/select/check").with("mavericks:arg", arg).requestCode(22).go(this@ProReaderManagerFragment)
        }
    }

    private fun toSelectRingButton(currentValue: String) {
        val currentData = DeviceSettingUtils.fetchDoorBellTypeData(currentValue, context)
        // Finds the entry marked as checked for the current value; if none is marked, the picker
        // is not opened.
        val checkIndex = currentData.indexOfFirst {
            it.isCheck
        }

        if(checkIndex == -1) return
        val arg  = SelectCheckArg(
            title = getString(com.ui.access.R.string.access_device_display_ring_button),
            selectItemIndex = checkIndex,
            selectItemTexts = currentData.map {
                it.value?:""
            },
        )
        // Request code 23: ring button picker
        Router.build("/basebusiness/select/check").with("mavericks:arg",arg).requestCode(23).go(this@ProReaderManagerFragment)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed picker changes nothing.
        if (resultCode != Activity.RESULT_OK) return

        when(requestCode) {
            23 -> {
                // A missing intent ends handling; a missing extra yields -1, which the range check
                // rejects.
                val position = data?.getIntExtra("EXTRA_DATA",-1) ?: return
                // The returned position is read against this list, so its order must match the
                // list shown in the picker.
                val currentData = DeviceSettingUtils.fetchDoorBellTypeData("",context)
                if(position>=0 && position<currentData.size){
                    viewModel.refreshDifConfig("device_setting","door_bell_trigger_type", currentData[position].key)
                }

            }
            22 -> {
                val position = data?.getIntExtra("EXTRA_DATA",-1)
                // The same range check guards the aspect list; a null intent leaves position null,
                // and nothing is saved.
                if(position!= null && position>=0 && position<aspectRatioList.size) {
                    viewModel.refreshDifConfig("device_setting","video_aspect_ratio", aspectRatioList[position].value)
                }
            }
        }
    }

}

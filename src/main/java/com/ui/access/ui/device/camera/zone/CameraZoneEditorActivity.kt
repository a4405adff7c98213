/*
 * Shows a snapshot of a camera image with one editable detection zone drawn over it, and sends the
 * user's edits to the shared CameraDetailsViewModel. onCreate registers with EventBus, wires the
 * list controller callbacks and the toolbar, then subscribes to four state fields. showNewZoneView
 * loads the snapshot and the zone, and configChanged going false redraws the editor from state. A
 * successful confirmRequest finishes the activity with the device as its result, and a ProtectApp
 * jumpEventRequest opens the Protect app. invalidate pushes every state to the toolbar and the
 * controller, while zone edits and UpdateCameraDataEvent data flow back into the view model.
 */
package com.ui.access.ui.device.camera.zone

import android.app.Activity
import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.databinding.AccessActivityCameraZoneEditorBinding
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.camera.CameraDetailsViewModel
import com.ui.access.ui.device.camera.CameraDetailsViewState
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.events.UpdateCameraDataEvent
import com.privovio.basebusiness.imageloader.ImageLoaderCallback
import com.privovio.basebusiness.imageloader.ImageLoaderManager
import com.privovio.basebusiness.unifi.ConsoleActivity
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.AppUtils
import com.privovio.basebusiness.utils.Utility
import com.privovio.data.args.ProtectDeviceInfoArgs
import com.privovio.data.models.device.SmartDetectZone
import com.privovio.library.mvrx.activityViewModel
import com.privovio.library.mvrx.args
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CameraZoneEditorActivity : ConsoleActivity<AccessActivityCameraZoneEditorBinding>() {

    private val arg: ProtectDeviceInfoArgs by args()

    @Inject
    lateinit var appToast: AppToast

    @Inject
    lateinit var controller: CameraZoneController

    private val viewModel: CameraDetailsViewModel by activityViewModel()

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return Utility.isIconDark()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // EventBus throws if the same subscriber registers twice, so registration is guarded and
        // matched by the guarded unregister in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // The callback is set before initView attaches controller.adapter to the list.
        initControllerCallback()
        initView()

        // uniqueOnly makes each subscriber fire only when the selected value differs from the last
        // one delivered.
        viewModel.selectSubscribe(
            CameraDetailsViewState::showNewZoneView,
            uniqueOnly()
        ) {
            showNewZoneView()
        }

        // Runs only when configChanged becomes false, for example after cancel restores the
        // original configs. It then redraws the editor from the state's current zone. While it is
        // true, the view keeps the user's in-progress drawing.
        viewModel.selectSubscribe(
            CameraDetailsViewState::configChanged,
            uniqueOnly()
        ) { configChanged ->
            withState(viewModel) { state ->
                if (!configChanged) {
                    state.curSmartDetectZone?.apply {
                        updateMotionZoneView(this)
                    }
                }
            }
        }

        // The trailing lambda is the success handler, so the activity closes only after the save
        // request succeeds.
        viewModel.asyncSubscribe(
            CameraDetailsViewState::confirmRequest,
            uniqueOnly()
        ) {
            finishActivity()
        }

        // Only successful jump events are handled, and any event other than ProtectApp is ignored.
        viewModel.onAsync(
            CameraDetailsViewState::jumpEventRequest,
            uniqueOnly()
        ) {
            when (it) {
                is CameraDetailsViewModel.JumpEvent.ProtectApp -> {
                    AppUtils.openProtectAppDevice(
                        this,
                        it.userId,
                        it.consoleId,
                        it.deviceMac
                    )
                }

                else -> {

                }
            }
        }
    }

    /**
     * Back also goes through here, so leaving always reports RESULT_OK with whatever device the
     * state holds under "EXTRA_DATA", saved or not.
     */
    private fun finishActivity() {
        withState(viewModel) { state ->
            val protectDevice = state.protectDevice
            Intent().apply {
                putExtra("EXTRA_DATA", protectDevice)
            }.also {
                setResult(Activity.RESULT_OK, it)
                finish()
            }
        }
    }

    private fun initControllerCallback() {
        controller.callback = object : CameraZoneController.Callback {
            override fun onSmartZoneChecked(smartDetectZone: SmartDetectZone) {
                viewModel.selectSmartZone(smartDetectZone)
            }

            // Does nothing when the state has no current zone. Otherwise it replaces that zone
            // with a copy that has the new flag.
            override fun onOnlyDetectNumber(checked: Boolean) {
                withState(viewModel) { state ->
                    val smartDetectZone = state.curSmartDetectZone ?: return@withState
                    viewModel.refreshSmartZone(
                        smartDetectZone.copy(
                            enableAccessLPOnlyMode = checked
                        )
                    )
                }
            }

            override fun onGotoProtect() {
                viewModel.jump2Protect()
            }
        }
    }

    private fun initView() {
        with(binding) {
            with(ViewUtilsK) {
                rvList.withOuterPadding(R.dimen.zero_space, R.dimen.page_top_space)
                this@CameraZoneEditorActivity.setupDefList(
                    rvList,
                    controller.adapter
                )
            }
            // invalidate rebuilds the models on every state change, so item animations are turned
            // off.
            rvList.itemAnimator = null

            // Cancel restores the original configs, and save starts the confirm request whose
            // success finishes the activity.
            uiToolbarView.init(
                getString(R.string.uum_unlock_zone),
                null,
                getString(R.string.uum_save),
                mode = UiToolbarMode.Normal,
                onBackClick = {
                    finishActivity()
                },
                onCancelBtnClick = {
                    viewModel.initOriginConfigs()
                },
                onSaveBtnClick = {
                    viewModel.onConfirmClicked()
                }
            )
        }
    }

    private fun showNewZoneView() {
        withState(viewModel) {
            with(binding) {
                smartZoneView.root.isVisible = it.showNewZoneView
                smartZoneView.ivPicture.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // The picture takes the camera's video aspect ratio: 1920 by 1080 gives
                    // "1920:1080". Each missing dimension falls back separately to 16 or 9. The
                    // ratio is applied even when the view is hidden.
                    dimensionRatio =
                        "${it.protectDevice?.videoWidth ?: 16}:${it.protectDevice?.videoHeight ?: 9}"
                }
                if (!it.showNewZoneView) {
                    return@withState
                }
                val deviceKey = it.protectDevice?.uniqueId ?: ""

                // Falls back to the device's own access zone when the state holds none.
                var smartDetectZone = it.curSmartDetectZone
                if (smartDetectZone == null) {
                    smartDetectZone = it.protectDevice?.getAccessDetectZone(true)
                }

                // The state key is compared with the key cached for this device. The spinner shows
                // only when they differ, meaning the image may have to be fetched again.
                val camUrlSignatureKey = it.camUrlSignatureKey
                val camUrlSignatureKeyFormCache = appPreference.decodeStr(deviceKey, null)
                val urlSignatureKey =
                    getUrlSignatureKey(camUrlSignatureKeyFormCache, camUrlSignatureKey)
                val isSameKey = camUrlSignatureKey == camUrlSignatureKeyFormCache
                smartZoneView.pbLoading.isVisible = !isSameKey

                ImageLoaderManager.getInstance().uniFiLoad(it.protectDevice?.url).apply {
                    error(R.drawable.access_icon_camera_zone_default)
                    placeholder(R.drawable.access_icon_camera_zone_default)
                    signatureKey(urlSignatureKey)
                    into(
                        smartZoneView.ivPicture,
                        object : ImageLoaderCallback {
                            override fun onSuccess() {
                                // Example: cached "A", state "B", flag false. The load uses "A",
                                // so nothing is stored, but "A" differs from "B", so the list is
                                // rebuilt and the flag flips. The next load uses "B" and, on
                                // success, stores "B" for the device. With no cached key, "B" is
                                // used and stored at once, and no rebuild happens.
                                camUrlSignatureIgnoreCache = true
                                if (urlSignatureKey != camUrlSignatureKeyFormCache) {
                                    appPreference.encodeStr(deviceKey, camUrlSignatureKey)
                                }

                                if (urlSignatureKey != camUrlSignatureKey) {
                                    controller.requestModelBuild()
                                }

                                smartZoneView.pbLoading.isVisible = false
                            }

                            override fun onError() {
                                smartZoneView.pbLoading.isVisible = false
                            }
                        })
                }

                // The motion zone view holds exactly one zone, at index 0.
                smartZoneView.motionZonesView.isVisible = true
                smartZoneView.motionZonesView.setEditZoneIndex(0)
                
                // The static detection zone view gets the zone's points (empty when null) and
                // color. The editable overlay is drawn from the same zone.
                if (smartDetectZone != null) {
                    smartZoneView.detectionZoneView.refreshZone(
                        smartDetectZone.points ?: emptyList(),
                        smartDetectZone.color
                    )
                    updateMotionZoneView(smartDetectZone)
                }


                // Each drag replaces the points of the state's current zone. Changes are dropped
                // while the state holds no current zone.
                smartZoneView.motionZonesView.setOnZoneChanged { _, pointArray ->
                    withState(viewModel) { state ->
                        val smartDetectZone =
                            state.curSmartDetectZone ?: return@withState
                        viewModel.refreshSmartZone(smartDetectZone.copy(points = pointArray))
                    }

                }
            }
        }
    }

    /**
     * Builds a fresh single-zone list for the editor rather than passing the model zone through. A
     * zone without points gets a square spanning 0.25 to 0.75 on both axes, and a missing color,
     * flag or object types get defaults. The 50 is passed positionally as given.
     */
    private fun updateMotionZoneView(motionZone: SmartDetectZone) {
        val points = motionZone.points
            ?: arrayListOf(
                PointF(0.25f, 0.25f),
                PointF(0.75f, 0.25f),
                PointF(0.75f, 0.75f),
                PointF(0.25f, 0.75f)
            )
        binding.smartZoneView.motionZonesView.setZones(
            listOf(
                SmartDetectZone(
                    motionZone.id,
                    motionZone.name,
                    motionZone.color ?: "#586CED",
                    enableAccessLPOnlyMode = motionZone.enableAccessLPOnlyMode ?: false,
                    points = points,
                    50,
                    objectTypes = motionZone.objectTypes ?: emptyList()
                )
            )
        )
        // The one zone shown is the one being edited.
        binding.smartZoneView.motionZonesView.setEditZoneIndex(0)
    }

    /**
     * Edit mode marks unsaved changes, and Normal mode marks the saved configuration.
     */
    private fun refreshTitleMode(configChanged: Boolean) {
        if (configChanged) {
            binding.uiToolbarView.updateMode(UiToolbarMode.Edit)
        } else {
            binding.uiToolbarView.updateMode(UiToolbarMode.Normal)
        }
    }

    /**
     * Swipe-back is off, so leaving goes through the toolbar back handler that sets the result.
     */
    override fun canSwipeBack(): Boolean {
        return false
    }

    override fun createBinding(inflater: LayoutInflater): AccessActivityCameraZoneEditorBinding {
        return AccessActivityCameraZoneEditorBinding.inflate(inflater)
    }

    /**
     * Called for each state change. The toolbar shows progress while the confirm request is
     * loading. The controller then receives the full state and rebuilds its models.
     */
    override fun invalidate(binding: AccessActivityCameraZoneEditorBinding) {
        withState(viewModel) {
            with(binding) {
                with(ViewUtilsK) {
                    uiToolbarView.updateShowProgress(it.confirmRequest.isLoading())
                }
                refreshTitleMode(it.configChanged)
            }
            controller.state = it
            controller.requestModelBuild()
        }
    }

    /**
     * Starts false and is set to true in the image load success callback.
     */
    private var camUrlSignatureIgnoreCache = false
    /**
     * Before any successful load, the cached key is preferred so a previously loaded image can be
     * reused, and the state key is used only when nothing is cached. After a success, the state
     * key is always used.
     */
    private fun getUrlSignatureKey(
        camUrlSignatureKeyFormCache: String?,
        camUrlSignatureKey: String?
    ): String? {
        return if (camUrlSignatureIgnoreCache) {
            camUrlSignatureKey
        } else {
            camUrlSignatureKeyFormCache ?: camUrlSignatureKey
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * New device data always refreshes the device in the view model. If the user has unsaved
     * edits, the first access zone replaces the state's current zone. Otherwise it only redraws
     * the editor, leaving the state zone as it is.
     */
    @Subscribe
    fun onUpdateCameraDataEvent(event: UpdateCameraDataEvent) {
        event.protectDevice?.let {
            viewModel.refreshProtectDevice(it)
            it.accessDetectZones?.firstOrNull()?.apply {
                val smartDetectZone = this
                withState(viewModel) { state ->
                    if (state.configChanged) {
                        viewModel.refreshSmartZone(smartDetectZone)
                    } else {
                        updateMotionZoneView(this)
                    }
                }
            }

        }
    }
}

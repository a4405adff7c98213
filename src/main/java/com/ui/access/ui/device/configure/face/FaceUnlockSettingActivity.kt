/*
 * Shows a one-row settings screen for face unlock anti-spoofing, driven by a
 * FaceUnlockSettingViewModel shared at activity scope. When MvRx calls invalidate, the inner Epoxy
 * controller rebuilds: it reads the state and renders a toggle whose changes go back to the view
 * model. Closing through the close button or any other call to finish packs the current device
 * config list into the result intent, so the caller gets the edited configuration.
 */
package com.ui.access.ui.device.configure.face

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.databinding.AccessActivityFaceUnlockBinding
import com.ui.access.inject.AccessInjector
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.ui.model.CredentialModel_
import com.privovio.basebusiness.utils.Utility
import com.privovio.library.epoxy.BaseEpoxyController
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.activityViewModel

class FaceUnlockSettingActivity :
    MvRxActivityWithBinding<AccessActivityFaceUnlockBinding>() {

    /**
     * Scoped to the activity, so the controller's withState calls and finish read the same state
     * instance.
     */
    internal val viewModel: FaceUnlockSettingViewModel by activityViewModel()

    private val controller = FaceUnlockSettingController()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireBinding().ivClose.setOnClickListener {
            finish()
        }

        requireBinding().rvList.apply {
            layoutManager = LinearLayoutManager(this@FaceUnlockSettingActivity)
            // The RecyclerView is wired to the controller's adapter here, so models built later in
            // buildModels appear in this list.
            adapter = this@FaceUnlockSettingActivity.controller.adapter
            setController(this@FaceUnlockSettingActivity.controller)
        }
    }

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return Utility.isIconDark()
    }

    override fun createBinding(inflater: LayoutInflater): AccessActivityFaceUnlockBinding {
        return AccessActivityFaceUnlockBinding.inflate(inflater)
    }

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    /**
     * MvRx calls this after state changes, so each update to the toggle redraws the row from fresh
     * state.
     */
    override fun invalidate(binding: AccessActivityFaceUnlockBinding) {
        controller.requestModelBuild()
    }

    // Returns the edited face unlock configuration to the caller before closing.
    override fun finish() {
        // withState runs the block at once, so the result is set before super.finish runs inside
        // it.
        withState(viewModel) { state ->
            val data = Intent().apply {
                // A caller reads the list under the "EXTRA_DATA" key, so the key must match on
                // both sides. The list is wrapped in an ArrayList because this Intent method takes
                // that type.
                putParcelableArrayListExtra(
                    "EXTRA_DATA",
                    ArrayList(state.faceUnlockDeviceConfig)
                )
            }
            setResult(RESULT_OK, data)
            super.finish()
        }
    }

    inner class FaceUnlockSettingController : BaseEpoxyController() {
        override fun buildModels() {
            showAntiSpoofingView()
        }

        private fun showAntiSpoofingView() {
            withState(viewModel) { state ->
                val models = mutableListOf<EpoxyModel<*>>()
                models.add(
                    CredentialModel_().apply {
                        // A fixed id lets Epoxy diff this row across rebuilds instead of
                        // recreating it.
                        id("face unlock AntiSpoofing")
                        typeTextRes(R.string.uum_face_unlock_anti_Spoofing)
                        showMark(false)
                        // Without edit privilege, the toggle is shown but cannot be changed.
                        editable(state.hasEditPrivilege)
                        checked(viewModel.checkFaceSpoofingEnableV2(state))
                        checkedChangeListener { newValue ->
                            viewModel.updateFaceSpoofingEnableV2(newValue)
                        }
                    }
                )
                addModelsAutoBgDivider(models)
            }
        }
    }
}

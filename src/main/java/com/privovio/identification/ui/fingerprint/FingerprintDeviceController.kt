/*
 * Builds the list of fingerprint readers that a user can register a fingerprint on. A caller sets
 * `state` and `callback`. Each content build then adds an optional tip saying the fingerprint
 * limit has been reached, followed by a header and one row per device. When the limit is reached,
 * the header is dimmed and every device row is disabled. Taps on the tip, a row, a locate button
 * or the empty view's retry are passed to `Callback`.
 */
package com.privovio.identification.ui.fingerprint

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.privovio.basebusiness.R
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.applyArgAnnotations
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.TitleDefaultBgV2Model_
import com.privovio.basebusiness.ui.model.UumTipModel_
import com.privovio.data.models.fingerprint.FingerprintDevice
import com.privovio.library.epoxy.status.EmptyStatusViewModel_

class FingerprintDeviceController(val context: Context) : AccessMultiStatusController() {

    /**
     * Read only during builds; while it is null, neither the limit tip nor the device list is
     * added.
     */
    var state: FingerprintManagerState? = null

    var callback: Callback? = null

    override fun buildEmptyView() {
        val (empty, drawable) = context.getString(R.string.access_readers_empty) to R.drawable.uum_empty_readers
        // Full span width, so the empty view fills the row whatever the grid's span count.
        add(EmptyStatusViewModel_()
            .id(2)
            .clickListener { callback?.onRetry() }
            .empty(empty)
            .emptyImageResource(drawable)
            .spanSizeOverride { _, _, _ -> totalSpanSize })
    }

    override fun buildContentModels() {
        super.buildContentModels()
        // The call order sets the on-screen order: permission tip, then limit tip, then devices.
        showPermissionTip()
        showReachLimitTip()
        showDevices()
    }

    private fun showReachLimitTip() {
        // There is no tip without a known limit; a limit that has not been reached also returns
        // early, because `!= true` treats a null result as not reached.
        val limit = state?.fingerprintUsage?.limit ?: return
        if (state?.fingerprintUsage?.hasReachedLimit() != true) {
            return
        }
        add(UumTipModel_()
            .id("reach limit tip")
            .tipColor(R.color.neutral8)
            .tipRes(ContextCompat.getDrawable(context, R.drawable.icon_orange_warn_v2))
            .spannableTip(
                SpannableStringBuilder(
                    TextUtils.expandTemplate(
                        context.getText(R.string.uum_access_fingerprint_reach_limit_tip),
                        limit.toString()
                    )
                ).apply {
                    // Colours the annotated argument text, and a tap on it asks the callback to
                    // open the users list.
                    applyArgAnnotations(ContextCompat.getColor(context, R.color.uiBlue6)) {
                        callback?.goToUsersList()
                    }
                }
            )
        )
        // The 12dp spacer is added only together with the tip.
        add(SpaceModel_().id("space after limit tip").height(getDp(12)))
    }

    private fun showDevices() {
        // A null device list adds nothing, not even the header; an empty list adds the header with
        // no rows.
        val devices = state?.fingerprintDevices ?: return
        val limitReached = state?.fingerprintUsage?.hasReachedLimit() ?: false
        // Rows use `deviceMac` as their id, so each row keeps its identity across rebuilds.
        val models = devices.map {
            FingerprintDeviceModel_()
                .id(it.deviceMac)
                .fingerprintDevice(it)
                .enabled(!limitReached)
                .itemClickListener {
                    callback?.goRegisterFingerprint(it)
                }
                .locateClickListener {
                    callback?.onLocateDevice(it)
                }
        }
        // The header is half-transparent when the limit is reached, matching the disabled rows.
        add(
            TitleDefaultBgV2Model_()
                .id("select a reader")
                .title(context.getString(R.string.uum_access_fingerprint_registration_select_reader_continue))
                .halfAlpha(limitReached)
                .paddingTop(getDp(0))
                .height(getDp(36))
        )
        addModelsAutoBgDivider(models)
    }

    // No permission tip is shown on this screen.
    private fun showPermissionTip() {
    }

    /**
     * Implemented by the screen that hosts this controller.
     */
    interface Callback {
        fun goToUsersList()
        fun goRegisterFingerprint(device: FingerprintDevice)
        fun onRetry()
        fun onLocateDevice(device: FingerprintDevice)
    }
}

/*
 * Shows the details of a device that is still waiting to be adopted. It finds the device by id
 * among the parent view model's pending devices and fills in its image, name, model, IP, MAC and
 * firmware. For a reader, it also looks up the pending hub the reader is connected to. It shows
 * "connected to <hub>" with the hub name as a tappable blue link that asks the activity view model
 * to open that hub, and it shows an upgrading or pending badge. The adopt button is enabled
 * according to the user's scopes, and taps on it go to the parent view model. initView runs once
 * when the view is created and runs again from invalidate only while the state reports an upgrade
 * or a failed upgrade request.
 */
package com.ui.access.ui.device.details.pending

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.databinding.AccessFragmentPengdingDeviceBinding
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.viewmodel.DetailsMainViewModel
import com.ui.access.ui.device.details.viewmodel.DetailsViewModel
import com.privovio.basebusiness.extensions.setClickEnable
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject

class PendingDeviceDetailFragment :
    MvRxFragmentWithBinding<AccessFragmentPengdingDeviceBinding>() {

    @Inject
    lateinit var appToast: AppToast

    /**
     * Shared with the parent fragment; it supplies the pending device list, the selected id and
     * the upgrade flags read below.
     */
    private val viewModel: DetailsViewModel by parentFragmentViewModel()
    /**
     * Activity-scoped; used here only to navigate to the connected hub.
     */
    val actViewModel: DetailsMainViewModel by activityViewModel()

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    /**
     * Fills the lateinit injected fields, which throw if they are read before this has run.
     */
    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): AccessFragmentPengdingDeviceBinding =
        AccessFragmentPengdingDeviceBinding.inflate(inflater, container, false)

    override fun onViewCreated(
        binding: AccessFragmentPengdingDeviceBinding,
        savedInstanceState: Bundle?
    ) {
        initView()
        // Enablement follows the current user's scopes; the click listener below is attached
        // either way.
        requireBinding().adoptLayout.setClickEnable(uniFiScopesValidator.canAdoptAccessDevice())
        requireBinding().adoptLayout.setOnClickListener { viewModel.adoptDeviceClicked() }
    }

    private fun initView() {
        withState(viewModel) { state ->
            val pendingDevice = state.pendingDevices.find { it.uniqueId == state.id }
            // If no pending device matches state.id, nothing is bound and the views keep their
            // layout defaults.
            pendingDevice?.apply {
                if (DeviceHelper.isReaderCategoryType(this)) {
                    // A null device counts as not updating, so only the state's upgrade flag can
                    // then make this true.
                    val isUpdating = state.device?.isUpdating() == true || state.isDeviceUpgrade
                    // A pending reader links to the pending hub it is connected to
                    val hub = state.pendingDevices.find { DeviceHelper.isHubCategoryType(it) && it.uniqueId == connectedUahId }
                    // Without a matching pending hub, the connect text, the badge and the adopt
                    // button's visibility are left as they were.
                    hub?.apply {
                        // Falls back to the device name when the alias is blank.
                        val hubName = DeviceHelper.getDeviceAliasName(requireContext(), this).ifBlank { name() }
                        val hubNameTip =
                            "${getString(R.string.access_device_connected_to)} $hubName"
                        val span = SpannableString(hubNameTip)
                        val colorLinkSpan = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.uiBlue6))
                        val clickSpan = object : ClickableSpan() {
                            override fun updateDrawState(ds: TextPaint) {
                                // Turns off the default link underline so that only the colour
                                // span marks the link.
                                ds.isUnderlineText = false
                            }

                            override fun onClick(widget: View) {
                                actViewModel.jumpExternalDeviceClicked(hub)
                            }
                        }

                        // The colour and click spans cover only the hub name. If the prefix were
                        // "Connected to" and the hub "Hub1", the text is "Connected to Hub1" and
                        // both spans cover indices 13 to 17. indexOf takes the first occurrence of
                        // the name.
                        span.setSpan(
                            colorLinkSpan,
                            hubNameTip.indexOf(hubName),
                            hubNameTip.indexOf(hubName) + hubName.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        span.setSpan(
                            clickSpan,
                            hubNameTip.indexOf(hubName),
                            hubNameTip.indexOf(hubName) + hubName.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        requireBinding().tvConnect.text = span
                        // Without LinkMovementMethod the ClickableSpan would never receive taps.
                        requireBinding().tvConnect.movementMethod = LinkMovementMethod.getInstance()

                        // While updating, a blue "upgrading" badge is shown; otherwise an orange
                        // "pending" badge is shown.
                        if (isUpdating) {
                            requireBinding().tvState.text =
                                requireContext().getString(R.string.uum_device_upgrading)
                            requireBinding().tvState.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.uiBlue6
                                )
                            )
                            requireBinding().tvState.background =
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.bg_blue_device_state
                                )
                        } else {
                            requireBinding().tvState.text =
                                requireContext().getString(R.string.uum_device_pending_tip)
                            requireBinding().tvState.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.orange6
                                )
                            )
                            requireBinding().tvState.background =
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.bg_orange_device_state
                                )
                        }
                        requireBinding().tvConnect.visibility = View.VISIBLE
                        // Adoption is hidden while the device is upgrading and shown otherwise.
                        requireBinding().adoptLayout.visibility =
                            if (isUpdating) View.GONE else View.VISIBLE
                    }
                }

                // These fields are bound for every pending device type, not just readers.
                DeviceHelper.loadImg2Device(this, requireBinding().ivDevice)
                requireBinding().tvName.text = this.name()
                DeviceHelper.loadType2Device(requireContext(), this, requireBinding().tvModel)
                requireBinding().tvIp.text = this.ip
                // The MAC is lowercased. Every "v" is removed from the firmware string, so
                // "v1.2.3" becomes "1.2.3".
                requireBinding().tvMac.text = this.mac.lowercase()
                requireBinding().tvVersion.text = this.firmware.replace("v", "")
            }
        }
    }

    override fun invalidate(binding: AccessFragmentPengdingDeviceBinding) {
        withState(viewModel) {
            // Other state changes do not rebind the views. After a failed request with the upgrade
            // flag cleared, isUpdating depends only on the loaded device.
            if (it.isDeviceUpgrade || it.upgradeRequest is Fail) {
                initView()
            }
        }
    }

}

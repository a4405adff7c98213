/*
 * A list row view that shows one access device's name, type and image, with a trailing arrow that
 * turns into a warning icon for Wiegand readers that don't accept third-party cards. setDeviceInfo
 * fills the row from an AccessDevice, derives the Wiegand flag and draws the arrow.
 * isAllowThirdPartyCards stores the card flag and redraws the arrow only when that flag changes
 * after the Wiegand flag is known. useProps attaches the row and location click handlers, which
 * forward to the listener properties. Tapping the location icon marks a Device as located and
 * starts a pulsing fade that stopAnim cancels.
 */
package com.privovio.identification.ui.nfcmanager.register.device

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.privovio.base.ui.BottomConfirmDialog
import com.privovio.basebusiness.extensions.applyArgAnnotations
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.data.models.device.AccessDevice
import com.privovio.data.models.device.Device
import com.privovio.identification.R
import kotlin.properties.Delegates

class TypeInDevicesItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Null until a device is set; while null, card-flag changes are stored without redrawing the
     * arrow.
     */
    private var isWiegandDevice: Boolean? = null
    var confirmDialog: BottomConfirmDialog? = null

    init {
        inflate(context, R.layout.identification_layout_type_in_deivce_item, this)
    }

    /**
     * Delegates.notNull throws IllegalStateException if read before assignment, so each of these
     * must be set before code reads it.
     */
    var deviceName by Delegates.notNull<String>()
    var deviceId by Delegates.notNull<String>()
    var allowThirdPartyCards by Delegates.notNull<Boolean>()
    var accessDevice by Delegates.notNull<AccessDevice>()

    /**
     * Property initializers and init blocks run in textual order, so these lookups run after the
     * layout is inflated above.
     */
    private val itemLayout: ConstraintLayout = findViewById(R.id.item)

    private val tvDevice: TextView = findViewById(R.id.tvDevice)

    private val tvType: TextView = findViewById(R.id.tvType)

    private val ivDevice: ImageView = findViewById(R.id.ivDevice)
    private val ivArrow: ImageView = findViewById(R.id.ivArrow)

    private val ivLocation: ImageView = findViewById(R.id.ivLocation)

    private val divider: View = findViewById(R.id.divider)

    fun setWiegandDevice(isWiegandDevice: Boolean?) {
        this.isWiegandDevice = isWiegandDevice
    }

    fun setLocationVisibility(visibility: Int) {
        ivLocation.visibility = visibility
    }

    fun setDivideVisibility(isVisible: Boolean) {
        divider.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Null falls back to the default white rectangle background.
     */
    fun setBgLayout(@DrawableRes layoutBg: Int?) {
        itemLayout.setBackgroundResource(
            layoutBg
                ?: com.privovio.basebusiness.R.drawable.bg_rectangle_white_item
        )
    }

    fun setDevice(device: String) {
        deviceName = device
        tvDevice.text = device
    }

    fun setUniId(id: String) {
        deviceId = id
    }

    fun isAllowThirdPartyCards(isAllowThirdPartyCards: Boolean) {
        // The comparison reads allowThirdPartyCards, so once isWiegandDevice is non-null it must
        // already hold a value. Example: a Wiegand row holding false that receives true redraws
        // the warning as an arrow.
        if (isWiegandDevice == null || allowThirdPartyCards == isAllowThirdPartyCards) {
            this.allowThirdPartyCards = isAllowThirdPartyCards
        } else {
            this.allowThirdPartyCards = isAllowThirdPartyCards
            refreshArrowView()
        }
    }

    fun setDeviceInfo(device: AccessDevice) {
        accessDevice = device
        isWiegandDevice = DeviceHelper.isWiegandReaderType(device)
        val displayName = device.displayName ?: device.name()
        setDevice(displayName)
        refreshArrowView()
        // The location icon is hidden for Wiegand and camera readers.
        setLocationVisibility(if (isWiegandDevice == true || DeviceHelper.isCameraReader(accessDevice)) View.GONE else View.VISIBLE)
        // Cancels any pulse still on the icon when this Device is not marked as located.
        if (device is Device && !device.isLocation) {
            stopAnim(ivLocation)
        }
        DeviceHelper.loadType2Device(context, device, tvType)
        DeviceHelper.loadImg2Device(device, ivDevice)
    }

    private fun refreshArrowView() {
        // Wiegand readers that don't accept third-party cards show a warning instead of the arrow
        val showWarn = isWiegandDevice == true && !allowThirdPartyCards
        ivArrow.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                if (showWarn) R.drawable.icon_light_blue_warn else R.drawable.uum_arrow_right
            )
        )
        // The listener is replaced on each refresh and keeps the showWarn value from that moment;
        // in arrow mode a tap does nothing.
        ivArrow.setOnClickListener {
            if (showWarn) {
                confirmDialog = DialogUtils.showDialogWithTitle(
                    context,
                    context.getString(R.string.uum_wiegand_reader),
                    confirm = context.getString(R.string.uum_close),
                    spanTip = SpannableStringBuilder(context.getText(R.string.uum_wiegand_reader_third_party_tip))
                        .apply {
                            applyArgAnnotations(
                                ContextCompat.getColor(context, R.color.blue6)
                            ) {
                                // The annotated link in the tip closes the dialog before calling
                                // wiegandTipListener.
                                confirmDialog?.dismiss()
                                wiegandTipListener?.invoke()
                            }
                        }
                )
            }
        }
        // Warning rows are disabled and show the name at half opacity.
        itemLayout.isEnabled = !showWarn
        tvDevice.alpha = if (showWarn) 0.5f else 1f
    }

    /**
     * Cancels the location icon's pulse animation.
     */
    fun setStopAnim(stop: Boolean) {
        stopAnim(ivLocation)
    }

    /**
     * The handlers read accessDevice when clicked, so setDeviceInfo must have run before a tap.
     */
    fun useProps() {
        itemLayout.setOnClickListener {
            listener?.invoke(accessDevice)
        }
        ivLocation.setOnClickListener {
            // A delegated property can't be smart-cast, so each use needs an explicit cast.
            if (accessDevice is Device) {
                (accessDevice as Device).isLocation = true
                startAnim(ivLocation)
                locationListener?.invoke(accessDevice as Device)
            }
        }
    }

    var listener: ((AccessDevice) -> Unit)? = null
    var locationListener: ((Device) -> Unit)? = null
    var wiegandTipListener: (() -> Unit)? = null

    private fun startAnim(view: View) {
        // Fades from full to half opacity every 300 ms and repeats until the animation is
        // cancelled.
        val anim = AlphaAnimation(1.0f, 0.5f)
        anim.apply {
            duration = 300L
            repeatCount = Animation.INFINITE
        }
        view.startAnimation(anim)
    }

    private fun stopAnim(view: View) {
        // Does nothing if the view has no animation attached.
        view.animation?.cancel()
    }
}

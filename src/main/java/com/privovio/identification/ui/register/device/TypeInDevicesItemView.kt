/*
 * Renders one device row with a location label, a device name and image, a recent badge, a divider
 * and a location icon that pulses while a location request runs. The parent fills the row through
 * the setters, hands over the Device with setDeviceInfo, then calls useProps to wire the row and
 * icon clicks, which pass that Device to listener or locationListener. The pulse starts on an icon
 * click and stops when setDeviceInfo receives a Device whose isLocation is false, or when
 * setStopAnim is called.
 */
package com.privovio.identification.ui.register.device

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.privovio.basebusiness.ui.superbottomsheet.setBackgroundCompat
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.models.device.Device
import com.privovio.identification.R
import kotlin.properties.Delegates

class TypeInDevicesItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Delegates.notNull makes reading any of these before its setter runs throw
     * IllegalStateException.
     */
    var locationName by Delegates.notNull<String>()
    var deviceName by Delegates.notNull<String>()
    var deviceType by Delegates.notNull<String>()
    var deviceId by Delegates.notNull<String>()
    var device by Delegates.notNull<Device>()
    /**
     * Both callbacks may be null, which makes their click a no-op, though an icon click still
     * marks the device and starts the pulse.
     */
    var listener: ((Device) -> Unit)? = null
    var locationListener: ((Device) -> Unit)? = null

    private val itemLayout: ConstraintLayout
    private val tvLocation: TextView
    private val tvDevice: TextView
    private val tvRecent: TextView
    private val ivDevice: ImageView
    private val ivArrow: ImageView
    private val ivLocation: ImageView
    private val divider: View

    init {
        // Inflating with this as root puts the layout's views under this FrameLayout, so the
        // findViewById calls below can reach them.
        inflate(context, R.layout.identification_layout_type_in_deivce_item, this)

        itemLayout = findViewById(R.id.item)
        tvLocation = findViewById(R.id.tvLocation)
        tvDevice = findViewById(R.id.tvDevice)
        tvRecent = findViewById(R.id.tvRecent)
        ivDevice = findViewById(R.id.ivDevice)
        ivArrow = findViewById(R.id.ivArrow)
        ivLocation = findViewById(R.id.ivLocation)
        divider = findViewById(R.id.divider)
    }

    fun setLocation(location: String) {
        locationName = location;
        tvLocation.text = locationName
    }

    fun setDivideVisibility(isVisible: Boolean) {
        divider.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setIsRecent(isVisible: Boolean) {
        tvRecent.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * A null id falls back to the white rectangle drawable; if getDrawable yields null, the
     * background is left as it was.
     */
    fun setBgLayout(layoutBg: Int?) {
        if (layoutBg == null) {
            ContextCompat.getDrawable(context, com.privovio.basebusiness.R.drawable.bg_rectangle_white_item)
                ?.let { itemLayout.setBackgroundCompat(it) }
        } else {
            ContextCompat.getDrawable(context, layoutBg)?.let { itemLayout.setBackgroundCompat(it) }
        }
    }

    fun setDevice(device: String) {
        deviceName = device
        tvDevice.text = deviceName
    }

    fun setUniId(id: String) {
        deviceId = id
    }

    fun setType(type: String) {
        deviceType = type
    }

    fun setDeviceInfo(device: Device) {
        this.device = device
        DeviceHelper.loadImg2Device48dp(device, ivDevice)
        if (!device.isLocation) {
            stopAnim(ivLocation)
        }
    }

    fun setStopAnim(stop: Boolean) {
        stopAnim(ivLocation)
    }

    /**
     * The device must be set with setDeviceInfo before either click fires, because both handlers
     * read it.
     */
    fun useProps() {
        itemLayout.setOnClickListener {
            listener?.invoke(device)
        }
        ivLocation.setOnClickListener {
            // The shared Device is marked before the callback runs, so a later setDeviceInfo with
            // the same object keeps the pulse going.
            device.isLocation = true
            startAnim(ivLocation)
            locationListener?.invoke(device)
        }
    }


    private fun startAnim(view: View) {
        // Fades from full to half opacity over 300 ms and restarts indefinitely, until stopAnim
        // cancels it.
        val animation = AlphaAnimation(1F, 0.5F)
        animation.duration = 300
        animation.repeatCount = Animation.INFINITE
        view.startAnimation(animation)
    }

    private fun stopAnim(view: View) {
        if (view.animation != null)
            view.animation.cancel()
    }

    fun setLocationVisibility(visibility: Int) {
        ivLocation.visibility = visibility
    }
}

/*
 * Shows connection progress toward a controller as two ordered steps, internet then controller,
 * each drawn as an icon plus a ConnectingStepProgressView, with a status label, a connected panel
 * and retry and troubleshooting controls. Callers drive it through setConnectingToInternet,
 * setConnectingToController, setConnected, showError and reset. Each of these switches between the
 * step panel and the connected panel and updates the label, the background and the per-step
 * status. The Step enum maps each step to its view ids, and its declaration order defines how far
 * progress has got for showError. Setting isDirectConnect hides the internet step entirely.
 */
package com.privovio.basebusiness.unifi.controller.connector.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.ViewConnectingControllerBinding

class ConnectionStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated with attachToParent true, so the layout's children become children of this
     * FrameLayout, which is what lets getIconView and getConnectionStateView find them with
     * findViewById.
     */
    private val binding = ViewConnectingControllerBinding.inflate(LayoutInflater.from(context), this, true)

    // Invoked when the troubleshooting suggestions are clicked
    var openTroubleshootClickListener: (() -> Unit)? = null

    // Invoked when the reconnect button is clicked
    var reconnectClickListener: (() -> Unit)? = null

    /**
     * The drawable is loaded lazily once and reused by setConnectingToController and reset; it is
     * nullable because ResourcesCompat.getDrawable can return null.
     */
    private val connectingBackground: Drawable? by lazy {
        ResourcesCompat.getDrawable(
            resources,
            R.drawable.bg_connection_status,
            null
        )
    }
    private val connectedBackground: Drawable? by lazy {
        ResourcesCompat.getDrawable(
            resources,
            R.drawable.bg_connection_status_connected,
            null
        )
    }

    /**
     * The click handlers read the nullable lambdas at click time, so listeners can be assigned
     * after construction, and while a listener is null its click does nothing.
     */
    init {
        binding.troubleshootingSuggestions.setOnClickListener { openTroubleshootClickListener?.invoke() }
        binding.reconnect.setOnClickListener { reconnectClickListener?.invoke() }
    }

    /**
     * The setter applies the layout change at once, but it does not run for the initial false
     * value, so the internet step stays visible until the property is assigned.
     */
    var isDirectConnect: Boolean = false
        set(value) {
            field = value
            adjustLayoutForConnectionType()
        }

    private fun adjustLayoutForConnectionType() {
        if (isDirectConnect) hide(Step.CONNECTING_TO_INTERNET) else show(Step.CONNECTING_TO_INTERNET)
    }

    /**
     * Only the internet step is touched here: its status becomes LOADING and its icon fades to
     * full opacity, while the controller step keeps its previous state.
     */
    fun setConnectingToInternet() {
        binding.connectionStatusView.isVisible = true
        binding.connectionStatusConnected.isVisible = false
        val step = Step.CONNECTING_TO_INTERNET
        getConnectionStateView(step).showStatus(ConnectingStepProgressView.Status.LOADING)
        getIconView(step).animate().alpha(1f)
        binding.connectionStatusLabel.text = null
    }

    fun showRetry(show: Boolean) {
        binding.reconnect.isVisible = show
        binding.troubleshootingSuggestions.isVisible = show
        if (show) {
            binding.root.setBackgroundResource(R.drawable.bg_connecting_controller_retry)
        } else {
            binding.root.background = null
        }
    }

    /**
     * DEFAULT and OK_PLEASE_WAIT mark the internet step done and the controller step loading,
     * while SLOW shows the slow variants on both steps instead.
     */
    fun setConnectingToController(connectionSpeedState: ConnectionSpeedState) {
        binding.connectionStatusView.isVisible = true
        binding.connectionStatusConnected.isVisible = false
        binding.connectionStatusLayout.background = connectingBackground
        if (connectionSpeedState == ConnectionSpeedState.DEFAULT || connectionSpeedState == ConnectionSpeedState.OK_PLEASE_WAIT) {
            getConnectionStateView(Step.CONNECTING_TO_INTERNET).showStatus(
                ConnectingStepProgressView.Status.SUCCESS
            )
            getConnectionStateView(Step.CONNECTING_TO_CONTROLLER).showStatus(
                ConnectingStepProgressView.Status.LOADING
            )
        } else {
            getConnectionStateView(Step.CONNECTING_TO_INTERNET).showStatus(
                ConnectingStepProgressView.Status.SLOW_DOT
            )
            getConnectionStateView(Step.CONNECTING_TO_CONTROLLER).showStatus(
                ConnectingStepProgressView.Status.SLOW_MOVING
            )
        }
        getIconView(Step.CONNECTING_TO_CONTROLLER).animate().alpha(1f)
        // For DEFAULT the when yields null, so run is skipped and setText(null) clears the label;
        // SLOW, for example, resolves ulp_connection_connecting_slow. The when is exhaustive, so a
        // new enum value needs a branch here.
        binding.connectionStatusLabel.setText(
            when (connectionSpeedState) {
                ConnectionSpeedState.DEFAULT -> null
                ConnectionSpeedState.OK_PLEASE_WAIT -> R.string.uum_connection_connecting_ok
                ConnectionSpeedState.SLOW -> R.string.ulp_connection_connecting_slow
            }?.run(context::getString)
        )
    }

    /**
     * Hides the step panel and shows the connected panel on the connected background; isDirect
     * only selects which label is shown.
     */
    fun setConnected(isDirect: Boolean) {
        binding.connectionStatusView.isGone = true
        binding.connectionStatusLayout.background = connectedBackground
        binding.connectionStatusConnected.isVisible = true
        binding.connectionStatusLabel.setText(if (isDirect) R.string.uum_connection_directly_connected else R.string.ulp_connection_connected)
    }

    /**
     * Each step's status comes from its ordinal compared with currentStep. With
     * CONNECTING_TO_CONTROLLER, internet (0) gets SUCCESS at alpha 1 and controller (1) gets ERROR
     * at alpha 0.5. With CONNECTING_TO_INTERNET, internet gets ERROR and controller gets NONE,
     * both at 0.5.
     */
    fun showError(currentStep: Step, label: String) {
        Step.values().forEach {
            val status = when {
                it.ordinal <  currentStep.ordinal -> ConnectingStepProgressView.Status.SUCCESS
                it.ordinal == currentStep.ordinal -> ConnectingStepProgressView.Status.ERROR
                else -> ConnectingStepProgressView.Status.NONE
            }
            val alpha = when(status) {
                ConnectingStepProgressView.Status.SUCCESS -> ALPHA_FULL
                else -> ALPHA_SEMI
            }
            getIconView(it).animate().alpha(alpha)
            getConnectionStateView(it).showStatus(status)
        }
        binding.connectionStatusLabel.text = label
        binding.connectionStatusConnected.isGone = true
        binding.connectionStatusView.isVisible = true
    }

    fun showCloudStatusBanner() {
    }

    fun hideCloudStatusBanner() {
    }

    /**
     * Alpha is set directly here rather than animated. The panel visibility, the label and the
     * retry controls keep whatever state they had.
     */
    fun reset() {
        binding.connectionStatusLayout.background = connectingBackground
        Step.values().forEach {
            getIconView(it).alpha = ALPHA_SEMI
            getConnectionStateView(it).reset()
        }
    }

    /**
     * The lookup runs on every call, and the step's ids must exist in the inflated layout.
     */
    private fun getIconView(step: Step): ImageView {
        return findViewById(step.iconViewId)
    }

    private fun getConnectionStateView(step: Step): ConnectingStepProgressView {
        return findViewById(step.connectionStateViewId)
    }

    /**
     * GONE rather than INVISIBLE, so the hidden step gives up its layout space.
     */
    private fun hide(step: Step) {
        getIconView(step).isGone = true
        getConnectionStateView(step).isGone = true
    }

    private fun show(step: Step) {
        getIconView(step).isVisible = true
        getConnectionStateView(step).isVisible = true
    }

    enum class ConnectionSpeedState {
        DEFAULT, OK_PLEASE_WAIT, SLOW
    }

    /**
     * The declaration order is significant, because showError compares ordinals and relies on
     * internet coming before controller.
     */
    enum class Step(@IdRes val iconViewId: Int, @IdRes val connectionStateViewId: Int) {
        CONNECTING_TO_INTERNET(iconViewId = R.id.connectingInternet, connectionStateViewId = R.id.connectingInternetStatus),
        CONNECTING_TO_CONTROLLER(iconViewId = R.id.connectingController, connectionStateViewId = R.id.connectingControllerStatus),
    }

    /**
     * Full opacity marks completed steps, and half opacity marks pending or failed ones.
     */
    companion object {
        private const val ALPHA_FULL = 1f
        private const val ALPHA_SEMI = 0.5f
    }
}

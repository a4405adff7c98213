/*
 * Displays connection progress in two steps, internet then controller. Each step has an icon and a
 * progress view, and the view also holds a status label, a connected state and retry and
 * troubleshooting buttons. Each public state method rewrites the step statuses, the visibility and
 * the label, so the view shows whichever state was set last. The view ids come from Step, and
 * showError uses each entry's declaration order. Setting isDirectConnect hides or shows the
 * internet step.
 */
package com.privovio.basebusiness.unifi.connect.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.ViewConnectingControllerBinding

class ConnectionStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Each entry holds the ids of its icon and its progress view in the inflated layout. showError
     * compares ordinals, so declaration order decides which steps count as done before a failing
     * one.
     */
    enum class Step(val iconViewId: Int, val connectionStateViewId: Int) {
        CONNECTING_TO_INTERNET(R.id.connectingInternet, R.id.connectingInternetStatus),
        CONNECTING_TO_CONTROLLER(R.id.connectingController, R.id.connectingControllerStatus)
    }

    enum class ConnectionSpeedState {
        DEFAULT, OK_PLEASE_WAIT, SLOW
    }

    companion object {

        /**
         * Icons of steps not yet reached, or of a failed step, are drawn at half opacity. Reached
         * steps are fully opaque.
         */
        private const val ALPHA_ERROR = 0.5f
        private const val ALPHA_SUCCESS = 1f
    }

    /**
     * Inflated and attached to this view during construction, so the findViewById lookups in
     * getIconView and getConnectionStateView find the child views.
     */
    private val binding = ViewConnectingControllerBinding.inflate(LayoutInflater.from(context), this, true)
    var openTroubleshootClickListener: (() -> Unit)? = null
    var reconnectClickListener: (() -> Unit)? = null
    /**
     * Assigning true hides the internet step right away, and false shows it again. The initial
     * false value never runs the setter, so the inflated layout is left as it is.
     */
    var isDirectConnect = false
        set(value) {
            field = value
            adjustLayoutForConnectionType()
        }

    /**
     * Resolved lazily, on the first call to reset or setConnected. The drawables are declared
     * nullable, and a null value clears the background.
     */
    private val connectingBackground: Drawable?
            by lazy { ResourcesCompat.getDrawable(resources, R.drawable.bg_connection_status, null) }
    private val connectedBackground: Drawable?
            by lazy { ResourcesCompat.getDrawable(resources, R.drawable.bg_connection_status_connected, null) }

    init {
        // Clicks read the listener properties when they happen, so a listener assigned after
        // construction still works, and a null listener makes the click do nothing.
        binding.troubleshootingSuggestions.setOnClickListener { openTroubleshootClickListener?.invoke() }
        binding.reconnect.setOnClickListener { reconnectClickListener?.invoke() }
    }

    fun hideCloudStatusBanner() {
    }

    fun showCloudStatusBanner() {
    }

    private fun adjustLayoutForConnectionType() {
        if (isDirectConnect) {
            hide(Step.CONNECTING_TO_INTERNET)
        } else {
            show(Step.CONNECTING_TO_INTERNET)
        }
    }

    fun setConnectingToInternet() {
        binding.connectionStatusView.visibility = View.VISIBLE
        binding.connectionStatusConnected.visibility = View.GONE
        // Only the internet step is changed here. The controller step keeps whatever status it had
        // before, for example the state left by reset.
        getConnectionStateView(Step.CONNECTING_TO_INTERNET).showStatus(ConnectingStepProgressView.Status.LOADING)
        getIconView(Step.CONNECTING_TO_INTERNET).animate().alpha(ALPHA_SUCCESS)
        binding.connectionStatusLabel.text = null
    }

    fun showRetry(show: Boolean) {
        // The retry and troubleshooting buttons are shown or hidden together. The retry background
        // goes on the binding root and is removed completely when they are hidden.
        binding.reconnect.visibility = if (show) View.VISIBLE else View.GONE
        binding.troubleshootingSuggestions.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            binding.root.setBackgroundResource(R.drawable.bg_connecting_controller_retry)
        } else {
            binding.root.background = null
        }
    }

    fun setConnectingToController(connectionSpeedState: ConnectionSpeedState) {
        binding.connectionStatusView.visibility = View.VISIBLE
        binding.connectionStatusConnected.visibility = View.GONE
        // DEFAULT and OK_PLEASE_WAIT both mark the internet step done and the controller step
        // loading. SLOW puts slow indicators on both steps instead.
        if (connectionSpeedState == ConnectionSpeedState.DEFAULT || connectionSpeedState == ConnectionSpeedState.OK_PLEASE_WAIT) {
            getConnectionStateView(Step.CONNECTING_TO_INTERNET).showStatus(ConnectingStepProgressView.Status.SUCCESS)
            getConnectionStateView(Step.CONNECTING_TO_CONTROLLER).showStatus(ConnectingStepProgressView.Status.LOADING)
        } else {
            getConnectionStateView(Step.CONNECTING_TO_INTERNET).showStatus(ConnectingStepProgressView.Status.SLOW_DOT)
            getConnectionStateView(Step.CONNECTING_TO_CONTROLLER).showStatus(ConnectingStepProgressView.Status.SLOW_MOVING)
        }
        getIconView(Step.CONNECTING_TO_CONTROLLER).animate().alpha(ALPHA_SUCCESS)
        // The when covers every enum value. DEFAULT gives null, and the safe call below then
        // clears the label.
        val resId = when (connectionSpeedState) {
            ConnectionSpeedState.DEFAULT -> null
            ConnectionSpeedState.SLOW -> R.string.ulp_connection_connecting_slow
            ConnectionSpeedState.OK_PLEASE_WAIT -> R.string.uum_connection_connecting_ok
        }
        binding.connectionStatusLabel.text = resId?.let { context.getString(it) }
    }

    /**
     * Hides the step progress view and switches the layout background to the connected drawable.
     * Only reset puts the connecting background back.
     */
    fun setConnected(isDirect: Boolean) {
        binding.connectionStatusView.visibility = View.GONE
        binding.connectionStatusLayout.background = connectedBackground
        binding.connectionStatusConnected.visibility = View.VISIBLE
        binding.connectionStatusLabel.setText(if (isDirect) R.string.uum_connection_directly_connected else R.string.ulp_connection_connected)
    }

    fun showError(currentStep: Step, label: String) {
        val steps = Step.values()
        // Steps before the failing one get SUCCESS, the failing one gets ERROR and later ones get
        // NONE. For example, currentStep CONNECTING_TO_CONTROLLER gives [SUCCESS, ERROR], and
        // CONNECTING_TO_INTERNET gives [ERROR, NONE].
        val currentStatus = steps.map { step ->
            when {
                step.ordinal < currentStep.ordinal -> ConnectingStepProgressView.Status.SUCCESS
                step.ordinal == currentStep.ordinal -> ConnectingStepProgressView.Status.ERROR
                else -> ConnectingStepProgressView.Status.NONE
            }
        }
        steps.forEachIndexed { index, step ->
            val alpha = if (currentStatus[index] == ConnectingStepProgressView.Status.SUCCESS) ALPHA_SUCCESS else ALPHA_ERROR
            getIconView(step).animate().alpha(alpha)
            getConnectionStateView(step).showStatus(currentStatus[index])
        }
        binding.connectionStatusLabel.text = label
        binding.connectionStatusConnected.visibility = View.GONE
        binding.connectionStatusView.visibility = View.VISIBLE
    }

    fun reset() {
        // Sets the icon alpha directly instead of animating it, so the dimmed state shows at once.
        // The label, the visibility and the retry buttons are left unchanged.
        binding.connectionStatusLayout.background = connectingBackground
        Step.values().forEach { step ->
            getIconView(step).alpha = ALPHA_ERROR
            getConnectionStateView(step).reset()
        }
    }

    /**
     * Looked up again on every call, using the ids stored in Step.
     */
    private fun getIconView(step: Step): ImageView = findViewById(step.iconViewId)

    private fun getConnectionStateView(step: Step): ConnectingStepProgressView = findViewById(step.connectionStateViewId)

    private fun hide(step: Step) {
        getIconView(step).visibility = View.GONE
        getConnectionStateView(step).visibility = View.GONE
    }

    private fun show(step: Step) {
        getIconView(step).visibility = View.VISIBLE
        getConnectionStateView(step).visibility = View.VISIBLE
    }
}

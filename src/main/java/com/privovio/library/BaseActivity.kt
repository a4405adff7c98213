package com.privovio.library

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.view.WindowCompat
import com.privovio.library.ui.dialogs.UUMProgressDialog
import me.yokeyword.fragmentation.SupportActivity

/**
 * Sets initContentView() as the content view (when not 0), styles the status bar icons after
 * shouldMakeStatusBarIconDark(), and shows a blocking progress dialog on request.
 */
abstract class BaseActivity : SupportActivity() {

    private var progressDialog: UUMProgressDialog? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutId = initContentView()
        if (layoutId != 0) {
            setContentView(layoutId)
        }
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
            shouldMakeStatusBarIconDark()
        if (shouldApplyFullScreen()) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
    }

    /**
     * true: the content is laid out behind the status and navigation bars.
     */
    open fun shouldApplyFullScreen(): Boolean = false

    /**
     * The layout set as the content view in onCreate; 0 when the activity sets its own.
     */
    open fun initContentView(): Int = 0

    /**
     * true: dark status bar icons (for light backgrounds).
     */
    open fun shouldMakeStatusBarIconDark(): Boolean = false

    /**
     * Whether a swipe from the edge may close this screen.
     */
    open fun canSwipeBack(): Boolean = true

    /**
     * The back icon of the screen's own title bar: the same as the back key.
     */
    open fun onBackIconClicked() {
        onBackPressedSupport()
    }

    fun showProgressDialog() {
        if (isFinishing) return
        val dialog = progressDialog ?: UUMProgressDialog(this).also { progressDialog = it }
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * Runs action later on the main thread.
     */
    fun post(action: Runnable) {
        mainHandler.post(action)
    }

    fun hideProgressDialog() {
        progressDialog?.takeIf { it.isShowing }?.dismiss()
    }

    override fun onDestroy() {
        mainHandler.removeCallbacksAndMessages(null)
        hideProgressDialog()
        progressDialog = null
        super.onDestroy()
    }
}

/*
 * Keeps every input of the captures player screen in one function object that Compose can call
 * again to redraw it with the same inputs. The ten fields are fixed at construction, and only the
 * Composer and the change flags differ between calls.
 */
package com.ui.systemlog.ui.capture.v3.composable

import androidx.compose.runtime.Composer
import com.ui.systemlog.ui.capture.v3.ButtonsState
import com.ui.systemlog.ui.capture.v3.CaptureInfo
import com.ui.systemlog.ui.capture.v3.OverlayState
import com.ui.systemlog.ui.capture.v3.PlayerControlsState
import com.ui.systemlog.ui.capture.v3.PlayerState
import com.ui.systemlog.ui.capture.v3.SeekbarState
import com.ui.systemlog.ui.capture.v3.ToastState

// Captures the screen arguments and forwards a recomposition request to the screen lambda.
internal class CapturesPlayerScreenKtExternalSyntheticLambda0(
    val playerState: PlayerState,
    val seekbarState: SeekbarState,
    val overlayState: OverlayState,
    val buttonsState: ButtonsState,
    val playerControlsState: PlayerControlsState,
    val toastState: ToastState,
    val captureInfo: CaptureInfo,
    val captures: List<*>,
    val callbacks: Callbacks,
    val changed: Int
) : Function2<Composer, Int, Any?> {
    /**
     * Passes the stored values in declaration order, then the composer and changedFlags. The
     * changed field is the value stored at construction and changedFlags is the per-call value, so
     * swapping them would hand the screen the wrong flags. captures is List<*>, so element types
     * are not checked here.
     */
    override fun invoke(composer: Composer, changedFlags: Int): Any? {
        return `CapturesPlayerScreen$lambda$1$lambda$0`(
            this.playerState,
            this.seekbarState,
            this.overlayState,
            this.buttonsState,
            this.playerControlsState,
            this.toastState,
            this.captureInfo,
            this.captures,
            this.callbacks,
            this.changed,
            composer,
            changedFlags
        )
    }
}

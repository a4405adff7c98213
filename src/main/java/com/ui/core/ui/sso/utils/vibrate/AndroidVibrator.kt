package com.ui.core.ui.sso.utils.vibrate

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

/** Gives the sign-in screens' haptic feedback (e.g. a tick on a wrong code). */
class AndroidVibrator(context: Context) {

    enum class Pattern(val effect: Int) {
        TICK(VibrationEffect.EFFECT_TICK),
        ERROR(VibrationEffect.EFFECT_DOUBLE_CLICK),
    }

    private val vibrator: Vibrator? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        context.getSystemService(VibratorManager::class.java)?.defaultVibrator
    } else {
        @Suppress("DEPRECATION")
        context.getSystemService(Vibrator::class.java)
    }

    fun vibrate(pattern: Pattern) {
        vibrator?.takeIf { it.hasVibrator() }?.vibrate(VibrationEffect.createPredefined(pattern.effect))
    }
}

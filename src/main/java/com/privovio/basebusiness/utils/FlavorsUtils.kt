package com.privovio.basebusiness.utils

object FlavorsUtils {
    /**
     * Always returns true here.
     */
    fun isMobileFlavors():Boolean{
        return true
    }

    /**
     * Ties an observer to the talk (intercom call) lifecycle, which only the intercom flavors
     * hold; on the mobile flavor there is none, so nothing is registered.
     */
    fun registerTalkLife(register: Boolean, observer: androidx.lifecycle.LifecycleObserver) {
        if (isMobileFlavors()) return
    }
}
